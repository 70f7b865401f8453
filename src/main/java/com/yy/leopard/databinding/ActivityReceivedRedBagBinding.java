/*
 * Maps the activity_received_red_bag layout onto three typed fields, an ImageView, a TextView and
 * a Button, with the LinearLayout root held privately at slot 0. Construction maps the tree, tags
 * the root and schedules a first pass. Since no variables exist, executeBindings just clears the
 * dirty flag and writes nothing else.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * Binding for activity_received_red_bag.
 */
public class ActivityReceivedRedBagBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1, 2 and 3 go to iv_head_icon, tv_reward_info and btn_confirm, while slot 0 stays
        // with the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head_icon, 1);
        sViewsWithIds.put(R.id.tv_reward_info, 2);
        sViewsWithIds.put(R.id.btn_confirm, 3);
    }

    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final ImageView ivHeadIcon;
    @NonNull
    public final TextView tvRewardInfo;
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityReceivedRedBagBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus three ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivHeadIcon = (ImageView) bindings[1];
        this.tvRewardInfo = (TextView) bindings[2];
        this.btnConfirm = (Button) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind is requested after leaving the lock, so the monitor is not held while the
        // pass is scheduled.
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
        // Accepts every id and returns true while keeping nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always reports that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
