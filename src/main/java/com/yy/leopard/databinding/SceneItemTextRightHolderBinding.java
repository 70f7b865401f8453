/*
 * Holds the nickname, content and portrait views of a right-side text row, found in one
 * mapBindings pass. This layout puts the portrait after the text, so its slot numbers differ from
 * the left-side holder. No expressions are bound, so the pending-rebind flag is the only state
 * that changes.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * Binding for scene_item_text_right_holder.
 */
public class SceneItemTextRightHolderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots differ from the left-side binding: here R.id.iv_portrait maps to 3, not 1, so
        // bindings[3] is the ImageView. Copying the constructor casts from the left holder would
        // throw a ClassCastException on bindings[1], which is a TextView here.
        sViewsWithIds.put(R.id.tv_nickname, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.iv_portrait, 3);
    }

    @NonNull
    public final ImageView ivPortrait;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public SceneItemTextRightHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 slots: root 0 plus nickname, content and portrait.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.tvNickname = (TextView) bindings[1];
        this.tvContent = (TextView) bindings[2];
        this.ivPortrait = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag first keeps setRootTag's stored binding from being overwritten.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Puts the flag at 1 and schedules a rebind, which does nothing beyond clearing it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
        // Accepts any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag so hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
