/*
 * Signs up a user with mobile and SMS code and returns a new LiveData for each call. The request
 * sends sex, mobile, the code and the invite argument under the "birthday" key. On success it
 * stores the returned user as current with its password and token, updates the avatar intercept
 * code and then publishes the response. On failure it only logs the message.
 */
package com.yy.leopard.business.user.repository;

import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.user.response.RegisterResponse;
import com.yy.leopard.config.AppConfig;
import com.yy.leopard.entities.User;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;

public class RegisterRepository {

    private MutableLiveData<RegisterResponse> registerLiveData;

    private RegisterRepository() {
        registerLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<RegisterResponse> register(int sex, String invite, String cellular, String smsAuthCode){
        // Returned at once and empty until the request succeeds; on failure it is never set.
        MutableLiveData<RegisterResponse> liveData = new MutableLiveData<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("sex", sex);
        params.put("mobile", cellular);
        params.put("birthday", invite);
        params.put("smsAuthCode", smsAuthCode);
        HttpApiManger.getInstance().request("/register/signUp", params, new GeneralRequestCallBack<RegisterResponse>() {
            @Override
            protected void onSuccess(RegisterResponse response) {
                User userInfo = response.getUserInfo();
                userInfo.setPassword(response.getPassword());
                userInfo.setToken(response.getToken());
                userInfo.setIsCurrentUser(1);
                // The user is handed to UserUtil before the response is published, so observers
                // run after that call.
                UserUtil.updateUserInfo(userInfo);
                AppConfig.avatarInterceptCode = response.getAvatarInterceptCode();
                liveData.setValue(response);
            }

            @Override
            protected void onFailure(int status, String msg) {
                super.onFailure(status, msg);
                Log.e("TAG", "msg:" + msg);
            }
        });
        return liveData;
    }

    public MutableLiveData<RegisterResponse> getRegisterLiveData() {
        return registerLiveData;
    }

}
