/*
 * Gives typed access to the five child views of holder_space_one_v_one plus its root, filled once
 * in the constructor from a 6-slot array that mapBindings builds. Every inflate overload ends in
 * the constructor, either through DataBindingUtil or through bind after bind checks the root tag.
 * A shared dirty-flag word under the instance lock tracks pending passes, and because nothing is
 * bound, a pass only clears it.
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

public class HolderSpaceOneVOneBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the slot index for each child id, from 1 to 5, with slot 0 left for the root, which is
     * why 6 slots are requested.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_1v1, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.tv_button, 4);
        sViewsWithIds.put(R.id.tv_shade, 5);
    }

    @NonNull
    public final ImageView ivOneVOne;
    /**
     * Public here, so callers can use it as well as getRoot().
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvButton;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvShade;
    @NonNull
    public final TextView tvTitle;
    // runtime
    private long dirtyFlags = -1L;

    public HolderSpaceOneVOneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 says no observable fields are watched, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        // A child id missing from the layout leaves its slot null. A view of an unexpected class
        // fails at its cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the layout tag bind validated, since mapping is complete.
        this.rootLayout.setTag(null);
        this.ivOneVOne = (ImageView) bindings[1];
        this.tvButton = (TextView) bindings[4];
        this.tvContent = (TextView) bindings[3];
        this.tvShade = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[2];
        // Registers this binding on the root for DataBindingUtil.getBinding.
        setRootTag(root);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static HolderSpaceOneVOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HolderSpaceOneVOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HolderSpaceOneVOneBinding)DataBindingUtil.<HolderSpaceOneVOneBinding>inflate(inflater, R.layout.holder_space_one_v_one, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HolderSpaceOneVOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HolderSpaceOneVOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.holder_space_one_v_one, null, false), bindingComponent);
    }

    @NonNull
    public static HolderSpaceOneVOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HolderSpaceOneVOneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/holder_space_one_v_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderSpaceOneVOneBinding(bindingComponent, view);
    }
}
