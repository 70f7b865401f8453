/*
 * Binds the activity_game_grade layout: five star images, a confirm text, a countdown text and two
 * star texts, under a root ConstraintLayout. Instances come from bind or from DataBindingUtil;
 * both paths check the root tag. One mapBindings pass then fills an array whose slots become the
 * final fields. With no variables or observed fields, the single dirty bit only marks a pending
 * rebind, and executeBindings clears it without touching any view.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.leopard.R;

public class ActivityGameGradeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot numbers come from this map, not from the digits in the ids. iv_star_3 gets slot 3,
     * iv_star_2 slot 4 and iv_star_1 slot 5, while iv_star_4 and iv_star_5 take slots 6 and 7.
     * Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_receive_star_text, 1);
        sViewsWithIds.put(R.id.tv_star_text, 2);
        sViewsWithIds.put(R.id.iv_star_3, 3);
        sViewsWithIds.put(R.id.iv_star_2, 4);
        sViewsWithIds.put(R.id.iv_star_1, 5);
        sViewsWithIds.put(R.id.iv_star_4, 6);
        sViewsWithIds.put(R.id.iv_star_5, 7);
        sViewsWithIds.put(R.id.tv_confirm, 8);
        sViewsWithIds.put(R.id.tv_countdown_grade, 9);
    }

    @NonNull
    public final ImageView ivStar1;
    @NonNull
    public final ImageView ivStar2;
    @NonNull
    public final ImageView ivStar3;
    @NonNull
    public final ImageView ivStar4;
    @NonNull
    public final ImageView ivStar5;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvCountdownGrade;
    @NonNull
    public final TextView tvReceiveStarText;
    @NonNull
    public final TextView tvStarText;

    /**
     * The initial -1 sets every bit, so a pending rebind is reported from the start. invalidateAll
     * narrows it to bit 1.
     */
    private long dirtyFlags=-1;
    
    
    public ActivityGameGradeBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View root) {
        super(dataBindingComponent, root, 0);

        // Ten slots: the root in slot 0 plus nine mapped ids in slots 1 to 9.
        final Object[] bindings = mapBindings(dataBindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Fields are read by slot, so ivStar1 takes bindings[5]. Changing the id map without
        // matching these indexes would put the wrong view, or a failing cast, into a field.
        this.ivStar1 = (ImageView) bindings[5];
        this.ivStar2 = (ImageView) bindings[4];
        this.ivStar3 = (ImageView) bindings[3];
        this.ivStar4 = (ImageView) bindings[6];
        this.ivStar5 = (ImageView) bindings[7];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the layout tag from the root after mapping, before setRootTag attaches this
        // binding to the view.
        this.rootLayout.setTag(null);
        this.tvConfirm = (TextView) bindings[8];
        this.tvCountdownGrade = (TextView) bindings[9];
        this.tvReceiveStarText = (TextView) bindings[1];
        this.tvStarText = (TextView) bindings[2];
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The lock covers only this write. requestRebind is called after the lock is
                // released.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // Non-zero means invalidateAll has run since the last executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and returns true while storing nothing, since the layout has no
        // variables.
        boolean variableSet = true;
        
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observed fields, so no field change can request a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the reset happen together under the lock. No view depends on a
            // variable, so the snapshot drives nothing.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityGameGradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityGameGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_game_grade, null, false), bindingComponent);
    }
    
    @NonNull
    public static ActivityGameGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGameGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding from the layout id and attaches the result to root
        // when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityGameGradeBinding>inflate(inflater, R.layout.activity_game_grade, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGameGradeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    
    @NonNull
    public static ActivityGameGradeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException for any view whose tag differs, including a null tag, before any
        // mapping is attempted.
        if (!"layout/activity_game_grade_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGameGradeBinding(bindingComponent, view);
    }


}
