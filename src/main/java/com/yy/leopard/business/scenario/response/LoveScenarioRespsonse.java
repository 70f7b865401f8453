/*
 * Response of ScenarioModel.getLoveScenarioDetail, holding only the scenario and scene data that
 * LoveMatchResponse pairs with a video.
 */
package com.yy.leopard.business.scenario.response;

import com.yy.leopard.business.scenario.bean.LoveScenarioBean;
import com.yy.leopard.http.model.BaseResponse;

public class LoveScenarioRespsonse extends BaseResponse {
    private LoveScenarioBean fiveMinLoveScenarioAndScene;

    /**
     * The value is returned as stored, with no null replacement.
     */
    public LoveScenarioBean getFiveMinLoveScenarioAndScene() {
        return fiveMinLoveScenarioAndScene;
    }

    public void setFiveMinLoveScenarioAndScene(LoveScenarioBean fiveMinLoveScenarioAndScene) {
        this.fiveMinLoveScenarioAndScene = fiveMinLoveScenarioAndScene;
    }
}
