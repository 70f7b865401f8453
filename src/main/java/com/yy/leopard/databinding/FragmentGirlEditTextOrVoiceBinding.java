/*
 * Gives typed handles to a container FrameLayout, a recording-time text and a bottom view, all
 * under a root LinearLayout. The static table assigns each id a slot, the constructor fills a
 * four-slot array from the view tree in one pass and copies the slots into final fields, then
 * requests the first rebind. There are no variables, so rebinding only resets the dirty flag.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * Binding for fragment_girl_edit_text_or_voice.
 */
public class FragmentGirlEditTextOrVoiceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 follow the order the ids are put here, and the constructor reads them back
        // by the same numbers, so reordering one side without the other would hand a field the
        // wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_container, 1);
        sViewsWithIds.put(R.id.tv_record_time, 2);
        sViewsWithIds.put(R.id.view_bottom, 3);
    }

    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final TextView tvRecordTime;
    @NonNull
    public final View viewBottom;
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentGirlEditTextOrVoiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.flContainer = (FrameLayout) bindings[1];
        this.tvRecordTime = (TextView) bindings[2];
        // The bottom view is cast to plain View, so any widget type under that id is accepted,
        // unlike the typed casts around it.
        this.viewBottom = (View) bindings[3];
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
