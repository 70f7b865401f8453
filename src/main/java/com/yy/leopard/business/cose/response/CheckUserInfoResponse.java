/*
 * Reply from the server holding a single completion percentage on top of BaseResponse's fields.
 */
package com.yy.leopard.business.cose.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * 查看别人空间前的资料完善度，100 为已完善
 */
public class CheckUserInfoResponse extends BaseResponse {
    private int percentage;

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }
}
