/*
 * Carries the result of a registration call on top of BaseResponse. It has the login response's
 * user, token, password, push server, first-login task and free-gift fields, but no red-dot list
 * or register-gift task. The push server, password and token getters replace null with an empty
 * list or empty string, and the user and task getters return whatever was set, null included.
 */
package com.yy.leopard.business.user.response;

import com.yy.leopard.business.user.bean.RegisterTask;
import com.yy.leopard.entities.User;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class RegisterResponse extends BaseResponse {
    /**
     * 图片拦截规则
     */
    private int avatarInterceptCode;
    /**
     * 登录后刷列表完成任务信息
     */
    private RegisterTask firstLoginTask;
    /**
     * 0-未领取免费礼物
     * 2- 已领取免费礼物
     */
    private int isGetFreeGift;
    private String password;
    private List<String> pushServers;
    /**
     * 登录校验token
     */
    private String token;
    private User userInfo;

    /**
     * A null field gives a new empty list on each call that is not kept, so changes to the
     * returned list do not persist unless they are set back through setPushServers.
     */
    public List<String> getPushServers() {
        if(pushServers == null){
            return new ArrayList<>();
        }
        return pushServers;
    }

    public int getAvatarInterceptCode() {
        return avatarInterceptCode;
    }

    public RegisterTask getFirstLoginTask() {
        return firstLoginTask;
    }

    public int getIsGetFreeGift() {
        return isGetFreeGift;
    }

    public String getPassword() {
        return password==null?"":password;
    }

    public String getToken() {
        return token==null?"":token;
    }

    public User getUserInfo() {
        return userInfo;
    }

    public void setAvatarInterceptCode(int avatarInterceptCode) {
        this.avatarInterceptCode = avatarInterceptCode;
    }

    public void setFirstLoginTask(RegisterTask firstLoginTask) {
        this.firstLoginTask = firstLoginTask;
    }

    public void setIsGetFreeGift(int isGetFreeGift) {
        this.isGetFreeGift = isGetFreeGift;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPushServers(List<String> pushServers) {
        this.pushServers = pushServers;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserInfo(User userInfo) {
        this.userInfo = userInfo;
    }
}
