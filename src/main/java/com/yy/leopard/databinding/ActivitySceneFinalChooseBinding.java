/*
 * Binds the activity_scene_final_choose layout, which nests two included layouts whose own
 * bindings become fields beside six plain views. A static include table and an id table tell
 * mapBindings which slots hold the child bindings (1 and 2) and which hold views (3 to 8), with
 * the FrameLayout root at 0. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings are each forwarded to both children, so the three bindings update as one unit.
 */
package com.yy.leopard.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * Binding for activity_scene_final_choose.
 */
public class ActivitySceneFinalChooseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include table is sized like the bindings array, at 9 slots, even though only one
        // entry is filled.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Under the view at slot 0, include tag layout_scene_final_choice becomes slot 1 and
        // layout_scene_audio_contanier becomes slot 2. Each is inflated as the binding of its
        // listed layout.
        sIncludes.setIncludes(0, new String[] {"layout_scene_final_choice", "layout_scene_audio_contanier"}, new int[] {1, 2}, new int[] {R.layout.layout_scene_final_choice, R.layout.layout_scene_audio_contanier});
        sViewsWithIds = new SparseIntArray();
        // View ids start at 3 because slots 1 and 2 belong to the includes.
        sViewsWithIds.put(R.id.iv_scene_bg, 3);
        sViewsWithIds.put(R.id.tv_scene_topic, 4);
        sViewsWithIds.put(R.id.iv_switch_silent, 5);
        sViewsWithIds.put(R.id.tv_voice_des, 6);
        sViewsWithIds.put(R.id.layout_upload_success, 7);
        sViewsWithIds.put(R.id.view_bottom_bg, 8);
    }

    @NonNull
    public final ImageView ivSceneBg;
    @NonNull
    public final ImageView ivSwitchSilent;
    @NonNull
    public final LayoutSceneFinalChoiceBinding layoutFinalChoose;
    @NonNull
    public final LinearLayout layoutUploadSuccess;
    @NonNull
    public final LayoutSceneAudioContanierBinding layoutVoiceRecord;
    @NonNull
    public final TextView tvSceneTopic;
    @NonNull
    public final TextView tvVoiceDes;
    @NonNull
    public final View viewBottomBg;
    @NonNull
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivitySceneFinalChooseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.layoutFinalChoose = (LayoutSceneFinalChoiceBinding) bindings[1];
        // Registers this binding as the child's container, so the child's rebind requests are
        // routed through this parent.
        setContainedBinding(this.layoutFinalChoose);
        this.layoutVoiceRecord = (LayoutSceneAudioContanierBinding) bindings[2];
        setContainedBinding(this.layoutVoiceRecord);
        this.ivSceneBg = (ImageView) bindings[3];
        this.tvSceneTopic = (TextView) bindings[4];
        this.ivSwitchSilent = (ImageView) bindings[5];
        this.tvVoiceDes = (TextView) bindings[6];
        this.layoutUploadSuccess = (LinearLayout) bindings[7];
        this.viewBottomBg = (View) bindings[8];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come after both child fields are set, since invalidateAll dereferences them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The children are invalidated too, so their first pass runs along with this one.
        layoutFinalChoose.invalidateAll();
        layoutVoiceRecord.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child makes the whole tree pending even when this binding's own flag is 0.
        if (layoutFinalChoose.hasPendingBindings()) {
            return true;
        }
        if (layoutVoiceRecord.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so both children share the owner set on this binding.
        layoutFinalChoose.setLifecycleOwner(lifecycleOwner);
        layoutVoiceRecord.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings after this binding's own flag is cleared, in include
        // order.
        executeBindingsOn(layoutFinalChoose);
        executeBindingsOn(layoutVoiceRecord);
    }
}
