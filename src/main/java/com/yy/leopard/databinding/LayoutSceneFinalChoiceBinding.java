/*
 * Binds the layout_scene_final_choice layout and exposes two main images and two child
 * image-and-text pairs as typed fields, with no expressions to evaluate. The static inflate and
 * bind entry points produce or accept the root view, bind rejects a root with the wrong tag, and
 * the constructor reads each child from the slot array that mapBindings builds from the id table.
 * The dirty flag ties the rebind methods together: invalidateAll sets it, executeBindings clears
 * it, and hasPendingBindings tests it.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.leopard.R;

public class LayoutSceneFinalChoiceBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivAgreeIcon;
    @NonNull
    public final ImageView ivSceneFinalAgree;
    @NonNull
    public final TextView agreeChildText;
    @NonNull
    public final ImageView refuseChildImage;
    @NonNull
    public final ImageView ivSceneFinalRefuse;
    @NonNull
    public final TextView refuseChildText;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        // Six child ids take slots 1 to 6, and the root takes slot 0; the constructor's indexes
        // must match these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_scene_final_refuse, 1);
        sViewsWithIds.put(R.id.iv_scene_final_agree, 2);
        sViewsWithIds.put(R.id.iv_scene_final_refuse_child, 3);
        sViewsWithIds.put(R.id.tv_scene_final_refuse_child, 4);
        sViewsWithIds.put(R.id.iv_scene_final_agree_child, 5);
        sViewsWithIds.put(R.id.tv_scene_final_agree_child, 6);
    }

    public LayoutSceneFinalChoiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven entries: the root plus six id slots. The length has to exceed the highest slot in
        // the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // The field names do not match the ids slot for slot: ivAgreeIcon comes from
        // iv_scene_final_agree_child at slot 5, and refuseChildImage from slot 3. Each cast
        // depends on the view at that slot having the declared type.
        this.ivAgreeIcon = (ImageView) bindings[5];
        this.ivSceneFinalAgree = (ImageView) bindings[2];
        this.agreeChildText = (TextView) bindings[6];
        this.refuseChildImage = (ImageView) bindings[3];
        this.ivSceneFinalRefuse = (ImageView) bindings[1];
        this.refuseChildText = (TextView) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag once the lookup has finished, so a second bind on this view
        // throws.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the starting value of -1 with 0x1 and requests a rebind; a pending state is
        // reported until executeBindings resets the flag.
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
            // Any nonzero value means pending. Only executeBindings sets it to 0, under the same
            // lock.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id but keeps nothing; the class has no variable to assign.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was told there are 0 observed fields, so this never reports a change.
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
    public static LayoutSceneFinalChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root's XML layout params are dropped; bind then checks the layout
        // tag.
        return bind(inflater.inflate(R.layout.layout_scene_final_choice, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutSceneFinalChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSceneFinalChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding registered for this layout id, and the cast narrows
        // its base-typed return value.
        return (LayoutSceneFinalChoiceBinding) DataBindingUtil
                .<LayoutSceneFinalChoiceBinding>inflate(inflater, R.layout.layout_scene_final_choice, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutSceneFinalChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSceneFinalChoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSceneFinalChoiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag fails the check and throws, with the tag it found in the
        // message.
        if (!"layout/layout_scene_final_choice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutSceneFinalChoiceBinding(bindingComponent, view);
    }
}
