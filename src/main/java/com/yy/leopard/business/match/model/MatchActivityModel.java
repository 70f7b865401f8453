/*
 * Drives a matching flow over four server requests: switching the mirror status, starting a match,
 * fetching game info for a match id, and exiting. Each of the first three posts its parsed
 * response to its own LiveData on success and posts null on failure, so an observer tells failure
 * apart only by a null value. The exit request posts nothing anywhere. The LiveData holders are
 * created in onCreate, so the getters return null before it runs.
 */
package com.yy.leopard.business.match.model;

import android.arch.lifecycle.MutableLiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.game.response.GameInfoBeanResponse;
import com.yy.leopard.business.match.response.ChangeMirrorStatusResponse;
import com.yy.leopard.business.match.response.StartMatchResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;

import java.util.HashMap;

public class MatchActivityModel extends BaseViewModel {
    private MutableLiveData<ChangeMirrorStatusResponse> changeMirrorLiveData;
    private MutableLiveData<StartMatchResponse> startMatchLiveData;
    private MutableLiveData<GameInfoBeanResponse> gameInfoLiveData;

    @Override
    protected void onCreate() {
        // The request callbacks write through the getters, so these holders must exist before any
        // request's reply arrives.
        changeMirrorLiveData = new MutableLiveData<>();
        startMatchLiveData = new MutableLiveData<>();
        gameInfoLiveData = new MutableLiveData<>();
    }

    /**
     * 改变镜像
     */
    public void changeMirrowStatus(int mirrorType) {
        HashMap<String, Object> params = new HashMap<>();
        // The mirror type is sent unchanged under the key mirrorStatus, and the response carries a
        // mirrorStatus field of its own.
        params.put("mirrorStatus", mirrorType);
        HttpApiManger.getInstance().requestWithParams("/poker/changeMirrorStatus", params, new GeneralRequestCallBack<ChangeMirrorStatusResponse>() {
            @Override
            protected void onSuccess(ChangeMirrorStatusResponse response) {
                getChangeMirrorLiveData().setValue(response);
            }

            @Override
            protected void onFailure(int status, String errorMsg) {
                // The base failure handling runs first, then null is posted so observers learn
                // that the request ended without a response.
                super.onFailure(status, errorMsg);
                getChangeMirrorLiveData().setValue(null);
            }
        });
    }

    /**
     * 发起匹配
     */
    public void startMatch() {
        HashMap<String, Object> params = new HashMap<>();
        // Sends an empty parameter map; the reply carries a matchId string and an integer
        // delayTime.
        HttpApiManger.getInstance().requestWithParams("/poker/match", params, new GeneralRequestCallBack<StartMatchResponse>() {
            @Override
            protected void onSuccess(StartMatchResponse response) {
                getStartMatchLiveData().setValue(response);
            }

            @Override
            protected void onFailure(int status, String errorMsg) {
                super.onFailure(status, errorMsg);
                getStartMatchLiveData().setValue(null);
            }
        });
    }

    /**
     * 获取游戏信息
     */
    public void getGameInfo(String matchId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        HttpApiManger.getInstance().requestWithParams("/poker/getGameInfo", params, new GeneralRequestCallBack<GameInfoBeanResponse>() {
            @Override
            protected void onSuccess(GameInfoBeanResponse response) {
                getGameInfoLiveData().setValue(response);
            }

            @Override
            protected void onFailure(int status, String errorMsg) {
                super.onFailure(status, errorMsg);
                getGameInfoLiveData().setValue(null);
            }
        });
    }

    /**
     * 退出匹配/游戏
     */
    public void exitMatch(String matchId, String gameId, int exitStatus) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("gameId", gameId);
        params.put("matchId", matchId);
        // exitStatus goes under the key type, and both gameId and matchId are always put, even
        // when one of them is null.
        params.put("type", exitStatus);
        HttpApiManger.getInstance().requestWithParams("/poker/exit", params, new GeneralRequestCallBack<BaseResponse>() {
            // Success is ignored and failure keeps the default callback behaviour, so callers get
            // no signal either way.
            @Override
            protected void onSuccess(BaseResponse response) {

            }
        });
    }

    public MutableLiveData<ChangeMirrorStatusResponse> getChangeMirrorLiveData() {
        return changeMirrorLiveData;
    }

    public MutableLiveData<GameInfoBeanResponse> getGameInfoLiveData() {
        return gameInfoLiveData;
    }

    public MutableLiveData<StartMatchResponse> getStartMatchLiveData() {
        return startMatchLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /**
     * Replacing the holder leaves existing observers on the previous instance; later replies post
     * only to the new one.
     */
    public void setGameInfoLiveData(MutableLiveData<GameInfoBeanResponse> gameInfoLiveData) {
        this.gameInfoLiveData = gameInfoLiveData;
    }

    public void setStartMatchLiveData(MutableLiveData<StartMatchResponse> startMatchLiveData) {
        this.startMatchLiveData = startMatchLiveData;
    }
}
