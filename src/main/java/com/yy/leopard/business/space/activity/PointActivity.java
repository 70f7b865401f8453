/*
 * Shows the user's gift-point balance and withdrawable amount from PointModel and guides a
 * withdrawal through ordered checks. The detail is requested with the source from the intent. When
 * withdraw is tapped, the checks run in order: minimum amount, signed agreement, weekly
 * withdrawals left, identity verification. The first failing check shows a dialog, a toast or a
 * sub-page. Only when all pass does AliMarkActivity open with the amounts and account. Each
 * sub-page is opened for a result; on RESULT_OK the detail is reloaded, and a finished withdrawal
 * also posts RedDotEvent(2).
 */
package com.yy.leopard.business.space.activity;

import android.arch.lifecycle.Observer;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.space.model.PointModel;
import com.yy.leopard.business.space.response.IntegralDetailResponse;
import com.yy.leopard.databinding.ActivityPointBinding;
import com.yy.leopard.event.RedDotEvent;
import com.yy.leopard.widget.dialog.ContentTwoButtonDialog;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;
import com.yy.leopard.widget.dialog.impl.CommonDialogListener;
import com.yy.leopard.widget.dialog.impl.OnDismissListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 积分页面
 */
public class PointActivity extends BaseActivity<ActivityPointBinding> implements View.OnClickListener {

    /**
     * Extra key for the int source, which is passed to every integralDetail request.
     */
    public static final String SOURCE = "SOURCE";
    public static final int MY_SPACE = 1;
    public static final int BANNER = 2;
    public static final int TASK = 3;
    public static final int SOURCE_CHAT = 4;
    /**
     * Request codes that tell onActivityResult which sub-page has returned.
     */
    private final int ALI_MARK = 100;
    private final int ID_NUMBER_MARK = 101;
    private final int PROTOCOL_AGREE = 102;
    /**
     * Cached from the last detail response and used as the text of the not-enough-points dialog.
     */
    private String mWithdrawHint;
    private PointModel model;
    private int source;//0.（默认值）空 1.空间进入，2.Banner进入, 3.任务进入, 4（聊天记录进入)

    public static void openActivity(FragmentActivity activity, int source) {
        Intent intent = new Intent(activity, PointActivity.class);
        intent.putExtra(SOURCE, source);
        activity.startActivity(intent);
    }

    /**
     * 启动礼物积分页面
     *
     * @param fragment 上下文
     */
    public static void openActivity(Fragment fragment, int source) {
        Intent intent = new Intent(fragment.getActivity(), PointActivity.class);
        intent.putExtra(SOURCE, source);
        fragment.startActivity(intent);
    }

    /**
     * Addresses this activity inside the package named by serviceName; the isRobot value is stored
     * under SOURCE, so it is read as the source.
     */
    public static Intent generalIntent(String serviceName, int isRobot) {
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName(serviceName, PointActivity.class.getName());
        intent.setComponent(componentName);
        intent.putExtra(SOURCE, isRobot);
        return intent;
    }

    @Override
    protected void initDataObserver() {
        model = ViewModelHelper.getViewModel(this, PointModel.class);
        model.getDetail().observe(this, new Observer<IntegralDetailResponse>() {
            @Override
            public void onChanged(@Nullable IntegralDetailResponse response) {
                // The button keeps its click listener even with the disabled background;
                // withdrawCash repeats the amount check and shows the explanation dialog.
                mWithdrawHint = response.getWithdrawHint();
                mBinding.tvMoney.setText(String.valueOf(response.getCanWithdrawMoney()));
                mBinding.tvPointNum.setText("当前持有礼物积分：" + response.getNowIntegralNum());
                mBinding.tvWithdrawExplain.setText(Html.fromHtml(response.getWithdrawExplain()));
                mBinding.btnWithdrawCash.setText(Html.fromHtml(response.getWithdrawButton()));
                // For example, current 30 against a minimum of 50 gives the disabled background,
                // and 50 or more gives the normal one.
                if (response.getCurrentWithdrawMoney() >= response.getMinAmount()) {
                    mBinding.btnWithdrawCash.setBackgroundResource(R.drawable.selector_all_btn_48dp);
                } else {
                    mBinding.btnWithdrawCash.setBackgroundResource(R.mipmap.btn_bg_disable);
                }
            }
        });
        LoadingDialogUitl.showLoading(null, getSupportFragmentManager(), true);
        // Uses the source field that initViews sets; if this ran first, the request would carry
        // the default 0.
        model.integralDetail(source);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_point;
    }

    @Override
    public void initViews() {
        source = getIntent().getIntExtra(SOURCE, 0);
    }

    @Override
    public void initEvents() {
        addClick(this, R.id.navi_left_btn, R.id.tv_history, R.id.tv_explain, R.id.btn_withdraw_cash);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
            case R.id.tv_history:
                WithdrawCashHistoryActivity.openActivity(this);
                break;
            case R.id.tv_explain:
                PointRuleActivity.openActivity(this);
                break;
            case R.id.btn_withdraw_cash:
                withdrawCash();
                break;
            default:
                break;
        }
    }

    private void withdrawCash() {
        IntegralDetailResponse value = model.getDetail().getValue();
        // Taps before the first detail response arrives do nothing.
        if (value == null) {
            return;
        }
        if (value.getCurrentWithdrawMoney() < value.getMinAmount()) {
            UmsAgentApiManager.onEvent("xqBankNotEnoughPointShow");
            // With no cached hint the fallback text starts with the minimum, e.g. a minimum of 50
            // yields "50元以上才可以提现…".
            ContentTwoButtonDialog contentTwoButtonDialog = ContentTwoButtonDialog.newInstance(ContentTwoButtonDialog.createArguments("现在就去", "稍后再说",
                    TextUtils.isEmpty(mWithdrawHint) ? value.getMinAmount() + "元以上才可以提现。多发动态，\n参加敢秀活动，让更多人给你送\n礼，就能获得更多的积分啦~" :
                            Html.fromHtml(mWithdrawHint)));
            contentTwoButtonDialog.setDialogListener(new CommonDialogListener() {
                @Override
                public void onConfirm(DialogFragment dialog) {
                    dialog.dismiss();
                    Bundle bundle = new Bundle();
                    // Confirming opens MainActivity on tab 1 and closes this page.
                    bundle.putInt("TAB", 1);
                    MainActivity.openActivity(PointActivity.this, bundle);
                    finish();
                }

                @Override
                public void onCancel(DialogFragment dialog) {
                    dialog.dismiss();
                }
            });
            contentTwoButtonDialog.setDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(int btnType) {
                    // btnType 1 is tracked as 1 and every other dismissal as 0.
                    if (btnType == 1) {
                        UmsAgentApiManager.trackNotEnoughPointDialog(1);
                    } else {
                        UmsAgentApiManager.trackNotEnoughPointDialog(0);
                    }
                }
            });
            contentTwoButtonDialog.showDialog(getSupportFragmentManager());
            return;
        }
        // "1".equals stays false for null, so a missing flag also sends the user to the agreement
        // page.
        if (!"1".equals(value.getIsSignAgreement())) {
            CashProtocolActivity.openActivity(this, value.getSignUrl(), PROTOCOL_AGREE);
            UmsAgentApiManager.onEvent("xqBankCheckFormShow");
            return;
        }
        // Zero or fewer withdrawals left this week blocks the flow with a toast only.
        if (value.getRemainWeekTimes() <= 0) {
            ToolsUtil.showToast("本周提现次数已达上限");
            return;
        }
        if (!"1".equals(value.getIsAuthentication())) {
            // Opened for a result; IDNumberMarkActivity returns RESULT_OK only after a confirmed
            // success, which triggers a reload here.
            IDNumberMarkActivity.openActivity(this, ID_NUMBER_MARK);
            UmsAgentApiManager.onEvent("xqBankValiIdcardShow");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putFloat(AliMarkActivity.MAX, value.getMaxAmount());
        bundle.putFloat(AliMarkActivity.MONEY, value.getCurrentWithdrawMoney());
        bundle.putString(AliMarkActivity.ALI_NAME, value.getAliAccName());
        bundle.putString(AliMarkActivity.ALI_ID, value.getAliAcc());
        AliMarkActivity.openActivity(this, bundle, ALI_MARK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled returns change nothing; each successful return reloads the detail so the next
        // tap sees the updated flags and amounts.
        if (resultCode == RESULT_OK) {
            if (requestCode == ALI_MARK) {
                model.integralDetail(source);
                EventBus.getDefault().post(new RedDotEvent(2));
            } else if (requestCode == ID_NUMBER_MARK) {
                model.integralDetail(source);
            } else if (requestCode == PROTOCOL_AGREE) {
                model.integralDetail(source);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
