/*
 * Describes one reward: its id, name, content text, count, status and claim position, as a
 * response object because it extends BaseResponse. The name and content getters return an empty
 * string for null, while rewardId is returned unchanged.
 */
package com.yy.leopard.business.game.entity;

import com.yy.leopard.http.model.BaseResponse;

import java.io.Serializable;

public class RewardInfo extends BaseResponse implements Serializable {
    private String rewardId;

    private String rewardName;

    private String rewardContent;

    private int rewardNum;

    private int status;
    /**
     * 领取位置
     */
    private int rewardPosition;

    public String getRewardContent() {
        return rewardContent == null ? "" : rewardContent;
    }

    public String getRewardId() {
        return rewardId;
    }

    public String getRewardName() {
        return rewardName == null ? "" : rewardName;
    }

    public int getRewardNum() {
        return rewardNum;
    }

    public int getRewardPosition() {
        return rewardPosition;
    }

    /**
     * Overrides the BaseResponse accessor, so a status read through any BaseResponse reference
     * comes from the field declared here.
     */
    @Override
    public int getStatus() {
        return status;
    }

    public void setRewardContent(String rewardContent) {
        this.rewardContent = rewardContent;
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public void setRewardNum(int rewardNum) {
        this.rewardNum = rewardNum;
    }

    public void setRewardPosition(int rewardPosition) {
        this.rewardPosition = rewardPosition;
    }

    /**
     * Pairs with getStatus and writes only the field declared in this class.
     */
    @Override
    public void setStatus(int status) {
        this.status = status;
    }


}
