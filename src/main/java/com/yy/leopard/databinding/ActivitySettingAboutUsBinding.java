/*
 * Gives typed access to the views of the inflated about-us settings layout, which has no data
 * variables. A static table maps seven view ids to slots 1–7 of an array that mapBindings fills,
 * with the root in slot 0. The constructor casts each slot into a field, clears the root tag and
 * queues a first rebind. Instances come from inflate or bind, and each path checks the layout tag
 * before the constructor runs.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.NavigationBar;

public class ActivitySettingAboutUsBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // The layout includes no other layouts, so mapBindings is passed null for them.
        includedLayouts = null;
        // Each value is the array slot that view is stored in. For example, iv_setting_us maps to
        // 4, which is why settingUsImage is read from bindings[4].
        viewIds = new SparseIntArray();
        viewIds.put(R.id.navigation_bar, 1);
        viewIds.put(R.id.textView, 2);
        viewIds.put(R.id.textView1, 3);
        viewIds.put(R.id.iv_setting_us, 4);
        viewIds.put(R.id.tv_setting_us_version, 5);
        viewIds.put(R.id.textView2, 6);
        viewIds.put(R.id.tv_setting_us_phone, 7);
    }
    // views
    @NonNull
    public final ImageView settingUsImage;
    @NonNull
    public final NavigationBar navigationBar;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView versionText;

    /**
     * Comes from slot 0 of the bindings array.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    // non-zero while a rebind is pending
    private long dirtyFlags = -1L;

    public ActivitySettingAboutUsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A size of 8 holds the root at index 0 plus the seven mapped views at 1–7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIds);
        this.settingUsImage = (ImageView) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the layout marker tag once the check in bind or DataBindingUtil has passed.
        this.rootLayout.setTag(null);
        this.navigationBar = (NavigationBar) bindings[1];
        this.textView = (TextView) bindings[2];
        this.textView1 = (TextView) bindings[3];
        this.textView2 = (TextView) bindings[6];
        this.phoneText = (TextView) bindings[7];
        this.versionText = (TextView) bindings[5];
        // Links the root view back to this binding instance.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag under the object lock, then calls requestRebind outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs, because the field starts at -1
     * (all bits set) and invalidateAll sets it to 1.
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
     * Stores nothing and returns true for any variableId and value, including null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags to 0 under the lock, which makes hasPendingBindings return false. No view
     * is written.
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
    public static ActivitySettingAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySettingAboutUsBinding)DataBindingUtil.<ActivitySettingAboutUsBinding>inflate(inflater, R.layout.activity_setting_about_us, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySettingAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then routes through bind so that the tag check applies.
     */
    @NonNull
    public static ActivitySettingAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_setting_about_us, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySettingAboutUsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The tag must equal the marker string exactly. A view with no tag throws with a message
     * ending "view:null".
     */
    @NonNull
    public static ActivitySettingAboutUsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_setting_about_us_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingAboutUsBinding(bindingComponent, view);
    }
}
