package com.yy.leopard.business.setting.model;

import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.setting.response.MemberInfoResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

/**
 * The member centre's data (/pay/member/center): VIP state, its end and the gem balance. Only a
 * reply with status 0 reaches the LiveData; the loading dialog the page shows is closed on every
 * outcome.
 */
public class MemberInfoModel extends BaseViewModel {
    private MutableLiveData<MemberInfoResponse> memberInfo;

    @Override
    protected void onCreate() {
        memberInfo = new MutableLiveData<>();
    }

    public void requestInfo() {
        HttpApiManger.getInstance().requestSimple("/pay/member/center", new GeneralRequestCallBack<MemberInfoResponse>() {
            @Override
            protected void onSuccess(MemberInfoResponse response) {
                LoadingDialogUitl.dismissLoading();
                if (response.getStatus() == 0) {
                    memberInfo.setValue(response);
                } else if (!TextUtils.isEmpty(response.getToastMsg())) {
                    ToolsUtil.showToast(response.getToastMsg());
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                LoadingDialogUitl.dismissLoading();
            }
        });
    }

    public MutableLiveData<MemberInfoResponse> getMemberInfo() {
        return memberInfo;
    }
}
