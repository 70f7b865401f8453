/*
 * Binds the holder_area_select layout to typed fields: a root FrameLayout, two PickerViews and a
 * plain View. The factories inflate the layout or check an existing view's tag. The constructor
 * then places the four views into slots, clears the root's tag and schedules one bind pass. No
 * variables or observed fields exist, so dirty bit 0x1 only tracks that one pass, and
 * executeBindings clears it.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.leopard.R;

public class HolderAreaSelectBinding extends android.databinding.ViewDataBinding {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final android.util.SparseIntArray idToViewIndex;
  static {
    // The layout has no includes to map.
    includedLayouts = null;
    // pv_province, pv_city and touch_outside go to slots 1 to 3; the root fills slot 0, for 4
    // slots in all.
    idToViewIndex = new android.util.SparseIntArray();
    idToViewIndex.put(R.id.pv_province, 1);
    idToViewIndex.put(R.id.pv_city, 2);
    idToViewIndex.put(R.id.touch_outside, 3);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout rootLayout;
  @NonNull
  public final com.yy.leopard.widget.PickerView cityPicker;
  @NonNull
  public final com.yy.leopard.widget.PickerView provincePicker;
  @NonNull
  public final android.view.View touchOutsideView;

  public HolderAreaSelectBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero locally observed fields are declared, matching the empty onFieldChange.
    super(bindingComponent, root, 0);
    // Every cast below depends on the view type found in its slot; a mismatch throws
    // ClassCastException.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, idToViewIndex);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // Removes the marker tag that mapBindings used to find the root.
    this.rootLayout.setTag(null);
    this.cityPicker = (com.yy.leopard.widget.PickerView) bindings[2];
    this.provincePicker = (com.yy.leopard.widget.PickerView) bindings[1];
    this.touchOutsideView = (android.view.View) bindings[3];
    // Stores this binding on the root view.
    setRootTag(root);
    // Replaces the all-ones starting flags with 0x1 and requests the first pass.
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // The set bit keeps hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 0x1L;
    }
    requestRebind();
}

@Override
public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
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
    // Nothing is observed, so no rebind is ever requested from here.
    return false;
}

@Override
protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and zeroes the flags under the lock; the pass has no expressions, so it only clears
    // the pending state.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
}

@NonNull
public static HolderAreaSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Any tag other than the exact layout marker, including null, throws a RuntimeException.
    if (!"layout/holder_area_select_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new HolderAreaSelectBinding(bindingComponent, view);
}

@NonNull
public static HolderAreaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}

@NonNull
public static HolderAreaSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, then checks the tag in bind.
    return bind(inflater.inflate(R.layout.holder_area_select, null, false), bindingComponent);
}

@NonNull
public static HolderAreaSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}

@NonNull
public static HolderAreaSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
    // The cast is valid only if DataBindingUtil maps this layout id to this class.
    return (HolderAreaSelectBinding) DataBindingUtil.inflate(inflater, R.layout.holder_area_select, root, attachToRoot,
            bindingComponent);
}

@NonNull
public static HolderAreaSelectBinding bind(@NonNull View view) {
    // Defaults the component and runs the same tag check.
    return bind(view, DataBindingUtil.getDefaultComponent());
}

// dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
