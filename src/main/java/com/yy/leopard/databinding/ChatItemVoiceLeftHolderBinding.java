/*
 * Binds the left-side voice chat item: portrait, the voiceLayout container with its voiceWave
 * image, the time TextView and a newMsg view. The constructor maps a six-slot array, casts each
 * slot into its field and marks the binding dirty. No variables exist, so callers fill the views
 * themselves and the rebind cycle only clears mDirtyFlags.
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
 * Binding for chat_item_voice_left_holder.
 */
public class ChatItemVoiceLeftHolderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.portrait, 1);
        sViewsWithIds.put(R.id.voice_layout, 2);
        sViewsWithIds.put(R.id.voice_wave, 3);
        sViewsWithIds.put(R.id.time, 4);
        // Mapped last, so new_msg takes slot 5.
        sViewsWithIds.put(R.id.new_msg, 5);
    }

    /**
     * Typed as a plain View, so the cast below accepts any view class carrying the new_msg id.
     */
    @NonNull
    public final View newMsg;
    @NonNull
    public final ImageView portrait;
    @NonNull
    public final TextView time;
    @NonNull
    public final LinearLayout voiceLayout;
    @NonNull
    public final ImageView voiceWave;
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ChatItemVoiceLeftHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: root at 0 and the five mapped views at 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.portrait = (ImageView) bindings[1];
        this.voiceLayout = (LinearLayout) bindings[2];
        this.voiceWave = (ImageView) bindings[3];
        this.time = (TextView) bindings[4];
        this.newMsg = (View) bindings[5];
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 makes hasPendingBindings return false until invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
