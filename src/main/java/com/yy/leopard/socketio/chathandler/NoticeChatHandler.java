/*
 * Turns one pushed Chat into a stored NoticeBean. handle returns at once on a null chat and drops
 * a msgId that is already stored. Otherwise it parses ext into a NotiExtObj, using an empty one
 * when ext is empty or parses to null, builds and inserts the notice as unread, then runs the
 * per-type notice handling. Only then is the push recorded as a success, so a notice that is
 * dropped or fails partway is never counted.
 */
package com.yy.leopard.socketio.chathandler;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.yy.leopard.business.msg.notice.NoticeBusinessHandler;
import com.yy.leopard.business.msg.notice.bean.NotiExtObj;
import com.yy.leopard.config.ConfigNotifyUtil;
import com.yy.leopard.db.utils.NoticeBeanDaoUtil;
import com.yy.leopard.entities.Chat;
import com.yy.leopard.entities.NoticeBean;
import com.yy.leopard.socketio.utils.StatisticsUtil;

/**
 * 提醒类消息（类型以 2 开头）的处理：存入提醒表，再做该类型的本地处理
 */
public class NoticeChatHandler implements IChatHandler {

    /**
     * Set once in the constructor; it may be null, which handle checks before doing anything.
     */
    private Chat chat;

    public NoticeChatHandler(Chat chat) {
        this.chat = chat;
    }

    /**
     * The ext JSON carries the notice's group (0 admin and system, 1 interaction, 2 turn-over),
     * content fields and any extras the notice screens read from it. A msgId already stored is
     * dropped, so a notice pushed twice is saved once.
     */
    @Override
    public void handle(StatisticsUtil.PushSource pushSource) {
        if (chat == null) {
            return;
        }
        // The duplicate check runs before parsing and inserting, so a repeated push costs only one
        // lookup.
        if (NoticeBeanDaoUtil.getNoticeByMsgId(chat.getMsgId()) != null) {
            ChatManager.logMessage("NoticeChatHandler", "提醒已存在 不处理 msgid:" + chat.getMsgId());
            return;
        }
        // A malformed ext is not caught here; the parse exception leaves handle before anything is
        // stored or recorded.
        NotiExtObj extObj = TextUtils.isEmpty(chat.getExt()) ? null : JSON.parseObject(chat.getExt(), NotiExtObj.class);
        if (extObj == null) {
            extObj = new NotiExtObj();
        }
        // Arguments are positional and must follow the NoticeBean constructor order. The link
        // comes from the per-type notify config, the read flag is the unread status, and cTime is
        // stored as text.
        NoticeBean notice = new NoticeBean(chat.getType(), chat.getMsg(), extObj.getHasContent(), extObj.getGroup(),
                ConfigNotifyUtil.notifyType(chat.getType()).getNotice_link(), null, extObj.getContent(),
                extObj.getContentType(), extObj.getContentUrl(), chat.getFrom(),
                Integer.valueOf(NoticeBeanDaoUtil.STATUS_UNREAD), String.valueOf(chat.getCTime()), null,
                chat.getIcon(), chat.getNickname(), chat.getToUser(), chat.getMsgId(), chat.getExt());
        // Stored before the per-type handling runs, so that handling already sees the notice in
        // the table.
        NoticeBeanDaoUtil.insertNotice(notice);
        NoticeBusinessHandler.handleNoticeChat(chat, NoticeBusinessHandler.HANDLE_BY_TYPE);
        StatisticsUtil.recordSuccess(chat, pushSource);
    }
}
