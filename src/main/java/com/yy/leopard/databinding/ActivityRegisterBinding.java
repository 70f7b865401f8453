/*
 * Captures six views of the activity_register layout, among them a NavigationBar, a RadioGroup and
 * a Button. They come from a mapBindings array whose slots are set by a static id table, with the
 * LinearLayout root at slot 0. The binding holds no variables, and its methods only track one
 * dirty flag through invalidateAll, hasPendingBindings and executeBindings.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.NavigationBar;

/**
 * Binding for activity_register.
 */
public class ActivityRegisterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 6 follow the puts: navigation 1, iv_logo 2, rg_sex 3, ll_birthday 4,
        // btn_register 5 and register_protocol 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigation, 1);
        sViewsWithIds.put(R.id.iv_logo, 2);
        sViewsWithIds.put(R.id.rg_sex, 3);
        sViewsWithIds.put(R.id.ll_birthday, 4);
        sViewsWithIds.put(R.id.btn_register, 5);
        sViewsWithIds.put(R.id.register_protocol, 6);
    }

    @NonNull
    public final Button btnRegister;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final LinearLayout llBirthday;
    @NonNull
    public final NavigationBar navigation;
    @NonNull
    public final TextView registerProtocol;
    @NonNull
    public final RadioGroup rgSex;
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus six ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.navigation = (NavigationBar) bindings[1];
        this.ivLogo = (ImageView) bindings[2];
        // The cast reads slot 3, so a layout that gave rg_sex another view type would fail here
        // with ClassCastException.
        this.rgSex = (RadioGroup) bindings[3];
        this.llBirthday = (LinearLayout) bindings[4];
        this.btnRegister = (Button) bindings[5];
        this.registerProtocol = (TextView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Placed after every field assignment so the pass it schedules runs on a complete binding.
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
            // Returns true both for the initial -1 and for the 0x1 set by invalidateAll.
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
        // Returns false because the super constructor registered no observable fields (its count
        // was 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
