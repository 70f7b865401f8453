/*
 * Runs three login flows against the HTTP API (token, account and password, mobile and SMS code)
 * and publishes each LoginResponse through one shared LiveData. On a zero status a flow stores the
 * returned user through updateCache and reports a login event with a VIP flag of 1 or 0.
 * updateCache starts the IM service only after the user store completes. getAllUser separately
 * loads every stored user into a new LiveData on each call.
 */
package com.yy.leopard.business.user.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.yy.leopard.analytics.UmsAgent;
import com.yy.leopard.app.LeopardApp;
import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.user.response.LoginResponse;
import com.yy.leopard.comutils.PreferenceUtil;
import com.yy.leopard.config.AppConfig;
import com.yy.leopard.db.utils.UserDaoUtil;
import com.yy.leopard.entities.User;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.socketio.IMConnect;
import com.yy.util.config.SocketConfig;

import java.util.HashMap;
import java.util.List;

public class LoginRepository {

    /**
     * Shared by all three login methods, so an observer cannot tell which flow produced a value.
     */
    private MutableLiveData<LoginResponse> loginLiveData = new MutableLiveData<>();

    public void loginByToken(String token) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("token", token);
        HttpApiManger.getInstance().request("/login/byToken", params, new GeneralRequestCallBack<LoginResponse>() {
            @Override
            protected void onSuccess(LoginResponse response) {
                //用户积极登录打点
                if (response.getStatus() == 0) {
                    updateCache(response);
                    int isVip = UserUtil.isVip() ? 1 : 0;
                    UmsAgent.reportLogin(LeopardApp.getInstance(), false, String.valueOf(System.currentTimeMillis()), response.getUserInfo().getSex(), response.getUserInfo().getUserId() + "", isVip);
                }
                // Published for every status, so observers must check getStatus themselves; a
                // non-zero status only skips caching and reporting.
                loginLiveData.setValue(response);
            }

            @Override
            protected void onFailure(LoginResponse t, int code, String msg) {
                super.onFailure(t, code, msg);
                // The failure path delivers the callback's response object through the same
                // LiveData used for successes.
                loginLiveData.setValue(t);
            }
        });
    }

    /**
     * Marks the returned user as current and attaches the session token before storing it. The
     * push servers, the uid and the IM service start are set only inside the store callback, so
     * UserUtil.getUidString is read after the store has finished.
     */
    private void updateCache(LoginResponse data) {
        // logout set is_exit; a successful login clears it so the next start logs in again
        PreferenceUtil.putBoolean("is_exit", false);
        AppConfig.avatarInterceptCode = data.getAvatarInterceptCode();
        User userInfo = data.getUserInfo();
        userInfo.setToken(data.getToken());
        userInfo.setIsCurrentUser(1);
        // A login time of zero or less is replaced with the current time in milliseconds; a
        // positive value from the server is kept.
        if (userInfo.getLoginTime() <= 0) {
            userInfo.setLoginTime(System.currentTimeMillis());
        }
        UserUtil.updateUserInfo(userInfo, new ResultCallBack<long[]>() {
            @Override
            public void result(long[] bytes) {
                SocketConfig.pushServers = data.getPushServers();
                String uid = UserUtil.getUidString();
                SocketConfig.uid = uid;
                IMConnect.startService();
            }
        });
    }

    /**
     * 帐号密码登录
     * @param userName
     * @param password
     */
    public void loginByAccount(String userName, String password) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("userName", userName);
        params.put("password", password);
        HttpApiManger.getInstance().request("/login/byAccount", params, new GeneralRequestCallBack<LoginResponse>() {
            @Override
            protected void onSuccess(LoginResponse response) {
                if (response.getStatus() == 0) {
                    // The typed password is put on the user before updateCache stores it.
                    response.getUserInfo().setPassword(password);
                    updateCache(response);
                    int isVip = UserUtil.isVip() ? 1 : 0;
                    UmsAgent.reportLogin(LeopardApp.getInstance(), false, String.valueOf(System.currentTimeMillis()), response.getUserInfo().getSex(), response.getUserInfo().getUserId() + "", isVip);
                }
                loginLiveData.setValue(response);

            }

            @Override
            protected void onFailure(LoginResponse t, int code, String msg) {
                super.onFailure(t, code, msg);
                loginLiveData.setValue(t);
            }
        });
    }

    public void loginByMobile(String mobile, String smsAuthCode) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("mobile", mobile);
        params.put("smsAuthCode", smsAuthCode);
        HttpApiManger.getInstance().request("/login/byMobile", params, new GeneralRequestCallBack<LoginResponse>() {
            @Override
            protected void onSuccess(LoginResponse response) {
                if (response.getStatus() == 0) {
                    // Mobile login has no typed password, so the password returned in the response
                    // is stored with the user instead.
                    response.getUserInfo().setPassword(response.getPassword());
                    updateCache(response);
                    int isVip = UserUtil.isVip() ? 1 : 0;
                    UmsAgent.reportLogin(LeopardApp.getInstance(), false, String.valueOf(System.currentTimeMillis()), response.getUserInfo().getSex(), response.getUserInfo().getUserId() + "", isVip);
                    // Unlike the other flows, only a zero status reaches loginLiveData. Otherwise
                    // a toast shows the server message when one is present, and no onFailure
                    // override exists here.
                    loginLiveData.setValue(response);
                } else if (!TextUtils.isEmpty(response.getToastMsg())) {
                    ToolsUtil.showToast(response.getToastMsg());
                }
            }
        });
    }

    public LiveData<List<User>> getAllUser(){
        // A new LiveData on each call, set once when the database load calls back, so callers must
        // observe the returned instance.
        MutableLiveData<List<User>> observable = new MutableLiveData<>();
        UserDaoUtil.loadAllUsers(new ResultCallBack<List<User>>() {
            @Override
            public void result(List<User> users) {
                observable.setValue(users);
            }
        });
        return observable;
    }


    public MutableLiveData<LoginResponse> getLoginLiveData() {
        return loginLiveData;
    }
}
