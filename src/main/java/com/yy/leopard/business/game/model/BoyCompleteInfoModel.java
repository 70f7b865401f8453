/*
 * Handles the question-and-answer step of the poker game: it loads the question list, collects one
 * answer per question locally, and submits them together. It also uploads a voice answer and
 * queries overall status. requestData fills mData, which addAnswer needs before its first call
 * because the answer list is sized from the question count. Each request method returns its own
 * fresh LiveData, except requestData, which updates the shared mData.
 */
package com.yy.leopard.business.game.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.example.audiorecorder.model.AudioBean;
import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.http.utils.HttpMediaType;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.game.entity.AnswerQAInfo;
import com.yy.leopard.business.game.response.GetAllStatusResponse;
import com.yy.leopard.business.game.response.GetQAInfoResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.response.UploadVoiceResponse;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class BoyCompleteInfoModel extends BaseViewModel {
    private MutableLiveData<GetQAInfoResponse> mData;
    /**
     * Answers collected by addAnswer, created lazily and keyed by question id; null until the
     * first answer.
     */
    private ArrayList<AnswerQAInfo> answerQARequest;

    
    /**
     * Sends all collected answers as one JSON string under jsonStr along with the caller's from
     * value. Only a status-0 response reaches the returned LiveData. A null response, or a
     * non-zero status that carries a toast message, shows a generic failure toast, and a transport
     * failure toasts the server message; the LiveData stays unset in these cases and the loading
     * dialog is dismissed on every path.
     */
    public LiveData<BaseResponse> answerQa(int from){
        final MutableLiveData<BaseResponse> liveData = new MutableLiveData<>();
        HashMap<String,Object> hashMap = new HashMap<>(1);
        hashMap.put("jsonStr", JSON.toJSONString(answerQARequest));
        hashMap.put("from",from);
        HttpApiManger.getInstance().requestWithParams("/poker/answerQA", hashMap, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                if (response != null){
                    if (response.getStatus() == 0){
                        liveData.setValue(response);
                    }else if (!TextUtils.isEmpty(response.getToastMsg())) {
                        ToolsUtil.showToast("提交回答失败");
                    }
                }else {
                    ToolsUtil.showToast("提交回答失败");
                }
                LoadingDialogUitl.dismissLoading();
            }
            
            @Override
            protected void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                ToolsUtil.showToast(msg);
                LoadingDialogUitl.dismissLoading();
            }
        });
        return liveData;
    }
    
    /**
     * Inserts or updates the answer for questionId. An entry with that id has its type and info
     * replaced, so adding question 5 twice leaves one entry holding the second answer; otherwise a
     * new entry is appended.
     */
    public void addAnswer(int questionId,int answerType,String answerInfo){
        if (answerQARequest == null){
            // Requires mData to already hold a question list from requestData; the list capacity
            // matches the number of questions.
            int size = mData.getValue().getQaInfo().size();
            answerQARequest = new ArrayList<>(size);
        }
        // This local shadows the field, which is reached through this.answerQARequest.
        AnswerQAInfo answerQARequest = null;
        for (AnswerQAInfo answerQAInfo : this.answerQARequest) {
            if (answerQAInfo.getQueId() == questionId){
                answerQARequest = answerQAInfo;
                break;
            }
        }
        if (answerQARequest == null){
            answerQARequest = new AnswerQAInfo();
            answerQARequest.setQueId(questionId);
            this.answerQARequest.add(answerQARequest);
        }
        answerQARequest.setAnsType(answerType);
        answerQARequest.setAnsInfo(answerInfo);
    }
    
    
    /**
     * Uploads the recorded file as multipart part voice with its length and a fixed type value.
     * The LiveData gets the response on success and null on failure, so observers must null-check.
     */
    public LiveData<UploadVoiceResponse> uploadAudio(final AudioBean audioBean){
        final MutableLiveData<UploadVoiceResponse> liveData = new MutableLiveData<>();
        HashMap<String,Object> map = new HashMap<>(3);
        map.put("voice", new File(audioBean.getPath()));
        map.put("voiceTime",audioBean.getLength());
        map.put("type", "30003");
        
        HttpApiManger.getInstance().uploadFileWithKey("voice", "/upload/uploadAudio", HttpMediaType.NONE, map, new File(audioBean.getPath()), null, new GeneralRequestCallBack<UploadVoiceResponse>() {
            @Override
            protected void onFailure(int type, String message) {
                super.onFailure(type, message);
                liveData.setValue(null);
            }

            @Override
            protected void onSuccess(UploadVoiceResponse response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }
    
    /**
     * Success passes the response through unchanged, including a null or non-zero-status one, and
     * failure posts null without a toast.
     */
    public LiveData<GetAllStatusResponse> requestAllStatus(){
        final MutableLiveData<GetAllStatusResponse> liveData = new MutableLiveData<>();
        HttpApiManger.getInstance().requestSimple("/poker/getAllStatus",new GeneralRequestCallBack<GetAllStatusResponse>() {
            @Override
            protected void onSuccess(GetAllStatusResponse response) {
                liveData.setValue(response);
            }

            @Override
            protected void onFailure(int type, String message) {
                liveData.setValue(null);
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
                if (response != null && response.getStatus() == 0){
                    // postValue allows the callback to run on any thread; a non-zero status only
                    // toasts the server message and leaves mData unchanged.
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
