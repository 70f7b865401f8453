/*
 * A server answer that adds one int gift status to BaseResponse's fields; the values are listed in
 * the class comment.
 */
package com.yy.leopard.business.msg.chat.bean;

import com.yy.leopard.http.model.BaseResponse;

/**
 * 礼物状态 -1：不存在 0：待领取 1：已领取 2：已过期
 */
public class GiftStatusResponse extends BaseResponse {
    private int giftStatus;

    public int getGiftStatus() {
        return giftStatus;
    }

    public void setGiftStatus(int giftStatus) {
        this.giftStatus = giftStatus;
    }
}
