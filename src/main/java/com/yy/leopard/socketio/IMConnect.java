/*
 * Opens and closes the app's single socket.io connection, which lives in SocketClient's static
 * fields, and turns each incoming "message" event into a Chat for storage and dispatch.
 * connectSocket builds the socket from the session token, attaches the listener and then connects.
 * The listener parses the first event argument and hands it, with the optional trailing Ack, to
 * handleMessage. handleMessage acknowledges the message, drops ids already in the database and
 * passes the rest to ChatManager. disconnect removes the listeners and clears the shared socket,
 * so a later connectSocket starts afresh.
 */
package com.yy.leopard.socketio;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyup.common.utils.ContextUtil;
import com.flyup.common.utils.ServiceUtils;
import com.orhanobut.logger.Logger;
import com.renmevo.engine.bridge.socketio.SocketClient;
import com.renmevo.engine.bridge.socketio.SocketConnector;
import com.renmevo.engine.bridge.socketio.SocketLog;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.comutils.crash.CrashReportProxy;
import com.yy.leopard.db.utils.ChatDaoUtil;
import com.yy.leopard.entities.Chat;
import com.yy.leopard.socketio.bean.MsgBean;
import com.yy.leopard.socketio.chathandler.ChatManager;
import com.yy.leopard.socketio.service.IMService;
import com.yy.leopard.socketio.service.InboxPollingService;
import com.yy.leopard.socketio.utils.StatisticsUtil;
import com.yy.util.common.StringUtil;
import com.yy.util.common.SessionUtil;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * socket.io 客服端连接及断开
 */
public class IMConnect {

    public static final String logTag = "IMConnect";

    public static List<String> pendingIds = new ArrayList<>();
    static int retryCount;

    /**
     * socket.io 连接，异常只记录日志
     */
    public static void connectQuietly() {
        try {
            connectSocket();
        } catch (Exception e) {
            LogUtil.info(SocketLog.TAG, "socket 在尝试连接出现异常" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * socket.io链接
     *
     * @throws URISyntaxException
     */
    public static void connectSocket() throws URISyntaxException {
        LogUtil.info(SocketLog.TAG, "socket 在尝试连接..........");
        SocketConnector.prepare();
        String token = SessionUtil.getToken();
        // With no session token, no socket is created or connected here, so callers can't assume a
        // live socket after this returns.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        SocketClient.options = SocketConnector.createOptions();
        SocketClient.url = SocketConnector.buildUrl("http://socket.example");
        // The token travels as a query parameter on the connection URL, so options and url must be
        // assigned first because they are read here.
        SocketClient.socket = io.socket.client.IO.socket(SocketClient.url + "?token=" + token, SocketClient.options);
        SocketConnector.onSocketCreated();
        // The listener is attached after the socket exists but before connect(), so no event that
        // arrives right after the handshake goes unheard.
        registerMessageListener();
        SocketClient.socket.connect();
        // In the socket.io client, connect() starts the connection asynchronously, so this log
        // marks the call returning, not an established link.
        LogUtil.info(logTag, "the socket connected method has been finished!");
    }

    /**
     * 收到消息后进行处理
     *
     * @param message
     * @param client
     * @param source
     */
    public static synchronized void handleMessage(Chat message, io.socket.client.Ack client, StatisticsUtil.PushSource source) {
        // Because the method is static synchronized, messages from every source are handled one at
        // a time under the IMConnect class lock, so the duplicate lookup and dispatch for one id
        // can't interleave with another call.
        try {
            if (message == null || StringUtil.isEmpty(message.getMsgId())) {
                LogUtil.error(logTag, "onMessageReceive chat or msgid NULL");
                return;
            }
            StatisticsUtil.recordStart(message, source);
            // The ack goes out before the duplicate check, so a message whose id is already stored
            // is still acknowledged and then dropped.
            sendAck(message, client);

            // A stored row with this msgId means it was handled before; only unseen ids reach
            // ChatManager.
            Chat chatById = ChatDaoUtil.findChatById(message.getMsgId());
            if (chatById != null) {
                Logger.i("丢弃重复信 === " + message.toString());
                return;
            }
            ChatManager.dispatchChat(message, source);
        } catch (Exception e) {
            // Any failure in statistics, lookup or dispatch is reported with its message only and
            // not rethrown, so the listener that called in keeps running.
            CrashReportProxy.reportError(logTag, e.getMessage());
        }
    }

    /**
     * 确认消息回复,用于告知服务器,当前这条消息已收到
     *
     * @param msg
     * @param client
     */
    private static void sendAck(Chat msg, io.socket.client.Ack client) {
        // The listener passes a null client when the event carries no Ack, and then no reply is
        // sent.
        if (client == null) return;
        try {
            MsgBean bean = new MsgBean();
            bean.setMsgId(msg.getMsgId());
            bean.setStatus(1);
            // The reply is the MsgBean serialized to a JSON string by fastjson, carrying the
            // message id and status 1; a failure here is only printed and doesn't stop
            // handleMessage.
            client.call(JSON.toJSONString(bean));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否属于 -100 到 -1 之间的错误码
     *
     * @param str
     * @return
     */
    public static boolean isErrorCode(String str) {
        try {
            // Example: "-5" gives true, while "0" and "-101" give false; null or non-numeric text
            // makes parseInt throw NumberFormatException, which is caught, and the result is
            // false.
            int i = Integer.parseInt(str);
            if (i >= -100 && i <= -1) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 解析失败时打印异常，无论结果均返回 false
     */
    public static boolean isInteger(String str) {
        try {
            Integer.parseInt(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void startService() {
        Intent intentforngforegroundService = new Intent(ContextUtil.getContext(), IMService.class);
        // ContextCompat calls startForegroundService on API 26 and above and plain startService on
        // older versions.
        ContextCompat.startForegroundService(ContextUtil.getContext(), intentforngforegroundService);
        startPollingService();
    }

    /**
     * 启动轮询服务
     */
    private static void startPollingService() {
        LogUtil.info(SocketLog.TAG + "|" + logTag, "enter startRepeatService ");
        // Returns early while InboxPollingService is running, so a call made then schedules
        // nothing new.
        if (ServiceUtils.isServiceRunning(ContextUtil.getContext(), InboxPollingService.class.getName())) {
            LogUtil.info(SocketLog.TAG + "|" + logTag, "socket io polling service was already started ... ");
            return;
        }
        LogUtil.info(SocketLog.TAG + "|" + logTag, "start socket io InboxPollingService start with alarmManager ");
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one; the start is delayed by 10 * 1000 = 10,000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtil.info(SocketLog.TAG + "|" + logTag, "start socket io InboxPollingService in delay ");
                ServiceUtils.startPollingService(ContextUtil.getContext(), 5000, InboxPollingService.class, "com.solo.peanut.service.PollingService");
                LogUtil.info(SocketLog.TAG + "|" + logTag, "start socket io InboxPollingService in delay========= ");
            }
        }, 10 * 1000);
    }

    public static void disconnect() {
        if (SocketClient.socket != null) {
            // off() with no arguments removes every listener first, so the message listener can't
            // fire while the socket shuts down.
            SocketClient.socket.off();
            SocketClient.socket.disconnect();
            // Loops, logging on each pass, until the client no longer reports itself connected.
            while (SocketClient.socket.connected()) {
                LogUtil.info(SocketLog.TAG, "wait for socket close !!");
            }
            LogUtil.info(SocketLog.TAG, "the socket was closed !");
            // Clearing the shared field makes a repeat disconnect a no-op and makes connectSocket
            // build a fresh socket.
            SocketClient.socket = null;
        }
    }

    public static void registerMessageListener() {
        // Requires SocketClient.socket to be assigned already; connectSocket calls this between
        // creating and connecting the socket.
        SocketClient.socket.on("message", new io.socket.emitter.Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.e("TAG", "新项目，处理消息");
                for (int i = 0; i < args.length; i++) {
                    LogUtil.info(logTag, "socket io arg " + i + " >>> " + args[i].toString());
                }
                // args[0] is read as the Chat JSON, and a null parse result ends the handling.
                Chat chat = JSONObject.parseObject(args[0].toString(), Chat.class);
                if (chat == null) return;
                io.socket.client.Ack socket = null;
                try {
                    // The ack callback, if there is one, is the last argument. When that argument
                    // isn't an Ack, the ClassCastException is swallowed and socket stays null, so
                    // no reply is sent. With a single argument, this reads args[0] itself.
                    socket = (io.socket.client.Ack) args[args.length - 1];
                } catch (Exception e) {
                }
                // Every message that arrives over this socket is tagged with the Renmevo push
                // source for statistics.
                handleMessage(chat, socket, StatisticsUtil.PushSource.Renmevo);
            }
        });
    }

}
