/*
 * Gives a left-side voice row direct fields for its portrait, nickname, voice container, voice
 * icon and duration text, located once through mapBindings. layoutVoice is itself a LinearLayout
 * inside the root LinearLayout. No data is bound through expressions; the dirty flag only records
 * that a rebind was requested and is cleared when it runs.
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
 * Binding for scene_item_voice_left_holder.
 */
public class SceneItemVoiceLeftHolderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five mapped ids fill slots 1 to 5 in this order. R.id.layout_voice maps to 3, so
        // bindings[3] is cast to LinearLayout, and R.id.tv_duration maps to 5, so bindings[5] is a
        // TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_portrait, 1);
        sViewsWithIds.put(R.id.tv_nickname, 2);
        sViewsWithIds.put(R.id.layout_voice, 3);
        sViewsWithIds.put(R.id.iv_voice, 4);
        sViewsWithIds.put(R.id.tv_duration, 5);
    }

    @NonNull
    public final ImageView ivPortrait;
    @NonNull
    public final ImageView ivVoice;
    @NonNull
    public final LinearLayout layoutVoice;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public SceneItemVoiceLeftHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 slots: root 0 plus the five ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivPortrait = (ImageView) bindings[1];
        this.tvNickname = (TextView) bindings[2];
        this.layoutVoice = (LinearLayout) bindings[3];
        this.ivVoice = (ImageView) bindings[4];
        this.tvDuration = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Must come before setRootTag, which on some API levels keeps the binding in this plain
        // tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 and schedules executeBindings.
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
            // Non-zero means a requested rebind has not run yet.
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
        // No observable fields were registered (0 in the super call), so there is never a change
        // to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
