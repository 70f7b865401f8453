/*
 * Holds four display strings for a game entry, each with a setter and a getter. Each getter turns
 * null into an empty string, so callers never receive null.
 */
package com.yy.leopard.business.scenario.bean;

public class GameView {
    //游戏按钮描述
    private String gameButtonDescribe;
    //游戏图片
    private String gameImage;
    //游戏主题描述
    private String gameThemeDesribe;
    //游戏主题标题
    private String gameThemeTitle;

    /**
     * Only the getters replace null; the fields keep whatever the setters stored, including null.
     */
    public String getGameButtonDescribe() {
        return gameButtonDescribe == null ? "" : gameButtonDescribe;
    }

    public String getGameImage() {
        return gameImage == null ? "" : gameImage;
    }

    public String getGameThemeDesribe() {
        return gameThemeDesribe == null ? "" : gameThemeDesribe;
    }

    public String getGameThemeTitle() {
        return gameThemeTitle == null ? "" : gameThemeTitle;
    }

    public void setGameButtonDescribe(String gameButtonDescribe) {
        this.gameButtonDescribe = gameButtonDescribe;
    }

    public void setGameImage(String gameImage) {
        this.gameImage = gameImage;
    }

    public void setGameThemeDesribe(String gameThemeDesribe) {
        this.gameThemeDesribe = gameThemeDesribe;
    }

    public void setGameThemeTitle(String gameThemeTitle) {
        this.gameThemeTitle = gameThemeTitle;
    }
}
