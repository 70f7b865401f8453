/*
 * Keeps typed references to seven views under a LinearLayout root: two text fields, two image
 * views, two text views and a button. mapBindings fills an eight-slot array once in the
 * constructor, and each slot is cast into its field. The remaining methods manage a single dirty
 * bit: invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it without touching any view, because no variables are declared.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * Binding for activity_ali_mark.
 */
public class ActivityAliMarkBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 7 in layout order; tv_money is 1 and btn_mark is 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_money, 1);
        sViewsWithIds.put(R.id.et_ali_name, 2);
        sViewsWithIds.put(R.id.iv_delete_name, 3);
        sViewsWithIds.put(R.id.et_ali_id, 4);
        sViewsWithIds.put(R.id.iv_delete_id, 5);
        sViewsWithIds.put(R.id.tv_max_tip, 6);
        sViewsWithIds.put(R.id.btn_mark, 7);
    }

    @NonNull
    public final Button btnMark;
    @NonNull
    public final EditText etAliId;
    @NonNull
    public final EditText etAliName;
    @NonNull
    public final ImageView ivDeleteId;
    @NonNull
    public final ImageView ivDeleteName;
    @NonNull
    public final TextView tvMaxTip;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1L marks every bit dirty until invalidateAll sets just 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityAliMarkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 slots: seven mapped views plus the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.tvMoney = (TextView) bindings[1];
        // A mismatch between this cast and the element type in the layout throws
        // ClassCastException here.
        this.etAliName = (EditText) bindings[2];
        this.ivDeleteName = (ImageView) bindings[3];
        this.etAliId = (EditText) bindings[4];
        this.ivDeleteId = (ImageView) bindings[5];
        this.tvMaxTip = (TextView) bindings[6];
        this.btnMark = (Button) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Runs after mapBindings has finished reading the tree, so changing the tag does not
        // affect the lookup above.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Guarantees one executeBindings pass after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the lock that the other flag methods take, so setting and clearing never
        // interleave.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending whenever any flag bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable as set while keeping none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // A rebind only clears the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
