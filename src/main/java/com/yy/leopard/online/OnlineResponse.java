/*
 * Heartbeat reply that adds a single long field, t, to the status and toastMsg fields of
 * BaseResponse.
 */
package com.yy.leopard.online;

import com.yy.leopard.http.model.BaseResponse;

/**
 * 心跳(/system/heartbeat)的返回，t 为服务器时间(毫秒)
 */
public class OnlineResponse extends BaseResponse {
    private long t;

    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }
}
