/*
 * Single-method contract: handle processes one pushed message and is told which push source
 * delivered it.
 */
package com.yy.leopard.socketio.chathandler;

import com.yy.leopard.socketio.utils.StatisticsUtil;

/**
 * 推送消息的一类处理：ChatManager 按消息类型交给对应的处理者
 */
public interface IChatHandler {

    void handle(StatisticsUtil.PushSource pushSource);
}
