/*
 * Binds the tag-setting layout, exposing its navigation bar, a save text view and a TagFlowLayout
 * as public final fields. The constructor walks the view tree once through mapBindings, using the
 * static id table to drop each view into a numbered slot, and then casts the slots into fields.
 * The inflate overloads reach that constructor through DataBindingUtil or through bind, and bind
 * first checks that the root carries this layout's tag. No variables are bound, so only the dirty
 * flags change.
 */
package com.yy.leopard.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.yy.leopard.R;

public class ActivitySettingTagBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Resource id to slot number; the root takes slot 0, so these three ids fill slots 1 to 3.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.navigation_bar, 1);
        viewIds.put(R.id.navigation_bar_save, 2);
        viewIds.put(R.id.id_flowlayout, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.yy.leopard.widget.flowlayout.TagFlowLayout flowLayout;
    @NonNull
    public final com.yy.leopard.widget.NavigationBar navigationBar;
    @NonNull
    public final android.widget.TextView tvSave;

    /**
     * -1 sets every bit, so hasPendingBindings is true even before the constructor's invalidateAll
     * replaces it with 1.
     */
    private long dirtyFlags = -1;

    public ActivitySettingTagBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 plus the three mapped ids. id_flowlayout in slot 3 becomes
        // flowLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIds);
        this.flowLayout = (com.yy.leopard.widget.flowlayout.TagFlowLayout) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the layout marker tag from the root once the root has been captured from slot 0.
        this.rootLayout.setTag(null);
        this.navigationBar = (com.yy.leopard.widget.NavigationBar) bindings[1];
        this.tvSave = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Placed after the field assignments, so the requested rebind runs against a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, either the initial -1 or the 1 from invalidateAll, means
            // executeBindings has not run since.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever requests a rebind.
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
    public static ActivitySettingTagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so callers without one still reach the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingTagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySettingTagBinding>inflate(inflater, com.yy.leopard.R.layout.activity_setting_tag, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySettingTagBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingTagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.yy.leopard.R.layout.activity_setting_tag, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySettingTagBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingTagBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or a tag for another layout fails here; calling equals on the literal keeps a
        // null tag from throwing a NullPointerException.
        if (!"layout/activity_setting_tag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingTagBinding(bindingComponent, view);
    }
   
}
