/*
 * Holds typed references to the three views of the activity_get_integral layout: a background
 * image, a gold image and an integral text, under a root ConstraintLayout. The factories either
 * inflate the layout and call bind, or let DataBindingUtil inflate and construct it; bind rejects
 * a root with the wrong tag. The constructor maps the tree once and schedules a first rebind. With
 * no variables, that rebind only resets the dirty flag.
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
import android.widget.TextView;

import com.yy.leopard.R;

public class ActivityGetIntegralBinding extends ViewDataBinding {

    /**
     * Null, so mapBindings gets no included-layout information to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps iv_bg to slot 1, iv_gold to 2 and tv_integral to 3. Slot 0 belongs to the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.iv_gold, 2);
        sViewsWithIds.put(R.id.tv_integral, 3);
    }

    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivGold;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvIntegral;

    /**
     * The starting value of -1 keeps hasPendingBindings true until the first executeBindings.
     */
    private long dirtyFlags=-1;
    
    
    public ActivityGetIntegralBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View root) {
        super(dataBindingComponent, root, 0);

        // Length 4 covers slot 0 for the root and slots 1 to 3, the highest slot in the id map.
        final Object[] bindings = mapBindings(dataBindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivBg = (ImageView) bindings[1];
        this.ivGold = (ImageView) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag from the root after mapping. setRootTag then links the root view
        // to this binding.
        this.rootLayout.setTag(null);
        this.tvIntegral = (TextView) bindings[3];
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets exactly bit 1 under the lock, replacing the initial all-bits value.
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
        // No variable exists for this layout, so the id and value are ignored and the result is
        // true.
        boolean variableSet = true;
        
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so any change notification is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Resetting to 0 under the lock is all a rebind does here, and hasPendingBindings then
            // returns false.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityGetIntegralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityGetIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated detached, with a null parent, so bind receives the layout's own
        // root and can check its tag.
        return bind(inflater.inflate(R.layout.activity_get_integral, null, false), bindingComponent);
    }
    
    @NonNull
    public static ActivityGetIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGetIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityGetIntegralBinding>inflate(inflater, R.layout.activity_get_integral, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGetIntegralBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    
    @NonNull
    public static ActivityGetIntegralBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is anything else, or null, by throwing RuntimeException with
        // the tag in the message.
        if (!"layout/activity_get_integral_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGetIntegralBinding(bindingComponent, view);
    }


}
