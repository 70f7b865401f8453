/*
 * Binds the fragment_square_attention_list layout to typed fields for its root RelativeLayout, a
 * SwipeRefreshLayout, a RecyclerView and an ImageView. The factories either inflate the layout or
 * check the tag of an existing view. The constructor then maps the four views into slots and
 * schedules one bind pass. There are no variables or observed fields, so the single dirty bit 0x1
 * only marks that pass as pending, and executeBindings just clears it.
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

public class FragmentSquareAttentionListBinding extends android.databinding.ViewDataBinding {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final android.util.SparseIntArray idToViewIndex;
  static {
    // The layout has no includes, so the id table alone maps the tree.
    includedLayouts = null;
    // Ids map to slots 1 to 3 and the root takes slot 0, which is why mapBindings is asked for 4
    // slots.
    idToViewIndex = new android.util.SparseIntArray();
    idToViewIndex.put(R.id.srl_square_attend, 1);
    idToViewIndex.put(R.id.rv_square_attend, 2);
    idToViewIndex.put(R.id.iv_square_gotop, 3);
  }
  // views
  @NonNull
  public final android.widget.ImageView gotopImage;
  @NonNull
  private final android.widget.RelativeLayout rootLayout;
  @NonNull
  public final android.support.v7.widget.RecyclerView attendList;
  @NonNull
  public final android.support.v4.widget.SwipeRefreshLayout attendRefreshLayout;

  public FragmentSquareAttentionListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero locally observed fields, so onFieldChange never has a change to handle.
    super(bindingComponent, root, 0);
    // Each cast below must match the view type found in its slot, or a ClassCastException is
    // thrown.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, idToViewIndex);
    this.gotopImage = (android.widget.ImageView) bindings[3];
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clears the marker tag that mapBindings used to find the root.
    this.rootLayout.setTag(null);
    this.attendList = (android.support.v7.widget.RecyclerView) bindings[2];
    this.attendRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
    // Stores this binding on the root view so it can be found from the view.
    setRootTag(root);
    // Replaces the all-ones starting value of the dirty field with 0x1 and requests the first
    // pass.
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // Bit 0x1 stays set, and hasPendingBindings stays true, until the next executeBindings
            // clears it.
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
    // Nothing is observed, so no change report ever asks for a rebind.
    return false;
}

@Override
protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and zeroes the flags under the lock; with no expressions to evaluate, the pass only
    // resets the pending state.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
}

@NonNull
public static FragmentSquareAttentionListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A tag that is null or from another layout fails equals and throws; for example, a null tag
    // makes the check false.
    if (!"layout/fragment_square_attention_list_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentSquareAttentionListBinding(bindingComponent, view);
}

@NonNull
public static FragmentSquareAttentionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the library's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}

@NonNull
public static FragmentSquareAttentionListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with no parent and attachToRoot false, before checking the tag in bind.
    return bind(inflater.inflate(R.layout.fragment_square_attention_list, null, false), bindingComponent);
}

@NonNull
public static FragmentSquareAttentionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}

@NonNull
public static FragmentSquareAttentionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil builds the binding for this layout id; the cast holds only if that layout
    // maps to this class.
    return (FragmentSquareAttentionListBinding) DataBindingUtil.inflate(inflater,
            R.layout.fragment_square_attention_list, root, attachToRoot, bindingComponent);
}

@NonNull
public static FragmentSquareAttentionListBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
}

// dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
