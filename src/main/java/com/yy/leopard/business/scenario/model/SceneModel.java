/*
 * Sends voice clips, the recorded video, the end of a game and a gift request to the /upload and
 * /fiveMinLove endpoints. Voice uploads and the gift request report through their own LiveData.
 * Saving the video announces success with a ScenarioMatchSucessEvent on the default EventBus.
 * Finishing the game sets the shade flag on the module response held by the ScenarioModel that
 * OtherSpaceActivity keeps in a static field. Only the two voice uploads react to failure, with a
 * toast; the other requests change nothing when they fail.
 */
package com.yy.leopard.business.scenario.model;

import android.arch.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.example.audiorecorder.model.AudioBean;
import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.http.utils.HttpMediaType;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.gift.response.GetOneGiftResponse;
import com.yy.leopard.business.scenario.bean.LoveScenarioVideoBean;
import com.yy.leopard.business.scenario.response.LoveMatchModuleResponse;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.event.ScenarioMatchSucessEvent;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.response.UploadVoiceResponse;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SceneModel extends BaseViewModel {
    /**
     * uploadAudio and uploadAudioFinal share this LiveData, so an observer gets both kinds of
     * upload result in one stream and cannot tell from the LiveData which call produced a value.
     */
    private MutableLiveData<UploadVoiceResponse> uploadVoiceLiveData;
    private MutableLiveData<GetOneGiftResponse> mOneGiftData;

    @Override
    protected void onCreate() {
        uploadVoiceLiveData = new MutableLiveData<>();
        mOneGiftData = new MutableLiveData<>();
    }

    public void uploadAudio(AudioBean audioBean) {
        // The capacity of 3 matches the three entries put below.
        Map<String, Object> params = new HashMap<>(3);
        params.put("voice", new File(audioBean.getPath()));
        // Integer division truncates, so a length of 2500 is sent as 2 and any length under 1000
        // as 0.
        params.put("voiceTime", audioBean.getLength() / 1000);
        params.put("type","30004");
        // The same file is given twice: once as the "voice" entry of params, and once as the file
        // argument uploaded under the key "voice".
        HttpApiManger.getInstance().uploadFileWithKey("voice", "/upload/uploadAudio",
                HttpMediaType.NONE, params, new File(audioBean.getPath()),
                null, new GeneralRequestCallBack<UploadVoiceResponse>() {
                    @Override
                    protected void onFailure(int i, String s) {
                        // super runs first, so the base callback's own failure handling happens
                        // before the toast.
                        super.onFailure(i, s);
                        ToolsUtil.showToast("语音上传失败");
                    }

                    @Override
                    protected void onSuccess(UploadVoiceResponse uploadVoiceResponse) {
                        uploadVoiceLiveData.setValue(uploadVoiceResponse);

                    }
                });
    }

    /**
     * This is the same upload as uploadAudio except for the type value, and its result goes into
     * the same uploadVoiceLiveData.
     */
    public void uploadAudioFinal(AudioBean audioBean) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("voice", new File(audioBean.getPath()));
        params.put("voiceTime", audioBean.getLength() / 1000);
        params.put("type","30005");
        HttpApiManger.getInstance().uploadFileWithKey("voice", "/upload/uploadAudio",
                HttpMediaType.NONE, params, new File(audioBean.getPath()),
                null, new GeneralRequestCallBack<UploadVoiceResponse>() {
                    @Override
                    protected void onFailure(int i, String s) {
                        super.onFailure(i, s);
                        ToolsUtil.showToast("语音上传失败");
                    }

                    @Override
                    protected void onSuccess(UploadVoiceResponse uploadVoiceResponse) {
                        uploadVoiceLiveData.setValue(uploadVoiceResponse);
                    }
                });
    }

    public void saveLoveVideo(LoveScenarioVideoBean loveScenarioVideoBean) {
        Map<String, Object> params = new HashMap<>();
        // fastjson turns the bean into a JSON object that is sent as one parameter, and userId and
        // npcUserId are also put in as top-level parameters.
        params.put("loveScenarioUploadVideo", JSONObject.toJSON(loveScenarioVideoBean));
        params.put("userId", loveScenarioVideoBean.getUserId());
        params.put("npcUserId", loveScenarioVideoBean.getNpcUserId());

        HttpApiManger.getInstance().requestWithParamsCallback("/fiveMinLove/saveLoveVideo", params, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse baseResponse) {
               // Success is broadcast through EventBus rather than a LiveData, so any subscriber
               // to ScenarioMatchSucessEvent receives it without holding this model.
               EventBus.getDefault().post(new ScenarioMatchSucessEvent(1)) ;
            }
        });
    }

    public void finishLoveGame(long targetId, String loveScenarioVideoId) {
        Map<String, Object> params = new HashMap<>();
        params.put("loveScenarioVideoId", loveScenarioVideoId);
        // String.valueOf gives the same text as the concatenation used in ScenarioModel, so 42
        // becomes "42".
        params.put("targetUserId", String.valueOf(targetId));

        HttpApiManger.getInstance().requestWithParamsCallback("/fiveMinLove/finishLoveGame", params, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                // Updates the module state held by OtherSpaceActivity's static scenarioModel, and
                // does so only when that reference is set and its module LiveData holds a value.
                if(OtherSpaceActivity.scenarioModel!=null && OtherSpaceActivity.scenarioModel.getLoveModuleResLiveData().getValue()!=null){
                    // Both reads return the object the LiveData currently holds, so the flag is
                    // set to 1 on that one shared instance.
                    LoveMatchModuleResponse    loveMatchModuleResponse    =  OtherSpaceActivity.scenarioModel.getLoveModuleResLiveData().getValue();
                    loveMatchModuleResponse.setFiveMinLoveShadeShow(1);
                    LoveMatchModuleResponse loveMatchModuleResponseVolume   = OtherSpaceActivity.scenarioModel.getLoveModuleResLiveData().getValue();
                    loveMatchModuleResponseVolume.setFiveMinLoveShadeShow(1);
                    // Changing the held object does not notify observers; setValue re-emits it, so
                    // screens that observe the module LiveData refresh.
                    OtherSpaceActivity.scenarioModel.getLoveModuleResLiveData().setValue(loveMatchModuleResponseVolume);
                }
            }
        });
    }

    public void getOneGift(long targetId, String loveScenarioVideoId) {
        Map<String, Object> params = new HashMap<>();
        params.put("loveScenarioVideoId", loveScenarioVideoId);
        params.put("targetUserId", String.valueOf(targetId));
        HttpApiManger.getInstance().requestWithParamsCallback("/fiveMinLove/getOneGift", params, new GeneralRequestCallBack<GetOneGiftResponse>() {
            @Override
            protected void onSuccess(GetOneGiftResponse getOneGiftResponse) {
                // Observers of getOneGiftData receive this value; a failed request leaves the
                // previous gift response in place.
                mOneGiftData.setValue(getOneGiftResponse);
            }
        });
    }

    public MutableLiveData<GetOneGiftResponse> getOneGiftData() {
        return mOneGiftData;
    }

    public MutableLiveData<UploadVoiceResponse> getUploadVoiceLiveData() {
        return uploadVoiceLiveData;
    }
}
