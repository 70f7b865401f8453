/*
 * Wraps the activity_wait_score layout, whose only looked-up child is an image for a wait
 * animation inside a ConstraintLayout root. Inflation goes through DataBindingUtil or through
 * bind, and both end in the constructor. The constructor resolves the image through mapBindings
 * and calls invalidateAll. Because no data is bound, a rebind only consumes the single dirty flag.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.yy.leopard.R;

public class ActivityWaitScoreBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.iv_wait_anim, 1);
    }

    @NonNull
    public final ImageView ivWaitAnim;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Begins at -1 and is set to 0x1 by invalidateAll during construction. Zero means nothing is
     * pending.
     */
    private long dirtyFlags = -1;

    public ActivityWaitScoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots are enough: slot 0 holds the root and slot 1 holds iv_wait_anim.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewIds);
        this.ivWaitAnim = (ImageView) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag, which bind has already checked, before setRootTag stores
        // this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Synchronised so that this write cannot interleave with the read-and-reset in
            // executeBindings.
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
        // Returns true for every variable ID without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags into a local and resets the field while holding the lock. Nothing else
        // happens, since this layout has no bound expressions.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityWaitScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWaitScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityWaitScoreBinding>inflate(inflater, com.yy.leopard.R.layout.activity_wait_score, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWaitScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWaitScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so the root is not attached anywhere, and then checks it in
        // bind.
        return bind(inflater.inflate(com.yy.leopard.R.layout.activity_wait_score, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWaitScoreBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWaitScoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag isn't this layout's binding tag by throwing a
        // RuntimeException, before any cast can fail.
        if (!"layout/activity_wait_score_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWaitScoreBinding(bindingComponent, view);
    }
}
