/*
 * Looks up a navigation bar, two text fields and a check box under a LinearLayout root and keeps
 * them as final fields. The constructor maps them once, attaches the binding to the root and
 * requests a rebind. With no variables, the dirty flag is the only state, and executeBindings just
 * clears it.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.yy.leopard.R;
import com.yy.leopard.widget.NavigationBar;

/**
 * Binding for activity_modify_pwd.
 */
public class ActivityModifyPwdBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four ids take slots 1 to 4; slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigation, 1);
        sViewsWithIds.put(R.id.et_old_pwd, 2);
        sViewsWithIds.put(R.id.et_new_pwd, 3);
        sViewsWithIds.put(R.id.cb_pwd_visible, 4);
    }

    @NonNull
    public final CheckBox cbPwdVisible;
    @NonNull
    public final EditText etNewPwd;
    @NonNull
    public final EditText etOldPwd;
    @NonNull
    public final NavigationBar navigation;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1L means every bit is dirty at construction.
     */
    private long mDirtyFlags = -1L;

    public ActivityModifyPwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 equals four mapped ids plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.navigation = (NavigationBar) bindings[1];
        this.etOldPwd = (EditText) bindings[2];
        this.etNewPwd = (EditText) bindings[3];
        // The element at slot 4 must be a CheckBox or a subclass, or ClassCastException is thrown.
        this.cbPwdVisible = (CheckBox) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single dirty bit while holding the lock the other flag methods use.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit remains set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and ignores the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields to report changes for.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
