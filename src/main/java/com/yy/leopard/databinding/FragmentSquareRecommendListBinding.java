/*
 * Binds the fragment_square_recommend_list layout to typed fields for a root RelativeLayout, a
 * SwipeRefreshLayout, a RecyclerView and two ImageViews. The factories inflate the layout or
 * verify an existing view's tag before the constructor maps five slots and schedules one bind
 * pass. With no variables or observed fields, dirty bit 0x1 only marks that pass as pending, and
 * executeBindings resets it.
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

public class FragmentSquareRecommendListBinding extends android.databinding.ViewDataBinding {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final android.util.SparseIntArray idToViewIndex;
  static {
    // No includes, so no include table is needed for mapping.
    includedLayouts = null;
    // Ids map to slots 1 to 4 and the root is slot 0, giving the 5 slots passed to mapBindings.
    idToViewIndex = new android.util.SparseIntArray();
    idToViewIndex.put(R.id.srl_square_recommend, 1);
    idToViewIndex.put(R.id.rv_square_recommend, 2);
    idToViewIndex.put(R.id.iv_square_gotop, 3);
    idToViewIndex.put(R.id.iv_publish_act_dynamic, 4);
  }
  // views
  @NonNull
  public final android.widget.ImageView publishDynamicImage;
  @NonNull
  public final android.widget.ImageView gotopImage;
  @NonNull
  private final android.widget.RelativeLayout rootLayout;
  @NonNull
  public final android.support.v7.widget.RecyclerView recommendList;
  @NonNull
  public final android.support.v4.widget.SwipeRefreshLayout recommendRefreshLayout;

  public FragmentSquareRecommendListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero locally observed fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0);
    // A view whose type does not match the cast for its slot throws a ClassCastException below.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, idToViewIndex);
    this.publishDynamicImage = (android.widget.ImageView) bindings[4];
    this.gotopImage = (android.widget.ImageView) bindings[3];
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's marker tag after mapping has used it.
    this.rootLayout.setTag(null);
    this.recommendList = (android.support.v7.widget.RecyclerView) bindings[2];
    this.recommendRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
    // Attaches this binding to the root view for later lookup.
    setRootTag(root);
    // Overwrites the all-ones initial flags with 0x1 and schedules the first pass.
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // hasPendingBindings reports true from here until executeBindings zeroes the flags.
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
    // No observed fields exist, so no change ever triggers a rebind.
    return false;
}

@Override
protected void executeBindings() {
    long dirtyFlags = 0;
    // Copy and reset happen under one lock; this binding has no expressions, so the pass only
    // clears the pending state.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
}

@NonNull
public static FragmentSquareRecommendListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Throws unless the tag equals the layout marker exactly; a null tag or one from another
    // layout fails.
    if (!"layout/fragment_square_recommend_list_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentSquareRecommendListBinding(bindingComponent, view);
}

@NonNull
public static FragmentSquareRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}

@NonNull
public static FragmentSquareRecommendListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and unattached, then validates the tag through bind.
    return bind(inflater.inflate(R.layout.fragment_square_recommend_list, null, false), bindingComponent);
}

@NonNull
public static FragmentSquareRecommendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}

@NonNull
public static FragmentSquareRecommendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil creates the binding for the layout id; the cast succeeds only when that id
    // maps to this class.
    return (FragmentSquareRecommendListBinding) DataBindingUtil.inflate(inflater,
            R.layout.fragment_square_recommend_list, root, attachToRoot, bindingComponent);
}

@NonNull
public static FragmentSquareRecommendListBinding bind(@NonNull View view) {
    // Same as the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
}

// dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
