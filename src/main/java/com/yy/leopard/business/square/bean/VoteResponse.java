/*
 * Carries the dynamic's vote total and the votes left today; both are plain ints, so a value never
 * set reads as 0.
 */
package com.yy.leopard.business.square.bean;

import com.yy.leopard.http.model.BaseResponse;

/**
 * 投票结果：动态的总票数和今日剩余票数
 */
public class VoteResponse extends BaseResponse {
    private int countVote;
    private int remainVote;

    public int getCountVote() {
        return countVote;
    }

    public void setCountVote(int countVote) {
        this.countVote = countVote;
    }

    public int getRemainVote() {
        return remainVote;
    }

    public void setRemainVote(int remainVote) {
        this.remainVote = remainVote;
    }
}
