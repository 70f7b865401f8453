/*
 * Exposes the views of the activity_visitor layout as typed fields: a navigation bar, a
 * RecyclerView and a LinearLayout for the empty state, all under a ConstraintLayout. The static
 * inflate and bind methods converge on the constructor, which resolves the views through
 * mapBindings and then calls invalidateAll. No variable or observable feeds these views, so each
 * rebind only moves dirtyFlags from 0x1 back to zero.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yy.leopard.R;
import com.yy.leopard.widget.NavigationBar;

public class ActivityVisitorBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.navigation_bar, 1);
        viewIds.put(R.id.recycler, 2);
        viewIds.put(R.id.ll_empty, 3);
    }

    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final NavigationBar navigationBar;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set (-1), then becomes 0x1 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    public ActivityVisitorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size of 4 is the root plus three mapped IDs. The view with ID ll_empty, for example,
        // comes back in bindings[3].
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIds);
        this.llEmpty = (LinearLayout) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the binding tag from the root now that bind has checked it. The following
        // setRootTag attaches this binding object to the root instead.
        this.rootLayout.setTag(null);
        this.navigationBar = (NavigationBar) bindings[1];
        this.recycler = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules a binding pass that ends in executeBindings. Until that pass runs,
        // hasPendingBindings keeps returning true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the ID and value it is given and always returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swaps the pending flags out under the lock so that a concurrent invalidateAll cannot be
        // cleared by mistake. No view is updated from them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityVisitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVisitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityVisitorBinding>inflate(inflater, com.yy.leopard.R.layout.activity_visitor, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityVisitorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVisitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then validates and wraps the result through bind.
        return bind(inflater.inflate(com.yy.leopard.R.layout.activity_visitor, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityVisitorBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVisitorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws if the view's tag isn't the binding tag of activity_visitor, for example when the
        // view was inflated from another layout.
        if (!"layout/activity_visitor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVisitorBinding(bindingComponent, view);
    }
}
