/*
 * Binds the f_friend layout: three LinearLayout rows for interaction, follow and favor, each
 * paired with a count TextView, plus the rvFriends RecyclerView. The constructor fills an
 * eight-slot array from the inflated tree and casts slots 1 to 7 into those fields, alternating
 * row and count, before tagging the root and marking the binding dirty. No variables exist, so
 * callers set the counts and the RecyclerView's adapter themselves, and executeBindings only
 * clears mDirtyFlags.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * Binding for f_friend.
 */
public class FFriendBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each row id is followed by its count id, so rows take the odd slots 1, 3 and 5, counts
        // the even slots 2, 4 and 6, and rv_friends slot 7.
        sViewsWithIds.put(R.id.ll_interaction, 1);
        sViewsWithIds.put(R.id.tv_interaction_count, 2);
        sViewsWithIds.put(R.id.ll_follow, 3);
        sViewsWithIds.put(R.id.tv_follow_count, 4);
        sViewsWithIds.put(R.id.ll_favor, 5);
        sViewsWithIds.put(R.id.tv_favor_count, 6);
        sViewsWithIds.put(R.id.rv_friends, 7);
    }

    @NonNull
    public final LinearLayout llFavor;
    @NonNull
    public final LinearLayout llFollow;
    @NonNull
    public final LinearLayout llInteraction;
    @NonNull
    public final RecyclerView rvFriends;
    @NonNull
    public final TextView tvFavorCount;
    @NonNull
    public final TextView tvFollowCount;
    @NonNull
    public final TextView tvInteractionCount;
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FFriendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0 plus the seven mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.llInteraction = (LinearLayout) bindings[1];
        this.tvInteractionCount = (TextView) bindings[2];
        this.llFollow = (LinearLayout) bindings[3];
        this.tvFollowCount = (TextView) bindings[4];
        this.llFavor = (LinearLayout) bindings[5];
        this.tvFavorCount = (TextView) bindings[6];
        // Slot 7 must hold a support-library RecyclerView for this cast to succeed.
        this.rvFriends = (RecyclerView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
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
            // Non-zero means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag changes; the counts and list contents shown in the views stay as callers
        // set them.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
