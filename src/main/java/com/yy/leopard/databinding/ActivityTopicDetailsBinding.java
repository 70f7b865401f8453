/*
 * Gives typed, direct access to the sixteen id-bearing views of a frame-rooted layout. The layout
 * has a header row with back, title and two text-and-image tabs, and two parallel panels, each a
 * relative layout holding a swipe-refresh container, a recycler list and an image. The constructor
 * looks up every view once, casts it into a final field, clears the root's tag and registers the
 * binding on the root. The binding declares no variables and observes no fields, so its rebind
 * cycle only sets and clears one dirty-flag word.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * Binding for activity_topic_details.
 */
public class ActivityTopicDetailsBinding extends ViewDataBinding {
    /**
     * No include tags, so mapBindings resolves only the root and the ids listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to the array slot its field is read from, and slot 0 is reserved for the
        // root; for example R.id.srl_square_recommend2 goes to slot 13 and becomes
        // srlSquareRecommend2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_topic_details_toplayout, 1);
        sViewsWithIds.put(R.id.iv_back_shrink, 2);
        sViewsWithIds.put(R.id.tv_topic_name_shrink, 3);
        sViewsWithIds.put(R.id.tv_new, 4);
        sViewsWithIds.put(R.id.iv_new, 5);
        sViewsWithIds.put(R.id.tv_hot, 6);
        sViewsWithIds.put(R.id.iv_hot, 7);
        sViewsWithIds.put(R.id.rl_newlayout, 8);
        sViewsWithIds.put(R.id.srl_square_recommend, 9);
        sViewsWithIds.put(R.id.rl_new, 10);
        sViewsWithIds.put(R.id.iv_square_gotop, 11);
        sViewsWithIds.put(R.id.rl_hotlayout, 12);
        sViewsWithIds.put(R.id.srl_square_recommend2, 13);
        sViewsWithIds.put(R.id.rl_hot, 14);
        sViewsWithIds.put(R.id.iv_square_gotop2, 15);
        sViewsWithIds.put(R.id.rl_dynamic_publish, 16);
    }

    @NonNull
    public final ImageView ivBackShrink;
    @NonNull
    public final ImageView ivHot;
    @NonNull
    public final ImageView ivNew;
    @NonNull
    public final ImageView ivSquareGotop;
    @NonNull
    public final ImageView ivSquareGotop2;
    @NonNull
    public final LinearLayout llTopicDetailsToplayout;
    @NonNull
    public final RelativeLayout rlDynamicPublish;
    @NonNull
    public final RecyclerView rlHot;
    @NonNull
    public final RelativeLayout rlHotlayout;
    @NonNull
    public final RecyclerView rlNew;
    @NonNull
    public final RelativeLayout rlNewlayout;
    @NonNull
    public final SwipeRefreshLayout srlSquareRecommend;
    @NonNull
    public final SwipeRefreshLayout srlSquareRecommend2;
    @NonNull
    public final TextView tvHot;
    @NonNull
    public final TextView tvNew;
    @NonNull
    public final TextView tvTopicNameShrink;
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * -1 sets all bits, so the binding counts as pending from construction; invalidateAll narrows
     * it to 1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityTopicDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 17 is one slot for the root plus the sixteen ids; a count no larger than the highest
        // index read below would make bindings[16] fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.llTopicDetailsToplayout = (LinearLayout) bindings[1];
        this.ivBackShrink = (ImageView) bindings[2];
        this.tvTopicNameShrink = (TextView) bindings[3];
        this.tvNew = (TextView) bindings[4];
        this.ivNew = (ImageView) bindings[5];
        this.tvHot = (TextView) bindings[6];
        this.ivHot = (ImageView) bindings[7];
        this.rlNewlayout = (RelativeLayout) bindings[8];
        this.srlSquareRecommend = (SwipeRefreshLayout) bindings[9];
        this.rlNew = (RecyclerView) bindings[10];
        this.ivSquareGotop = (ImageView) bindings[11];
        this.rlHotlayout = (RelativeLayout) bindings[12];
        this.srlSquareRecommend2 = (SwipeRefreshLayout) bindings[13];
        this.rlHot = (RecyclerView) bindings[14];
        this.ivSquareGotop2 = (ImageView) bindings[15];
        this.rlDynamicPublish = (RelativeLayout) bindings[16];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag the mapping step read from the root, then setRootTag stores this
        // binding on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id without storing the value, because the layout declares
        // no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
