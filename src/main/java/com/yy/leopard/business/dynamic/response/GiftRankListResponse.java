/*
 * Server response holding a gift rank list of RankListResponse.VoteRankListBean rows plus a time
 * string.
 */
package com.yy.leopard.business.dynamic.response;

import com.yy.leopard.http.model.BaseResponse;

import java.util.List;

public class GiftRankListResponse extends BaseResponse {

    private List<RankListResponse.VoteRankListBean> rankList;
    private String time;

    public List<RankListResponse.VoteRankListBean> getRankList() {
        return rankList;
    }

    /**
     * A null time becomes an empty string, so callers can show the value without a null check.
     */
    public String getTime() {
        return time == null ? "" : time;
    }

    public void setRankList(List<RankListResponse.VoteRankListBean> rankList) {
        this.rankList = rankList;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
