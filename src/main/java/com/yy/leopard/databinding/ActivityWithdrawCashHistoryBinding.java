/*
 * Binds the views of the activity_withdraw_cash_history layout: a navigation bar, a
 * SwipeRefreshLayout around a RecyclerView, and a text view for the empty state, all under a
 * ConstraintLayout. Whichever static entry point is used, the view tree reaches the constructor.
 * There mapBindings locates every mapped view in one walk, and the results are cast into public
 * final fields. The constructor then calls invalidateAll, so hasPendingBindings stays true until
 * executeBindings zeroes the flag. No variables exist, so that pass has nothing to set on the
 * views.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.NavigationBar;

public class ActivityWithdrawCashHistoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.navigation_bar, 1);
        viewIds.put(R.id.swipe_refresh_layout, 2);
        viewIds.put(R.id.recycler, 3);
        viewIds.put(R.id.empty_view, 4);
    }

    @NonNull
    public final TextView emptyView;
    @NonNull
    public final NavigationBar navigationBar;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 (all bits) and becomes 0x1 once the constructor has called invalidateAll.
     */
    private long dirtyFlags = -1;

    public ActivityWithdrawCashHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots hold the root plus the four mapped IDs. For example, recycler maps to 3, so
        // bindings[3] is cast to RecyclerView even though the RecyclerView sits inside the refresh
        // layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewIds);
        this.emptyView = (TextView) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the layout tag that bind relied on. setRootTag then ties this binding to the
        // root view.
        this.rootLayout.setTag(null);
        this.navigationBar = (NavigationBar) bindings[1];
        this.recycler = (RecyclerView) bindings[3];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Queues the binding pass. Setting the flag first means hasPendingBindings already reports
        // the pending work before that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use, so it
            // never sees a half-finished update.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any variable ID while keeping nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending flag atomically with respect to invalidateAll. No view is
        // changed.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityWithdrawCashHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawCashHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_withdraw_cash_history, attaching it to the parent only
        // if attachToRoot is true, and builds this binding.
        return android.databinding.DataBindingUtil.<ActivityWithdrawCashHistoryBinding>inflate(inflater, com.yy.leopard.R.layout.activity_withdraw_cash_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWithdrawCashHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawCashHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes the root to bind for the tag check and
        // construction.
        return bind(inflater.inflate(com.yy.leopard.R.layout.activity_withdraw_cash_history, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWithdrawCashHistoryBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawCashHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the view's tag isn't activity_withdraw_cash_history's
        // binding tag, for example a null tag.
        if (!"layout/activity_withdraw_cash_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithdrawCashHistoryBinding(bindingComponent, view);
    }
}
