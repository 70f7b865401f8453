/*
 * Server response carrying a single int, remainVote, which stays 0 until setRemainVote is called.
 */
package com.yy.leopard.business.dynamic.response;

import com.yy.leopard.http.model.BaseResponse;

public class VoteRemainResponse extends BaseResponse {

    private int remainVote;

    public int getRemainVote() {
        return remainVote;
    }

    public void setRemainVote(int remainVote) {
        this.remainVote = remainVote;
    }
}
