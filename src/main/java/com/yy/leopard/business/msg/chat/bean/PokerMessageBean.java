/*
 * Wraps one turnOver result for a poker message. The nested TurnOverBean carries an overall title,
 * one title for each side, a star count with its own title, and the poker lists of both sides.
 * None of the getters supply defaults, so absent values come back null or 0.
 */
package com.yy.leopard.business.msg.chat.bean;

import com.yy.leopard.business.game.response.PokerBean;

import java.util.List;

public class PokerMessageBean {

    /**
     * Null until set, in which case none of the nested fields can be reached.
     */
    private TurnOverBean turnOver;

    public TurnOverBean getTurnOver() {
        return turnOver;
    }

    public void setTurnOver(TurnOverBean turnOver) {
        this.turnOver = turnOver;
    }

    /**
     * Static, so it can be created without an enclosing PokerMessageBean instance.
     */
    public static class TurnOverBean {

        private String title;
        private String myTitle;
        /**
         * Star count is a plain int with no range check.
         */
        private int star;
        private String starTitle;
        private String otherTitle;
        /**
         * Both lists are returned as stored, not copied, and are null when unset.
         */
        private List<PokerBean> myPokers;
        private List<PokerBean> otherPokers;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMyTitle() {
            return myTitle;
        }

        public void setMyTitle(String myTitle) {
            this.myTitle = myTitle;
        }

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public String getStarTitle() {
            return starTitle;
        }

        public void setStarTitle(String starTitle) {
            this.starTitle = starTitle;
        }

        public String getOtherTitle() {
            return otherTitle;
        }

        public void setOtherTitle(String otherTitle) {
            this.otherTitle = otherTitle;
        }

        public List<PokerBean> getMyPokers() {
            return myPokers;
        }

        public void setMyPokers(List<PokerBean> myPokers) {
            this.myPokers = myPokers;
        }

        public List<PokerBean> getOtherPokers() {
            return otherPokers;
        }

        public void setOtherPokers(List<PokerBean> otherPokers) {
            this.otherPokers = otherPokers;
        }
    }
}
