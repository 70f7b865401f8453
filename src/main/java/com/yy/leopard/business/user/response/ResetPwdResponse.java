/*
 * Reply wrapper holding the User whose password was reset; getUserInfo returns null until the
 * field is set.
 */
package com.yy.leopard.business.user.response;

import com.yy.leopard.entities.User;
import com.yy.leopard.http.model.BaseResponse;

/**
 * 找回密码（/findPassword/reset）的返回：重置了密码的用户
 */
public class ResetPwdResponse extends BaseResponse {
    private User userInfo;

    public User getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(User userInfo) {
        this.userInfo = userInfo;
    }
}
