/*
 * Response holding one page of withdrawal records and a text flag for whether more follow.
 */
package com.yy.leopard.business.space.response;

import com.yy.leopard.business.space.bean.IntegralWithdraw;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class IntegralWithdrawListResponse extends BaseResponse {


    private List<IntegralWithdraw> integralWithdrawViewList;
    /**
     * Kept as a String, not a boolean, and returned without a null default, so callers compare its
     * text and must allow for null.
     */
    private String isHasNext;

    public List<IntegralWithdraw> getIntegralWithdrawViewList() {
        return integralWithdrawViewList==null ? new ArrayList<IntegralWithdraw>() : integralWithdrawViewList;
    }

    public String getIsHasNext() {
        return isHasNext;
    }

    public void setIntegralWithdrawViewList(List<IntegralWithdraw> integralWithdrawViewList) {
        this.integralWithdrawViewList = integralWithdrawViewList;
    }

    public void setIsHasNext(String isHasNext) {
        this.isHasNext = isHasNext;
    }
}
