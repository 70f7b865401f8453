/*
 * Binds the activity_scene_match layout, which pulls in five included layouts as child bindings
 * and exposes four plain views. mapBindings fills ten slots: the root at 0, the includes at 1 to 5
 * and the id-tagged views at 6 to 9. Each lifecycle method on this binding fans out to all five
 * children in one fixed order: matching, pretend couple, success, failure and scene item. Callers
 * can therefore drive the whole tree through this object.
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

import com.yy.leopard.R;

/**
 * Binding for activity_scene_match.
 */
public class ActivitySceneMatchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 10 slots of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Include tags under slot 0 map in order to slots 1 to 5; for example item_scene_list
        // lands at 5 and is read as an ItemSceneListBinding into layoutSceneItem.
        sIncludes.setIncludes(0, new String[] {"layout_scene_matching", "layout_scene_pretend_couple", "layout_scene_match_succ", "layout_scene_match_fail", "item_scene_list"}, new int[] {1, 2, 3, 4, 5}, new int[] {R.layout.layout_scene_matching, R.layout.layout_scene_pretend_couple, R.layout.layout_scene_match_succ, R.layout.layout_scene_match_fail, R.layout.item_scene_list});
        sViewsWithIds = new SparseIntArray();
        // Plain views continue after the includes, from iv_background at 6 through
        // scene_fragment_container at 9.
        sViewsWithIds.put(R.id.iv_background, 6);
        sViewsWithIds.put(R.id.iv_matching_title, 7);
        sViewsWithIds.put(R.id.view_scene_mask, 8);
        sViewsWithIds.put(R.id.scene_fragment_container, 9);
    }

    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final ImageView ivMatchingTitle;
    @NonNull
    public final LayoutSceneMatchFailBinding layoutMatchFail;
    @NonNull
    public final LayoutSceneMatchSuccBinding layoutMatchSucc;
    @NonNull
    public final LayoutSceneMatchingBinding layoutMatching;
    @NonNull
    public final LayoutScenePretendCoupleBinding layoutNpcMatching;
    @NonNull
    public final ItemSceneListBinding layoutSceneItem;
    @NonNull
    public final FrameLayout sceneFragmentContainer;
    @NonNull
    public final View viewSceneMask;
    @NonNull
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivitySceneMatchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root, five includes and four ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.layoutMatching = (LayoutSceneMatchingBinding) bindings[1];
        // Each child is linked to this container right after its cast, so its rebind requests go
        // through this binding.
        setContainedBinding(this.layoutMatching);
        this.layoutNpcMatching = (LayoutScenePretendCoupleBinding) bindings[2];
        setContainedBinding(this.layoutNpcMatching);
        this.layoutMatchSucc = (LayoutSceneMatchSuccBinding) bindings[3];
        setContainedBinding(this.layoutMatchSucc);
        this.layoutMatchFail = (LayoutSceneMatchFailBinding) bindings[4];
        setContainedBinding(this.layoutMatchFail);
        this.layoutSceneItem = (ItemSceneListBinding) bindings[5];
        setContainedBinding(this.layoutSceneItem);
        this.ivBackground = (ImageView) bindings[6];
        this.ivMatchingTitle = (ImageView) bindings[7];
        this.viewSceneMask = (View) bindings[8];
        this.sceneFragmentContainer = (FrameLayout) bindings[9];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs only after all five child fields are set, since invalidateAll calls each of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        layoutMatching.invalidateAll();
        layoutNpcMatching.invalidateAll();
        layoutMatchSucc.invalidateAll();
        layoutMatchFail.invalidateAll();
        layoutSceneItem.invalidateAll();
        // Requested after the children are invalidated, so the pass that follows finds them dirty
        // and executeBindings updates them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks stop at the first child with pending work; the order only affects how many
        // children are queried.
        if (layoutMatching.hasPendingBindings()) {
            return true;
        }
        if (layoutNpcMatching.hasPendingBindings()) {
            return true;
        }
        if (layoutMatchSucc.hasPendingBindings()) {
            return true;
        }
        if (layoutMatchFail.hasPendingBindings()) {
            return true;
        }
        if (layoutSceneItem.hasPendingBindings()) {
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
        // The owner set on this binding is passed to every child as well.
        super.setLifecycleOwner(lifecycleOwner);
        layoutMatching.setLifecycleOwner(lifecycleOwner);
        layoutNpcMatching.setLifecycleOwner(lifecycleOwner);
        layoutMatchSucc.setLifecycleOwner(lifecycleOwner);
        layoutMatchFail.setLifecycleOwner(lifecycleOwner);
        layoutSceneItem.setLifecycleOwner(lifecycleOwner);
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
        // Children execute in the same order as they appear in the include table.
        executeBindingsOn(layoutMatching);
        executeBindingsOn(layoutNpcMatching);
        executeBindingsOn(layoutMatchSucc);
        executeBindingsOn(layoutMatchFail);
        executeBindingsOn(layoutSceneItem);
    }
}
