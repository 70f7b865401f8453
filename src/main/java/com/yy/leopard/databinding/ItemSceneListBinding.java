/*
 * Wraps the inflated item_scene_list layout in a binding object that exposes its bordered
 * container and two rounded images as typed fields, and evaluates no data expressions. A static
 * inflate or bind call supplies the root view, bind checks the root's layout tag, and the
 * constructor uses the static id-to-slot table to find each child and cast it into its field. The
 * base class's rebind cycle shares the dirty flag: invalidateAll sets it, executeBindings clears
 * it, and hasPendingBindings reports it.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yy.leopard.R;
import com.yy.leopard.widget.CustomRoundAngleImageView;

public class ItemSceneListBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout flItemBorder;
    @NonNull
    public final CustomRoundAngleImageView sceneCoverImage;
    @NonNull
    public final CustomRoundAngleImageView sceneImage;
    @NonNull
    private final FrameLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        // Maps each child view id to its slot in the array that mapBindings returns; slot 0 is
        // reserved for the root, so the three ids use slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_iv_cons_layout, 1);
        sViewsWithIds.put(R.id.item_iv_scene_img, 2);
        sViewsWithIds.put(R.id.item_view_scene_cover, 3);
    }

    public ItemSceneListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length of 4 covers the root at slot 0 plus the three id slots, so it must stay above
        // the highest slot in the table; a view added at slot 4 would need a length of 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.flItemBorder = (ConstraintLayout) bindings[1];
        this.sceneCoverImage = (CustomRoundAngleImageView) bindings[3];
        this.sceneImage = (CustomRoundAngleImageView) bindings[2];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the layout tag that bind just checked, so passing this same root to bind a second
        // time finds a null tag and throws.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial value of -1, which has every bit set, with 0x1, so
        // hasPendingBindings stays true until the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as set without storing the value, since the class keeps no
        // variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no bound expressions; only the pending flag is cleared.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemSceneListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout params are not applied, and then goes
        // through bind for the tag check.
        return bind(inflater.inflate(R.layout.item_scene_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSceneListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSceneListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for this layout id and returns it as a base-typed
        // ViewDataBinding, so the result is cast back to this class.
        return (ItemSceneListBinding) DataBindingUtil
                .<ItemSceneListBinding>inflate(inflater, R.layout.item_scene_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSceneListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSceneListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSceneListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with no tag also fails this check, and the message then ends in null.
        if (!"layout/item_scene_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSceneListBinding(bindingComponent, view);
    }
}
