/*
 * Ties the activity_reset_pwd layout to typed fields for an EditText, an ImageView, a plain View
 * and a Button, looked up through a four-entry id table, with the LinearLayout root at slot 0. The
 * field ivEyeOpen reads slot 2, which is filled from the view with id img_eye_open. No variables
 * exist, so rebinding only clears a dirty flag.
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

import com.yy.leopard.R;

/**
 * Binding for activity_reset_pwd.
 */
public class ActivityResetPwdBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot order is et_password 1, img_eye_open 2, line_password 3 and btn_commit 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_password, 1);
        sViewsWithIds.put(R.id.img_eye_open, 2);
        sViewsWithIds.put(R.id.line_password, 3);
        sViewsWithIds.put(R.id.btn_commit, 4);
    }

    @NonNull
    public final Button btnCommit;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final ImageView ivEyeOpen;
    @NonNull
    public final View linePassword;
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityResetPwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus four ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etPassword = (EditText) bindings[1];
        this.ivEyeOpen = (ImageView) bindings[2];
        // Read as a plain View, so any view type at line_password is accepted.
        this.linePassword = (View) bindings[3];
        this.btnCommit = (Button) bindings[4];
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
        // Schedules the pass; executeBindings then resets the flag to 0.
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
        // Any id returns true, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
