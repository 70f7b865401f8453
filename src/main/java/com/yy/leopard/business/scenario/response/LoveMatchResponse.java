/*
 * Response of ScenarioModel.startLoveMatch, pairing the video record of a match with its scenario
 * and scene data; LoveScenarioRespsonse carries the same scenario field on its own.
 */
package com.yy.leopard.business.scenario.response;

import com.yy.leopard.business.scenario.bean.LoveScenarioBean;
import com.yy.leopard.business.scenario.bean.LoveScenarioVideoBean;
import com.yy.leopard.http.model.BaseResponse;

public class LoveMatchResponse extends BaseResponse {
    /**
     * Video data of the match, held as the same LoveScenarioVideoBean type that
     * SceneModel.saveLoveVideo serializes and sends.
     */
    private LoveScenarioVideoBean loveScenarioVideoView;
    private LoveScenarioBean fiveMinLoveScenarioAndScene;

    public LoveScenarioBean getFiveMinLoveScenarioAndScene() {
        return fiveMinLoveScenarioAndScene;
    }

    public LoveScenarioVideoBean getLoveScenarioVideoView() {
        return loveScenarioVideoView;
    }

    public void setFiveMinLoveScenarioAndScene(LoveScenarioBean fiveMinLoveScenarioAndScene) {
        this.fiveMinLoveScenarioAndScene = fiveMinLoveScenarioAndScene;
    }

    public void setLoveScenarioVideoView(LoveScenarioVideoBean loveScenarioVideoView) {
        this.loveScenarioVideoView = loveScenarioVideoView;
    }
}
