/*
 * Gives typed handles to three round texts, a stage text, a countdown text and a bottom layout,
 * under a root LinearLayout. The constructor resolves all six by id into a seven-slot array in one
 * pass, copies them into final fields and requests the initial rebind. There are no bound
 * variables, so the dirty flag moves from 0x1 after construction to 0 after the rebind and nothing
 * else changes.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * Binding for holder_ready_stage.
 */
public class HolderReadyStageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The three round texts take slots 1 to 3 in order, followed by the stage text, countdown
        // text and bottom layout at 4 to 6; the constructor reads them back by these same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.round1_text, 1);
        sViewsWithIds.put(R.id.round2_text, 2);
        sViewsWithIds.put(R.id.round3_text, 3);
        sViewsWithIds.put(R.id.ready_stage_text, 4);
        sViewsWithIds.put(R.id.countdown_text, 5);
        sViewsWithIds.put(R.id.bottom_layout, 6);
    }

    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView countdownText;
    @NonNull
    public final TextView readyStageText;
    @NonNull
    public final TextView round1Text;
    @NonNull
    public final TextView round2Text;
    @NonNull
    public final TextView round3Text;
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public HolderReadyStageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 7 covers slots 0 to 6; passing a smaller size would leave the highest slots out of
        // reach.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.round1Text = (TextView) bindings[1];
        this.round2Text = (TextView) bindings[2];
        this.round3Text = (TextView) bindings[3];
        this.readyStageText = (TextView) bindings[4];
        this.countdownText = (TextView) bindings[5];
        this.bottomLayout = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so that every field is set before the rebind is requested.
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
