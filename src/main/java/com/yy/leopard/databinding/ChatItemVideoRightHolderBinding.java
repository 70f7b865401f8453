/*
 * Binds the right-side video chat item, which adds a state ImageView to the left variant's
 * portrait, videoLayout and contentImage. The constructor fills a five-slot array from the
 * inflated tree, casts slots 1 to 4 into state, videoLayout, contentImage and portrait, and marks
 * the binding dirty. With no variables or observed fields, rebinds leave every view untouched and
 * only clear mDirtyFlags.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yy.leopard.R;

/**
 * Binding for chat_item_video_right_holder.
 */
public class ChatItemVideoRightHolderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // state is slot 1 and portrait slot 4 here, whereas the left variant puts portrait at slot
        // 1.
        sViewsWithIds.put(R.id.state, 1);
        sViewsWithIds.put(R.id.video_layout, 2);
        sViewsWithIds.put(R.id.content_image, 3);
        sViewsWithIds.put(R.id.portrait, 4);
    }

    @NonNull
    public final ImageView contentImage;
    @NonNull
    public final ImageView portrait;
    @NonNull
    public final ImageView state;
    @NonNull
    public final FrameLayout videoLayout;
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ChatItemVideoRightHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus four mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.state = (ImageView) bindings[1];
        this.videoLayout = (FrameLayout) bindings[2];
        this.contentImage = (ImageView) bindings[3];
        this.portrait = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The flag set above makes hasPendingBindings report true until the requested rebind
        // reaches executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this returns false for every input.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
