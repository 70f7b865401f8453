/*
 * Binds the head-upload layout: a navigation bar, an image view and a button become public final
 * fields. mapBindings walks the root once and places each view whose id is in the static table
 * into its slot. The constructor casts slots 1 to 3 into fields and keeps the root from slot 0
 * private. The static inflate and bind factories all reach the constructor, and bind refuses any
 * view whose tag does not name this layout.
 */
package com.yy.leopard.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.yy.leopard.R;

public class ActivitySettingUploadHeadBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * iv_setting_upload_head goes to slot 2 and btn_setting_upload_head to slot 3; slot 0 stays
     * free for the root.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.navigation_bar, 1);
        viewIds.put(R.id.iv_setting_upload_head, 2);
        viewIds.put(R.id.btn_setting_upload_head, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView headImage;
    @NonNull
    public final com.yy.leopard.widget.NavigationBar navigationBar;
    @NonNull
    public final android.widget.Button uploadButton;

    /**
     * All bits are set at first, so a fresh binding reports pending bindings until executeBindings
     * runs.
     */
    private long dirtyFlags = -1;

    public ActivitySettingUploadHeadBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 is the three id slots plus the root. Each cast below must match the view type in the
        // layout, or it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIds);
        // Fields are assigned in slot order 3, 2, 0, 1; the order has no effect because
        // mapBindings has already filled every slot.
        this.uploadButton = (android.widget.Button) bindings[3];
        this.headImage = (android.widget.ImageView) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The marker tag is no longer needed once the root is held in rootLayout.
        this.rootLayout.setTag(null);
        this.navigationBar = (com.yy.leopard.widget.NavigationBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0. The lock keeps this write from landing between executeBindings'
                // read of the flags and its reset.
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
        // Any id is reported as set, although nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark the binding dirty.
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
    public static ActivitySettingUploadHeadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingUploadHeadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySettingUploadHeadBinding>inflate(inflater, com.yy.leopard.R.layout.activity_setting_upload_head, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySettingUploadHeadBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingUploadHeadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with a null parent and attachToRoot false, so the returned root is not placed
        // in any hierarchy.
        return bind(inflater.inflate(com.yy.leopard.R.layout.activity_setting_upload_head, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySettingUploadHeadBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingUploadHeadBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from this layout; for example, an untagged view fails with
        // tag null in the message.
        if (!"layout/activity_setting_upload_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingUploadHeadBinding(bindingComponent, view);
    }
   
}
