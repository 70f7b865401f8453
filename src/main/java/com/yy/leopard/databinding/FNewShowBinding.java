/*
 * Gives typed access to seven ID-matched views under a FrameLayout root. These are a top
 * background image, a swipe-refresh container holding a RecyclerView, a top bar with title and
 * publish texts, and a back-to-top image. One mapBindings pass fills an array of eight slots,
 * which the constructor casts into the public final fields. There are no variables or observable
 * fields, so after construction the only binding state is the dirty flag: invalidateAll sets it
 * and executeBindings clears it.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * Binding for f_new_show.
 */
public class FNewShowBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers 1 to 7 must line up with the bindings[] indexes cast in the constructor.
        // For example, swapping slot 2, a SwipeRefreshLayout, with slot 3, a RecyclerView, would
        // make those casts throw ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_top_bg, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.layout_top_bar, 4);
        sViewsWithIds.put(R.id.tv_top_title, 5);
        sViewsWithIds.put(R.id.tv_top_publish_newshow, 6);
        sViewsWithIds.put(R.id.back_to_top, 7);
    }

    @NonNull
    public final ImageView backToTop;
    @NonNull
    public final ImageView ivTopBg;
    @NonNull
    public final LinearLayout layoutTopBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Holds the view mapped from R.id.tv_top_publish_newshow; the field name is shorter than the
     * ID.
     */
    @NonNull
    public final TextView tvTopPublish;
    @NonNull
    public final TextView tvTopTitle;
    @NonNull
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FNewShowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: index 0 for the root plus seven ID entries.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivTopBg = (ImageView) bindings[1];
        this.refreshLayout = (SwipeRefreshLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.layoutTopBar = (LinearLayout) bindings[4];
        this.tvTopTitle = (TextView) bindings[5];
        this.tvTopPublish = (TextView) bindings[6];
        this.backToTop = (ImageView) bindings[7];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag after the root is matched, so the root no longer carries the layout
        // marker.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
