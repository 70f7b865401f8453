/*
 * Binds the mirrored chat item layout: a title, a layer with a sex marker, rows of three poker
 * frames and texts for the "other" and "my" sides, five star images under a star title, and an
 * avatar. The constructor resolves all twenty-four ids into public final fields by slot and then
 * invalidates itself. The binding has no variables and no observed fields, so the whole rebind
 * cycle sets mDirtyFlags to 1 and clears it to 0. The views change only when callers set them
 * through the fields.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * Binding for chat_item_poker_right.
 */
public class ChatItemPokerRightBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots differ from those of ChatItemPokerLeftBinding for the same ids: here
        // R.id.layer_view is 2 and R.id.iv_avatar is the last slot, 24. Indexes from one of the
        // two bindings cannot be reused in the other.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.layer_view, 2);
        sViewsWithIds.put(R.id.sex_view, 3);
        sViewsWithIds.put(R.id.tv_other_title, 4);
        sViewsWithIds.put(R.id.fl_other_poker1, 5);
        sViewsWithIds.put(R.id.tv_other_poker1, 6);
        sViewsWithIds.put(R.id.fl_other_poker2, 7);
        sViewsWithIds.put(R.id.tv_other_poker2, 8);
        sViewsWithIds.put(R.id.fl_other_poker3, 9);
        sViewsWithIds.put(R.id.tv_other_poker3, 10);
        sViewsWithIds.put(R.id.tv_my_title, 11);
        sViewsWithIds.put(R.id.fl_my_poker1, 12);
        sViewsWithIds.put(R.id.tv_my_poker1, 13);
        sViewsWithIds.put(R.id.fl_my_poker2, 14);
        sViewsWithIds.put(R.id.tv_my_poker2, 15);
        sViewsWithIds.put(R.id.fl_my_poker3, 16);
        sViewsWithIds.put(R.id.tv_my_poker3, 17);
        sViewsWithIds.put(R.id.tv_star_title, 18);
        sViewsWithIds.put(R.id.iv_star1, 19);
        sViewsWithIds.put(R.id.iv_star2, 20);
        sViewsWithIds.put(R.id.iv_star3, 21);
        sViewsWithIds.put(R.id.iv_star4, 22);
        sViewsWithIds.put(R.id.iv_star5, 23);
        sViewsWithIds.put(R.id.iv_avatar, 24);
    }

    @NonNull
    public final FrameLayout flMyPoker1;
    @NonNull
    public final FrameLayout flMyPoker2;
    @NonNull
    public final FrameLayout flMyPoker3;
    @NonNull
    public final FrameLayout flOtherPoker1;
    @NonNull
    public final FrameLayout flOtherPoker2;
    @NonNull
    public final FrameLayout flOtherPoker3;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivStar1;
    @NonNull
    public final ImageView ivStar2;
    @NonNull
    public final ImageView ivStar3;
    @NonNull
    public final ImageView ivStar4;
    @NonNull
    public final ImageView ivStar5;
    @NonNull
    public final LinearLayout layerView;
    @NonNull
    public final View sexView;
    @NonNull
    public final TextView tvMyPoker1;
    @NonNull
    public final TextView tvMyPoker2;
    @NonNull
    public final TextView tvMyPoker3;
    @NonNull
    public final TextView tvMyTitle;
    @NonNull
    public final TextView tvOtherPoker1;
    @NonNull
    public final TextView tvOtherPoker2;
    @NonNull
    public final TextView tvOtherPoker3;
    @NonNull
    public final TextView tvOtherTitle;
    @NonNull
    public final TextView tvStarTitle;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts as -1 so the binding is pending from creation; invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public ChatItemPokerRightBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array size 25 is the root slot plus twenty-four ids; reading bindings[24] for the avatar
        // relies on this size.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.tvTitle = (TextView) bindings[1];
        this.layerView = (LinearLayout) bindings[2];
        this.sexView = (View) bindings[3];
        this.tvOtherTitle = (TextView) bindings[4];
        this.flOtherPoker1 = (FrameLayout) bindings[5];
        this.tvOtherPoker1 = (TextView) bindings[6];
        this.flOtherPoker2 = (FrameLayout) bindings[7];
        this.tvOtherPoker2 = (TextView) bindings[8];
        this.flOtherPoker3 = (FrameLayout) bindings[9];
        this.tvOtherPoker3 = (TextView) bindings[10];
        this.tvMyTitle = (TextView) bindings[11];
        this.flMyPoker1 = (FrameLayout) bindings[12];
        this.tvMyPoker1 = (TextView) bindings[13];
        this.flMyPoker2 = (FrameLayout) bindings[14];
        this.tvMyPoker2 = (TextView) bindings[15];
        this.flMyPoker3 = (FrameLayout) bindings[16];
        this.tvMyPoker3 = (TextView) bindings[17];
        this.tvStarTitle = (TextView) bindings[18];
        this.ivStar1 = (ImageView) bindings[19];
        this.ivStar2 = (ImageView) bindings[20];
        this.ivStar3 = (ImageView) bindings[21];
        this.ivStar4 = (ImageView) bindings[22];
        this.ivStar5 = (ImageView) bindings[23];
        this.ivAvatar = (ImageView) bindings[24];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the tag mapBindings read from the root, then stores this binding on the root
        // through setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Set under the lock, so a hasPendingBindings call on another thread sees the whole long
        // value and not a half-written one.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever mDirtyFlags is non-zero; there are no child bindings to consult.
        synchronized (this) {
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

    /**
     * No fields are observed, matching the zero passed to super, so this never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 is the whole pass; hasPendingBindings returns false afterward until the
        // next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
