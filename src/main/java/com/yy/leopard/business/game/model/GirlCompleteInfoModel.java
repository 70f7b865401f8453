/*
 * Loads the question list and the overall status for the girl's side of the info step, each over
 * HTTP. requestData fills the shared mData, while requestAllStatus returns a fresh LiveData per
 * call.
 */
package com.yy.leopard.business.game.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.game.response.GetAllStatusResponse;
import com.yy.leopard.business.game.response.GetQAInfoResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

public class GirlCompleteInfoModel extends BaseViewModel {
    /**
     * Question list from requestData; it stays empty until a status-0 response arrives.
     */
    private MutableLiveData<GetQAInfoResponse> mData;
    
    /**
     * Only a response with status 0 reaches the LiveData. A non-zero status toasts the server
     * message and a null response toasts a fixed failure text, leaving the LiveData unset in both
     * cases. A transport failure posts null and toasts the message.
     */
    public LiveData<GetAllStatusResponse> requestAllStatus(){
        final MutableLiveData<GetAllStatusResponse> liveData = new MutableLiveData<>();
        HttpApiManger.getInstance().requestSimple("/poker/getAllStatus",new GeneralRequestCallBack<GetAllStatusResponse>() {
            @Override
            protected void onSuccess(GetAllStatusResponse response) {
                if (response != null){
                    if (response.getStatus() == 0){
                        liveData.setValue(response);
                    }else {
                        ToolsUtil.showToast(response.getToastMsg());
                    }
                }else {
                    ToolsUtil.showToast("获得翻牌子资料状态失败");
                }
            }
            
            @Override
            protected void onFailure(int type, String message) {
                liveData.setValue(null);
                ToolsUtil.showToast(message);
            }
        });
        return liveData;
    }
    
    
    
    
    public MutableLiveData<GetQAInfoResponse> getmData() {
        return mData;
    }
    
    @Override
    protected void onCreate() {
        mData = new MutableLiveData<>();
    }
    
    public void requestData(){
        HttpApiManger.getInstance().requestSimple("/poker/getQAInfo", new GeneralRequestCallBack<GetQAInfoResponse>() {
            @Override
            protected void onSuccess(GetQAInfoResponse response) {
                // postValue allows the callback to run on any thread; a non-zero status only
                // toasts the server message, and the loading dialog is dismissed on every path.
                if (response != null && response.getStatus() == 0){
                    mData.postValue(response);
                }else if (response != null) {
                    ToolsUtil.showToast(response.getToastMsg());
                }
                LoadingDialogUitl.dismissLoading();
            }
            
            @Override
            protected void onFailure(int type, String message) {
                super.onFailure(type, message);
                ToolsUtil.showToast(message);
                LoadingDialogUitl.dismissLoading();
            }
        });
    }
    
    
}
