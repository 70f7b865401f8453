/*
 * Carries a card-flip result: a title, a star score with its caption, a title for each side and
 * each side's card list. TurnOverDetailActivity parses it from a notice extra and renders it.
 */
package com.yy.leopard.business.msg.notice.bean;

import com.yy.leopard.business.game.response.PokerBean;

import java.util.List;

/**
 * 描述：翻牌结果
 */
public class TurnOverBean {

    /**
     * The notice-extra key this object is stored under; the detail activity reads the same
     * "turnOver" string literally.
     */
    public static final String EXT_KEY = "turnOver";

    private String title;
    /**
     * The detail page reads this as the number of lit stars out of five.
     */
    private int star;
    private String starTitle;
    private String otherTitle;
    private String myTitle;
    private List<PokerBean> otherPokers;
    private List<PokerBean> myPokers;

    /**
     * Returns the stored list itself, not a copy. The detail page calls size() on it, so it needs
     * to be non-null when cards are built.
     */
    public List<PokerBean> getMyPokers() {
        return myPokers;
    }

    public String getMyTitle() {
        return myTitle;
    }

    public List<PokerBean> getOtherPokers() {
        return otherPokers;
    }

    public String getOtherTitle() {
        return otherTitle;
    }

    public int getStar() {
        return star;
    }

    public String getStarTitle() {
        return starTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setMyPokers(List<PokerBean> myPokers) {
        this.myPokers = myPokers;
    }

    public void setMyTitle(String myTitle) {
        this.myTitle = myTitle;
    }

    public void setOtherPokers(List<PokerBean> otherPokers) {
        this.otherPokers = otherPokers;
    }

    public void setOtherTitle(String otherTitle) {
        this.otherTitle = otherTitle;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setStarTitle(String starTitle) {
        this.starTitle = starTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
