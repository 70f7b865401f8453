package com.yy.leopard.business.cose.event;

/**
 * 想聊卡片的等待时间结束，可以重新发布
 */
public class UpdateCosePublishStatusEvent {
}
