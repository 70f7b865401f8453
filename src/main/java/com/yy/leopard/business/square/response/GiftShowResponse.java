package com.yy.leopard.business.square.response;

import com.yy.leopard.business.square.bean.GiftInfoBean;
import com.yy.leopard.business.square.bean.UnUseGiftBean;
import com.yy.leopard.http.model.BaseResponse;

import java.util.List;

/**
 * The gift package (/gift/myGiftList): the gifts received, counted per gift, and the gifts held but
 * not yet sent. Either list may be null.
 */
public class GiftShowResponse extends BaseResponse {
    private List<GiftInfoBean> giftInfoList;
    private List<UnUseGiftBean> unuseGiftList;

    public List<GiftInfoBean> getGiftInfoList() {
        return giftInfoList;
    }

    public void setGiftInfoList(List<GiftInfoBean> giftInfoList) {
        this.giftInfoList = giftInfoList;
    }

    public List<UnUseGiftBean> getUnuseGiftList() {
        return unuseGiftList;
    }

    public void setUnuseGiftList(List<UnUseGiftBean> unuseGiftList) {
        this.unuseGiftList = unuseGiftList;
    }
}
