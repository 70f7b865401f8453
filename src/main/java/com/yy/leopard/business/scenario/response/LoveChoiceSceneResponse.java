/*
 * Response to the scenario list request made by ScenarioModel.getLoveSceneList; it carries the
 * list of scenes to choose from alongside the BaseResponse fields.
 */
package com.yy.leopard.business.scenario.response;

import com.yy.leopard.business.scenario.bean.LoveChoiceSceneBean;
import com.yy.leopard.http.model.BaseResponse;

import java.util.List;

public class LoveChoiceSceneResponse extends BaseResponse {
    private List<LoveChoiceSceneBean> fiveMinLoveScenarioList;

    /**
     * The list is returned as stored, with no null replacement.
     */
    public List<LoveChoiceSceneBean> getFiveMinLoveScenarioList() {
        return fiveMinLoveScenarioList;
    }

    public void setFiveMinLoveScenarioList(List<LoveChoiceSceneBean> fiveMinLoveScenarioList) {
        this.fiveMinLoveScenarioList = fiveMinLoveScenarioList;
    }
}
