/*
 * Response pairing an integer exchange rate with a list of gifts, exposed through plain accessors.
 */
package com.yy.leopard.business.space.response;

import com.yy.leopard.business.square.bean.GiftInfoBean;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class IntegralGiftListResponse extends BaseResponse {

    private int exchangeRate;
    private List<GiftInfoBean> giftList;

    /**
     * Substitutes a new empty list when none was set; changes made to that list are not kept.
     */
    public List<GiftInfoBean> getGiftList() {
        return giftList==null ? new ArrayList<GiftInfoBean>() : giftList;
    }

    public int getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(int exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setGiftList(List<GiftInfoBean> giftList) {
        this.giftList = giftList;
    }
}
