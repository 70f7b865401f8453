/*
 * Requests points detail for a given source from /integral/integralDetail and publishes it on the
 * detail LiveData created in onCreate. Only status 0 reaches the LiveData; another status, a null
 * body or a transport failure produces a toast instead. Every path dismisses the shared loading
 * dialog.
 */
package com.yy.leopard.business.space.model;

import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.space.response.IntegralDetailResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

import java.util.HashMap;

public class PointModel extends BaseViewModel {
    private MutableLiveData<IntegralDetailResponse> detail;

    /**
     * source is sent unchanged as the request's source field. A later successful call overwrites
     * the previous detail value.
     */
    public void integralDetail(int source) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("source", source);
        HttpApiManger.getInstance().requestWithParams("/integral/integralDetail", params, new GeneralRequestCallBack<IntegralDetailResponse>() {
            @Override
            protected void onSuccess(IntegralDetailResponse integralDetailResponse) {
                if (integralDetailResponse != null) {
                    if (integralDetailResponse.getStatus() == 0) {

                        detail.setValue(integralDetailResponse);
                    } else {
                        // The server's toastMsg is preferred; when it is empty the fallback
                        // 获取用户积分详情失败 is shown.
                        ToolsUtil.showToast(TextUtils.isEmpty(integralDetailResponse.getToastMsg()) ? "获取用户积分详情失败" : integralDetailResponse.getToastMsg());
                    }
                } else {
                    ToolsUtil.showToast("获取用户积分详情失败");
                }
                LoadingDialogUitl.dismissLoading();
            }

            @Override
            protected void onFailure(int statusCode, String content) {
                ToolsUtil.showToast(content);
                LoadingDialogUitl.dismissLoading();
            }
        });
    }

    /**
     * Null until onCreate has run.
     */
    public MutableLiveData<IntegralDetailResponse> getDetail() {
        return detail;
    }

    @Override
    protected void onCreate() {
        detail = new MutableLiveData<>();
    }
}
