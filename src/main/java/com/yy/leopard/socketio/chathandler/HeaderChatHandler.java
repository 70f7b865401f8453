/*
 * Decides whether an incoming chat becomes a top banner and, if so, builds it. handle reads the
 * NeedHeader and NeedReplace values for the chat type from one of two config sources, or uses
 * fixed values for special types. It then filters by the user's sex. Only when the chat passes
 * does it build a HeaderBean and hand it to the shared HeaderBannerManager singleton.
 * buildHeaderBean sets common fields and then per-type click targets, durations and text.
 */
package com.yy.leopard.socketio.chathandler;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.alibaba.fastjson.JSON;
import com.yy.leopard.app.LeopardApp;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.msg.chat.bean.GiftMsgBean;
import com.yy.leopard.business.msg.notice.bean.NotiExtObj;
import com.yy.leopard.business.scenario.activity.ScenarioMatchActivity;
import com.yy.leopard.business.space.activity.PointActivity;
import com.yy.leopard.business.space.activity.TaskActivity;
import com.yy.leopard.config.ConfigMessageUtil;
import com.yy.leopard.config.ConfigNotifyUtil;
import com.yy.leopard.config.model.ConfigMessage_MessageType;
import com.yy.leopard.config.model.ConfigNotify_notifyType;
import com.yy.leopard.entities.Chat;
import com.yy.leopard.socketio.utils.ChatUtils;
import com.yy.leopard.socketio.utils.HeaderBannerManager;
import com.yy.leopard.socketio.utils.HeaderBean;
import com.yy.leopard.socketio.utils.StatisticsUtil;

/**
 * 限时顶部条 的消息处理器
 */
public class HeaderChatHandler implements IChatHandler {

    public static final String logTag = "HeaderChatHandler";
    public static final int FLAG_OFF = 0;
    public static final int FLAG_ON = 1;

    // 哪些消息需要表现为顶部条，对应配置中的 NeedHeader 字段
    /**
     * 不显示
     */
    static final int HEADER_TYPE_NONE = 0;
    /**
     * 只对男性显示
     */
    static final int HEADER_TYPE_MALE = 1;
    /**
     * 只对女性显示
     */
    static final int HEADER_TYPE_FEMALE = 2;
    /**
     * 同时对男女显示
     */
    static final int HEADER_TYPE_BOTH = 3;

    private Chat chat;

    public HeaderChatHandler(Chat chat) {
        this.chat = chat;
    }

    /**
     * 处理限时顶部条逻辑
     */
    @Override
    public void handle(StatisticsUtil.PushSource pushSource) {
        if (chat == null) {
            return;
        }

        // Starts at NONE, so a type with no config entry, or a null type on the success branch,
        // shows no banner.
        int needHeader = HEADER_TYPE_NONE;
        // 相对应的类型
        String msgType = chat.getType();
        int needReplace = 0;
        // Success-prefixed types read from the notify config, ordinary types read from the message
        // config. Special types other than -10003 are shown to both sexes without replacement, and
        // -10003 falls through to the message-config branch.
        if (ChatUtils.isSuccessPrefix(msgType)) {
            ConfigNotify_notifyType notifyType = ConfigNotifyUtil.notifyType(msgType);
            if (notifyType != null) {
                needHeader = notifyType.getNeedHeader();
                needReplace = notifyType.getNeedReplace();
            }
        } else if (ChatUtils.isSpecialPrefix(msgType) && !"-10003".equals(msgType)) {
            needReplace = 0;
            needHeader = HEADER_TYPE_BOTH;
        } else {
            com.yy.leopard.config.model.ConfigMessage_MessageType configMessageType = ConfigMessageUtil
                    .MessageType(msgType);
            if (null != configMessageType) {
                needHeader = configMessageType.getNeedHeader();
                needReplace = configMessageType.getNeedReplace();
            }
        }

        // 设置类型不需要显示
        if (needHeader == HEADER_TYPE_NONE) {
            return;
        }

        // 用户是男，但不应该显示给男性。。。。
        if (UserUtil.isMan() && needHeader == HEADER_TYPE_FEMALE) {
            return;
        }
        // 用户是女，但不应该显示给女性。。。。
        if (!UserUtil.isMan() && needHeader == HEADER_TYPE_MALE) {
            return;
        }

        // 构建bean放入管理器进行展示
        HeaderBean headerBean = buildHeaderBean(needReplace, chat);
        HeaderBannerManager.getInstance().addHeader(headerBean);
    }


    /**
     * Builds the banner from the chat. Types not listed in the switch keep only the defaults:
     * type, replace flag, icon, plain message text and the xqSnackbar show event.
     */
    private HeaderBean buildHeaderBean(int needReplace, Chat chat) {
        HeaderBean headerBean = new HeaderBean();
        headerBean.setMsgType(chat.getType());
        headerBean.setNeedReplace(needReplace);
        headerBean.setIcon(chat.getIcon());
        String packageName = LeopardApp.getInstance().getPackageName();
        headerBean.setContentSpannable(new SpannableStringBuilder(chat.getMsg()));
        // 默认的展示事件
        headerBean.setShowEvent("xqSnackbar");
        switch (chat.getType()) {
            case "-10000":// 配对场景消息
                // Clears the stored done_current_header_dot flag whenever a -10000 banner is
                // built.
                ShareUtil.saveBoolean("done_current_header_dot", false);
                headerBean.setDuration(20);
                // The sender id is parsed as a long to build the ScenarioMatchActivity intent.
                headerBean.setIntent(ScenarioMatchActivity.generalIntent(packageName,
                        Long.parseLong(chat.getFrom()), chat.getNickname(), chat.getIcon(), false));
                headerBean.setShowEvent("xqGameShowInvite");
                headerBean.setClickEvent("xqGameClickAccept");
                break;
            case "10009":// 送礼物
                headerBean.setShowSource(6);
                headerBean.setDuration(5);
                headerBean.setShowIcon(true);
                headerBean.setIntent(MainActivity.generalIntent(packageName, 2, 2 + ""));
                headerBean.setBtnText("去看看");
                // 拼接字符串
                SpannableStringBuilder builder = new SpannableStringBuilder();
                String name = chat.getNickname();
                builder.append(name);
                String suffix = "送了你一个";
                builder.append(suffix);
                int color = Color.parseColor("#FEFF3F");
                // Colours only the suffix. For example, with name "Amy" (length 3) the builder is
                // "Amy送了你一个" (length 8), so span [3, 8) covers the five suffix characters and the
                // name keeps the default colour.
                builder.setSpan(new ForegroundColorSpan(color), name.length(), builder.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                headerBean.setContentSpannable(builder);
                // The gift header image comes from the chat's ext JSON, parsed as a GiftMsgBean.
                headerBean.setContentPic(JSON.parseObject(chat.getExt(), GiftMsgBean.class).getGiftImgHead());
                headerBean.setClickEvent("xqClickSnackbar");
                headerBean.setClickSource(6);
                break;

            case "-10002":
                headerBean.setDuration(5);
                headerBean.setIntent(TaskActivity.generalIntent(packageName, 2));
                // For -10002 the button text and show source both come from the ext JSON, parsed
                // as NotiExtObj.
                NotiExtObj notiExtObj = JSON.parseObject(chat.getExt(), NotiExtObj.class);
                headerBean.setShowIcon(false);
                headerBean.setBtnText(notiExtObj.getContent());
                int source = notiExtObj.getSource();
                headerBean.setShowSource(source);
                break;
            case "-10001":
                headerBean.setDuration(5);
                headerBean.setIntent(PointActivity.generalIntent(packageName, 2));
                // -10001 uses the ext content as the button text but a fixed show source of 5.
                String content = JSON.parseObject(chat.getExt(), NotiExtObj.class).getContent();
                headerBean.setBtnText(content);
                headerBean.setShowIcon(false);
                headerBean.setShowSource(5);
                break;
        }
        return headerBean;
    }


}
