/*
 * Holds one card's preview: the PokerBean with its question and answer, plus the id, name, icon,
 * sex and source of the user it belongs to. It is a plain holder with no checks, and values pass
 * through the full constructor or the setters unchanged.
 */
package com.yy.leopard.business.game.model;

import com.yy.leopard.business.game.response.PokerBean;

/**
 * 这个类 放 扑克的预览信息
 */
public class PokerInfoModel {
    //扑克牌的内容
    private PokerBean pokerBean;

    private long userId;
    private String userName;
    private String userIcon;
    private int userSex;
    private String sourceFrom;

    public PokerInfoModel(PokerBean pokerBean, long userId, String userName, String userIcon, int userSex, String sourceFrom) {
        this.pokerBean = pokerBean;
        this.userId = userId;
        this.userName = userName;
        this.userIcon = userIcon;
        this.userSex = userSex;
        this.sourceFrom = sourceFrom;
    }
    /**
     * Leaves every field at its default, null for pokerBean and the strings and 0 for userId and
     * userSex, so the setters must fill it before use.
     */
    public PokerInfoModel(){};

    public PokerBean getPokerBean() {
        return pokerBean;
    }

    public String getSourceFrom() {
        return sourceFrom;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserSex() {
        return userSex;
    }

    public void setPokerBean(PokerBean pokerBean) {
        this.pokerBean = pokerBean;
    }

    public void setSourceFrom(String sourceFrom) {
        this.sourceFrom = sourceFrom;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserSex(int userSex) {
        this.userSex = userSex;
    }
}
