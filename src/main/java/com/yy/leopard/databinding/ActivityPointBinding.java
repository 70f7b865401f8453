/*
 * Captures the four id-tagged views of the activity_point layout into typed fields and keeps the
 * LinearLayout root at slot 0. The class writes no values into those views itself. Its rebind
 * cycle only sets and clears a dirty flag.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * Binding for activity_point.
 */
public class ActivityPointBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots follow the order of the puts: tv_point_num 1, tv_money 2, btn_withdraw_cash 3 and
        // tv_withdraw_explain 4. The constructor must read the same indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_point_num, 1);
        sViewsWithIds.put(R.id.tv_money, 2);
        sViewsWithIds.put(R.id.btn_withdraw_cash, 3);
        sViewsWithIds.put(R.id.tv_withdraw_explain, 4);
    }

    @NonNull
    public final Button btnWithdrawCash;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvPointNum;
    @NonNull
    public final TextView tvWithdrawExplain;
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityPointBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus four ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.tvPointNum = (TextView) bindings[1];
        this.tvMoney = (TextView) bindings[2];
        this.btnWithdrawCash = (Button) bindings[3];
        this.tvWithdrawExplain = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removing the root's plain tag here leaves the view ready for setRootTag, which stores
        // this binding under its own key.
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
            // Any nonzero value counts, including the initial -1 that is set before the
            // constructor's invalidateAll.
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
        // There is nothing to write into the views, so clearing the flag is the whole pass.
        // Afterwards hasPendingBindings reports false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
