/*
 * Gives typed access to the views of the a_main layout: a NoScrollViewPager, four tab labels each
 * paired with a dot view, two image views and a bottom FrameLayout. Callers reach it through
 * inflate or bind. The constructor fills the fields from one mapBindings pass and marks the
 * binding dirty. Because no data is bound, the rebind step only clears that mark.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.NoScrollViewPager;

public class AMainBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIndexById = new SparseIntArray();
    private long dirtyFlags;
    @NonNull
    public final FrameLayout flBottomRoot;
    @NonNull
    public final ImageView ivPretendCouple;
    @NonNull
    public final ImageView ivPublishActDynamic;
    @NonNull
    public final LinearLayout llHomeBottom;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final NoScrollViewPager nsvpHome;
    @NonNull
    public final TextView tvHomeTab0;
    @NonNull
    public final TextView tvHomeTab1;
    @NonNull
    public final TextView tvHomeTab2;
    @NonNull
    public final TextView tvHomeTab3;
    @NonNull
    public final View vDotTab0;
    @NonNull
    public final View vDotTab1;
    @NonNull
    public final TextView vDotTab2;
    @NonNull
    public final TextView vDotTab3;

    static {
        // Tabs are registered in pairs, label then dot, so tab n's label sits at slot 2n+3 and its
        // dot at slot 2n+4. For tab 2 that gives slots 7 and 8.
        viewIndexById.put(R.id.nsvp_home, 1);
        viewIndexById.put(R.id.ll_home_bottom, 2);
        viewIndexById.put(R.id.tv_home_tab0, 3);
        viewIndexById.put(R.id.v_dot_tab0, 4);
        viewIndexById.put(R.id.tv_home_tab1, 5);
        viewIndexById.put(R.id.v_dot_tab1, 6);
        viewIndexById.put(R.id.tv_home_tab2, 7);
        viewIndexById.put(R.id.v_dot_tab2, 8);
        viewIndexById.put(R.id.tv_home_tab3, 9);
        viewIndexById.put(R.id.v_dot_tab3, 10);
        viewIndexById.put(R.id.iv_publish_act_dynamic, 11);
        viewIndexById.put(R.id.iv_pretend_couple, 12);
        viewIndexById.put(R.id.fl_bottom_root, 13);
    }

    public AMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // The count 14 is slot 0 for the root FrameLayout plus the 13 ids above. Adding a view id
        // without raising this count would index past the array.
        Object[] bindings = mapBindings(bindingComponent, root, 14, includedLayouts, viewIndexById);
        this.flBottomRoot = (FrameLayout) bindings[13];
        this.ivPretendCouple = (ImageView) bindings[12];
        this.ivPublishActDynamic = (ImageView) bindings[11];
        this.llHomeBottom = (LinearLayout) bindings[2];
        this.rootLayout = (FrameLayout) bindings[0];
        // Removes the layout marker tag from the root once bind has accepted it.
        this.rootLayout.setTag(null);
        this.nsvpHome = (NoScrollViewPager) bindings[1];
        this.tvHomeTab0 = (TextView) bindings[3];
        this.tvHomeTab1 = (TextView) bindings[5];
        this.tvHomeTab2 = (TextView) bindings[7];
        this.tvHomeTab3 = (TextView) bindings[9];
        this.vDotTab0 = (View) bindings[4];
        this.vDotTab1 = (View) bindings[6];
        // The dots of tabs 0 and 1 are held as plain View, while those of tabs 2 and 3 are cast to
        // TextView. Only the last two can therefore show text, and the layout must keep them as
        // TextViews or this cast fails.
        this.vDotTab2 = (TextView) bindings[8];
        this.vDotTab3 = (TextView) bindings[10];
        setRootTag(root);
        // Leaves the dirty flag at 1 with a rebind requested, so the constructor ends with the
        // binding pending.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts any variable id without storing it and returns true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the dirty flag under the lock and touches no view.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static AMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, inflation goes through DataBindingUtil using the a_main layout resource,
        // and the result is attached only when attachToRoot is true.
        return (AMainBinding) DataBindingUtil.inflate(inflater, R.layout.a_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.a_main, null, false), bindingComponent);
    }

    @NonNull
    public static AMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must read exactly this layout marker. Any other tag, or no tag, ends in a
        // RuntimeException.
        if ("layout/a_main_0".equals(view.getTag())) {
            return new AMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
