/*
 * Binds a wait-time TextView, a SwipeRefreshLayout, a RecyclerView and a go-chat ImageView under a
 * FrameLayout root. The constructor fills five slots through one mapBindings walk and casts slots
 * 1 to 4 into public fields. It then sets this binding as the root tag and calls invalidateAll.
 * The class declares no variables or observed fields, so executeBindings has no expressions to run
 * and only resets the dirty flag that hasPendingBindings reads.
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
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * Binding for fragment_cose.
 */
public class FragmentCoseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tv_wait_time is slot 1, srl_refresh is 2, recycler is 3 and iv_go_chat is 4; the
        // constructor's bindings[] indexes depend on these numbers.
        sViewsWithIds.put(R.id.tv_wait_time, 1);
        sViewsWithIds.put(R.id.srl_refresh, 2);
        sViewsWithIds.put(R.id.recycler, 3);
        sViewsWithIds.put(R.id.iv_go_chat, 4);
    }

    @NonNull
    public final ImageView ivGoChat;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final SwipeRefreshLayout srlRefresh;
    @NonNull
    public final TextView tvWaitTime;
    @NonNull
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentCoseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 plus four ID entries.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.tvWaitTime = (TextView) bindings[1];
        this.srlRefresh = (SwipeRefreshLayout) bindings[2];
        this.recycler = (RecyclerView) bindings[3];
        this.ivGoChat = (ImageView) bindings[4];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Removes the root's binding tag once the root has been matched.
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
            // Reads the flag under the same lock that invalidateAll and executeBindings use for
            // their writes.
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
        // No observed fields exist, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
