/*
 * Reply holding a single wait, in milliseconds, before the next card may be published.
 */
package com.yy.leopard.business.cose.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * 距下次可以发布想聊卡片的毫秒数，0 表示现在就可以发布
 */
public class CoseWaitTimeResponse extends BaseResponse {
    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
