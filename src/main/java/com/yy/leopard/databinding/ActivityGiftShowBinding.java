/*
 * Binds the activity_gift_show layout: a left navigation image, a sliding tab strip and a view
 * pager, under a root LinearLayout. The static factories reach the constructor either through
 * bind, after a root-tag check, or through DataBindingUtil. The constructor maps the tree into a
 * four-slot array and assigns the fields from it. Because the layout has no variables, the dirty
 * flag only tracks whether a rebind is pending, and executeBindings simply clears it.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yy.leopard.R;
import com.yy.leopard.widget.viewpager.PagerSlidingTabSupStrip;

public class ActivityGiftShowBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Assigns navi_left_btn to slot 1, sliding_tabs to slot 2 and vp_pager to slot 3. The root
     * occupies slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.navi_left_btn, 1);
        sViewsWithIds.put(R.id.sliding_tabs, 2);
        sViewsWithIds.put(R.id.vp_pager, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView naviLeftBtn;
    @NonNull
    public final PagerSlidingTabSupStrip slidingTabs;
    @NonNull
    public final ViewPager vpPager;

    /**
     * Initialised to -1, every bit set, so the binding counts as pending before invalidateAll
     * first runs.
     */
    private long dirtyFlags=-1;
    
    
    public ActivityGiftShowBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View root) {
        super(dataBindingComponent, root, 0);

        // Four slots: the root plus the three mapped ids.
        final Object[] bindings = mapBindings(dataBindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag on the root after mapping. setRootTag then stores this binding on
        // the view.
        this.rootLayout.setTag(null);
        // naviLeftBtn is declared after rootLayout but comes from slot 1; the index must match the
        // id map, not the declaration order.
        this.naviLeftBtn = (ImageView) bindings[1];
        this.slidingTabs = (PagerSlidingTabSupStrip) bindings[2];
        this.vpPager = (ViewPager) bindings[3];
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Narrows the flags to bit 1 while holding the lock. The requestRebind that
                // follows posts the rebind outside the lock.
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
        // Ignores both arguments and returns true for any id, since no variables are declared.
        boolean variableSet = true;
        
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field, because none are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and zeroes the flags atomically with respect to invalidateAll. No view update
            // depends on the copy.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityGiftShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityGiftShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflation with a null parent and no attach leaves the layout root detached, and bind
        // then validates its tag.
        return bind(inflater.inflate(R.layout.activity_gift_show, null, false), bindingComponent);
    }
    
    @NonNull
    public static ActivityGiftShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component from DataBindingUtil and delegates to the four-argument
        // form.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGiftShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityGiftShowBinding>inflate(inflater, R.layout.activity_gift_show, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGiftShowBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    
    @NonNull
    public static ActivityGiftShowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, null included, makes bind throw RuntimeException
        // instead of constructing.
        if (!"layout/activity_gift_show_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGiftShowBinding(bindingComponent, view);
    }


}
