/*
 * Sends mobile, SMS code and new password to the reset endpoint and publishes successful responses
 * on resetPwdLiveData. Failures are left to GeneralRequestCallBack's default handling and post
 * nothing. onCreate creates the LiveData, so it must run before a request completes or the getter
 * is read.
 */
package com.yy.leopard.business.user.model;

import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.user.response.ResetPwdResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;

public class ResetPwdModel extends BaseViewModel {
    private MutableLiveData<ResetPwdResponse> resetPwdLiveData;

    /**
     * No field is checked here; the values go to the server as given.
     */
    public void resetPwd(String mobile, String smsAuthCode, String password) {
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("mobile", mobile);
        map.put("smsAuthCode", smsAuthCode);
        map.put("password", password);
        HttpApiManger.getInstance().request("/findPassword/reset", map, new GeneralRequestCallBack<ResetPwdResponse>() {
            @Override
            protected void onSuccess(ResetPwdResponse data) {
                resetPwdLiveData.setValue(data);
            }
        });
    }

    public MutableLiveData<ResetPwdResponse> getResetPwdLiveData() {
        return resetPwdLiveData;
    }

    @Override
    protected void onCreate() {
        resetPwdLiveData = new MutableLiveData<>();
    }
}
