/*
 * Binds a frame-rooted detail layout of twelve id-bearing views: a title, portrait, name and time,
 * a score row, two frame containers, and two titled rows of pokers plus an info row. The
 * constructor resolves each id once into a typed final field by slot number, then invalidates
 * itself so a first pass is scheduled. The binding has no variables and no observed fields, so its
 * rebind cycle only moves the dirty-flag word from 1 to 0.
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
 * Binding for activity_turn_over_detail.
 */
public class ActivityTurnOverDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers run from 1 to 12 and must match the indexes cast in the constructor; for
        // example R.id.fl_anima_poker is slot 12 and is read into flAnimagePoker.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_portrait, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.layout_score, 5);
        sViewsWithIds.put(R.id.fl_anima_bg, 6);
        sViewsWithIds.put(R.id.tv_left_title, 7);
        sViewsWithIds.put(R.id.layout_top_pokers, 8);
        sViewsWithIds.put(R.id.tv_right_title, 9);
        sViewsWithIds.put(R.id.layout_bottom_pokers, 10);
        sViewsWithIds.put(R.id.layout_poker_info, 11);
        sViewsWithIds.put(R.id.fl_anima_poker, 12);
    }

    @NonNull
    public final FrameLayout flAnimaBg;
    @NonNull
    public final FrameLayout flAnimagePoker;
    @NonNull
    public final ImageView ivPortrait;
    @NonNull
    public final LinearLayout layoutBottomPokers;
    @NonNull
    public final LinearLayout layoutPokerInfo;
    @NonNull
    public final LinearLayout layoutScore;
    @NonNull
    public final LinearLayout layoutTopPokers;
    @NonNull
    public final TextView tvLeftTitle;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRightTitle;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityTurnOverDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 slots: the twelve mapped ids plus the root in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.tvTitle = (TextView) bindings[1];
        this.ivPortrait = (ImageView) bindings[2];
        this.tvName = (TextView) bindings[3];
        this.tvTime = (TextView) bindings[4];
        this.layoutScore = (LinearLayout) bindings[5];
        this.flAnimaBg = (FrameLayout) bindings[6];
        this.tvLeftTitle = (TextView) bindings[7];
        this.layoutTopPokers = (LinearLayout) bindings[8];
        this.tvRightTitle = (TextView) bindings[9];
        this.layoutBottomPokers = (LinearLayout) bindings[10];
        this.layoutPokerInfo = (LinearLayout) bindings[11];
        this.flAnimagePoker = (FrameLayout) bindings[12];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Drops the tag the mapping step used on the root before setRootTag stores this binding
        // there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the same lock that hasPendingBindings and executeBindings use, so each of
        // them sees a consistent value.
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
        // Claims any variable id as handled; nothing is kept because the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change ever marks the binding dirty through this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
