/*
 * Routes each incoming chat push through the handlers in a fixed order. A null chat or one with an
 * empty type is logged and dropped. Otherwise the raw chat is stored, SystemNoticeHandler decides
 * on a status-bar notification, and exactly one of NoticeChatHandler, SpecialChatHandler or
 * MessageChatHandler runs, picked by type prefix. HeaderChatHandler then decides on a top banner.
 */
package com.yy.leopard.socketio.chathandler;

import android.util.Log;

import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.db.utils.ChatDaoUtil;
import com.yy.leopard.entities.Chat;
import com.yy.leopard.socketio.utils.ChatUtils;
import com.yy.leopard.socketio.utils.StatisticsUtil;
import com.yy.util.common.StringUtil;

/**
 * 消息处理管理类
 */
public class ChatManager {
    private static final String logTag = "ChatManager";

    /**
     * Sends the same text to both the info log and the written log under the caller's tag.
     */
    public static void logMessage(String tag, String message) {
        LogUtil.info(tag, message);
        LogUtil.write(tag, message);
    }

    public static void dispatchChat(Chat chatObj, StatisticsUtil.PushSource pushSource) {
        if (null == chatObj) {
            Log.e(logTag, "消息对象为空");
            return;
        }
        String type = chatObj.getType();
        Log.e("TAG", "chatObj.getType():" + chatObj.getType());

        if (StringUtil.isEmpty(type)) {
            Log.e(logTag, "消息类型为空");
            return;
        }
        // The raw chat is stored before any handler runs. The callback is empty, so the insert
        // result is not used here.
        ChatDaoUtil.insertChat(chatObj, new ResultCallBack<long[]>() {
            @Override
            public void result(long[] longs) {
            }
        });
        new SystemNoticeHandler(chatObj).handle(pushSource);

        if (ChatUtils.isSuccessPrefix(type)) {
            new NoticeChatHandler(chatObj).handle(pushSource);
        } else if (ChatUtils.isSpecialPrefix(type)) {
            new SpecialChatHandler(chatObj).handle(pushSource);
        } else {
            new MessageChatHandler(chatObj).handle(pushSource);
        }
        new HeaderChatHandler(chatObj).handle(pushSource);
    }

}
