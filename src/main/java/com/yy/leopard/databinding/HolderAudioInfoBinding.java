/*
 * Binds the holder_audio_info layout to typed fields for two Buttons, a CircleWaveView, an
 * ImageView, a TextView and the root FrameLayout. The factories either inflate the layout or
 * verify a view's tag. The constructor maps six slots and schedules one bind pass. Without
 * variables or observed fields, dirty bit 0x1 only records that a pass is pending, and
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

public class HolderAudioInfoBinding extends android.databinding.ViewDataBinding {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final android.util.SparseIntArray idToViewIndex;
  static {
    // No includes exist, so only the id table drives mapping.
    includedLayouts = null;
    // The five ids take slots 1 to 5 and the root takes slot 0, which is why mapBindings gets 6
    // slots.
    idToViewIndex = new android.util.SparseIntArray();
    idToViewIndex.put(R.id.circle_wave, 1);
    idToViewIndex.put(R.id.iv_play, 2);
    idToViewIndex.put(R.id.tv_msg, 3);
    idToViewIndex.put(R.id.btn_cancel, 4);
    idToViewIndex.put(R.id.btn_commit, 5);
  }
  // views
  @NonNull
  public final android.widget.Button cancelButton;
  @NonNull
  public final android.widget.Button commitButton;
  @NonNull
  public final com.yy.leopard.widget.CircleWaveView waveView;
  @NonNull
  public final android.widget.ImageView playImage;
  @NonNull
  private final android.widget.FrameLayout rootLayout;
  @NonNull
  public final android.widget.TextView messageText;

  public HolderAudioInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero locally observed fields, so onFieldChange never handles a change.
    super(bindingComponent, root, 0);
    // Each cast below must match the view type found in its slot, otherwise a ClassCastException
    // is thrown.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, idToViewIndex);
    this.cancelButton = (android.widget.Button) bindings[4];
    this.commitButton = (android.widget.Button) bindings[5];
    this.waveView = (com.yy.leopard.widget.CircleWaveView) bindings[1];
    this.playImage = (android.widget.ImageView) bindings[2];
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // Clears the root's marker tag once mapping has used it.
    this.rootLayout.setTag(null);
    this.messageText = (android.widget.TextView) bindings[3];
    // Associates this binding with the root view.
    setRootTag(root);
    // Narrows the all-ones initial flags to 0x1 and schedules the first pass.
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // hasPendingBindings returns true until executeBindings resets this bit.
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
    // With nothing observed, no change report leads to a rebind.
    return false;
}

@Override
protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing under one lock keeps the reset atomic; there are no expressions to
    // evaluate afterwards.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
}

@NonNull
public static HolderAudioInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Throws when the tag is null or names a different layout, because equals then returns false.
    if (!"layout/holder_audio_info_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new HolderAudioInfoBinding(bindingComponent, view);
}

@NonNull
public static HolderAudioInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}

@NonNull
public static HolderAudioInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with no parent and attachToRoot false, then validates through bind.
    return bind(inflater.inflate(R.layout.holder_audio_info, null, false), bindingComponent);
}

@NonNull
public static HolderAudioInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}

@NonNull
public static HolderAudioInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil picks the binding class from the layout id; the cast holds only if it is
    // this class.
    return (HolderAudioInfoBinding) DataBindingUtil.inflate(inflater, R.layout.holder_audio_info, root, attachToRoot,
            bindingComponent);
}

@NonNull
public static HolderAudioInfoBinding bind(@NonNull View view) {
    // Runs the tag check with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
}

// dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
