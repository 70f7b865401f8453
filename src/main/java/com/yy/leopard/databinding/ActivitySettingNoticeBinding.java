/*
 * Binds the notification settings layout to a navigation bar, a row container and a switch image,
 * without data variables. The static id table puts these at slots 1–3, and the constructor reads
 * them from the array that mapBindings returns, with the root in slot 0. A lock-guarded flag
 * tracks whether a rebind is queued. inflate and bind check the layout tag before constructing.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.yy.leopard.R;
import com.yy.leopard.widget.NavigationBar;

public class ActivitySettingNoticeBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // There are no included layouts, so null is passed to mapBindings.
        includedLayouts = null;
        // Values are slot indices. For example, switch_btn maps to 3, so switchButton reads
        // bindings[3].
        viewIds = new SparseIntArray();
        viewIds.put(R.id.navigation_bar, 1);
        viewIds.put(R.id.rl_setting_notice, 2);
        viewIds.put(R.id.switch_btn, 3);
    }
    // views
    @NonNull
    public final NavigationBar navigationBar;
    @NonNull
    public final RelativeLayout noticeRow;
    @NonNull
    public final ImageView switchButton;

    /**
     * Filled from slot 0, the root.
     */
    @NonNull
    private final LinearLayout rootLayout;

    // non-zero while a rebind is pending
    private long dirtyFlags = -1L;

    public ActivitySettingNoticeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A size of 4 is one slot for the root plus the three mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag after the layout check.
        this.rootLayout.setTag(null);
        this.navigationBar = (NavigationBar) bindings[1];
        this.noticeRow = (RelativeLayout) bindings[2];
        this.switchButton = (ImageView) bindings[3];
        // Ties the root view to this binding.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to 1 while holding the lock, then requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The field starts at -1, so this returns true until executeBindings runs for the first time.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps nothing, and returns true for any id or value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every field change, so none of them causes a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags in one locked step. No view is written.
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
    public static ActivitySettingNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes R.layout.activity_setting_notice to DataBindingUtil along with the parent and attach
     * choice.
     */
    @NonNull
    public static ActivitySettingNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySettingNoticeBinding)DataBindingUtil.<ActivitySettingNoticeBinding>inflate(inflater, R.layout.activity_setting_notice, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySettingNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent, then relies on bind to validate the tag.
     */
    @NonNull
    public static ActivitySettingNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_setting_notice, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySettingNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Any tag other than the notice-layout marker, including null, raises a RuntimeException
     * naming that tag.
     */
    @NonNull
    public static ActivitySettingNoticeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_setting_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingNoticeBinding(bindingComponent, view);
    }
}
