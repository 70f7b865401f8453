/*
 * Pages through the withdrawal history, twenty records per request, and posts each response to one
 * LiveData. page holds the last requested page: refreshList resets it to 0 and nextPage moves it
 * forward. A failed request posts null and may roll page back, and hasNext reads the last posted
 * response to decide whether more pages exist.
 */
package com.yy.leopard.business.space.model;

import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.space.response.IntegralWithdrawListResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;

public class WithdrawCashHistoryModel extends BaseViewModel {
    /**
     * Public and mutable; both the request callbacks and callers change it.
     */
    public int page = 0;
    private MutableLiveData<IntegralWithdrawListResponse> integralWithdrawList;

    @Override
    protected void onCreate() {
        integralWithdrawList = new MutableLiveData<>();
    }

    /**
     * The page advances before the request and steps back if the request fails.
     */
    public void nextPage() {
        page++;
        integralWithdrawList(page);
    }

    public void integralWithdrawList(final int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", 20);

        HttpApiManger.getInstance().
                requestWithParamsCallback("/integral/integralWithdrawList", params, new GeneralRequestCallBack<IntegralWithdrawListResponse>() {
                    @Override
                    protected void onSuccess(IntegralWithdrawListResponse message) {
                        integralWithdrawList.setValue(message);
                        if (message != null) {
                            if (message.getStatus() != 0) {
                                ToolsUtil.showToast(TextUtils.isEmpty(message.getToastMsg()) ? "获取提现历史失败" : message.getToastMsg());
                            }
                        } else {
                            ToolsUtil.showToast("获取提现历史失败");
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        // Rolls back only when the field still equals the failed page. After
                        // nextPage moves 2 to 3 and page 3 fails, page returns to 2. If
                        // refreshList reset it to 0 in the meantime, 0 differs from 3 and stays. A
                        // failed page 0 is never moved below zero.
                        if (page > 0 && WithdrawCashHistoryModel.this.page == page) {
                            WithdrawCashHistoryModel.this.page--;
                        }
                        integralWithdrawList.setValue(null);
                        ToolsUtil.showToast(msg);
                    }
                });
    }

    public void refreshList() {
        page = 0;
        integralWithdrawList(page);
    }

    /**
     * Returns true when no response is stored, including after a failure posted null, so paging
     * can be retried; otherwise it returns true only when isHasNext is exactly "1".
     */
    public boolean hasNext() {
        if (getIntegralWithdrawList().getValue() != null) {
            return "1".equals(getIntegralWithdrawList().getValue().getIsHasNext());
        }
        return true;
    }


    public MutableLiveData<IntegralWithdrawListResponse> getIntegralWithdrawList() {
        return integralWithdrawList;
    }
}
