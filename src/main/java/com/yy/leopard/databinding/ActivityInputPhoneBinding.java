/*
 * Maps the views of the activity_input_phone layout, a navigation bar, phone hint, phone edit
 * field, underline, delete icon and next button, onto typed fields. In the static block each view
 * id gets a slot. The constructor asks mapBindings for a 7-slot array over the inflated tree and
 * casts each slot to its field. The inflate and bind overloads lead to that constructor. Since
 * nothing is data-bound, the dirty flag only shows whether the first scheduled rebind has run.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.NavigationBar;

public class ActivityInputPhoneBinding extends ViewDataBinding {
    /**
     * No included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Id-to-slot table, filled in the static block before the first instance is made.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final Button btnNext;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final View linePhone;
    /**
     * Private root, slot 0. Casting it to LinearLayout needs the layout's root to be a
     * LinearLayout.
     */
    private final LinearLayout rootLayout;
    @NonNull
    public final NavigationBar navigationBar;
    @NonNull
    public final TextView tvPhoneHint;
    /**
     * Nonzero means a rebind is still pending; it is changed only while holding this object's
     * lock.
     */
    private long mDirtyFlags;

    public ActivityInputPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Seven slots are the root plus the six ids; a slot stays empty if its id is not found in
        // the tree.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds);
        this.btnNext = (Button) bindings[6];
        // et_phone was given slot 3 and iv_delete slot 5, so etPhone and ivDelete read those
        // indices.
        this.etPhone = (EditText) bindings[3];
        this.ivDelete = (ImageView) bindings[5];
        this.linePhone = (View) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the root's layout tag once mapping is done; a later bind on the same view no
        // longer matches.
        this.rootLayout.setTag(null);
        this.navigationBar = (NavigationBar) bindings[1];
        this.tvPhoneHint = (TextView) bindings[2];
        // Records this binding on the root for DataBindingUtil lookups.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the single pending bit before asking for a rebind.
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
        // Every id is accepted and its value ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always reports no change.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clears pending state; executeBindings sets no view.
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static ActivityInputPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInputPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent leaves the root without parent layout params.
        return bind(inflater.inflate(R.layout.activity_input_phone, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityInputPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInputPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil does the inflation and hands back this layout's binding.
        return (ActivityInputPhoneBinding) DataBindingUtil.inflate(inflater, R.layout.activity_input_phone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInputPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInputPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag marks the root of this layout; a mismatch throws and reports the tag
        // seen.
        if (!"layout/activity_input_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityInputPhoneBinding(bindingComponent, view);
        }
    }

    static {
        ViewDataBinding.IncludedLayouts layouts = null;
        SparseIntArray viewIds = new SparseIntArray();
        // Numbers 1 to 6 must agree with the indices cast in the constructor.
        viewIds.put(R.id.navigation_bar, 1);
        viewIds.put(R.id.tv_phone_hint, 2);
        viewIds.put(R.id.et_phone, 3);
        viewIds.put(R.id.line_phone, 4);
        viewIds.put(R.id.iv_delete, 5);
        viewIds.put(R.id.btn_next, 6);
        includedLayouts = layouts;
        sViewsWithIds = viewIds;
    }
}
