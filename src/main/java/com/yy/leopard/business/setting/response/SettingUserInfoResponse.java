/*
 * Reply of /setting/getUserSettingInfor, published whole by
 * SettingUserInfoModel.getSettingUserInfo.
 */
package com.yy.leopard.business.setting.response;

import com.yy.leopard.business.setting.bean.SettingUserInfo;
import com.yy.leopard.http.model.BaseResponse;

/**
 * 设置页的个人资料
 */
public class SettingUserInfoResponse extends BaseResponse {
    private SettingUserInfo userInfo;

    public SettingUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(SettingUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
