/*
 * Binds the views of the activity_grade_success layout to typed fields, so callers can reach its
 * five star images and four text views directly. A static table gives each view id a slot number.
 * The constructor has mapBindings walk the view tree once and fill a 10-slot array, then casts
 * each slot into its field. Every static inflate and bind method ends in that constructor. No
 * variables or observables are bound, so the dirty flag only records whether the one pending
 * rebind has run.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.leopard.R;

public class ActivityGradeSuccessBinding extends ViewDataBinding {
    /**
     * Stays null, so mapBindings treats no child as an included layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view id to array slot; the static block fills it before any instance can be built.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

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
    /**
     * Slot 0, the root view itself; it is private here, so callers reach it through getRoot().
     */
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvGradeText;
    @NonNull
    public final TextView tvStarText;
    /**
     * Nonzero while a rebind is pending; read and written only under this object's lock.
     */
    private long mDirtyFlags;

    public ActivityGradeSuccessBinding(@NonNull DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Ten slots are the root plus the nine ids in sViewsWithIds. A view whose id is not in the
        // table is not captured.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, sViewsWithIds);
        // Slots follow the table, not the star numbers: iv_star_1 was put at 4, so ivStar1 reads
        // bindings[4], while bindings[2] holds iv_star_3.
        this.ivStar1 = (ImageView) bindings[4];
        this.ivStar2 = (ImageView) bindings[3];
        this.ivStar3 = (ImageView) bindings[2];
        this.ivStar4 = (ImageView) bindings[5];
        this.ivStar5 = (ImageView) bindings[6];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag once mapping is done, so calling bind on this same view
        // again fails its tag check.
        this.rootLayout.setTag(null);
        this.tvCancel = (TextView) bindings[8];
        this.tvConfirm = (TextView) bindings[9];
        this.tvGradeText = (TextView) bindings[1];
        this.tvStarText = (TextView) bindings[7];
        // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view
        // later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending; 1 is the only bit used, because executeBindings
            // writes no view.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change asks for a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Only clears the flag under the lock, so hasPendingBindings returns false afterwards.
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static ActivityGradeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGradeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no parent layout params, then passes the view
        // through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_grade_success, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGradeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGradeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding; with attachToRoot true the
        // view is also added to root.
        return (ActivityGradeSuccessBinding) DataBindingUtil.inflate(inflater, R.layout.activity_grade_success, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGradeSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGradeSuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from this layout carries this tag. Any other view throws a
        // RuntimeException that shows the tag it found.
        if (!"layout/activity_grade_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityGradeSuccessBinding(bindingComponent, view);
        }
    }

    static {
        ViewDataBinding.IncludedLayouts layouts = null;
        // The number given to each id must match the index its field casts in the constructor. If
        // one changes, the other must change with it.
        SparseIntArray viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_grade_text, 1);
        viewIds.put(R.id.iv_star_3, 2);
        viewIds.put(R.id.iv_star_2, 3);
        viewIds.put(R.id.iv_star_1, 4);
        viewIds.put(R.id.iv_star_4, 5);
        viewIds.put(R.id.iv_star_5, 6);
        viewIds.put(R.id.tv_star_text, 7);
        viewIds.put(R.id.tv_cancel, 8);
        viewIds.put(R.id.tv_confirm, 9);
        includedLayouts = layouts;
        sViewsWithIds = viewIds;
    }
}
