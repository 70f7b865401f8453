/*
 * Shows the member centre: the user's avatar, VIP status and diamond balance, two privilege tiles,
 * and buttons that open the VIP or diamond payment pages. initViews draws a first layout from the
 * locally cached user data in UserUtil. initDataObserver then subscribes to the model's LiveData
 * and requests fresh member info, and each response restyles the card. The activity registers on
 * the default EventBus so that a RefreshUserDataEvent re-requests the info, and it unregisters in
 * onDestroy. The split on UserUtil.isMan() runs through both the first layout and every response.
 */
package com.yy.leopard.business.setting;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;

import com.renmevo.baselib.systembar.StatusBarUtil;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.pay.PayInterceptH5Activity;
import com.yy.leopard.business.pay.RefreshUserDataEvent;
import com.yy.leopard.business.setting.model.MemberInfoModel;
import com.yy.leopard.business.setting.response.MemberInfoResponse;
import com.yy.leopard.databinding.AMemberInfoBinding;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberInfoActivity extends BaseActivity<AMemberInfoBinding> implements View.OnClickListener {

    /**
     * Assigned in initDataObserver, and refreshEvent uses it to re-request info, so it must be set
     * before any RefreshUserDataEvent is handled.
     */
    private MemberInfoModel model;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, MemberInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.a_member_info;
    }

    @Override
    public void initViews() {
        // The same opaque dark grey as the #323232 text used below for non-VIP members.
        StatusBarUtil.setColor(this, 0xff323232);
        // EventBus throws if a subscriber that is already registered registers again, so this
        // check stops a repeated initViews call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The same cached head icon goes into both avatar views, so whichever layout ends up
        // visible already has it.
        ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(this, UserUtil.getUserHeadIcon(), mBinding.ivAvatar, 0, 0);
        ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(this, UserUtil.getUserHeadIcon(), mBinding.ivAvatarVip, 0, 0);
        // Men with a VIP level of 0 or below see the open-VIP prompt instead of the card, and any
        // positive level shows the card. Women always see the card, the privilege section is
        // hidden, and the tiles get the 提升 and 敬请期待 texts instead.
        if (UserUtil.isMan()) {
            if (UserUtil.getUserVipLevel() <= 0) {
                mBinding.layoutVipCard.setVisibility(View.GONE);
                mBinding.layoutOpenVip.setVisibility(View.VISIBLE);
            } else {
                mBinding.layoutVipCard.setVisibility(View.VISIBLE);
                mBinding.layoutOpenVip.setVisibility(View.GONE);
            }
            mBinding.layoutVipPrivilege.setVisibility(View.VISIBLE);
            mBinding.ivPrivilegeFirst.setImageResource(R.mipmap.icon_member_chat);
            mBinding.ivPrivilegeSecond.setImageResource(R.mipmap.icon_member_up);
            mBinding.tvPrivilegeFirstTitle.setText("畅聊");
            mBinding.tvPrivilegeFirstDesc.setText("VIP会员全站美女免\n费畅聊，不错过每段\n甜蜜");
            mBinding.tvPrivilegeSecondTitle.setText("提升");
            mBinding.tvPrivilegeSecondDesc.setText("宝石可用来购买代表\n诚意的礼物");
        } else {
            mBinding.layoutVipCard.setVisibility(View.VISIBLE);
            mBinding.layoutOpenVip.setVisibility(View.GONE);
            mBinding.layoutVipPrivilege.setVisibility(View.GONE);
            mBinding.ivPrivilegeFirst.setImageResource(R.mipmap.icon_member_up);
            mBinding.ivPrivilegeSecond.setImageResource(R.mipmap.icon_member_unknown);
            mBinding.tvPrivilegeFirstTitle.setText("提升");
            mBinding.tvPrivilegeFirstDesc.setText("宝石可用来购买代表\n诚意的礼物");
            mBinding.tvPrivilegeSecondTitle.setText("敬请期待");
            mBinding.tvPrivilegeSecondDesc.setText("将来会有更多有趣的\n玩法哦~");
        }
    }

    @Override
    public void initEvents() {
        addClick(this, R.id.iv_back, R.id.tv_pay_vip, R.id.tv_pay_diamond, R.id.tv_open_vip);
    }

    @Override
    protected void initDataObserver() {
        model = ViewModelHelper.getViewModel(this, MemberInfoModel.class);
        // Runs on every LiveData update. A null response leaves the screen as it is.
        model.getMemberInfo().observe(this, new Observer<MemberInfoResponse>() {
            @Override
            public void onChanged(@Nullable MemberInfoResponse memberInfoResponse) {
                if (memberInfoResponse != null) {
                    // A VIP response switches to the VIP card artwork, shows the end date, colours
                    // the four card labels #5d4213 and relabels the pay button as a renewal. A
                    // non-VIP response uses the plain artwork, a fixed not-opened text and
                    // #323232.
                    if (memberInfoResponse.isVip()) {
                        mBinding.layoutVipCard.setBackgroundResource(R.mipmap.icon_member_card_man_vip);
                        mBinding.ivCardDecorate.setImageResource(R.mipmap.icon_member_decorate_vip);
                        mBinding.tvPayVip.setText("续费");
                        mBinding.tvVipEndTime.setText(memberInfoResponse.getVipEndTime());
                        int vipColor = Color.parseColor("#5d4213");
                        mBinding.tvVipLabel.setTextColor(vipColor);
                        mBinding.tvDiamondLabel.setTextColor(vipColor);
                        mBinding.tvVipEndTime.setTextColor(vipColor);
                        mBinding.tvDiamondCount.setTextColor(vipColor);

                        mBinding.layoutVipCard.setVisibility(View.VISIBLE);
                        mBinding.layoutOpenVip.setVisibility(View.GONE);
                        mBinding.layoutVipInfo.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.layoutVipCard.setBackgroundResource(R.mipmap.icon_member_card_man);
                        mBinding.ivCardDecorate.setImageResource(R.mipmap.icon_member_decorate);
                        mBinding.tvPayVip.setText("开通");
                        mBinding.tvVipEndTime.setText("未开通");
                        int vipColor = Color.parseColor("#323232");
                        mBinding.tvVipLabel.setTextColor(vipColor);
                        mBinding.tvDiamondLabel.setTextColor(vipColor);
                        mBinding.tvVipEndTime.setTextColor(vipColor);
                        mBinding.tvDiamondCount.setTextColor(vipColor);
                        // Applies the same men/women rule as initViews, but driven by the server's
                        // VIP flag rather than the cached level.
                        if (UserUtil.isMan()) {
                            mBinding.layoutVipCard.setVisibility(View.GONE);
                            mBinding.layoutOpenVip.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.layoutVipCard.setVisibility(View.VISIBLE);
                            mBinding.layoutOpenVip.setVisibility(View.GONE);
                        }
                        mBinding.layoutVipInfo.setVisibility(View.GONE);
                    }
                    // Example: a diamond count of 25 gives "25颗", which is written to both the
                    // card and the balance row.
                    String diamond = memberInfoResponse.getDiamond() + "颗";
                    mBinding.tvDiamondCount.setText(diamond);
                    mBinding.tvDiamondBalance.setText(diamond);
                    // Runs after the VIP branch, so for women the VIP card artwork always wins,
                    // even when isVip() is false.
                    if (!UserUtil.isMan()) {
                        mBinding.layoutVipCard.setBackgroundResource(R.mipmap.icon_member_card_man_vip);
                        mBinding.ivCardDecorate.setImageResource(R.mipmap.icon_member_decorate_vip);
                    }
                    // The renewal section is visible only for men whose response says VIP.
                    if (memberInfoResponse.isVip() && UserUtil.isMan()) {
                        mBinding.layoutVipRenew.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.layoutVipRenew.setVisibility(View.GONE);
                    }
                }
            }
        });
        // The loading dialog is opened before the request, so it is already on screen while the
        // model fetches.
        LoadingDialogUitl.showLoading(null, getSupportFragmentManager(), true);
        model.requestInfo();
    }

    @Override
    public void onClick(View v) {
        // Both VIP buttons lead to the same payment page. Only the diamond button passes an extra
        // argument.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_open_vip:
                PayInterceptH5Activity.openVIP(this);
                break;
            case R.id.tv_pay_diamond:
                PayInterceptH5Activity.openDiamond(this, 100);
                break;
            case R.id.tv_pay_vip:
                PayInterceptH5Activity.openVIP(this);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread. requestInfo refreshes the LiveData, and the observer above
     * then redraws the card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshUserDataEvent actionEvent){
        model.requestInfo();
    }
}
