/*
 * Binds the main settings screen layout to a navigation bar and seven row containers, with no data
 * variables. The static id table assigns each row a slot from 1 to 8 in the array that mapBindings
 * returns, and the constructor reads the public fields from those slots. A pending flag, guarded
 * by the object lock, tracks whether a rebind is queued. inflate and bind verify the root's layout
 * tag and then construct the binding, which schedules its first rebind.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.yy.leopard.R;
import com.yy.leopard.widget.NavigationBar;

public class ActivitySettingBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // There are no included layouts, so null is passed to mapBindings.
        includedLayouts = null;
        // Slot numbers follow the order of entries, not field order. For example,
        // rl_setting_loginout is 8, so logoutRow reads bindings[8].
        viewIds = new SparseIntArray();
        viewIds.put(R.id.navigation_bar, 1);
        viewIds.put(R.id.rl_setting_password, 2);
        viewIds.put(R.id.rl_setting_notice, 3);
        viewIds.put(R.id.rl_setting_help, 4);
        viewIds.put(R.id.rl_setting_ours, 5);
        viewIds.put(R.id.rl_setting_user_protocol, 6);
        viewIds.put(R.id.rl_setting_privacy_protocol, 7);
        viewIds.put(R.id.rl_setting_loginout, 8);
    }
    // views
    @NonNull
    public final NavigationBar navigationBar;
    /**
     * Holds the row with id rl_setting_help, which is slot 4.
     */
    @NonNull
    public final RelativeLayout helpRow;
    @NonNull
    public final RelativeLayout logoutRow;
    @NonNull
    public final RelativeLayout noticeRow;
    @NonNull
    public final RelativeLayout oursRow;
    @NonNull
    public final RelativeLayout passwordRow;
    @NonNull
    public final RelativeLayout privacyRow;
    @NonNull
    public final RelativeLayout userProtocolRow;

    /**
     * Stored in slot 0, the root itself.
     */
    @NonNull
    private final LinearLayout rootLayout;

    // non-zero while a rebind is pending
    private long dirtyFlags = -1L;

    public ActivitySettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A size of 9 covers slot 0 for the root plus eight mapped views at 1–8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag that the inflate and bind paths check.
        this.rootLayout.setTag(null);
        this.navigationBar = (NavigationBar) bindings[1];
        this.helpRow = (RelativeLayout) bindings[4];
        this.logoutRow = (RelativeLayout) bindings[8];
        this.noticeRow = (RelativeLayout) bindings[3];
        this.oursRow = (RelativeLayout) bindings[5];
        this.passwordRow = (RelativeLayout) bindings[2];
        this.privacyRow = (RelativeLayout) bindings[7];
        this.userProtocolRow = (RelativeLayout) bindings[6];
        // Associates the root view with this binding object.
        setRootTag(root);
        // Queues the initial executeBindings through invalidateAll.
        invalidateAll();
    }

    /**
     * Writes 1 into the flags under the lock before requesting a rebind, so hasPendingBindings
     * sees the change.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending, including the initial -1.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts every variable id and keeps no reference to the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for any field change, so no change can trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flags atomically with respect to invalidateAll. Nothing is applied to
     * the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to DataBindingUtil, which inflates R.layout.activity_setting into root when
     * attachToRoot is true.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySettingBinding)DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then goes through bind, so the same tag check applies.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException unless the view's tag is exactly the activity_setting marker.
     */
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }
}
