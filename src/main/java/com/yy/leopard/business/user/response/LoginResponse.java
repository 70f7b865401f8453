/*
 * Carries the result of a login call on top of BaseResponse: the user entity, a token and
 * password, a push server list, two register tasks, a free-gift state and a list of red-dot tags.
 * The getters for the token, password, push servers and red-dot list never return null; they hand
 * back an empty string or a new empty list instead. The user and task getters return whatever was
 * set, null included.
 */
package com.yy.leopard.business.user.response;

import com.yy.leopard.business.main.bean.RedDot;
import com.yy.leopard.business.user.bean.RegisterTask;
import com.yy.leopard.entities.User;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class LoginResponse extends BaseResponse {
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
     * 注册赠送细腻过提示
     */
    private RegisterTask registTask;
    /**
     * 登录效验token
     */
    private String token;
    private User userInfo;
    private ArrayList<RedDot> tagRedViewList;

    /**
     * When the list was never set, each call returns a new empty ArrayList that is not stored, so
     * items added to it are lost; pass a list to setTagRedViewList to keep it.
     */
    public ArrayList<RedDot> getTagRedViewList() {
        if(tagRedViewList == null){
            return new ArrayList<>();
        }
        return tagRedViewList;
    }

    /**
     * Same rule as the red-dot getter: a null field yields a fresh, unstored empty list on every
     * call.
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

    /**
     * Maps a null password to "" so callers can concatenate or compare it without a null check,
     * while the field itself stays null.
     */
    public String getPassword() {
        return password==null?"":password;
    }

    public RegisterTask getRegistTask() {
        return registTask;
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

    public void setRegistTask(RegisterTask registTask) {
        this.registTask = registTask;
    }

    public void setTagRedViewList(ArrayList<RedDot> tagRedViewList) {
        this.tagRedViewList = tagRedViewList;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserInfo(User userInfo) {
        this.userInfo = userInfo;
    }
}
