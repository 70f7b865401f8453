/*
 * Binds a section made of a count text, a second text, a LinearLayout container, a RecyclerView
 * and an empty-state text, all held as typed fields under a LinearLayout root. The constructor
 * resolves each view once through mapBindings and the id table. The remaining methods only keep a
 * single dirty flag, because no variables or observable fields are tracked.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * Binding for holder_space_dynamic.
 */
public class HolderSpaceDynamicBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_dynamic_count, 1);
        sViewsWithIds.put(R.id.tv_dynamic_more, 2);
        // Slot numbers follow this table rather than the alphabetical order of the fields below;
        // the constructor casts by slot, so slot 4 must be read as a RecyclerView.
        sViewsWithIds.put(R.id.dynamic_content_view, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.dynamic_empty_view, 5);
    }

    @NonNull
    public final LinearLayout dynamicContentView;
    @NonNull
    public final TextView dynamicEmptyView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvDynamicCount;
    @NonNull
    public final TextView tvDynamicMore;
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public HolderSpaceDynamicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 slots: the root at 0 plus five ids numbered 1 to 5; a smaller count would make the
        // casts below read past the end of the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.tvDynamicCount = (TextView) bindings[1];
        this.tvDynamicMore = (TextView) bindings[2];
        this.dynamicContentView = (LinearLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        this.dynamicEmptyView = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can later be found from that view.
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
        // Always false, since no observable fields are registered for change tracking.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
