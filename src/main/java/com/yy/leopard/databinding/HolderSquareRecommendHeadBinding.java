/*
 * Wraps the holder_square_recommend_head layout: a list, two image banners, a Group and an
 * empty-state image, all under a ConstraintLayout root. mapBindings fills a 6-slot array once, and
 * the constructor casts each slot to its field type. Callers enter through inflate or bind, and
 * bind checks the root's layout tag before building. The single dirty-flag word, locked on the
 * instance, is the only state the rebind methods share.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.yy.leopard.R;

public class HolderSquareRecommendHeadBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each child id its array slot, from 1 to 5. Slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 1);
        sViewsWithIds.put(R.id.banner_1, 2);
        sViewsWithIds.put(R.id.banner_2, 3);
        sViewsWithIds.put(R.id.g_dots, 4);
        sViewsWithIds.put(R.id.empty_view, 5);
    }

    @NonNull
    public final ImageView banner1;
    @NonNull
    public final ImageView banner2;
    @NonNull
    public final ImageView emptyView;
    /**
     * A ConstraintLayout Group sets visibility for every view it references at once, so the views
     * it references follow whatever is set here.
     */
    @NonNull
    public final Group gDots;
    /**
     * Mapped from R.id.recycler, so the field name and the view id differ.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;
    // runtime
    private long dirtyFlags = -1L;

    public HolderSquareRecommendHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable local fields, consistent with onFieldChange returning false.
        super(bindingComponent, root, 0);
        // Needs 6 slots, 5 ids plus the root. Each cast below throws if the layout holds a
        // different view class under that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.banner1 = (ImageView) bindings[2];
        this.banner2 = (ImageView) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag once the tree has been mapped.
        this.rootLayout.setTag(null);
        this.emptyView = (ImageView) bindings[5];
        this.gDots = (Group) bindings[4];
        this.recyclerView = (RecyclerView) bindings[1];
        // Saves the binding on the root so DataBindingUtil.getBinding can look it up.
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
    public static HolderSquareRecommendHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HolderSquareRecommendHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HolderSquareRecommendHeadBinding)DataBindingUtil.<HolderSquareRecommendHeadBinding>inflate(inflater, R.layout.holder_square_recommend_head, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HolderSquareRecommendHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HolderSquareRecommendHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.holder_square_recommend_head, null, false), bindingComponent);
    }

    @NonNull
    public static HolderSquareRecommendHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HolderSquareRecommendHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/holder_square_recommend_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderSquareRecommendHeadBinding(bindingComponent, view);
    }
}
