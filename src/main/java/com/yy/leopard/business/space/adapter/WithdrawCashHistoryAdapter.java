/*
 * Fills one withdrawal-history row from an IntegralWithdraw. The way, time and amount are copied
 * in as text, and the status string picks both the shown label and its colour.
 */
package com.yy.leopard.business.space.adapter;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.VisibilityTarget;
import com.yy.leopard.R;
import com.yy.leopard.business.space.bean.IntegralWithdraw;

public class WithdrawCashHistoryAdapter extends BaseQuickAdapter<IntegralWithdraw, VisibilityTarget> {
    public WithdrawCashHistoryAdapter() {
        super(R.layout.item_withdraw_cash_history);
    }

    @Override
    protected void convert(VisibilityTarget helper, IntegralWithdraw item) {
        helper.setText(R.id.tv_platform, item.getWithdrawWay());
        helper.setText(R.id.tv_date, item.getWithdrawTime());
        // The float amount is joined to a currency sign by string concatenation, so 12.5f shows as
        // "¥12.5" and 10f as "¥10.0".
        helper.setText(R.id.tv_money, "¥" + item.getWithdrawNum());
        // Matches the exact server strings. getWithdrawStatus never returns null, which a String
        // switch would reject with a NullPointerException, and any unmatched status is shown as is
        // in the default colour.
        switch (item.getWithdrawStatus()) {
            case "提现到账":
                helper.setText(R.id.tv_state, "已到账");
                helper.setTextColor(R.id.tv_state, 0xff808080);
                break;
            case "审核中":
                helper.setText(R.id.tv_state, "提现中");
                helper.setTextColor(R.id.tv_state, 0xff61bc74);
                break;
            case "提现失败":
                helper.setText(R.id.tv_state, "提现失败，积分已退回");
                helper.setTextColor(R.id.tv_state, 0xffc65656);
                break;
            default:
                helper.setText(R.id.tv_state, item.getWithdrawStatus());
                helper.setTextColor(R.id.tv_state, 0xff808080);
                break;
        }
    }
}
