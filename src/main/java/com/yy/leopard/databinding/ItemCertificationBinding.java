/*
 * Maps the item_certification layout's two images and two text views, plus its root, into fields.
 * mapBindings fills a 5-slot array, and the constructor casts each slot. The static inflate
 * methods end in the constructor, either directly through DataBindingUtil or via bind after bind
 * checks the root's tag. One lock-guarded dirty-flag word marks when a pass is pending, and a pass
 * only clears it because no variables or fields are bound.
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

public class ItemCertificationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each child id its slot, from 1 to 4. Slot 0 is the root, which makes 5 slots in all.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_iv, 1);
        sViewsWithIds.put(R.id.certification_title_tv, 2);
        sViewsWithIds.put(R.id.arrow_iv, 3);
        sViewsWithIds.put(R.id.certification_value_tv, 4);
    }

    @NonNull
    public final ImageView arrowIv;
    @NonNull
    public final TextView certificationTitleTv;
    @NonNull
    public final TextView certificationValueTv;
    @NonNull
    public final ImageView iconIv;
    /**
     * Private, so the root is reached through getRoot().
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    // runtime
    private long dirtyFlags = -1L;

    public ItemCertificationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields, so onFieldChange never has one to handle.
        super(bindingComponent, root, 0);
        // A missing id leaves its slot null, and a view of another class fails its cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.arrowIv = (ImageView) bindings[3];
        this.certificationTitleTv = (TextView) bindings[2];
        this.certificationValueTv = (TextView) bindings[4];
        this.iconIv = (ImageView) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the layout tag that bind validated.
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding.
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
    public static ItemCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCertificationBinding)DataBindingUtil.<ItemCertificationBinding>inflate(inflater, R.layout.item_certification, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCertificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_certification, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCertificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCertificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_certification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCertificationBinding(bindingComponent, view);
    }
}
