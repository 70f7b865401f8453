/*
 * Binds the fragment_scene layout to typed view fields, including a nested binding for the
 * included audio container layout. A static factory either inflates the layout or takes an already
 * tagged view. The constructor then resolves every view into one slot array by index and marks the
 * binding dirty, so a first bind pass is scheduled. A long of dirty bits, guarded by synchronizing
 * on the binding, records a full refresh (0x2) or a change reported by the nested binding (0x1),
 * and each pass clears it before running the nested binding. Invalidation and the lifecycle owner
 * are forwarded to the nested binding as well.
 */
package com.yy.leopard.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.leopard.R;

public class FragmentSceneBinding extends android.databinding.ViewDataBinding {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final android.util.SparseIntArray idToViewIndex;
  static {
    // Sized for the same 14 slots that mapBindings fills below.
    includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(14);
    // Slot 1, the ConstraintLayout, holds one include; its binding is built from
    // layout_scene_audio_contanier and stored in slot 2.
    includedLayouts.setIncludes(1, 
        new String[] {"layout_scene_audio_contanier"},
        new int[] {2},
        new int[] {R.layout.layout_scene_audio_contanier});
    // Views found by resource id go to fixed slots 3 to 13, while slots 0 to 2 are the root, the
    // ConstraintLayout and the include; together that is the 14 slots passed to mapBindings.
    idToViewIndex = new android.util.SparseIntArray();
    idToViewIndex.put(R.id.iv_scene_bg, 3);
    idToViewIndex.put(R.id.iv_scene_bg1, 4);
    idToViewIndex.put(R.id.iv_switch_silent, 5);
    idToViewIndex.put(R.id.iv_guide, 6);
    idToViewIndex.put(R.id.iv_scene_guide, 7);
    idToViewIndex.put(R.id.tv_scene_title, 8);
    idToViewIndex.put(R.id.tv_scene_global_countdown, 9);
    idToViewIndex.put(R.id.layout_msg_contanier, 10);
    idToViewIndex.put(R.id.layout_choice_contanier, 11);
    idToViewIndex.put(R.id.tv_scene_countdown, 12);
    idToViewIndex.put(R.id.layout_ready_contanier, 13);
  }
  // views
  @Nullable
  public final com.yy.leopard.databinding.LayoutSceneAudioContanierBinding audioContainerBinding;
  @NonNull
  public final android.widget.ImageView guideImage;
  @NonNull
  public final android.widget.ImageView sceneBgImage;
  @NonNull
  public final android.widget.ImageView sceneBgImage1;
  @NonNull
  public final android.widget.ImageView sceneGuideImage;
  @NonNull
  public final android.widget.ImageView switchSilentImage;
  @NonNull
  public final android.widget.FrameLayout choiceLayout;
  @NonNull
  public final android.widget.FrameLayout msgLayout;
  @NonNull
  public final android.widget.FrameLayout readyLayout;
  @NonNull
  public final android.support.constraint.ConstraintLayout rootConstraintLayout;
  /**
   * Kept private and used only so its tag can be cleared; it sits in slot 0.
   */
  @NonNull
  private final android.widget.FrameLayout rootLayout;
  @NonNull
  public final android.widget.TextView sceneCountdownText;
  @NonNull
  public final android.widget.TextView sceneGlobalCountdownText;
  @NonNull
  public final android.widget.TextView sceneTitleText;

  public FragmentSceneBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The third argument declares one locally observed field, the nested binding, which
    // onFieldChange receives as localFieldId 0.
    super(bindingComponent, root, 1);
    // Walks the view tree once and returns all 14 slots; each cast below must match the view type
    // found in its slot, or a ClassCastException is thrown.
    final Object[] bindings = mapBindings(bindingComponent, root, 14, includedLayouts, idToViewIndex);
    this.audioContainerBinding = (com.yy.leopard.databinding.LayoutSceneAudioContanierBinding) bindings[2];
    // Registers the nested binding as contained, so its change reports reach onFieldChange here.
    setContainedBinding(this.audioContainerBinding);
    this.guideImage = (android.widget.ImageView) bindings[6];
    this.sceneBgImage = (android.widget.ImageView) bindings[3];
    this.sceneBgImage1 = (android.widget.ImageView) bindings[4];
    this.sceneGuideImage = (android.widget.ImageView) bindings[7];
    this.switchSilentImage = (android.widget.ImageView) bindings[5];
    this.choiceLayout = (android.widget.FrameLayout) bindings[11];
    this.msgLayout = (android.widget.FrameLayout) bindings[10];
    this.readyLayout = (android.widget.FrameLayout) bindings[13];
    this.rootConstraintLayout = (android.support.constraint.ConstraintLayout) bindings[1];
    // Clears the marker tag that mapBindings used to locate this view.
    this.rootConstraintLayout.setTag(null);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.sceneCountdownText = (android.widget.TextView) bindings[12];
    this.sceneGlobalCountdownText = (android.widget.TextView) bindings[9];
    this.sceneTitleText = (android.widget.TextView) bindings[8];
    // Stores this binding on the root view so the library can find it again from the view.
    setRootTag(root);
    // The dirty field starts with every bit set; this call narrows it to 0x2 and requests the
    // first pass.
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped; the pass requested below
            // runs the nested binding no matter which bits were set.
            mDirtyFlags = 0x2L;
    }
    audioContainerBinding.invalidateAll();
    requestRebind();
}

@Override
public boolean hasPendingBindings() {
    // Reports pending work if any bit of this binding is set; otherwise the answer comes from the
    // nested binding, so a change pending only in the included layout still counts.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (audioContainerBinding.hasPendingBindings()) {
            return true;
        }
    return false;
}

@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        return variableSet;
}

@Override
public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Hands the same owner to the nested binding, so both follow one lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    audioContainerBinding.setLifecycleOwner(lifecycleOwner);
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the nested binding, is observed; any other id returns false and
    // schedules no rebind.
    switch (localFieldId) {
        case 0 :
            return onAudioContainerChange((com.yy.leopard.databinding.LayoutSceneAudioContanierBinding) object, fieldId);
    }
    return false;
}
private boolean onAudioContainerChange(com.yy.leopard.databinding.LayoutSceneAudioContanierBinding AudioContainer, int fieldId) {
    // fieldId 0 sets bit 0x1 and returns true so the caller schedules a rebind. For example, flags
    // of 0x0 become 0x1, while any other fieldId leaves them unchanged and returns false.
    switch (fieldId) {
        // 0 marks a change of the whole included binding
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    return false;
}

@Override
protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing under one lock means a bit set by another thread just after this point
    // is not lost but stays for the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Runs the nested binding on every pass, whatever bits were set.
    executeBindingsOn(audioContainerBinding);
}

@NonNull
public static FragmentSceneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view whose tag is null or belongs to another layout fails the equals check and throws; a
    // null tag gives false, so the message ends in "null".
    if (!"layout/fragment_scene_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentSceneBinding(bindingComponent, view);
}

@NonNull
public static FragmentSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the library's default component when the caller supplies none.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}

@NonNull
public static FragmentSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and no
    // parent layout params are applied.
    return bind(inflater.inflate(R.layout.fragment_scene, null, false), bindingComponent);
}

@NonNull
public static FragmentSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}

@NonNull
public static FragmentSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
    // Lets DataBindingUtil create the binding for this layout id; the cast holds only if that
    // layout id maps to this class.
    return (FragmentSceneBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_scene, root, attachToRoot, bindingComponent);
}

@NonNull
public static FragmentSceneBinding bind(@NonNull View view) {
    // Same tag check as the two-argument bind, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
}

// dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): AudioContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
