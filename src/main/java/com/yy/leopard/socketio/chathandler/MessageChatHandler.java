/*
 * Stores ordinary pushed chat messages in the local message table. handle passes the chat to
 * saveChatMessage. That method skips a msgId already present and skips types whose config has an
 * empty typeId. Types hidden for VIP users are only counted when the user is a VIP. Otherwise it
 * inserts a MessageBean, marks the conversation's show status and records the push in statistics.
 * The static saveMessages and toMessageBean reuse the same mapping and hide rule for a batch of
 * chats.
 */
package com.yy.leopard.socketio.chathandler;

import android.util.Log;

import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.config.ConfigMessageUtil;
import com.yy.leopard.config.model.ConfigMessage_MessageType;
import com.yy.leopard.db.utils.MessageBeanDaoUtil;
import com.yy.leopard.entities.Chat;
import com.yy.leopard.entities.MessageBean;
import com.yy.leopard.socketio.utils.StatisticsUtil;
import com.yy.util.common.StringUtil;
import com.yy.util.common.SessionUtil;

import java.util.List;

/**
 * 推送聊天信息的处理，不包括配对，通知等
 */
public class MessageChatHandler implements IChatHandler {
    public static final String logTag = "MessageChatHandler";
    public static boolean enabled = false;
    private Chat chat;

    public MessageChatHandler(Chat chat) {
        this.chat = chat;
    }

    @Override
    public void handle(StatisticsUtil.PushSource pushSource) {
        if (chat == null) {
            return;
        }
        String type = chat.getType();
        switch (type) {
            case "case":
                break;
        }
        // 非通知类型，需要保存到数据库
        saveChatMessage(pushSource);
    }

    /**
     * 保存聊天消息
     */
    private void saveChatMessage(final StatisticsUtil.PushSource pushSource) {
        // Any exception thrown by the lookups, inserts or statistics is printed and swallowed. In
        // that case the remaining steps, including the success record, do not run.
        try {
            // Deduplicates by msgId, so a push delivered twice is stored and counted only once.
            MessageBean messageBean = MessageBeanDaoUtil.queryByMsgId(chat.getMsgId());
            if (messageBean != null) {
                Log.e(logTag, "handleMsg: 信已存在 不处理 msgid:" + chat.getMsgId());
                return;
            }

            ConfigMessage_MessageType messageType = ConfigMessageUtil.MessageType(chat.getType());
            // A type whose config has an empty typeId is neither stored nor counted.
            if (StringUtil.isEmpty(messageType.getTypeId())) {
                return;
            }

            // 对VIP隐藏的消息只做统计
            if (messageType.getIsHideForVip() != null && 1 == (messageType.getIsHideForVip()) && ToolsUtil.isVip()) {
                StatisticsUtil.recordSuccess(chat, pushSource);
                return;
            }

            saveMessageWithVisibility(chat, messageType);

            // Runs after the insert call so the status update covers the conversation between the
            // receiver and this sender.
            updateShowStatus(chat.getToUser(), chat.getFrom());
            // 统计有效的聊天信息
            StatisticsUtil.recordSuccess(chat, pushSource);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A type whose config sets isHide to 1 is still stored, but with isShow set to 0.
     */
    private static void saveMessageWithVisibility(Chat chat, ConfigMessage_MessageType messageType) {
        MessageBean messageBean = toMessageBean(chat);
        if (messageType.getIsHide() != null && 1 == (messageType.getIsHide())) {
            messageBean.setIsShow(0);
        }
        insertMessage(messageBean);
    }

    /**
     * 添加消息
     */
    public static void saveMessages(List<Chat> list) {
        for (int i = 0; i < list.size(); i++) {
            Chat chat = list.get(i);
            MessageBean messageBean = toMessageBean(chat);
            ConfigMessage_MessageType messageType = ConfigMessageUtil.MessageType(messageBean.getTypeId());
            if (messageType.getIsHide() != null && 1 == (messageType.getIsHide())) {
                messageBean.setIsShow(0);
            }
            insertMessage(messageBean);
        }
    }

    /**
     * 添加消息
     *
     * @param messageBean
     */
    private static synchronized void insertMessage(MessageBean messageBean) {
        MessageBeanDaoUtil.insertMessage(messageBean, new ResultCallBack<long[]>() {
            @Override
            public void result(long[] longs) {
                Log.e("TAG", "添加成功");
            }
        });
    }

    public static MessageBean toMessageBean(Chat chat) {
        MessageBean messageBean = new MessageBean();
        messageBean.setMsgId(chat.getMsgId());
        messageBean.setSendId(chat.getFrom());
        messageBean.setReceiveId(chat.getToUser());
        messageBean.setNickName(chat.getNickname());
        messageBean.setAvatar(chat.getIcon());
        messageBean.setContent(chat.getMsg());
        messageBean.setSendTime(chat.getCTime());
        messageBean.setTypeId(chat.getType());
        messageBean.setSex(chat.getSex());
        // True only when the sender id equals the current session uid.
        messageBean.setIsCreateByMyself(SessionUtil.getUid().equals(chat.getFrom()));
        messageBean.setExt(chat.getExt());
        messageBean.setPic(chat.getPic());
        return messageBean;
    }

    /**
     * 更新消息显示状态
     *
     * @param myUid
     * @param usersUid 对方的uid
     */
    private void updateShowStatus(String myUid, String usersUid) {
        // Asks the DAO to update the show status for the pair of myUid and usersUid. The callback
        // only logs.
        MessageBeanDaoUtil.updateShowStatus(myUid, usersUid, new ResultCallBack() {
            @Override
            public void result(Object o) {
                Log.e("TAG", "更新显示状态成功");
            }
        });
    }
}
