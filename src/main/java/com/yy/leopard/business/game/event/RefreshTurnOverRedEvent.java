/*
 * Mutable event holding one int count. There is no no-argument constructor, so the count must be
 * supplied when the event is created.
 */
package com.yy.leopard.business.game.event;

/**
 * rewardAbleCount 翻翻乐可领取次数
 */
public class RefreshTurnOverRedEvent {
    private int rewardAbleCount;

    public RefreshTurnOverRedEvent(int rewardAbleCount) {
        this.rewardAbleCount = rewardAbleCount;
    }

    public int getRewardAbleCount() {
        return rewardAbleCount;
    }

    public void setRewardAbleCount(int rewardAbleCount) {
        this.rewardAbleCount = rewardAbleCount;
    }
}
