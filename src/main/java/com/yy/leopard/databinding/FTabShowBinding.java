/*
 * Binds a back ImageView, a PagerSlidingTabStrip and a ViewPager under a LinearLayout root. The
 * tab strip type comes from the app's own widget package. mapBindings walks the view tree once
 * into four slots, and the constructor casts slots 1 to 3 into public final fields. The binding
 * holds no variables, so invalidateAll and executeBindings only set and clear a one-bit dirty
 * flag.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yy.leopard.R;
import com.yy.leopard.widget.viewpager.PagerSlidingTabStrip;

/**
 * Binding for f_tab_show.
 */
public class FTabShowBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // back_view, tab_layout and view_pager take slots 1, 2 and 3, matching the casts in the
        // constructor.
        sViewsWithIds.put(R.id.back_view, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    @NonNull
    public final ImageView backView;
    @NonNull
    public final PagerSlidingTabStrip tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FTabShowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.backView = (ImageView) bindings[1];
        // This cast succeeds only if the view with R.id.tab_layout is a PagerSlidingTabStrip or a
        // subclass of it; otherwise construction throws ClassCastException.
        this.tabLayout = (PagerSlidingTabStrip) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after all fields are set, so the scheduled rebind sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every call is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
