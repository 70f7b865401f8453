/*
 * Binds the chat_item_image_right_holder layout's root FrameLayout and 3 image views to typed
 * fields, filled from one tree walk keyed by a static id-to-slot map. The inflate overloads either
 * inflate and call bind or go through DataBindingUtil, and bind checks the root tag before
 * constructing. With no variables, binding only sets and clears a pending flag.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yy.leopard.R;

public class ChatItemImageRightHolderBinding extends ViewDataBinding {
    /**
     * Null: this layout includes none.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Sends the portrait, content and state ids to slots 1, 2 and 3.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final ImageView ivContent;
    @NonNull
    public final ImageView ivPortrait;
    @NonNull
    public final ImageView ivState;
    /**
     * The root view from slot 0, kept private.
     */
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll lowers it to 0x1, and
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ChatItemImageRightHolderBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots; for example, R.id.iv_state is slot 3 and becomes ivState.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.ivContent = (ImageView) bindings[2];
        this.ivPortrait = (ImageView) bindings[1];
        this.ivState = (ImageView) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        // Removes the marker tag from the root after mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first rebind; it only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Lock shared with executeBindings, so the flag is never half-updated.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending until executeBindings has set the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id yields true; the value is not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never requests a rebind, since no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Resets the flags in one locked step, with no view writes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ChatItemImageRightHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatItemImageRightHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.chat_item_image_right_holder, null, false), bindingComponent);
    }
    @NonNull
    public static ChatItemImageRightHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatItemImageRightHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflation and the optional attach to root are left to DataBindingUtil.
        return (ChatItemImageRightHolderBinding)DataBindingUtil.inflate(inflater, R.layout.chat_item_image_right_holder, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChatItemImageRightHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatItemImageRightHolderBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // A null tag, or one from another layout such as the left-side image holder, throws an
        // exception showing that tag.
        if (!"layout/chat_item_image_right_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatItemImageRightHolderBinding(bindingComponent, view);
    }
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // These slot numbers must agree with the constructor's array reads.
        viewIdMap.put(R.id.iv_portrait, 1);
        viewIdMap.put(R.id.iv_content, 2);
        viewIdMap.put(R.id.iv_state, 3);
    }
}
