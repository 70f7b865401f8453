/*
 * Binds the help screen layout, which holds a navigation bar, a text input and a text view,
 * without any data variables. The id table places these three views at slots 1–3 of the array from
 * mapBindings, and the constructor copies them into fields. A lock-guarded long marks whether a
 * rebind is queued, and executeBindings clears it. Construction happens through inflate or bind
 * after the layout tag has been checked.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.NavigationBar;

public class ActivitySettingHelpBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // There are no included layouts, so null is passed to mapBindings.
        includedLayouts = null;
        // Values are slot indices. For example, tv_setting_help_count maps to 3, so countText
        // reads bindings[3].
        viewIds = new SparseIntArray();
        viewIds.put(R.id.navigation_bar, 1);
        viewIds.put(R.id.et_setting_help_content, 2);
        viewIds.put(R.id.tv_setting_help_count, 3);
    }
    // views
    @NonNull
    public final EditText contentInput;
    @NonNull
    public final NavigationBar navigationBar;
    @NonNull
    public final TextView countText;

    /**
     * Taken from slot 0, which holds the root view.
     */
    @NonNull
    private final LinearLayout rootLayout;

    // non-zero while a rebind is pending
    private long dirtyFlags = -1L;

    public ActivitySettingHelpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A size of 4 gives slot 0 for the root and slots 1–3 for the mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIds);
        this.contentInput = (EditText) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the marker tag after the layout check has succeeded.
        this.rootLayout.setTag(null);
        this.navigationBar = (NavigationBar) bindings[1];
        this.countText = (TextView) bindings[3];
        // Connects the root view to this binding.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Flags a pending rebind under the lock, then schedules it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Starts out true because the field begins at -1, and stays true until executeBindings zeroes
     * it.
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
     * Returns true for any id without keeping the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every field change, so nothing here asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and resets the flags inside the lock. No view is updated.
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
    public static ActivitySettingHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflation runs through DataBindingUtil with R.layout.activity_setting_help. The root and
     * attachToRoot arguments decide whether the new tree is added to root.
     */
    @NonNull
    public static ActivitySettingHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySettingHelpBinding)DataBindingUtil.<ActivitySettingHelpBinding>inflate(inflater, R.layout.activity_setting_help, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySettingHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Uses a null parent and no attachment, then passes the view to bind.
     */
    @NonNull
    public static ActivitySettingHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_setting_help, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySettingHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The tag must match the help-layout marker. A mismatch or null tag throws, and the message
     * includes the tag's value.
     */
    @NonNull
    public static ActivitySettingHelpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_setting_help_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingHelpBinding(bindingComponent, view);
    }
}
