/*
 * Reply of /pay/vipLevel, published by SettingUserInfoModel.getUserLevel.
 */
package com.yy.leopard.business.setting.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * 当前用户的 VIP 等级，0 为非 VIP
 */
public class UserVipLevelResponse extends BaseResponse {
    private int vipLevel;

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }
}
