/*
 * Maps eight views under a LinearLayout root into final fields: a navigation bar, id and password
 * text fields, a visibility icon, two divider views, a button and a text view. The constructor
 * casts each mapBindings slot into its field, attaches the binding to the root and requests a
 * first rebind. Because no variables exist, the dirty flag is the only state, and it is set by
 * invalidateAll and cleared by executeBindings, both under the instance lock.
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
import com.yy.leopard.widget.NavigationBar;

/**
 * Binding for activity_login.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 8 follow the order of the entries below; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigation_bar, 1);
        sViewsWithIds.put(R.id.et_uid, 2);
        sViewsWithIds.put(R.id.line_uid, 3);
        sViewsWithIds.put(R.id.et_pwd, 4);
        sViewsWithIds.put(R.id.iv_visible, 5);
        sViewsWithIds.put(R.id.line_pwd, 6);
        sViewsWithIds.put(R.id.btn_login, 7);
        sViewsWithIds.put(R.id.tv_phone, 8);
    }

    @NonNull
    public final Button btnLogin;
    @NonNull
    public final EditText etPwd;
    @NonNull
    public final EditText etUid;
    @NonNull
    public final ImageView ivVisible;
    /**
     * Typed as plain View, so any view element in the layout satisfies the cast.
     */
    @NonNull
    public final View linePwd;
    @NonNull
    public final View lineUid;
    @NonNull
    public final NavigationBar navigationBar;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts fully dirty, -1L, before invalidateAll reduces it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 is eight ids plus the root. If an id's slot reached this count, the array would be too
        // short for it.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.navigationBar = (NavigationBar) bindings[1];
        this.etUid = (EditText) bindings[2];
        // A plain View cast, so this one cannot fail on element type.
        this.lineUid = (View) bindings[3];
        this.etPwd = (EditText) bindings[4];
        this.ivVisible = (ImageView) bindings[5];
        this.linePwd = (View) bindings[6];
        this.btnLogin = (Button) bindings[7];
        this.tvPhone = (TextView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets this binding be found later from the root view.
        setRootTag(root);
        // Sets the dirty bit and schedules executeBindings.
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
            // Stays true from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and ignores the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, since 0 fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; no view text or state is set here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
