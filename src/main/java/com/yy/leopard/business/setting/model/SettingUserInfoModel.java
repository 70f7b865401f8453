/*
 * Two independent fetches, the profile and the VIP level, each replying into its own LiveData
 * created in onCreate. Callers observe the getters and then trigger the fetch.
 */
package com.yy.leopard.business.setting.model;

import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.setting.response.SettingUserInfoResponse;
import com.yy.leopard.business.setting.response.UserVipLevelResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;

/**
 * The user's settings profile and VIP level, each fetched on request. Only successful replies reach
 * the LiveData.
 */
public class SettingUserInfoModel extends BaseViewModel {
    /**
     * Latest reply of /setting/getUserSettingInfor.
     */
    private MutableLiveData<SettingUserInfoResponse> userInfoLiveData;
    /**
     * Latest reply of /pay/vipLevel.
     */
    private MutableLiveData<UserVipLevelResponse> userLevelData;

    @Override
    protected void onCreate() {
        userInfoLiveData = new MutableLiveData<>();
        userLevelData = new MutableLiveData<>();
    }

    /**
     * source tells the server which screen asked.
     */
    public void getSettingUserInfo(int source) {
        // Capacity 1 for the single parameter.
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("source", source);
        HttpApiManger.getInstance().requestWithParams("/setting/getUserSettingInfor", params,
                new GeneralRequestCallBack<SettingUserInfoResponse>() {
                    @Override
                    protected void onSuccess(SettingUserInfoResponse response) {
                        userInfoLiveData.setValue(response);
                    }
                });
    }

    public void getSettingUserInfo() {
        // With no screen given, source 0 is sent.
        getSettingUserInfo(0);
    }

    public void getUserLevel() {
        // requestSimple is used because this call sends no parameters.
        HttpApiManger.getInstance().requestSimple("/pay/vipLevel", new GeneralRequestCallBack<UserVipLevelResponse>() {
            @Override
            protected void onSuccess(UserVipLevelResponse response) {
                userLevelData.setValue(response);
            }
        });
    }

    public MutableLiveData<SettingUserInfoResponse> getUserInfoLiveData() {
        return userInfoLiveData;
    }

    public MutableLiveData<UserVipLevelResponse> getUserLevelData() {
        return userLevelData;
    }
}
