/*
 * Binds the holder_birthday_select layout to typed view references: three PickerView fields for
 * year, month and day, plus a touchOutside view. Callers either inflate the layout through one of
 * the inflate overloads or pass an already inflated view to bind, and every path ends in the
 * constructor, which resolves the views once through mapBindings. The layout declares no
 * variables, so the dirty-flag bookkeeping only tracks whether a rebind was requested, and
 * executeBindings clears that flag without writing to any view.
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
import android.widget.FrameLayout;

import com.yy.leopard.R;
import com.yy.leopard.widget.PickerView;

public class HolderBirthdaySelectBinding extends ViewDataBinding {

    @NonNull
    public final PickerView dayPicker;
    @NonNull
    public final PickerView monthPicker;
    @NonNull
    public final PickerView yearPicker;
    @NonNull
    public final View touchOutside;
    @NonNull
    private final FrameLayout rootLayout;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each layout id to its slot in the array that mapBindings returns, with slot 0 kept for
     * the root; for example, R.id.pv_day lands in slot 3 and becomes dayPicker.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.pv_year, 1);
        viewsWithIds.put(R.id.pv_month, 2);
        viewsWithIds.put(R.id.pv_day, 3);
        viewsWithIds.put(R.id.touch_outside, 4);
    }
    /**
     * Starts with every bit set (-1L), so the binding already reads as pending before the
     * constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    public HolderBirthdaySelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        super(bindingComponent, root, 0);
        // The size must be one more than the highest slot in viewsWithIds: 5 covers the root at
        // slot 0 plus slots 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);
        this.dayPicker = (PickerView) bindings[3];
        this.monthPicker = (PickerView) bindings[2];
        this.yearPicker = (PickerView) bindings[1];
        this.touchOutside = (View) bindings[4];
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's tag is cleared only after mapBindings has read the tags, and setRootTag then
        // attaches this binding to the root view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Takes the same lock as executeBindings, so a request made during a rebind is not wiped
        // out by that rebind's reset.
        synchronized(this) {
            dirtyFlags = 1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen in one locked block; after it, hasPendingBindings
        // returns false until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static HolderBirthdaySelectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil, which may be null.
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderBirthdaySelectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates with the given parent, so the root's layout params are resolved
        // against it even when attachToRoot is false.
        return (HolderBirthdaySelectBinding)DataBindingUtil.<HolderBirthdaySelectBinding>inflate(layoutInflater, com.yy.leopard.R.layout.holder_birthday_select, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HolderBirthdaySelectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderBirthdaySelectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent means the root's layout_ attributes are not turned into
        // LayoutParams, so the caller must supply them when adding the view.
        return bind(layoutInflater.inflate(com.yy.leopard.R.layout.holder_birthday_select, null, false), bindingComponent);
    }
    @NonNull
    public static HolderBirthdaySelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderBirthdaySelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view inflated from any other layout, or a root whose tag was already cleared
        // by an earlier run of the constructor; a null tag also fails and shows as "null" in the
        // message.
        if (!"layout/holder_birthday_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderBirthdaySelectBinding(bindingComponent, view);
    }
}
