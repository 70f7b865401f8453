/*
 * Binds the interest settings layout to a navigation bar, a save text view and a tag flow layout,
 * without data variables. The static table puts these at slots 1–3, and the constructor takes each
 * from the array that mapBindings returns. A dirty flag shared between invalidateAll,
 * hasPendingBindings and executeBindings records whether a rebind is queued. inflate and bind
 * check the layout tag and then create the binding, which schedules its first rebind.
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
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.NavigationBar;
import com.yy.leopard.widget.flowlayout.TagFlowLayout;

public class ActivitySettingInterestBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // There are no included layouts, so null is passed to mapBindings.
        includedLayouts = null;
        // Values are array slots. For example, id_flowlayout maps to 3, so flowLayout reads
        // bindings[3].
        viewIds = new SparseIntArray();
        viewIds.put(R.id.navigation_bar, 1);
        viewIds.put(R.id.navigation_bar_save, 2);
        viewIds.put(R.id.id_flowlayout, 3);
    }
    // views
    @NonNull
    public final TagFlowLayout flowLayout;
    @NonNull
    public final NavigationBar navigationBar;
    @NonNull
    public final TextView saveText;

    /**
     * Comes from slot 0, the root.
     */
    @NonNull
    private final LinearLayout rootLayout;

    // non-zero while a rebind is pending
    private long dirtyFlags = -1L;

    public ActivitySettingInterestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A size of 4 covers the root in slot 0 and three views in slots 1–3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIds);
        this.flowLayout = (TagFlowLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag checked by bind and DataBindingUtil.
        this.rootLayout.setTag(null);
        this.navigationBar = (NavigationBar) bindings[1];
        this.saveText = (TextView) bindings[2];
        // Records this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag to 1 under the lock, then asks for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true both before the first executeBindings, while the field is -1, and after any
     * invalidateAll.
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
     * Does not store the value, and returns true for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every field change, so no rebind follows from one.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock so that hasPendingBindings turns false. Views are left
     * untouched.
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
    public static ActivitySettingInterestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates inflation of R.layout.activity_setting_interest to DataBindingUtil.
     */
    @NonNull
    public static ActivitySettingInterestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySettingInterestBinding)DataBindingUtil.<ActivitySettingInterestBinding>inflate(inflater, R.layout.activity_setting_interest, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySettingInterestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, and then the tag check in bind runs.
     */
    @NonNull
    public static ActivitySettingInterestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_setting_interest, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySettingInterestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag is not exactly the interest-layout marker by throwing a
     * RuntimeException.
     */
    @NonNull
    public static ActivitySettingInterestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_setting_interest_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingInterestBinding(bindingComponent, view);
    }
}
