/*
 * Server response for a vote rank list: a time string plus rows of VoteRankListBean.
 * GiftRankListResponse also uses the nested bean as its row type, so changing the bean's fields
 * affects both responses.
 */
package com.yy.leopard.business.dynamic.response;

import com.yy.leopard.http.model.BaseResponse;

import java.util.List;

public class RankListResponse extends BaseResponse {

    private String time;
    private List<VoteRankListBean> voteRankList;

    /**
     * Unlike GiftRankListResponse.getTime, this returns the raw field and can yield null.
     */
    public String getTime() {
        return time;
    }

    public List<VoteRankListBean> getVoteRankList() {
        return voteRankList;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setVoteRankList(List<VoteRankListBean> voteRankList) {
        this.voteRankList = voteRankList;
    }

    /**
     * One ranked user row, filled only through its setters; the int fields stay 0 until set, and
     * the String fields stay null.
     */
    public static class VoteRankListBean {

        private int count;
        private int diamonds;
        private String nickname;
        private int rank;
        private String userIcon;
        /**
         * The user id is kept as a String here, so any numeric use must parse it first.
         */
        private String userId;
        private int vipLevel;
        private int wealthLevel;

        public int getCount() {
            return count;
        }

        public int getDiamonds() {
            return diamonds;
        }

        public String getNickname() {
            return nickname;
        }

        public int getRank() {
            return rank;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public String getUserId() {
            return userId;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public int getWealthLevel() {
            return wealthLevel;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setDiamonds(int diamonds) {
            this.diamonds = diamonds;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }

        public void setWealthLevel(int wealthLevel) {
            this.wealthLevel = wealthLevel;
        }
    }
}
