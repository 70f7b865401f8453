/*
 * Sends account-binding and points-withdrawal requests. The two methods share no state: each call
 * returns a fresh LiveData that gets a value only when the server answers with status 0. Failures
 * never reach the LiveData; they are shown as a toast and the shared loading dialog is dismissed.
 */
package com.yy.leopard.business.space.model;

import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

import java.util.HashMap;

public class AliMarkModel extends BaseViewModel {

    /**
     * The name comes first and the number second; they are sent as aliName and aliNo. On status 0
     * the response is posted and this method leaves the loading dialog as it is. A non-zero status
     * shows the server's toastMsg, or 认证失败 when that is empty.
     */
    public MutableLiveData<BaseResponse> mark(final String aliName, final String aliNo) {
        final MutableLiveData<BaseResponse> liveData = new MutableLiveData<>();
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("aliNo", aliNo);
        params.put("aliName", aliName);
        HttpApiManger.getInstance().requestWithParams("/integral/bindAli", params, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                if (baseResponse != null) {
                    if (baseResponse.getStatus() == 0) {
                        liveData.setValue(baseResponse);
                    } else {
                        ToolsUtil.showToast(TextUtils.isEmpty(baseResponse.getToastMsg()) ? "认证失败" : baseResponse.getToastMsg());
                        LoadingDialogUitl.dismissLoading();
                    }
                } else {
                    ToolsUtil.showToast("认证失败");
                    LoadingDialogUitl.dismissLoading();
                }
            }

            @Override
            protected void onFailure(int statusCode, String content) {
                ToolsUtil.showToast(content);
                LoadingDialogUitl.dismissLoading();
            }
        });

        return liveData;
    }


    /**
     * Sends weall as withdrawMoney together with the account and account name. Unlike mark, this
     * method dismisses the loading dialog after every success callback whatever the status, and
     * its error toasts fall back to 提现失败.
     */
    public MutableLiveData<BaseResponse> integralWithdraw(float weall, String aliAcc, String aliAccName) {
        final MutableLiveData<BaseResponse> liveData = new MutableLiveData<>();
        HashMap<String, Object> t_params = new HashMap<>(3);
        t_params.put("withdrawMoney", weall);
        t_params.put("aliAcc", aliAcc);
        t_params.put("aliAccName", aliAccName);
        HttpApiManger.getInstance().requestWithParams("/integral/integralWithdraw", t_params, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                if (baseResponse != null) {
                    if (baseResponse.getStatus() == 0) {
                        liveData.setValue(baseResponse);
                    } else {
                        ToolsUtil.showToast(TextUtils.isEmpty(baseResponse.getToastMsg()) ? "提现失败" : baseResponse.getToastMsg());
                    }
                } else {
                    ToolsUtil.showToast("提现失败");
                }
                LoadingDialogUitl.dismissLoading();
            }

            @Override
            protected void onFailure(int statusCode, String content) {
                ToolsUtil.showToast(content);
                LoadingDialogUitl.dismissLoading();
            }
        });

        return liveData;
    }


    /**
     * Nothing to set up here, since each request builds its own LiveData.
     */
    @Override
    protected void onCreate() {

    }
}
