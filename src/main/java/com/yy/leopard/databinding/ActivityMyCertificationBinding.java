/*
 * Exposes a navigation bar, a prompt text view, a swipe-refresh layout and a RecyclerView under a
 * LinearLayout root as final fields. mapBindings fills a five-slot array once, and each slot is
 * cast into its field in the constructor. The synchronized flag methods track only whether a
 * rebind is pending, since nothing is bound to any view.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.NavigationBar;

/**
 * Binding for activity_my_certification.
 */
public class ActivityMyCertificationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 in entry order; the root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigation_bar, 1);
        sViewsWithIds.put(R.id.tv_prompt, 2);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    @NonNull
    public final NavigationBar navigationBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView tvPrompt;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1L leaves every bit set until invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyCertificationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: four mapped views plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.navigationBar = (NavigationBar) bindings[1];
        this.tvPrompt = (TextView) bindings[2];
        // Needs the layout element at slot 3 to be a SwipeRefreshLayout or a subclass.
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view so it can be found from there.
        setRootTag(root);
        // Requests the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses the same lock as the flag reads and clears.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero flags mean a rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and discards the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, since the super call registers 0 observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The whole rebind is this reset of the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
