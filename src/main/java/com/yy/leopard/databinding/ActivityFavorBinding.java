/*
 * Gives typed access to the views of the activity_favor layout, and binds no values into them. The
 * static inflate methods inflate that layout, while bind accepts an existing root once its tag
 * matches. The constructor casts five views and the root out of a 6-slot array that mapBindings
 * fills from the id table. The dirty flags link invalidateAll, hasPendingBindings and
 * executeBindings, and all three touch them only inside this object's lock.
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
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.business.msg.favor.swpie.SwipeStack;
import com.yy.leopard.widget.NavigationBar;

public class ActivityFavorBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps five view ids to slots 1 to 5. Slot 0 is the root, so mapBindings is asked for 6 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.navigation_bar, 1);
        sViewsWithIds.put(R.id.swipe_stack, 2);
        sViewsWithIds.put(R.id.tv_surplus, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
        sViewsWithIds.put(R.id.empty_tv, 5);
    }

    /**
     * Comes from slot 5, which is the empty_tv id, not an id named after the field.
     */
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final FrameLayout emptyView;
    @NonNull
    public final NavigationBar navigationBar;
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Slot 2, the swipe_stack id. The layout must hold a SwipeStack there, or the cast in the
     * constructor fails.
     */
    @NonNull
    public final SwipeStack swipeStack;
    @NonNull
    public final TextView tvSurplus;

    /**
     * Every bit is set at first, so a binding pass is pending from construction. invalidateAll
     * narrows the flags to 1 and executeBindings resets them to 0.
     */
    private long dirtyFlags = -1L;

    public ActivityFavorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.emptyText = (TextView) bindings[5];
        this.emptyView = (FrameLayout) bindings[4];
        this.navigationBar = (NavigationBar) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the plain tag on the root now that bind has checked it. setRootTag then records
        // this binding on the root.
        this.rootLayout.setTag(null);
        this.swipeStack = (SwipeStack) bindings[2];
        this.tvSurplus = (TextView) bindings[3];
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
            // True whenever any flag bit remains. Reading under the lock keeps the result in step
            // with invalidateAll and executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist to receive the value, so the call ignores it and still answers true
        // for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityFavorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFavorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then relies on bind's tag check.
        return bind(inflater.inflate(R.layout.activity_favor, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFavorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFavorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityFavorBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_favor, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFavorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFavorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without the activity_favor _0 tag, or with a null tag, throws a RuntimeException
        // that reports the tag it found.
        if (!"layout/activity_favor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFavorBinding(bindingComponent, view);
    }
}
