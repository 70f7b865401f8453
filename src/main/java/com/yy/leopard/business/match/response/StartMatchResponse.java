/*
 * Response to a match request, holding a match id string and an integer delay time on top of the
 * common BaseResponse fields.
 */
package com.yy.leopard.business.match.response;

import com.yy.leopard.http.model.BaseResponse;

public class StartMatchResponse extends BaseResponse {

    private int delayTime;
    private String matchId;

    public int getDelayTime() {
        return delayTime;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }
}
