/*
 * Sends requests to the /fiveMinLove endpoints and puts each successful response into its own
 * MutableLiveData, which screens read through the getters. Each request method builds a new
 * parameter map and passes it to HttpApiManger with a GeneralRequestCallBack. Only onSuccess
 * writes a value, so a failed request leaves the matching LiveData unchanged. The LiveData fields
 * are null until onCreate runs, so requests and getters must come after it. The module LiveData
 * can be replaced through its setter, and SceneModel.finishLoveGame reaches into it through
 * OtherSpaceActivity's static reference.
 */
package com.yy.leopard.business.scenario.model;

import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.scenario.response.LoveChoiceSceneResponse;
import com.yy.leopard.business.scenario.response.LoveMatchModuleResponse;
import com.yy.leopard.business.scenario.response.LoveMatchResponse;
import com.yy.leopard.business.scenario.response.LoveNpcInfoRespsonse;
import com.yy.leopard.business.scenario.response.LoveScenarioRespsonse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class ScenarioModel extends BaseViewModel {
    /**
     * Each LiveData holds the latest successful response of one request; a newer response replaces
     * the older one, and observers see only the latest.
     */
    private MutableLiveData<LoveMatchResponse> loveMatchResLiveData;
    private MutableLiveData<LoveScenarioRespsonse> loveScenarioResLiveData;
    private MutableLiveData<LoveChoiceSceneResponse> loveChoiceSceneResLiveData;
    private MutableLiveData<BaseResponse> submitNicknameResLiveData;
    private MutableLiveData<BaseResponse> saveLoveVedioResLiveData;
    private MutableLiveData<LoveMatchModuleResponse> loveModuleResLiveData;
    private MutableLiveData<LoveNpcInfoRespsonse> loveNpcInfoResLiveData;

    @Override
    protected void onCreate() {
        // The fields are created here, not where they are declared, so they stay null until the
        // view model's onCreate is called.
        loveMatchResLiveData = new MutableLiveData<>();
        loveScenarioResLiveData = new MutableLiveData<>();
        loveChoiceSceneResLiveData = new MutableLiveData<>();
        submitNicknameResLiveData = new MutableLiveData<>();
        saveLoveVedioResLiveData = new MutableLiveData<>();
        loveModuleResLiveData = new MutableLiveData<>();
        loveNpcInfoResLiveData = new MutableLiveData<>();
    }

    public void startLoveMatch(long targetId) {
        Map<String, Object> params = new HashMap();
        // The id is sent as a String through concatenation, so 42 becomes "42"; getLoveSceneList
        // puts its ids in as Long values instead.
        params.put("targetUserId", targetId + "");
        HttpApiManger.getInstance().requestWithParamsCallback("/fiveMinLove/getLoveScenarioAndVideo", params, new GeneralRequestCallBack<LoveMatchResponse>() {
            @Override
            protected void onSuccess(LoveMatchResponse loveMatchResponse) {
                // Unlike postValue, setValue must be called on the main thread, so this relies on
                // the callback being delivered there.
                loveMatchResLiveData.setValue(loveMatchResponse);
            }
        });
    }

    public void getLoveScenarioDetail(String loveScenarioId) {
        Map<String, Object> params = new HashMap();
        // The id is passed as given; a null id is stored in the HashMap as a null value.
        params.put("scenarioId", loveScenarioId);
        HttpApiManger.getInstance().requestWithParamsCallback("/fiveMinLove/getLoveScenario",
                params,
                new GeneralRequestCallBack<LoveScenarioRespsonse>() {
                    @Override
                    protected void onSuccess(LoveScenarioRespsonse loveScenarioRespsonse) {
                        loveScenarioResLiveData.setValue(loveScenarioRespsonse);
                    }
                });
    }

    public void getLoveSceneList(long inviterUserId, long inviteeUserId) {
        Map<String, Object> params = new HashMap();
        // Both ids are stored as boxed Long objects and are not turned into strings as in
        // startLoveMatch.
        params.put("inviterUserId", inviterUserId);
        params.put("inviteeUserId", inviteeUserId);
        HttpApiManger.getInstance().requestWithParamsCallback("/fiveMinLove/getLoveScenarioList", params, new GeneralRequestCallBack<LoveChoiceSceneResponse>() {
            @Override
            protected void onSuccess(LoveChoiceSceneResponse loveChoiceSceneResponse) {
                loveChoiceSceneResLiveData.setValue(loveChoiceSceneResponse);
            }

        });
    }
    /**
     * Only submitNicknameResLiveData reports the result of a nickname submission; no other code in
     * this model reads it.
     */
    public void submitLoveNickname(String nickName){
        Map<String, Object> params = new HashMap();
        params.put("nickname", nickName);
        HttpApiManger.getInstance().requestWithParamsCallback("/fiveMinLove/putLoveNickname", params, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                submitNicknameResLiveData.setValue(baseResponse);
            }
        });
    }

    /**
     * SceneModel.finishLoveGame can change the fetched module state later: it sets the shade flag
     * and re-emits the value through this same LiveData.
     */
    public void fiveMinLoveModule(long targetUserId) {
        Map<String, Object> params = new HashMap();
        params.put("targetUserId", targetUserId + "");
        HttpApiManger.getInstance().requestWithParamsCallback("/fiveMinLove/fiveMinLoveModule", params, new GeneralRequestCallBack<LoveMatchModuleResponse>() {
            @Override
            protected void onSuccess(LoveMatchModuleResponse loveMatchResponse) {
                loveModuleResLiveData.setValue(loveMatchResponse);
            }
        });
    }
    public void getNpcSendReal() {
        Map<String, Object> params = new HashMap();
        // This request takes no parameters, so an empty map is passed rather than null.
        HttpApiManger.getInstance().requestWithParamsCallback("/fiveMinLove/npcSendReal", params, new GeneralRequestCallBack<LoveNpcInfoRespsonse>() {
            @Override
            protected void onSuccess(LoveNpcInfoRespsonse loveNpcInfoRespsonse) {
                loveNpcInfoResLiveData.setValue(loveNpcInfoRespsonse);
            }
        });
    }

    public MutableLiveData<LoveChoiceSceneResponse> getLoveChoiceSceneResLiveData() {
        return loveChoiceSceneResLiveData;
    }

    public MutableLiveData<LoveMatchResponse> getLoveMatchResLiveData() {
        return loveMatchResLiveData;
    }

    public MutableLiveData<LoveMatchModuleResponse> getLoveModuleResLiveData() {
        return loveModuleResLiveData;
    }

    public MutableLiveData<LoveNpcInfoRespsonse> getLoveNpcInfoResLiveData() {
        return loveNpcInfoResLiveData;
    }

    public MutableLiveData<LoveScenarioRespsonse> getLoveScenarioResLiveData() {
        return loveScenarioResLiveData;
    }

    public MutableLiveData<BaseResponse> getSaveLoveVedioResLiveData() {
        return saveLoveVedioResLiveData;
    }

    public MutableLiveData<BaseResponse> getSubmitNicknameResLiveData() {
        return submitNicknameResLiveData;
    }

    /**
     * Replacing the LiveData strands earlier observers on the old instance. They no longer see
     * values from fiveMinLoveModule or from SceneModel.finishLoveGame, because both write through
     * the current field.
     */
    public void setLoveModuleResLiveData(MutableLiveData<LoveMatchModuleResponse> loveModuleResLiveData) {
        this.loveModuleResLiveData = loveModuleResLiveData;
    }


}
