/*
 * Binds the small activity_girl_edit_info layout: a navigation bar and an edit container frame,
 * under a root ConstraintLayout. The factories reach the constructor through a tag-checked bind or
 * through DataBindingUtil. A single mapBindings pass fills three slots, which become the fields.
 * Lacking variables, the binding only toggles its dirty flag between invalidateAll and
 * executeBindings.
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
import android.widget.FrameLayout;

import com.yy.leopard.R;
import com.yy.leopard.widget.NavigationBar;

public class ActivityGirlEditInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * navigationBar takes slot 1 and edit_container slot 2. Slot 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.navigationBar, 1);
        sViewsWithIds.put(R.id.edit_container, 2);
    }

    @NonNull
    public final FrameLayout editContainer;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final NavigationBar navigationBar;

    /**
     * -1 sets all bits, so a rebind counts as pending right after construction.
     */
    private long dirtyFlags=-1;
    
    
    public ActivityGirlEditInfoBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View root) {
        super(dataBindingComponent, root, 0);

        // The array length of 3 is the root plus two ids. editContainer then reads slot 2 even
        // though it is declared first.
        final Object[] bindings = mapBindings(dataBindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.editContainer = (FrameLayout) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag after mapping. setRootTag then stores this binding on the
        // root view.
        this.rootLayout.setTag(null);
        this.navigationBar = (NavigationBar) bindings[1];
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only bit 1 is ever set. requestRebind is called after leaving the synchronized
                // block.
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
        // Any variable id is accepted and ignored, with true returned, because the layout declares
        // none.
        boolean variableSet = true;
        
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every notification returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The read-and-reset is done under the lock. After it, hasPendingBindings returns
            // false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityGirlEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityGirlEditInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The detached inflate, with a null parent and no attach, gives bind the layout root to
        // check.
        return bind(inflater.inflate(R.layout.activity_girl_edit_info, null, false), bindingComponent);
    }
    
    @NonNull
    public static ActivityGirlEditInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGirlEditInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding by layout id and attaches the view to root when asked.
        return android.databinding.DataBindingUtil.<ActivityGirlEditInfoBinding>inflate(inflater, R.layout.activity_girl_edit_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGirlEditInfoBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    
    @NonNull
    public static ActivityGirlEditInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or null tag makes bind throw RuntimeException, and no binding is created.
        if (!"layout/activity_girl_edit_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGirlEditInfoBinding(bindingComponent, view);
    }


}
