/*
 * Server reply listing question-and-answer entries and reward entries, along with a count of
 * rewards that can be claimed.
 */
package com.yy.leopard.business.game.response;

import com.yy.leopard.business.game.entity.QaInfo;
import com.yy.leopard.business.game.entity.RewardInfo;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class GetQAInfoResponse extends BaseResponse {
    private List<QaInfo> qaInfo;

    private int rewardAbleCount;
    private List<RewardInfo> rewardInfo;

    /**
     * Never returns null. When no list is set it hands back a new empty ArrayList that is not
     * stored, so items added to that result are lost. After setQaInfo has run, the stored list
     * itself is returned.
     */
    public List<QaInfo> getQaInfo() {
        if (qaInfo == null) {
            return new ArrayList<>();
        }
        return qaInfo;
    }

    public List<RewardInfo> getRewardInfo() {
        if (rewardInfo == null) {
            return new ArrayList<>();
        }
        return rewardInfo;
    }

    public int getRewardAbleCount() {
        return rewardAbleCount;
    }

    public void setQaInfo(List<QaInfo> qaInfo) {
        this.qaInfo = qaInfo;
    }

    public void setRewardAbleCount(int rewardAbleCount) {
        this.rewardAbleCount = rewardAbleCount;
    }

    public void setRewardInfo(List<RewardInfo> rewardInfo) {
        this.rewardInfo = rewardInfo;
    }
}
