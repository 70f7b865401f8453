/*
 * Binds the holder_choose_poker_stage layout: a ConstraintLayout root with a top LinearLayout,
 * three round labels, a bottom ConstraintLayout with a countdown label, and two rule labels. Every
 * inflate or bind call ends in the constructor, which asks mapBindings for a nine-slot array and
 * casts each slot to the type of its field. The layout has no binding variables, so the dirty flag
 * only records that a rebind was requested, and executeBindings just clears it. The views are
 * reached only through the public fields, while the root stays private.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

public class HolderChoosePokerStageBinding extends ViewDataBinding {

    @NonNull
    public final TextView rule1Text;
    @NonNull
    public final TextView rule2Text;
    @NonNull
    public final ConstraintLayout myStageBottom;
    @NonNull
    public final LinearLayout myStageTop;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView myStageCountdown;
    @NonNull
    public final TextView round1Text;
    @NonNull
    public final TextView round2Text;
    @NonNull
    public final TextView round3Text;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.ll_my_stage_top, 1);
        viewsWithIds.put(R.id.tv_round_1, 2);
        viewsWithIds.put(R.id.tv_round_2, 3);
        viewsWithIds.put(R.id.tv_round_3, 4);
        viewsWithIds.put(R.id.cl_my_stage_bottom, 5);
        viewsWithIds.put(R.id.tv_my_stage_countdown, 6);
        viewsWithIds.put(R.id.choose_poker_stage_rule1, 7);
        viewsWithIds.put(R.id.choose_poker_stage_rule2, 8);
    }
    /**
     * Non-zero from the start (all bits set), so the binding counts as pending before
     * invalidateAll runs.
     */
    private long dirtyFlags = -1L;
    public HolderChoosePokerStageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        super(bindingComponent, root, 0);
        // Nine is the root slot plus the eight ids; each cast below needs the view in that slot to
        // have the declared type, or a ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds);
        this.rule1Text = (TextView) bindings[7];
        this.rule2Text = (TextView) bindings[8];
        this.myStageBottom = (ConstraintLayout) bindings[5];
        this.myStageTop = (LinearLayout) bindings[1];
        // Slot 0 always holds the root view passed in, here a ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The marker tag is dropped once mapping is done, so a later call to bind refuses this
        // root.
        this.rootLayout.setTag(null);
        this.myStageCountdown = (TextView) bindings[6];
        this.round1Text = (TextView) bindings[2];
        this.round2Text = (TextView) bindings[3];
        this.round3Text = (TextView) bindings[4];
        // Attaches this binding to root so DataBindingUtil can later return it for the same view.
        this.setRootTag(root);
        // Schedules the first rebind, which changes nothing on screen.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses the same lock as executeBindings, so flag writes and its snapshot-and-clear
            // never interleave.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // True whenever a rebind was requested and executeBindings has not yet run.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag is taken and reset under the lock; no view depends on a variable, so nothing is
        // applied afterwards.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static HolderChoosePokerStageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderChoosePokerStageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HolderChoosePokerStageBinding)DataBindingUtil.<HolderChoosePokerStageBinding>inflate(layoutInflater, com.yy.leopard.R.layout.holder_choose_poker_stage, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HolderChoosePokerStageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderChoosePokerStageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the view straight to bind, skipping DataBindingUtil.
        return bind(layoutInflater.inflate(com.yy.leopard.R.layout.holder_choose_poker_stage, null, false), bindingComponent);
    }
    @NonNull
    public static HolderChoosePokerStageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderChoosePokerStageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag other than layout/holder_choose_poker_stage_0, including null, makes this throw
        // before any view is cast.
        if (!"layout/holder_choose_poker_stage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderChoosePokerStageBinding(bindingComponent, view);
    }
}
