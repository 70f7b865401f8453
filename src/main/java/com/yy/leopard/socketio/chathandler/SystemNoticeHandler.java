/*
 * Shows a status-bar notification for an incoming chat when the notice switch is on and no app
 * task is in front. buildNoticeBean copies the sender, text, unread count and a display name, and
 * returns null for special types so they never notify. handle then reads the NeedNotice value from
 * the notify config or the message config and builds the text; for ordinary messages
 * buildNoticeContent varies it by view style and unread count. It filters by the user's sex, shows
 * the notification with a MainActivity intent, and reports the type to analytics.
 */
package com.yy.leopard.socketio.chathandler;

import android.app.PendingIntent;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.app.LeopardApp;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.friends.MessagesInboxDaoUtil;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.msg.chat.bean.GiftMsgBean;
import com.yy.leopard.config.ConfigMessageUtil;
import com.yy.leopard.config.ConfigNotifyUtil;
import com.yy.leopard.config.model.ConfigMessage_MessageType;
import com.yy.leopard.config.model.ConfigNotify_notifyType;
import com.yy.leopard.entities.Chat;
import com.yy.leopard.entities.SystemNoticeBean;
import com.yy.leopard.socketio.utils.ChatUtils;
import com.yy.leopard.socketio.utils.NotificationUtil;
import com.yy.leopard.socketio.utils.StatisticsUtil;

/**
 * 在系统通知栏显示消息通知。
 */
public class SystemNoticeHandler implements IChatHandler {

    /**
     * 哪些消息需要显示通知。
     */
    public class NoticeType {
        /**
         * 不显示任何需知
         */
        static final int NOTICE_NONE = 0;

        /**
         * 只需要向男性显示通知
         */
        static final int NOTICE_MALE_ONLY = 1;

        /**
         * 只需要向女性显示通知
         */
        static final int NOTICE_FEMALE_ONLY = 2;

        /**
         * 向所有人显示通知
         */
        static final int NOTICE_ALL = 3;

    }

    /**
     * 消息显示方式，包括文字、图片、视频、语音、礼物
     */
    public class MessageType {
        /**
         * 文字
         */
        static final String VIEW_STYLE_TEXT = "100";
        /**
         * 图片
         */
        static final String VIEW_STYLE_IMAGE = "200";
        /**
         * 语音
         */
        static final String VIEW_STYLE_VOICE = "300";
        /**
         * 视频
         */
        static final String VIEW_STYLE_VIDEO = "400";
        /**
         * 礼物
         */
        static final String VIEW_STYLE_GIFT = "600";
    }

    private Chat chat;

    SystemNoticeHandler(Chat chat) {
        this.chat = chat;
    }

    /**
     * 应用不在前台时显示系统通知
     */
    @Override
    public void handle(StatisticsUtil.PushSource pushSource) {
        // 推送的系统通知
        if (ShareUtil.getBoolean("NOTICER_SWITCH", true)) {

            // A front task count above zero means the app is in the foreground, so no status-bar
            // notice is shown.
            if (LeopardApp.getInstance().getFrontTask() > 0) {
                return;
            }
            SystemNoticeBean bean = buildNoticeBean();
            if (bean == null) {
                return;
            }

            String noticeAppName = ToolsUtil.getAppName();
            String noticeContent = bean.getContent();
            // The sender id is parsed as a long, and the cast keeps only its low 32 bits as the
            // notification id. For example, 4294967297 becomes 1. Notices sharing an id replace
            // each other.
            int id = (int) Long.parseLong(bean.getSendId());

            // 默认需要根据性别显示不同通知
            int noticeTypeNeedNotice = 0;
            if (ChatUtils.isSuccessPrefix(chat.getType())) {
                ConfigNotify_notifyType notifyType = ConfigNotifyUtil.notifyType(chat.getType());
                if (notifyType.getNeedNotice() == NoticeType.NOTICE_NONE) {
                    return;
                }
                noticeTypeNeedNotice = notifyType.getNeedNotice();
                // Success-type notices prefix the role name set in buildNoticeBean, either "管理员："
                // or "系统通知：", with no unread count.
                noticeContent = bean.getNickName() + noticeContent;

            } else if (ChatUtils.isSpecialPrefix(chat.getType())) {
                // 不展示
            } else {
                com.yy.leopard.config.model.ConfigMessage_MessageType messageType = ConfigMessageUtil
                        .MessageType(chat.getType());
                // 不需要显示通知
                if (messageType.getNeedNotice() == NoticeType.NOTICE_NONE) {
                    return;
                }
                noticeTypeNeedNotice = messageType.getNeedNotice();
                noticeContent = buildNoticeContent(bean, noticeContent, messageType);
            }

            // Both NOTICE_NONE and any unknown value return here without notifying or reporting.
            switch (noticeTypeNeedNotice) {
                case NoticeType.NOTICE_NONE:
                default:
                    return;
                case NoticeType.NOTICE_MALE_ONLY:
                    if (UserUtil.isMan()) {
                        NotificationUtil.showNotification(UIUtils.getContext(), id, noticeAppName, noticeContent,
                                buildPendingIntent());
                        UmsAgentApiManager.reportNotice(chat.getType());
                    }
                    break;
                case NoticeType.NOTICE_FEMALE_ONLY:
                    if (!UserUtil.isMan()) {
                        NotificationUtil.showNotification(UIUtils.getContext(), id, noticeAppName, noticeContent,
                                buildPendingIntent());
                        UmsAgentApiManager.reportNotice(chat.getType());
                    }
                    break;
                case NoticeType.NOTICE_ALL:
                    NotificationUtil.showNotification(UIUtils.getContext(), id, noticeAppName, noticeContent,
                            buildPendingIntent());
                    UmsAgentApiManager.reportNotice(chat.getType());
                    break;
            }
        }
    }

    /**
     * Builds the ordinary message notice text from the view style. The count shown includes the
     * incoming message. For example, 2 unread plus this one gives "[3条]" followed by the nickname
     * and the text or media tag. With 0 unread there is no count prefix. An unknown view style
     * leaves the text as the bare message body, without nickname or count.
     */
    private String buildNoticeContent(SystemNoticeBean bean,
                                      String noticeContent,
                                      ConfigMessage_MessageType messageType) {
        if (bean.getUnreadNumber() + 1 > 1) {
            int count = bean.getUnreadNumber() + 1;
            String viewStyle = messageType.getViewStyle();
            switch (viewStyle) {
                case MessageType.VIEW_STYLE_TEXT:
                    noticeContent = "[" + count + "条]" + bean.getNickName() + noticeContent;
                    break;
                case MessageType.VIEW_STYLE_VIDEO:
                    noticeContent = "[" + count + "条]" + bean.getNickName() + "【视频】";
                    break;
                case MessageType.VIEW_STYLE_IMAGE:
                    noticeContent = "[" + count + "条]" + bean.getNickName() + "【图片】";
                    break;
                case MessageType.VIEW_STYLE_VOICE:
                    noticeContent = "[" + count + "条]" + bean.getNickName() + "【语音】";
                    break;
                case MessageType.VIEW_STYLE_GIFT:
                    // Gift text takes the gift name from the chat's ext JSON, parsed as a
                    // GiftMsgBean.
                    GiftMsgBean giftMsgBean = JSON.parseObject(chat.getExt(), GiftMsgBean.class);
                    noticeContent = "[" + count + "条]" + bean.getNickName() + "送你"
                            + "【" + giftMsgBean.getGiftName() + "】，点击领取";
                    break;
                default:
                    break;
            }
        } else {
            String viewStyle = messageType.getViewStyle();
            switch (viewStyle) {
                case MessageType.VIEW_STYLE_TEXT:
                    // 文字
                    noticeContent = bean.getNickName() + noticeContent;
                    break;
                case MessageType.VIEW_STYLE_VIDEO:
                    // 视频
                    noticeContent = bean.getNickName() + "【视频】";
                    break;
                case MessageType.VIEW_STYLE_IMAGE:
                    // 图片
                    noticeContent = bean.getNickName() + "【图片】";
                    break;
                case MessageType.VIEW_STYLE_VOICE:
                    // 语音
                    noticeContent = bean.getNickName() + "【语音】";
                    break;
                case MessageType.VIEW_STYLE_GIFT:
                    GiftMsgBean giftMsgBean = JSON.parseObject(chat.getExt(), GiftMsgBean.class);
                    noticeContent = bean.getNickName() + "送你" + "【" + giftMsgBean.getGiftName() + "】，点击领取";
                    break;
                default:
                    break;
            }
        }
        return noticeContent;
    }

    private PendingIntent buildPendingIntent() {
        // Every notification opens the same MainActivity target with the arguments 2 and "1".
        Intent intent = MainActivity.generalIntent(UIUtils.getContext().getPackageName(), 2, 1 + "");
        // Uses request code 0 and no flags for every notification.
        return PendingIntent.getActivity(UIUtils.getContext(), 0, intent, 0);
    }

    /**
     * Returns null for special-prefixed types, which makes handle return before any notification.
     */
    private SystemNoticeBean buildNoticeBean() {
        SystemNoticeBean bean = new SystemNoticeBean();
        if (ChatUtils.isSuccessPrefix(chat.getType())) {
            bean.setSendId(chat.getFrom());
            String content = chat.getMsg();
            bean.setContent(content);
            // Unread count for the conversation between the current user and this sender.
            // buildNoticeContent adds one to it.
            int unreadCount = MessagesInboxDaoUtil.getUnReadCount(String.valueOf(UserUtil.getUid()),
                    chat.getFrom());
            bean.setUnreadNumber(unreadCount);
            // 根据id区分管理员和系统通知角色
            if (ChatUtils.isTypeOne(bean.getSendId())) {
                bean.setNickName("管理员：");
            } else {
                bean.setNickName("系统通知：");
            }
        } else if (ChatUtils.isSpecialPrefix(chat.getType())) {
            // 不展示
            bean = null;
        } else {
            bean.setSendId(chat.getFrom());
            String content = chat.getMsg();
            bean.setContent(content);
            // Ordinary messages use the sender's nickname plus ": " as the prefix, so the body
            // reads directly after it.
            bean.setNickName(chat.getNickname() + ": ");
            int unreadCount = MessagesInboxDaoUtil.getUnReadCount(String.valueOf(UserUtil.getUid()),
                    chat.getFrom());
            bean.setUnreadNumber(unreadCount);
        }
        return bean;
    }
}
