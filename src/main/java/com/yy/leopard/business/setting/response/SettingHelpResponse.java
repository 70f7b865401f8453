/*
 * Adds one int to the base reply; the interest and tag models use it as the reply to a save.
 */
package com.yy.leopard.business.setting.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * 设置类接口（资料修改、反馈等）的通用返回：completePercent 为修改后的资料完成度
 */
public class SettingHelpResponse extends BaseResponse {
    private int completePercent;

    public int getCompletePercent() {
        return completePercent;
    }

    public void setCompletePercent(int completePercent) {
        this.completePercent = completePercent;
    }
}
