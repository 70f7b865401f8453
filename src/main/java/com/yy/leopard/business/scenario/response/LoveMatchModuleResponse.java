/*
 * Response of ScenarioModel.fiveMinLoveModule; its two int flags and its game view data decide
 * what the module shows, and SceneModel.finishLoveGame later sets the shade flag to 1 on the
 * instance the LiveData holds.
 */
package com.yy.leopard.business.scenario.response;

import com.yy.leopard.business.scenario.bean.GameView;
import com.yy.leopard.http.model.BaseResponse;

/**
 * 约会模块接口返回数据
 */
public class LoveMatchModuleResponse extends BaseResponse {
    /**
     * 五分钟相恋模块是否展示
     */
    private int fiveMinLoveModuleShow;
    /**
     * 遮罩页是否展示
     */
    private int fiveMinLoveShadeShow;
    /**
     * 相恋游戏视频聊天页数据
     */
    private GameView gameView;

    public int getFiveMinLoveModuleShow() {
        return fiveMinLoveModuleShow;
    }

    public int getFiveMinLoveShadeShow() {
        return fiveMinLoveShadeShow;
    }

    public GameView getGameView() {
        return gameView;
    }

    public void setFiveMinLoveModuleShow(int fiveMinLoveModuleShow) {
        this.fiveMinLoveModuleShow = fiveMinLoveModuleShow;
    }

    /**
     * SceneModel.finishLoveGame sets this to 1 after the game ends and then re-emits the response
     * through the module LiveData.
     */
    public void setFiveMinLoveShadeShow(int fiveMinLoveShadeShow) {
        this.fiveMinLoveShadeShow = fiveMinLoveShadeShow;
    }

    public void setGameView(GameView gameView) {
        this.gameView = gameView;
    }
}
