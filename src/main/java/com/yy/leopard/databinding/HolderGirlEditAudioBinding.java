/*
 * Binds the holder_girl_edit_audio layout: a ConstraintLayout root with a title label, a divider,
 * a question label, a FrameLayout content area and a cover view. The static inflate and bind
 * methods all end in the constructor, which reads the six slots from mapBindings and casts five of
 * them into public fields, keeping the root private. The layout has no variables, so the dirty
 * flag only marks that a rebind was asked for, and executeBindings clears it without changing any
 * view.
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
import android.widget.TextView;

import com.yy.leopard.R;

public class HolderGirlEditAudioBinding extends ViewDataBinding {

    @NonNull
    public final View coverView;
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView questionText;
    @NonNull
    public final View dividerView;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.textView4, 1);
        viewsWithIds.put(R.id.view6, 2);
        viewsWithIds.put(R.id.tv_question, 3);
        viewsWithIds.put(R.id.fl_content, 4);
        viewsWithIds.put(R.id.cover, 5);
    }
    /**
     * All bits stay set until invalidateAll narrows the value to 1, so the binding is pending from
     * the start.
     */
    private long dirtyFlags = -1L;
    public HolderGirlEditAudioBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        super(bindingComponent, root, 0);
        // Six is one root slot plus five mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds);
        // Typed as a plain View, so any view class in slot 5 fits this cast.
        this.coverView = (View) bindings[5];
        this.contentLayout = (FrameLayout) bindings[4];
        // Slot 0 always holds the root passed in, and a root of any other type would fail this
        // cast.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removing the layout marker after mapping stops bind from accepting this root a second
        // time.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.questionText = (TextView) bindings[3];
        this.dividerView = (View) bindings[2];
        this.setRootTag(root);
        // Requests the first rebind, which sets no view content.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Written under the lock that executeBindings takes, so no request is lost between its
            // read and its reset.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                // True from construction until executeBindings runs, and again after each
                // invalidateAll.
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so the value is ignored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, and returning false means no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen together under the lock; afterwards hasPendingBindings
        // reports false.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static HolderGirlEditAudioBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderGirlEditAudioBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation is parent-aware: the root gets layout params from root even when it is not
        // attached.
        return (HolderGirlEditAudioBinding)DataBindingUtil.<HolderGirlEditAudioBinding>inflate(layoutInflater, com.yy.leopard.R.layout.holder_girl_edit_audio, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HolderGirlEditAudioBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderGirlEditAudioBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent leaves the root without layout params derived from a parent.
        return bind(layoutInflater.inflate(com.yy.leopard.R.layout.holder_girl_edit_audio, null, false), bindingComponent);
    }
    @NonNull
    public static HolderGirlEditAudioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderGirlEditAudioBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails with a RuntimeException for views from other layouts, or for roots already bound,
        // because the constructor clears this tag.
        if (!"layout/holder_girl_edit_audio_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderGirlEditAudioBinding(bindingComponent, view);
    }
}
