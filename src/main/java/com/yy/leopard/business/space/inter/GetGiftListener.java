package com.yy.leopard.business.space.inter;

/**
 * Told by the task list when the user taps to claim a finished task's reward.
 */
public interface GetGiftListener {
    void setGetGiftListenerOnClick(String userTaskRecordId);
}
