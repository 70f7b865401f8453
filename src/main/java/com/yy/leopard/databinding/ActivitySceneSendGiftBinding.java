/*
 * Holds direct references to the views of a frame-rooted layout and to the binding of one included
 * layout, and keeps that child binding in step with its own rebind cycle. The constructor maps the
 * inflated hierarchy into a six-slot array, casts each slot into its field, then marks everything
 * dirty. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle this
 * binding's own state and then pass the call on to the included binding. That state is only the
 * dirty-flag word, since the binding has no variables and no observed fields.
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
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * Binding for activity_scene_send_gift.
 */
public class ActivitySceneSendGiftBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: the root at 0, the included layout at 1 and the four id-mapped views at 2 to
        // 5; setIncludes attaches the include to the view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"layout_scene_final_choice"}, new int[] {1}, new int[] {R.layout.layout_scene_final_choice});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_scene_bg, 2);
        sViewsWithIds.put(R.id.tv_scene_topic, 3);
        sViewsWithIds.put(R.id.iv_switch_silent, 4);
        sViewsWithIds.put(R.id.iv_bottom_bg, 5);
    }

    @NonNull
    public final ImageView ivBottomBg;
    @NonNull
    public final ImageView ivSceneBg;
    @NonNull
    public final ImageView ivSwitchSilent;
    @NonNull
    public final LayoutSceneFinalChoiceBinding layoutFinalChoose;
    @NonNull
    public final TextView tvSceneTopic;
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Starts with every bit set, so a binding is pending even before the constructor's
     * invalidateAll narrows it to 1; zero means nothing is left to rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivitySceneSendGiftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.layoutFinalChoose = (LayoutSceneFinalChoiceBinding) bindings[1];
        // Registers the child as contained in this binding, so the child takes part in this
        // binding's rebind passes.
        setContainedBinding(this.layoutFinalChoose);
        this.ivSceneBg = (ImageView) bindings[2];
        this.tvSceneTopic = (TextView) bindings[3];
        this.ivSwitchSilent = (ImageView) bindings[4];
        this.ivBottomBg = (ImageView) bindings[5];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The child is invalidated before requestRebind, so the scheduled pass finds the child's
        // flags set when it reaches it.
        layoutFinalChoose.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutFinalChoose.hasPendingBindings()) {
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
        layoutFinalChoose.setLifecycleOwner(lifecycleOwner);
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
        // Runs the included binding's pending pass inside this one, after this binding's own flags
        // are cleared.
        executeBindingsOn(layoutFinalChoose);
    }
}
