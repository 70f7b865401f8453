/*
 * Binds the activity_square_list layout to typed view fields, with no data variables or
 * expressions. The constructor receives a root tagged by the layout and uses sparseViewIds to
 * place six children into a 7-slot array from mapBindings. It casts each slot to its field type,
 * including a PagerSlidingTabStrip and a ViewPager. The dirty-flag methods only mark and clear
 * pending state, and the root itself stays private.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.yy.leopard.R;
import com.yy.leopard.widget.viewpager.PagerSlidingTabStrip;

public class ActivitySquareListBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseViewIds = new android.util.SparseIntArray();

    static {
        sparseViewIds.put(R.id.fl_layout, 1);
        sparseViewIds.put(R.id.sliding_tabs, 2);
        sparseViewIds.put(R.id.vp_pager, 3);
        sparseViewIds.put(R.id.iv_publish_act_dynamic, 4);
        sparseViewIds.put(R.id.layout_dynamic_guide, 5);
        sparseViewIds.put(R.id.iv_icon_dynamic_guide, 6);
    }

    @NonNull
    public final FrameLayout flLayout;
    @NonNull
    public final ImageView ivDynamicGuideIcon;
    @NonNull
    public final ImageView ivPublish;
    @NonNull
    public final LinearLayout dynamicGuideLayout;
    /**
     * Starts with every bit set; invalidateAll narrows it to 1 and executeBindings clears it.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final PagerSlidingTabStrip slidingTabs;
    @NonNull
    public final ViewPager viewPager;

    public ActivitySquareListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // layout_dynamic_guide maps to 5, so bindings[5] is the LinearLayout stored as
        // dynamicGuideLayout, and iv_icon_dynamic_guide at 6 becomes ivDynamicGuideIcon.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, sparseViewIds);
        this.flLayout = (FrameLayout) bindings[1];
        this.ivDynamicGuideIcon = (ImageView) bindings[6];
        this.ivPublish = (ImageView) bindings[4];
        this.dynamicGuideLayout = (LinearLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // After this the root's plain tag is null, so a second static bind on it fails the tag
        // check.
        this.mboundView0.setTag((Object) null);
        this.slidingTabs = (PagerSlidingTabStrip) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        // The binding goes under a separate framework tag key, not the plain tag just cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables to set, so the id and value are ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Zeroing here, under the same lock that invalidateAll writes under, is what makes
            // hasPendingBindings stop returning true.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySquareListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySquareListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding class from the layout id; attachToRoot decides
        // whether the inflated view joins root.
        return (ActivitySquareListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_square_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySquareListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySquareListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing null and false keeps the view detached; bind then enforces the tag.
        return bind(inflater.inflate(R.layout.activity_square_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySquareListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySquareListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact tag string passes; any other value, including null, falls through to the
        // exception.
        if ("layout/activity_square_list_0".equals(view.getTag())) {
            return new ActivitySquareListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
