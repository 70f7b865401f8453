package com.yy.leopard.business.friends;

import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.ThreadRequest;
import com.yy.leopard.bizutils.ThreadsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.comutils.TimeSyncUtil;
import com.yy.leopard.db.AppDatabase;
import com.yy.leopard.entities.MessageBean;
import com.yy.leopard.entities.NoticeBean;

import java.util.List;

/**
 * 消息列表会话的 Dao 操作。会话属于当前登录用户，按对方 uid 区分。
 */
public class MessagesInboxDaoUtil {

    /**
     * Puts a stored message at the head of the conversation with the other side. A received
     * message adds one to the unread count. Runs on the caller's thread, so the row is written
     * before the caller posts its refresh.
     */
    public static synchronized void createConversationByMsg(MessageBean msg) {
        boolean self = msg.isSendFromSelf();
        MessageInboxBean inbox = getOrCreate(self ? msg.getReceiveId() : msg.getSendId());
        // Both directions carry the other side's name and avatar: received messages the sender's,
        // sent ones those ChatModel copies from the inbox.
        inbox.setNickName(msg.getNickName());
        inbox.setReceiveIcon(msg.getAvatar());
        inbox.setTypeId(msg.getTypeId());
        inbox.setContent(msg.getContent());
        inbox.setFromUserId(msg.getSendId());
        inbox.setSendTime(msg.getSendTime());
        inbox.setExt(msg.getExt());
        if (!self) {
            inbox.setUreadCount(inbox.getUreadCount() + 1);
        }
        AppDatabase.getmInstance().messageInboxDao().insert(inbox);
    }

    /**
     * A notice shows as a conversation with its sender (admin or system id); its title is the last
     * message. The notice's sendTime is free text, so the arrival time orders it.
     */
    public static synchronized void createConversationByMsg(NoticeBean notice) {
        MessageInboxBean inbox = getOrCreate(notice.getSendId());
        inbox.setNickName(notice.getSendUserNickName());
        inbox.setReceiveIcon(notice.getSendUserIcon());
        inbox.setTypeId(notice.getId());
        inbox.setContent(notice.getTitle());
        inbox.setFromUserId(notice.getSendId());
        inbox.setSendTime(TimeSyncUtil.currentServerTime());
        inbox.setExt(notice.getExt());
        inbox.setUreadCount(inbox.getUreadCount() + 1);
        AppDatabase.getmInstance().messageInboxDao().insert(inbox);
    }

    /**
     * The current user's conversations, newest first, read on a worker thread.
     */
    public static void getInboxList(ResultCallBack<List<MessageInboxBean>> back) {
        final String ownerId = UserUtil.getUid() + "";
        ThreadsUtil.execute(new ThreadRequest<List<MessageInboxBean>>() {
            @Override
            public List<MessageInboxBean> run() {
                return AppDatabase.getmInstance().messageInboxDao().getInboxList(ownerId);
            }
        }, back);
    }

    /**
     * Synchronous; 0 when there is no conversation between uid and userId.
     */
    public static int getUnReadCount(String uid, String userId) {
        return AppDatabase.getmInstance().messageInboxDao().getUnReadCount(uid, userId);
    }

    /**
     * Marks the conversation read; the callback gets the number of rows changed.
     */
    public static void updateUnReadCount(final MessageInboxBean inbox, ResultCallBack<Integer> back) {
        final String ownerId = UserUtil.getUid() + "";
        ThreadsUtil.execute(new ThreadRequest<Integer>() {
            @Override
            public Integer run() {
                return AppDatabase.getmInstance().messageInboxDao().updateUnReadCount(ownerId, inbox.getUserId(), 0);
            }
        }, back);
    }

    /**
     * Stores the inbox's last read time, which also clears its unread count. Synchronous.
     */
    public static void updateLastReadTime(MessageInboxBean inbox) {
        AppDatabase.getmInstance().messageInboxDao().updateLastReadTime(UserUtil.getUid() + "", inbox.getUserId(), inbox.getLastReadedTime());
    }

    private static MessageInboxBean getOrCreate(String userId) {
        String ownerId = UserUtil.getUid() + "";
        MessageInboxBean inbox = AppDatabase.getmInstance().messageInboxDao().getInbox(ownerId, userId);
        if (inbox == null) {
            inbox = new MessageInboxBean();
            inbox.setOwnerId(ownerId);
            inbox.setUserId(userId);
        }
        return inbox;
    }
}
