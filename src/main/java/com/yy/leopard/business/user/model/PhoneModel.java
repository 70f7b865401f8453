/*
 * Requests SMS codes and binds a phone number through three endpoints, each guarded by a mobile
 * format check that shows a toast and skips the request on failure. Both code-sending calls
 * publish to phoneLiveData, so an observer can't tell which request answered; bindPhone publishes
 * to its own bindPhoneLiveData. Only successful responses are posted, and onCreate must run first
 * to create both LiveData.
 */
package com.yy.leopard.business.user.model;

import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.comutils.RegexUtil;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;

import java.util.HashMap;

public class PhoneModel extends BaseViewModel {

    private MutableLiveData<BaseResponse> phoneLiveData;

    private MutableLiveData<BaseResponse> bindPhoneLiveData;

    @Override
    protected void onCreate() {
        phoneLiveData = new MutableLiveData<>();
        bindPhoneLiveData = new MutableLiveData<>();
    }

    /**
     * type is passed to the server unchanged.
     */
    public void commitPhone(String mobile, int type) {
        if (checkPhoneWithToast(mobile)) return;
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("mobile", mobile);
        map.put("type", type);
        HttpApiManger.getInstance().request("/mobile/sendSmsVerifyCode", map, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse data) {
                phoneLiveData.setValue(data);
            }
        });
    }

    /**
     * Same as commitPhone, but with a different endpoint and type fixed at 4.
     */
    public void commitPhoneForCertificate(String mobile) {

        if (checkPhoneWithToast(mobile)) return;
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("mobile", mobile);
        map.put("type", 4);
        HttpApiManger.getInstance().request("/mobile/sendAuthCode", map, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse data) {
                phoneLiveData.setValue(data);
            }
        });
    }

    public void bindPhone(String mobile, String smsAuthCode) {
        // Only the number is checked; the code is sent as given, even if empty.
        if (checkPhoneWithToast(mobile)) return;
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("mobile", mobile);
        map.put("smsAuthCode", smsAuthCode);
        HttpApiManger.getInstance().request("/setting/bindMobile", map, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse data) {
                bindPhoneLiveData.setValue(data);
            }
        });
    }

    /**
     * Returns true when the number is invalid, so callers treat true as "stop".
     */
    private boolean checkPhoneWithToast(String mobile) {
        if (!RegexUtil.isMobile((CharSequence) mobile)) {
            ToolsUtil.showToast("请验证手机号是否正确");
            return true;
        }
        return false;
    }

    public MutableLiveData<BaseResponse> getBindPhoneLiveData() {
        return bindPhoneLiveData;
    }

    public MutableLiveData<BaseResponse> getPhoneLiveData() {
        return phoneLiveData;
    }
}
