/*
 * Gives typed access to the back button, tab strip, time label and pager of the a_gift_rank
 * layout. The static inflate and bind methods create or check the view. The constructor pulls the
 * four views plus the root out of one mapBindings pass and then flags the binding dirty. Nothing
 * is bound to data, so each rebind only clears the dirty flag.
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
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.viewpager.PagerSlidingTabStrip;

public class AGiftRankBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIndexById = new SparseIntArray();
    private long dirtyFlags;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final PagerSlidingTabStrip slidingTabs;
    @NonNull
    public final TextView tvTimeRankVote;
    @NonNull
    public final ViewPager vpRankVote;

    static {
        viewIndexById.put(R.id.sliding_tabs, 1);
        viewIndexById.put(R.id.tv_time_rank_vote, 2);
        viewIndexById.put(R.id.vp_rank_vote, 3);
        viewIndexById.put(R.id.iv_back, 4);
    }

    public AGiftRankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // The count 5 covers the root and the four registered ids. Each cast below assumes the
        // view at that slot has that class, so a type change in the layout fails here with a
        // ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexById);
        this.ivBack = (ImageView) bindings[4];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The tab strip is the program's own PagerSlidingTabStrip widget, so the layout must
        // declare that class at sliding_tabs for this cast to succeed.
        this.slidingTabs = (PagerSlidingTabStrip) bindings[1];
        this.tvTimeRankVote = (TextView) bindings[2];
        this.vpRankVote = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, which is from construction or invalidateAll until
     * executeBindings next runs.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static AGiftRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AGiftRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AGiftRankBinding) DataBindingUtil.inflate(inflater, R.layout.a_gift_rank, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AGiftRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AGiftRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then routes the view through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.a_gift_rank, null, false), bindingComponent);
    }

    @NonNull
    public static AGiftRankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AGiftRankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not exactly this marker string is rejected with a RuntimeException.
        if ("layout/a_gift_rank_0".equals(view.getTag())) {
            return new AGiftRankBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
