/*
 * Binds the holder_auth_info layout to typed fields for a root ConstraintLayout, a TextView and a
 * LinearLayout; unlike the similar holders, the root is exposed publicly here. The factories
 * inflate the layout or check an existing view's tag. The constructor maps three slots and
 * schedules a single bind pass, which only clears dirty bit 0x1, since there are no variables to
 * bind.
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

public class HolderAuthInfoBinding extends android.databinding.ViewDataBinding {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final android.util.SparseIntArray idToViewIndex;
  static {
    // No includes, so no include table is needed.
    includedLayouts = null;
    // textView16 and ll_auth go to slots 1 and 2; the root is slot 0, for 3 slots in total.
    idToViewIndex = new android.util.SparseIntArray();
    idToViewIndex.put(R.id.textView16, 1);
    idToViewIndex.put(R.id.ll_auth, 2);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout authListContainer;
  @NonNull
  public final android.support.constraint.ConstraintLayout rootLayout;
  @NonNull
  public final android.widget.TextView titleText;

  public HolderAuthInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero locally observed fields, so onFieldChange always returns false.
    super(bindingComponent, root, 0);
    // A view whose type differs from the cast for its slot causes a ClassCastException below.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, idToViewIndex);
    this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
    // Clears the marker tag that mapBindings used to find the root.
    this.rootLayout.setTag(null);
    this.authListContainer = (android.widget.LinearLayout) bindings[2];
    this.titleText = (android.widget.TextView) bindings[1];
    // Stores this binding on the root view for later lookup.
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x1 and requests the first pass.
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // The bit keeps hasPendingBindings true until executeBindings clears it.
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
    // No observed fields, so change reports never schedule a rebind.
    return false;
}

@Override
protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and resets the flags under the lock; with no expressions, nothing else runs in the
    // pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
}

@NonNull
public static HolderAuthInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // An exact match with the layout marker is required; a null or foreign tag throws.
    if (!"layout/holder_auth_info_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new HolderAuthInfoBinding(bindingComponent, view);
}

@NonNull
public static HolderAuthInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}

@NonNull
public static HolderAuthInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, then checks the tag in bind.
    return bind(inflater.inflate(R.layout.holder_auth_info, null, false), bindingComponent);
}

@NonNull
public static HolderAuthInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}

@NonNull
public static HolderAuthInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only if DataBindingUtil maps this layout id to this class.
    return (HolderAuthInfoBinding) DataBindingUtil.inflate(inflater, R.layout.holder_auth_info, root, attachToRoot, bindingComponent);
}

@NonNull
public static HolderAuthInfoBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
}

// dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
