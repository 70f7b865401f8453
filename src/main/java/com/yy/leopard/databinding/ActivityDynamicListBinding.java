/*
 * Exposes the navigation bar and list view of the activity_dynamic_list layout as typed fields,
 * and binds no values into them. The static inflate methods build the binding from a new
 * inflation, while bind does so for an existing root after checking its tag. The constructor pulls
 * three views from the array that mapBindings fills. invalidateAll, hasPendingBindings and
 * executeBindings share one dirty-flag word under this object's lock.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yy.leopard.R;
import com.yy.leopard.widget.NavigationBar;

/**
 * 动态列表界面
 */
public class ActivityDynamicListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only two ids are listed, at slots 1 and 2. Together with the root at slot 0, that gives a
     * 3-slot array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.navigation_bar, 1);
        sViewsWithIds.put(R.id.rv_dynamic_list, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final NavigationBar navigationBar;
    /**
     * Taken from slot 2, the rv_dynamic_list id.
     */
    @NonNull
    public final RecyclerView dynamicListView;

    /**
     * Starts at -1 so that a binding is pending until the first executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    public ActivityDynamicListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then attaches this binding to the root instead.
        this.rootLayout.setTag(null);
        this.navigationBar = (NavigationBar) bindings[1];
        this.dynamicListView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a pass is pending. The lock keeps this read in step with the
            // writers.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables to set, so any id and value are ignored and true is
        // returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags under the lock. No view is updated after that.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDynamicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent, so bind can check the root's tag.
        return bind(inflater.inflate(R.layout.activity_dynamic_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDynamicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDynamicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDynamicListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_dynamic_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDynamicListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDynamicListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root other than the one tagged for activity_dynamic_list's _0 variant throws.
        if (!"layout/activity_dynamic_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDynamicListBinding(bindingComponent, view);
    }
}
