/*
 * Wraps the activity_interaction_notice layout's empty view, navigation bar and notice
 * RecyclerView in typed fields. A static table assigns slots 1 to 3 to their ids. The constructor
 * maps a 4-slot array with mapBindings and casts each slot to its field. The inflate and bind
 * overloads end in that constructor. The class binds no data, so the dirty flag only shows whether
 * the first scheduled rebind has happened.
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

public class ActivityInteractionNoticeBinding extends ViewDataBinding {
    /**
     * Marked nullable, unlike the other view fields, so callers should check it before use.
     */
    @Nullable
    public final View emptyView;
    /**
     * No included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Id-to-slot table, built in the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Private root at slot 0; the layout's root must be a LinearLayout for the cast.
     */
    private final LinearLayout rootLayout;
    @NonNull
    public final NavigationBar navigationBar;
    @NonNull
    public final RecyclerView rvInteractionNotice;
    /**
     * Nonzero while a rebind is pending; accessed under the instance lock.
     */
    private long mDirtyFlags;

    public ActivityInteractionNoticeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Four slots: the root and the three mapped ids.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds);
        // empty_view was put at slot 1, so emptyView reads bindings[1].
        this.emptyView = (View) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping is done, so a second bind on the same view
        // throws.
        this.rootLayout.setTag(null);
        this.navigationBar = (NavigationBar) bindings[2];
        this.rvInteractionNotice = (RecyclerView) bindings[3];
        // Registers this binding on the root for later lookup.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Marks a rebind pending, then schedules it.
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
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked here.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clears the flag; no view is written.
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static ActivityInteractionNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInteractionNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent, so no parent layout params; bind checks the tag.
        return bind(inflater.inflate(R.layout.activity_interaction_notice, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityInteractionNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInteractionNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding.
        return (ActivityInteractionNoticeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_interaction_notice, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInteractionNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInteractionNoticeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag mismatch means the view is not this layout's root, so it throws.
        if (!"layout/activity_interaction_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityInteractionNoticeBinding(bindingComponent, view);
        }
    }

    static {
        ViewDataBinding.IncludedLayouts layouts = null;
        SparseIntArray viewIds = new SparseIntArray();
        // These numbers must match the constructor's cast indices.
        viewIds.put(R.id.empty_view, 1);
        viewIds.put(R.id.navigation_bar, 2);
        viewIds.put(R.id.rv_interaction_notice, 3);
        includedLayouts = layouts;
        sViewsWithIds = viewIds;
    }
}
