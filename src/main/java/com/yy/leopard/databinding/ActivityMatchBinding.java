/*
 * Binds ten views under a ConstraintLayout root, including a guideline, three groups, a switch, a
 * marquee, a matching animation view and a fragment container, as typed final fields. mapBindings
 * fills an eleven-slot array in the constructor, and every slot except the root is cast into a
 * public field. The binding holds no variables, so its only state is a dirty flag that
 * invalidateAll sets, hasPendingBindings reads and executeBindings clears, each under the same
 * lock.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.MarqueeView;
import com.yy.leopard.widget.MatchingAnimView;
import com.yy.leopard.widget.SwitchButton;

/**
 * Binding for activity_match.
 */
public class ActivityMatchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // match_guideline through fragment_container take slots 1 to 10; the root is slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.match_guideline, 1);
        sViewsWithIds.put(R.id.match_iv_red, 2);
        sViewsWithIds.put(R.id.layout_matching, 3);
        sViewsWithIds.put(R.id.tv_matching, 4);
        sViewsWithIds.put(R.id.marquee_view, 5);
        sViewsWithIds.put(R.id.match_switch, 6);
        sViewsWithIds.put(R.id.before_model_group, 7);
        sViewsWithIds.put(R.id.on_hook_model_group, 8);
        sViewsWithIds.put(R.id.matching_model_group, 9);
        sViewsWithIds.put(R.id.fragment_container, 10);
    }

    @NonNull
    public final Group beforeModelGroup;
    @NonNull
    public final FrameLayout fragmentContainer;
    /**
     * Filled from the view with id match_iv_red, slot 2; the field name does not follow that id.
     */
    @NonNull
    public final ImageView ivRed;
    @NonNull
    public final MatchingAnimView layoutMatching;
    @NonNull
    public final MarqueeView marqueeView;
    /**
     * A ConstraintLayout guideline: it positions other views and draws nothing itself.
     */
    @NonNull
    public final Guideline matchGuideline;
    @NonNull
    public final SwitchButton matchSwitch;
    /**
     * A ConstraintLayout Group sets the visibility of the views it references; this one and the
     * other two groups are separate fields.
     */
    @NonNull
    public final Group matchingModelGroup;
    @NonNull
    public final Group onHookModelGroup;
    @NonNull
    public final TextView tvMatching;
    /**
     * Root kept private as a ConstraintLayout; the cast fails if the layout root is any other
     * type.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * All bits set until invalidateAll narrows them to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityMatchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 slots cover ten mapped ids plus the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.matchGuideline = (Guideline) bindings[1];
        this.ivRed = (ImageView) bindings[2];
        // Needs the layout element at slot 3 to be a MatchingAnimView or a subclass.
        this.layoutMatching = (MatchingAnimView) bindings[3];
        this.tvMatching = (TextView) bindings[4];
        this.marqueeView = (MarqueeView) bindings[5];
        this.matchSwitch = (SwitchButton) bindings[6];
        this.beforeModelGroup = (Group) bindings[7];
        this.onHookModelGroup = (Group) bindings[8];
        this.matchingModelGroup = (Group) bindings[9];
        this.fragmentContainer = (FrameLayout) bindings[10];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // Schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Held under the lock that executeBindings takes, so a set cannot be lost to a
            // concurrent clear.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id; nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because the super call passes 0 fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags without writing to any view.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
