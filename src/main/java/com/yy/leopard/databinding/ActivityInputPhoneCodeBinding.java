/*
 * Holds typed references to the activity_input_phone_code layout's navigation bar, phone tip text,
 * verification-code input, countdown text and next button. The static block fixes a slot for each
 * id. The constructor then has mapBindings fill a 6-slot array from the inflated tree and casts
 * each slot into a public field. The inflate and bind overloads all build the binding through that
 * constructor. Nothing is data-bound, so executeBindings only resets the pending flag that the
 * constructor sets.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.NavigationBar;
import com.yy.leopard.widget.vcedittext.VerificationCodeEditText;

public class ActivityInputPhoneCodeBinding extends ViewDataBinding {
    /**
     * Null: no child is handled as an included layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * View id to slot index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final Button btnNext;
    /**
     * Public root at slot 0; the cast needs the layout root to be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final NavigationBar navigationBar;
    /**
     * The custom VerificationCodeEditText from slot 3; the layout view must be that type, or the
     * cast fails.
     */
    @NonNull
    public final VerificationCodeEditText passwordViewNew;
    @NonNull
    public final TextView tvDownTime;
    @NonNull
    public final TextView tvPhoneTip;
    /**
     * Pending-rebind marker, guarded by the instance lock.
     */
    private long mDirtyFlags;

    public ActivityInputPhoneCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Six slots cover the root and the five mapped ids.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds);
        // btn_next was put at 5 in the static block, so btnNext reads bindings[5].
        this.btnNext = (Button) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, so binding the same view again through bind
        // throws.
        this.rootLayout.setTag(null);
        this.navigationBar = (NavigationBar) bindings[1];
        this.passwordViewNew = (VerificationCodeEditText) bindings[3];
        this.tvDownTime = (TextView) bindings[4];
        this.tvPhoneTip = (TextView) bindings[2];
        // Ties this binding to its root so DataBindingUtil can find it.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit marks a rebind as pending; requestRebind then schedules it.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and reports success.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change triggers a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The flag is reset here, which makes hasPendingBindings return false.
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static ActivityInputPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInputPhoneCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_input_phone_code, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityInputPhoneCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInputPhoneCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil performs inflation and returns the binding for this layout.
        return (ActivityInputPhoneCodeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_input_phone_code, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInputPhoneCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInputPhoneCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root tag passes; any other view raises a RuntimeException naming its
        // tag.
        if (!"layout/activity_input_phone_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityInputPhoneCodeBinding(bindingComponent, view);
        }
    }

    static {
        ViewDataBinding.IncludedLayouts layouts = null;
        SparseIntArray viewIds = new SparseIntArray();
        // Each slot number must match the index cast in the constructor.
        viewIds.put(R.id.navigation_bar, 1);
        viewIds.put(R.id.tv_phone_tip, 2);
        viewIds.put(R.id.passwordViewNew, 3);
        viewIds.put(R.id.tv_down_time, 4);
        viewIds.put(R.id.btn_next, 5);
        includedLayouts = layouts;
        sViewsWithIds = viewIds;
    }
}
