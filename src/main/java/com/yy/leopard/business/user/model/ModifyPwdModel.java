/*
 * Sends the old and new passwords to the password-change endpoint and publishes the response
 * through modifyPwdResponseLiveData. Only successful callbacks set the LiveData; failures are left
 * to GeneralRequestCallBack's default handling. onCreate creates the LiveData, so it must run
 * before modifyPwd's callback fires or the getter is read.
 */
package com.yy.leopard.business.user.model;

import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.user.response.ModifyPwdResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;

public class ModifyPwdModel extends BaseViewModel {
    private MutableLiveData<ModifyPwdResponse> modifyPwdResponseLiveData;


    public void modifyPwd(String oldPassword, String newPassword){
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("oldPassword", oldPassword);
        map.put("newPassword", newPassword);

        // Both passwords are sent as given, with no checks in this class.
        HttpApiManger.getInstance().request("/setting/modifyPassword", map, new GeneralRequestCallBack<ModifyPwdResponse>(){
            @Override
            protected void onSuccess(ModifyPwdResponse data) {
                modifyPwdResponseLiveData.setValue(data);
            }
        });
    }

    public MutableLiveData<ModifyPwdResponse> getModifyPwdLiveData() {
        return modifyPwdResponseLiveData;
    }

    @Override
    protected void onCreate() {
        modifyPwdResponseLiveData = new MutableLiveData<>();
    }
}
