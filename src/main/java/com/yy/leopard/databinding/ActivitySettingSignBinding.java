/*
 * Binds the sign-setting layout to typed view fields: a navigation bar, a save text view, an edit
 * text and a count text view. A static id table gives each view a slot, mapBindings fills those
 * slots from one walk of the view tree, and the constructor casts each slot into a public final
 * field. Every inflate and bind overload ends in that constructor, either through DataBindingUtil
 * or after bind has matched the root's layout tag. invalidateAll and executeBindings only move the
 * dirty flags between 1 and 0.
 */
package com.yy.leopard.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.yy.leopard.R;

public class ActivitySettingSignBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps each resource id to its slot in the bindings array; slot 0 is reserved for the root, so
     * the four ids use slots 1 to 4.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.navigation_bar, 1);
        viewIds.put(R.id.navigation_bar_save, 2);
        viewIds.put(R.id.et_setting_sign_content, 3);
        viewIds.put(R.id.tv_setting_sign_count, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.EditText etSign;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final com.yy.leopard.widget.NavigationBar navigationBar;
    @NonNull
    public final android.widget.TextView tvSave;

    /**
     * Starts at -1 with every bit set, so a new binding already reports pending work;
     * invalidateAll narrows it to 1 and executeBindings resets it to 0.
     */
    private long dirtyFlags = -1;

    public ActivitySettingSignBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 5 is the four id slots plus the root in slot 0. For example,
        // et_setting_sign_content lands in slot 3 and is cast to EditText below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIds);
        this.etSign = (android.widget.EditText) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navigationBar = (com.yy.leopard.widget.NavigationBar) bindings[1];
        // Slot 2 holds the view with id navigation_bar_save, cast to TextView; the navigation bar
        // itself is in slot 1.
        this.tvSave = (android.widget.TextView) bindings[2];
        this.tvCount = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Runs after every field is assigned, so the rebind it requests never sees an unset view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guards dirtyFlags against executeBindings, which reads and resets it under the same
        // lock.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; any id and value, including null, yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // no bound variables; only the dirty flags are cleared
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySettingSignBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingSignBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySettingSignBinding>inflate(inflater, com.yy.leopard.R.layout.activity_setting_sign, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySettingSignBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingSignBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then hands the view to bind, which
        // verifies the tag.
        return bind(inflater.inflate(com.yy.leopard.R.layout.activity_setting_sign, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySettingSignBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingSignBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // equals is called on the literal, so an untagged view produces a RuntimeException
        // reporting tag null instead of a NullPointerException.
        if (!"layout/activity_setting_sign_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingSignBinding(bindingComponent, view);
    }
   
}
