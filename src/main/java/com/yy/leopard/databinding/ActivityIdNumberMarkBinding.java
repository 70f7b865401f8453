/*
 * Gives typed access to the views of the activity_id_number_mark layout: a navigation bar, name
 * and id edit fields with delete icons, a phone text, a mark button and a custom keyboard. A
 * static id-to-slot table is built first. mapBindings then uses it to fill a 14-slot array from
 * the inflated tree, and the constructor casts each slot into a public field. The inflate
 * overloads and bind all reach the constructor. Rebinding is tracked by a single dirty flag, but
 * executeBindings only clears it, because no data is bound.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.business.user.holder.MyKeyboardView;
import com.yy.leopard.widget.NavigationBar;

public class ActivityIdNumberMarkBinding extends ViewDataBinding {
    /**
     * Null, so no child layout is treated as included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * View id to slot index, set once in the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final Button btnMark;
    @NonNull
    public final MyKeyboardView customKeyboard;
    @NonNull
    public final EditText etId;
    @NonNull
    public final EditText etName;
    @NonNull
    public final ImageView ivDeleteId;
    @NonNull
    public final ImageView ivDeleteName;
    @NonNull
    public final NavigationBar navigationBar;
    /**
     * Unlike some bindings, the root is public and marked non-null here. It is always slot 0,
     * filled from the root view itself.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView textView9;
    @NonNull
    public final TextView tvPhone;
    /**
     * view11 and view8 are plain Views, typed as View, so no widget methods are reachable through
     * them without a cast.
     */
    @NonNull
    public final View view11;
    @NonNull
    public final View view8;
    /**
     * Pending-rebind marker; it is guarded by the instance lock in every method that touches it.
     */
    private long mDirtyFlags;

    public ActivityIdNumberMarkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Fourteen slots are the root at 0 plus the thirteen ids numbered 1 to 13 in the static
        // block.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, sViewsWithIds);
        this.btnMark = (Button) bindings[9];
        // The cast needs the customKeyboard view in the layout to be a MyKeyboardView. Otherwise
        // construction fails with ClassCastException.
        this.customKeyboard = (MyKeyboardView) bindings[13];
        this.etId = (EditText) bindings[7];
        // The static block put et_name at 5 and et_id at 7, so etName reads bindings[5] and etId
        // reads bindings[7].
        this.etName = (EditText) bindings[5];
        this.ivDeleteId = (ImageView) bindings[12];
        this.ivDeleteName = (ImageView) bindings[11];
        this.navigationBar = (NavigationBar) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the layout tag from the root after mapping, so running bind on this view a second
        // time throws.
        this.rootLayout.setTag(null);
        this.textView10 = (TextView) bindings[4];
        this.textView12 = (TextView) bindings[10];
        this.textView9 = (TextView) bindings[3];
        this.tvPhone = (TextView) bindings[8];
        this.view11 = (View) bindings[2];
        this.view8 = (View) bindings[6];
        // Attaches this binding to the root view so DataBindingUtil can look it up from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Marks a rebind as pending and then schedules one.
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
        // Returns true for every id, and the value is discarded.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is nothing to react to.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resets the flag so hasPendingBindings turns false; no view is updated.
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static ActivityIdNumberMarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIdNumberMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root has no parent layout params; bind then checks its tag.
        return bind(inflater.inflate(R.layout.activity_id_number_mark, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityIdNumberMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIdNumberMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation and lookup go through DataBindingUtil, which returns the binding for this
        // layout.
        return (ActivityIdNumberMarkBinding) DataBindingUtil.inflate(inflater, R.layout.activity_id_number_mark, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityIdNumberMarkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIdNumberMarkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout holds this tag; any other tag, including null, raises a
        // RuntimeException.
        if (!"layout/activity_id_number_mark_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityIdNumberMarkBinding(bindingComponent, view);
        }
    }

    static {
        ViewDataBinding.IncludedLayouts layouts = null;
        SparseIntArray viewIds = new SparseIntArray();
        // Slot numbers here fix which index each constructor cast reads. For example,
        // navigation_bar at 1 becomes navigationBar.
        viewIds.put(R.id.navigation_bar, 1);
        viewIds.put(R.id.view11, 2);
        viewIds.put(R.id.textView9, 3);
        viewIds.put(R.id.textView10, 4);
        viewIds.put(R.id.et_name, 5);
        viewIds.put(R.id.view8, 6);
        viewIds.put(R.id.et_id, 7);
        viewIds.put(R.id.tv_phone, 8);
        viewIds.put(R.id.btn_mark, 9);
        viewIds.put(R.id.textView12, 10);
        viewIds.put(R.id.iv_delete_name, 11);
        viewIds.put(R.id.iv_delete_id, 12);
        viewIds.put(R.id.customKeyboard, 13);
        includedLayouts = layouts;
        sViewsWithIds = viewIds;
    }
}
