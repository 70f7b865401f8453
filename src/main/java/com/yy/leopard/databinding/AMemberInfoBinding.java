/*
 * Binding for a layout with no variables. The constructor maps the root and 20 id-bearing views
 * into typed fields once. The dirty-flag methods only track whether a rebind is pending.
 * executeBindings writes nothing to the views and just clears the flag. The public fields give
 * direct, typed access to each view.
 */
package com.yy.leopard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * Binding for a_member_info.
 */
public class AMemberInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; the slots 1 to 20 must match the
        // casts in the constructor, or a field receives the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_vip_card, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.iv_avatar_vip, 3);
        sViewsWithIds.put(R.id.iv_card_decorate, 4);
        sViewsWithIds.put(R.id.layout_vip_info, 5);
        sViewsWithIds.put(R.id.tv_vip_label, 6);
        sViewsWithIds.put(R.id.tv_vip_end_time, 7);
        sViewsWithIds.put(R.id.layout_vip_renew, 8);
        sViewsWithIds.put(R.id.tv_pay_vip, 9);
        sViewsWithIds.put(R.id.layout_open_vip, 10);
        sViewsWithIds.put(R.id.layout_vip_privilege, 11);
        sViewsWithIds.put(R.id.iv_privilege_first, 12);
        sViewsWithIds.put(R.id.tv_privilege_first_title, 13);
        sViewsWithIds.put(R.id.tv_privilege_first_desc, 14);
        sViewsWithIds.put(R.id.iv_privilege_second, 15);
        sViewsWithIds.put(R.id.tv_privilege_second_title, 16);
        sViewsWithIds.put(R.id.tv_privilege_second_desc, 17);
        sViewsWithIds.put(R.id.tv_diamond_label, 18);
        sViewsWithIds.put(R.id.tv_diamond_count, 19);
        sViewsWithIds.put(R.id.tv_diamond_balance, 20);
    }

    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivAvatarVip;
    @NonNull
    public final ImageView ivCardDecorate;
    @NonNull
    public final ImageView ivPrivilegeFirst;
    @NonNull
    public final ImageView ivPrivilegeSecond;
    @NonNull
    public final LinearLayout layoutOpenVip;
    @NonNull
    public final LinearLayout layoutVipCard;
    @NonNull
    public final LinearLayout layoutVipInfo;
    @NonNull
    public final LinearLayout layoutVipPrivilege;
    @NonNull
    public final LinearLayout layoutVipRenew;
    @NonNull
    public final TextView tvDiamondBalance;
    @NonNull
    public final TextView tvDiamondCount;
    @NonNull
    public final TextView tvDiamondLabel;
    @NonNull
    public final TextView tvPayVip;
    @NonNull
    public final TextView tvPrivilegeFirstDesc;
    @NonNull
    public final TextView tvPrivilegeFirstTitle;
    @NonNull
    public final TextView tvPrivilegeSecondDesc;
    @NonNull
    public final TextView tvPrivilegeSecondTitle;
    @NonNull
    public final TextView tvVipEndTime;
    @NonNull
    public final TextView tvVipLabel;
    /**
     * The root view, read from slot 0; it has no entry in sViewsWithIds.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts at -1, with all bits set, and the constructor's invalidateAll then sets it to 1; any
     * non-zero value means bindings are pending.
     */
    private long mDirtyFlags = -1L;

    public AMemberInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable local fields this binding watches; there are none.
        super(bindingComponent, root, 0);
        // 21 slots: the root at 0 plus the 20 views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.layoutVipCard = (LinearLayout) bindings[1];
        this.ivAvatar = (ImageView) bindings[2];
        this.ivAvatarVip = (ImageView) bindings[3];
        this.ivCardDecorate = (ImageView) bindings[4];
        this.layoutVipInfo = (LinearLayout) bindings[5];
        this.tvVipLabel = (TextView) bindings[6];
        this.tvVipEndTime = (TextView) bindings[7];
        this.layoutVipRenew = (LinearLayout) bindings[8];
        this.tvPayVip = (TextView) bindings[9];
        this.layoutOpenVip = (LinearLayout) bindings[10];
        this.layoutVipPrivilege = (LinearLayout) bindings[11];
        this.ivPrivilegeFirst = (ImageView) bindings[12];
        this.tvPrivilegeFirstTitle = (TextView) bindings[13];
        this.tvPrivilegeFirstDesc = (TextView) bindings[14];
        this.ivPrivilegeSecond = (ImageView) bindings[15];
        this.tvPrivilegeSecondTitle = (TextView) bindings[16];
        this.tvPrivilegeSecondDesc = (TextView) bindings[17];
        this.tvDiamondLabel = (TextView) bindings[18];
        this.tvDiamondCount = (TextView) bindings[19];
        this.tvDiamondBalance = (TextView) bindings[20];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read, and setRootTag then stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags is synchronized on this, so invalidateAll,
        // hasPendingBindings and executeBindings see one consistent value.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind request leads to executeBindings, which clears the flag again.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A set bit means invalidateAll ran after the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, because the layout has no variables to
        // hold.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; there are no expressions to write into the views.
            mDirtyFlags = 0;
        }
    }
}
