/*
 * Single click callback. All three reward values are passed as strings.
 */
package com.yy.leopard.business.msg.chat.inter;

/**
 * 管理员消息里点击“领取”奖励：奖励 id、奖品名与红包数
 */
public interface GetRewardListener {

    void setGetRewardListenerOnClick(String id, String productName, String redPacketCount);
}
