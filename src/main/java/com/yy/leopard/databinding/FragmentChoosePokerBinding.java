/*
 * Holds references to 31 ID-matched views plus a FrameLayout root, which, unlike the other
 * bindings here, is public as layoutRoot. The card views are named for the local player and the
 * other player. The top panel has the other player's avatar, nickname, an exit button, a title and
 * five FrameLayout and TextView card pairs. Then come a stage container and a hint panel with the
 * local player's avatar, nickname and five card pairs, and finally a poker-info layout. One
 * mapBindings pass fills 32 slots, which the constructor casts in slot order. No variables are
 * bound, so after construction only the dirty flag changes.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * Binding for fragment_choose_poker.
 */
public class FragmentChoosePokerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each card is a FrameLayout followed by its TextView in the next slot. For example,
        // fl_other_poker1 is slot 7 and tv_other_poker1 is slot 8, through to fl_my_poker5 at 29
        // and tv_my_poker5 at 30.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_click_blocker, 1);
        sViewsWithIds.put(R.id.layout_top_panel, 2);
        sViewsWithIds.put(R.id.iv_other_avatar, 3);
        sViewsWithIds.put(R.id.tv_other_nickname, 4);
        sViewsWithIds.put(R.id.btn_exit, 5);
        sViewsWithIds.put(R.id.tv_other_pokers_title, 6);
        sViewsWithIds.put(R.id.fl_other_poker1, 7);
        sViewsWithIds.put(R.id.tv_other_poker1, 8);
        sViewsWithIds.put(R.id.fl_other_poker2, 9);
        sViewsWithIds.put(R.id.tv_other_poker2, 10);
        sViewsWithIds.put(R.id.fl_other_poker3, 11);
        sViewsWithIds.put(R.id.tv_other_poker3, 12);
        sViewsWithIds.put(R.id.fl_other_poker4, 13);
        sViewsWithIds.put(R.id.tv_other_poker4, 14);
        sViewsWithIds.put(R.id.fl_other_poker5, 15);
        sViewsWithIds.put(R.id.tv_other_poker5, 16);
        // The local player's views begin after the stage container and the hint panel, so each
        // my-card slot sits 14 above its matching other-card slot. For example, fl_other_poker1 is
        // 7 and fl_my_poker1 is 21, and tv_other_poker5 is 16 and tv_my_poker5 is 30.
        sViewsWithIds.put(R.id.layout_stage_container, 17);
        sViewsWithIds.put(R.id.layout_hint_panel, 18);
        sViewsWithIds.put(R.id.iv_my_avatar, 19);
        sViewsWithIds.put(R.id.tv_my_nickname, 20);
        sViewsWithIds.put(R.id.fl_my_poker1, 21);
        sViewsWithIds.put(R.id.tv_my_poker1, 22);
        sViewsWithIds.put(R.id.fl_my_poker2, 23);
        sViewsWithIds.put(R.id.tv_my_poker2, 24);
        sViewsWithIds.put(R.id.fl_my_poker3, 25);
        sViewsWithIds.put(R.id.tv_my_poker3, 26);
        sViewsWithIds.put(R.id.fl_my_poker4, 27);
        sViewsWithIds.put(R.id.tv_my_poker4, 28);
        sViewsWithIds.put(R.id.fl_my_poker5, 29);
        sViewsWithIds.put(R.id.tv_my_poker5, 30);
        sViewsWithIds.put(R.id.layout_poker_info, 31);
    }

    @NonNull
    public final Button btnExit;
    @NonNull
    public final FrameLayout flMyPoker1;
    @NonNull
    public final FrameLayout flMyPoker2;
    @NonNull
    public final FrameLayout flMyPoker3;
    @NonNull
    public final FrameLayout flMyPoker4;
    @NonNull
    public final FrameLayout flMyPoker5;
    @NonNull
    public final FrameLayout flOtherPoker1;
    @NonNull
    public final FrameLayout flOtherPoker2;
    @NonNull
    public final FrameLayout flOtherPoker3;
    @NonNull
    public final FrameLayout flOtherPoker4;
    @NonNull
    public final FrameLayout flOtherPoker5;
    @NonNull
    public final ImageView ivMyAvatar;
    @NonNull
    public final ImageView ivOtherAvatar;
    @NonNull
    public final LinearLayout layoutHintPanel;
    @NonNull
    public final LinearLayout layoutPokerInfo;
    /**
     * The root FrameLayout from slot 0, kept as a public field so callers can reach it with its
     * concrete type instead of casting getRoot().
     */
    @NonNull
    public final FrameLayout layoutRoot;
    @NonNull
    public final FrameLayout layoutStageContainer;
    @NonNull
    public final LinearLayout layoutTopPanel;
    @NonNull
    public final TextView tvMyNickname;
    @NonNull
    public final TextView tvMyPoker1;
    @NonNull
    public final TextView tvMyPoker2;
    @NonNull
    public final TextView tvMyPoker3;
    @NonNull
    public final TextView tvMyPoker4;
    @NonNull
    public final TextView tvMyPoker5;
    @NonNull
    public final TextView tvOtherNickname;
    @NonNull
    public final TextView tvOtherPoker1;
    @NonNull
    public final TextView tvOtherPoker2;
    @NonNull
    public final TextView tvOtherPoker3;
    @NonNull
    public final TextView tvOtherPoker4;
    @NonNull
    public final TextView tvOtherPoker5;
    @NonNull
    public final TextView tvOtherPokersTitle;
    /**
     * A plain View from slot 1; its type is not narrowed, so the cast accepts any view class at
     * R.id.view_click_blocker.
     */
    @NonNull
    public final View viewClickBlocker;

    private long mDirtyFlags = -1L;

    public FragmentChoosePokerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 32 is the root plus 31 ID entries. The count must cover the highest slot index, 31, so
        // any new entry in sViewsWithIds needs a larger count.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.viewClickBlocker = (View) bindings[1];
        this.layoutTopPanel = (LinearLayout) bindings[2];
        this.ivOtherAvatar = (ImageView) bindings[3];
        this.tvOtherNickname = (TextView) bindings[4];
        this.btnExit = (Button) bindings[5];
        this.tvOtherPokersTitle = (TextView) bindings[6];
        this.flOtherPoker1 = (FrameLayout) bindings[7];
        this.tvOtherPoker1 = (TextView) bindings[8];
        this.flOtherPoker2 = (FrameLayout) bindings[9];
        this.tvOtherPoker2 = (TextView) bindings[10];
        this.flOtherPoker3 = (FrameLayout) bindings[11];
        this.tvOtherPoker3 = (TextView) bindings[12];
        this.flOtherPoker4 = (FrameLayout) bindings[13];
        this.tvOtherPoker4 = (TextView) bindings[14];
        this.flOtherPoker5 = (FrameLayout) bindings[15];
        this.tvOtherPoker5 = (TextView) bindings[16];
        this.layoutStageContainer = (FrameLayout) bindings[17];
        this.layoutHintPanel = (LinearLayout) bindings[18];
        this.ivMyAvatar = (ImageView) bindings[19];
        this.tvMyNickname = (TextView) bindings[20];
        this.flMyPoker1 = (FrameLayout) bindings[21];
        this.tvMyPoker1 = (TextView) bindings[22];
        this.flMyPoker2 = (FrameLayout) bindings[23];
        this.tvMyPoker2 = (TextView) bindings[24];
        this.flMyPoker3 = (FrameLayout) bindings[25];
        this.tvMyPoker3 = (TextView) bindings[26];
        this.flMyPoker4 = (FrameLayout) bindings[27];
        this.tvMyPoker4 = (TextView) bindings[28];
        this.flMyPoker5 = (FrameLayout) bindings[29];
        this.tvMyPoker5 = (TextView) bindings[30];
        this.layoutPokerInfo = (LinearLayout) bindings[31];
        // Assigned last even though it is slot 0; the order of these casts does not matter,
        // because all of them read from the finished array.
        this.layoutRoot = (FrameLayout) bindings[0];
        // Clears the root's binding tag after the tree walk has matched it.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Marks all bindings dirty and schedules a rebind; executeBindings here only resets the
        // flag.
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
        // Accepts any variable id without storing the value.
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
