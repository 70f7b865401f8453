/*
 * Plain holder for one scenario choice: an id, a name, a picture URL, a sex code and a scene id.
 * All values are stored and returned unchanged, with no parcel support and no null defaults.
 */
package com.yy.leopard.business.scenario.bean;

public class LoveChoiceSceneBean {

    private String scenarioId;
    private String scenarioName;
    private String scenarioPicUrl;
    /**
     * A primitive int, so an unset value reads as 0, unlike the nullable Integer in
     * LoveScenarioBean.
     */
    private int scenarioSex;

    public String getScenarioId() {
        return scenarioId;
    }

    public String getScenarioName() {
        return scenarioName;
    }

    public String getScenarioPicUrl() {
        return scenarioPicUrl;
    }

    public int getScenarioSex() {
        return scenarioSex;
    }

    public void setScenarioId(String scenarioId) {
        this.scenarioId = scenarioId;
    }

    public void setScenarioName(String scenarioName) {
        this.scenarioName = scenarioName;
    }

    public void setScenarioPicUrl(String scenarioPicUrl) {
        this.scenarioPicUrl = scenarioPicUrl;
    }

    public void setScenarioSex(int scenarioSex) {
        this.scenarioSex = scenarioSex;
    }
    private String sceneId;

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }
}
