/*
 * Plain reply object with two fields and their accessors, read after a card is published.
 */
package com.yy.leopard.business.cose.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * 发布想聊的结果：自己的卡片和下次可发布前的等待毫秒数
 */
public class PublishCoseResponse extends BaseResponse {
    private CoseBean userCose;
    /**
     * Milliseconds until publishing is allowed again.
     */
    private long time;

    public CoseBean getUserCose() {
        return userCose;
    }

    public void setUserCose(CoseBean userCose) {
        this.userCose = userCose;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
