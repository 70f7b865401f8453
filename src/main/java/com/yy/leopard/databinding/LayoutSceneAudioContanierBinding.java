/*
 * Binds the layout_scene_audio_contanier layout and gives typed access to its two tip text views,
 * its record holder frame and its root linear layout, with nothing bound by expression. A caller
 * inflates through one of the static methods or binds an existing root; bind checks the root's tag
 * before the constructor maps the children into slots through the id table. The dirty flag, set by
 * invalidateAll and reset by executeBindings under the object's lock, is the only state the rebind
 * methods share.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

public class LayoutSceneAudioContanierBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout recordHolderContainer;
    @NonNull
    public final TextView recordTipContentText;
    @NonNull
    public final TextView recordTipsText;
    @NonNull
    public final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        // Assigns the three child ids to slots 1, 2 and 3; mapBindings stores the root at slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_record_tips, 1);
        sViewsWithIds.put(R.id.tv_record_tip_content, 2);
        sViewsWithIds.put(R.id.layout_record_holder_container, 3);
    }

    public LayoutSceneAudioContanierBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length of 4 is the root plus three id slots; it must stay above the highest slot
        // number in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.recordHolderContainer = (FrameLayout) bindings[3];
        this.recordTipContentText = (TextView) bindings[2];
        this.recordTipsText = (TextView) bindings[1];
        // The root is stored in a public field here, so callers can reach the top-level
        // LinearLayout directly.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag after mapping, so calling bind again with this root throws.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Changes the flag from -1 to 0x1 and requests a rebind, so hasPendingBindings stays true
        // until executeBindings runs.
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
            // Returns true for any nonzero flag, both before and after the constructor's
            // invalidateAll, until executeBindings clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Claims every variable id as set while discarding the value; there is nothing to store it
        // in.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields passed to the base class, no change reaches this method, and it
        // returns false.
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
    public static LayoutSceneAudioContanierBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent means the root's XML layout params are not applied; bind then
        // checks the tag.
        return bind(inflater.inflate(R.layout.layout_scene_audio_contanier, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutSceneAudioContanierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSceneAudioContanierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding from the layout id and returns a base-typed
        // ViewDataBinding, which is cast here.
        return (LayoutSceneAudioContanierBinding) DataBindingUtil
                .<LayoutSceneAudioContanierBinding>inflate(inflater, R.layout.layout_scene_audio_contanier, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutSceneAudioContanierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSceneAudioContanierBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSceneAudioContanierBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, or none at all, throws a RuntimeException that names the tag it found.
        if (!"layout/layout_scene_audio_contanier_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutSceneAudioContanierBinding(bindingComponent, view);
    }
}
