/*
 * Binds the holder_choice_question layout, whose root FrameLayout holds a single RecyclerView
 * exposed as recyclerView. Each inflate overload and each bind method leads to the constructor,
 * which looks the view up once through mapBindings and keeps the reference. No variables or
 * observables are declared, so invalidateAll, hasPendingBindings and executeBindings only manage a
 * flag saying a rebind is due, and a rebind changes no view.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yy.leopard.R;

public class HolderChoiceQuestionBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final FrameLayout rootLayout;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.recycler, 1);
    }
    /**
     * -1L sets all 64 bits, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;
    public HolderChoiceQuestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        super(bindingComponent, root, 0);
        // The count of 2 is the root plus one mapped id; adding an id to viewsWithIds means
        // raising it.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds);
        this.recyclerView = (RecyclerView) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clearing the root tag after mapping and then calling setRootTag ties the view to this
        // binding and removes the layout marker that bind looks for.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value makes hasPendingBindings report true; 1L is the single bit this
            // binding uses.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no observed field change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked block keeps an invalidateAll from another
        // thread from slipping in between them.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static HolderChoiceQuestionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added as a child of root before the binding
        // is returned.
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderChoiceQuestionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HolderChoiceQuestionBinding)DataBindingUtil.<HolderChoiceQuestionBinding>inflate(layoutInflater, com.yy.leopard.R.layout.holder_choice_question, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HolderChoiceQuestionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderChoiceQuestionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent is passed, so the caller gets a detached view with no layout params
        // derived from a parent.
        return bind(layoutInflater.inflate(com.yy.leopard.R.layout.holder_choice_question, null, false), bindingComponent);
    }
    @NonNull
    public static HolderChoiceQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderChoiceQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for a view from another layout, or for a view already bound
        // once, since the constructor clears this tag.
        if (!"layout/holder_choice_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderChoiceQuestionBinding(bindingComponent, view);
    }
}
