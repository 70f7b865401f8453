/*
 * Binds the activity_simple_action layout to typed view fields only; no data variables or
 * expressions are bound. A static inflate or bind call yields a root carrying the layout tag. The
 * constructor then resolves the child views by id through sparseViewIds, and the dirty-flag
 * methods give the framework a rebind cycle that only resets state.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.yy.leopard.R;

public class ActivitySimpleActionBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseViewIds = new android.util.SparseIntArray();

    static {
        sparseViewIds.put(R.id.scrollView, 1);
        sparseViewIds.put(R.id.container, 2);
        sparseViewIds.put(R.id.iv_back, 3);
        sparseViewIds.put(R.id.btn_attend, 4);
    }

    @NonNull
    public final Button btnAttend;
    @NonNull
    public final LinearLayout container;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1, all bits set, so the binding reads as pending; invalidateAll sets 1 and
     * executeBindings sets 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ScrollView scrollView;

    public ActivitySimpleActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // R.id.btn_attend maps to 4, so bindings[4] is cast to Button below; a view of another
        // type under that id fails with ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, sparseViewIds);
        this.btnAttend = (Button) bindings[4];
        this.container = (LinearLayout) bindings[2];
        this.ivBack = (ImageView) bindings[3];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that bind() matched on, so a second static bind on this root sees null
        // and throws.
        this.mboundView0.setTag((Object) null);
        this.scrollView = (ScrollView) bindings[1];
        // Stores this binding under the framework's own tag key, which leaves the plain tag
        // cleared above untouched.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Resetting under the lock is what makes hasPendingBindings return false; no view is
            // updated because nothing is bound.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySimpleActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySimpleActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySimpleActionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_simple_action, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySimpleActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySimpleActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_simple_action, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySimpleActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySimpleActionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal means an untagged view reaches the exception rather than a
        // NullPointerException.
        if ("layout/activity_simple_action_0".equals(view.getTag())) {
            return new ActivitySimpleActionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
