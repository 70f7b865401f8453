/*
 * Binds the voice gift dialog layout: cancel, tips, hint and record views plus a CircleWaveView
 * under a root LinearLayout. The constructor fills a seven-slot array from the inflated tree,
 * casts slots 1 to 6 into tvCancel, viewTips, tvTips, tvHint, animView and ivRecord, and marks the
 * binding dirty. With no variables, the library's rebind reaches executeBindings, which only
 * clears mDirtyFlags, so the dialog code must set every text and image itself.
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
import com.yy.leopard.widget.CircleWaveView;

/**
 * Binding for dialog_voice_receive_gift.
 */
public class DialogVoiceReceiveGiftBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Six ids numbered 1 to 6, in the same order the constructor reads them back.
        sViewsWithIds.put(R.id.tv_cancel, 1);
        sViewsWithIds.put(R.id.view_tips, 2);
        sViewsWithIds.put(R.id.tv_tips, 3);
        sViewsWithIds.put(R.id.tv_hint, 4);
        sViewsWithIds.put(R.id.anim_view, 5);
        sViewsWithIds.put(R.id.iv_record, 6);
    }

    /**
     * The cast from slot 5 requires the element with id anim_view to be a CircleWaveView or a
     * subclass of it.
     */
    @NonNull
    public final CircleWaveView animView;
    @NonNull
    public final ImageView ivRecord;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final LinearLayout viewTips;
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public DialogVoiceReceiveGiftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.tvCancel = (TextView) bindings[1];
        this.viewTips = (LinearLayout) bindings[2];
        this.tvTips = (TextView) bindings[3];
        this.tvHint = (TextView) bindings[4];
        this.animView = (CircleWaveView) bindings[5];
        this.ivRecord = (ImageView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the library matched the root by, so setRootTag can then store this
        // binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Returns true and ignores the value for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
