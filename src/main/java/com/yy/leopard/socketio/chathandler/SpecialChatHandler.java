/*
 * Handles special-prefixed chat types. It logs the chat and, for type -10003, posts a RedDotEvent
 * with value 1 on the default EventBus.
 */
package com.yy.leopard.socketio.chathandler;

import android.util.Log;

import com.yy.leopard.entities.Chat;
import com.yy.leopard.event.RedDotEvent;
import com.yy.leopard.socketio.utils.StatisticsUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 特殊消息处理
 */
public class SpecialChatHandler implements IChatHandler {

    private Chat chat;

    public SpecialChatHandler(Chat chat) {
        this.chat = chat;
    }

    @Override
    public void handle(StatisticsUtil.PushSource pushSource) {
        Log.e("TAG--", "特殊信处理: \nchat : {" + chat.toString() + "}\n");
        String type = chat.getType();
        // Every other special type is logged and then ignored.
        switch (type) {
            case "-10003":
                EventBus.getDefault().post(new RedDotEvent(1));
                break;
        }
    }
}
