/*
 * Binds message-inbox rows for the friends list, using one layout for item type 0. For each
 * MessageInboxBean, convert picks a portrait and sets the nickname, time and unread badge, then
 * builds a one-line preview of the last message from its type. Notice-type rows use bundled icons
 * and raw content. Other rows map the message's view style from ConfigMessageUtil to a label, a
 * gift text or the content itself. The final text is rendered as HTML or with smiley spans, and
 * times are shown relative to the day the adapter was created.
 */
package com.yy.leopard.business.friends;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.renmevo.engine.core.adapter.BaseMultiItemAdapter;
import com.renmevo.engine.core.adapter.VisibilityTarget;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.msg.chat.bean.PokerMessageBean;
import com.yy.leopard.business.msg.chat.input.SmileyParser;
import com.yy.leopard.cache.UserInfoCache;
import com.yy.leopard.config.ConfigMessageUtil;
import com.yy.leopard.socketio.utils.ChatUtils;
import com.yy.util.date.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FriendsAdapter extends BaseMultiItemAdapter<MessageInboxBean, VisibilityTarget> {
    private Activity activity;
    private int defaultIcon;
    private SimpleDateFormat format;
    private Date date;
    private long currentDay;

    public FriendsAdapter(List<MessageInboxBean> data, Activity activity) {
        super(data);
        this.activity = activity;
        // The placeholder and error portrait follow the current user's sex and are chosen once, at
        // construction.
        defaultIcon = UserUtil.isMan() ? R.mipmap.icon_man_default : R.mipmap.icon_woman_default;
        format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        date = new Date();
        try {
            // Midnight of the construction day; it stays 0 if parsing fails, so every positive
            // send time then counts as today.
            currentDay = DateUtil.parseToMillis(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()), "yyyy-MM-dd");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Only type 0 has a layout, and convert fills only rows of type 0.
        addItemType(0, R.layout.friends_item_normal);
    }

    @Override
    protected void convert(VisibilityTarget holder, MessageInboxBean item) {
        if (item.getItemType() == 0) {
            holder.setText(R.id.tv_nick_name, item.getNickName());
            // Notice-type messages get a bundled icon instead of a loaded avatar; for the
            // isTypeTwo sender, the nickname set just above is also replaced by a fixed title.
            if (ChatUtils.isSuccessPrefix(item.getTypeId())) {
                if(ChatUtils.isTypeTwo(item.getFromUserId())){
                    ImageLoaderHelper.getInstance().loadResIdWithTransform(activity, R.mipmap.icon_notice_turnover, (ImageView) holder.getView(R.id.iv_portrait), R.mipmap.icon_notice_turnover,
                            R.mipmap.icon_notice_turnover);
                    holder.setText(R.id.tv_nick_name, "翻牌子通知");
                }else{
                    ImageLoaderHelper.getInstance().loadResIdWithTransform(activity, R.mipmap.icon_notice_head60, (ImageView) holder.getView(R.id.iv_portrait), R.mipmap.icon_notice_head60,
                            R.mipmap.icon_notice_head60);
                }
            } else {
                // Regular chats load the receiveIcon URL, with the sex-based default as both
                // placeholder and fallback.
                ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(activity, item.getReceiveIcon(), (ImageView) holder.getView(R.id.iv_portrait), defaultIcon, defaultIcon);
            }
            holder.setText(R.id.tv_time, formatTime(item.getSendTime()));
            // The badge is hidden at zero so a recycled holder does not keep a previous row's
            // count.
            if (item.getUreadCount() > 0) {
                holder.setVisible(R.id.tv_read_count, true);
                holder.setText(R.id.tv_read_count, "" + item.getUreadCount());
            } else {
                holder.setVisible(R.id.tv_read_count, false);
            }
            // Color and drawables are reset on each bind because the gift case below adds a left
            // icon, which recycled holders would otherwise keep on unrelated rows.
            holder.setTextColor(R.id.tv_content, 0xFF323232);
            ((TextView) holder.getView(R.id.tv_content)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            String content;
            // Notice rows show their content unchanged; other rows pick a preview by view style.
            if (ChatUtils.isSuccessPrefix(item.getTypeId())) {
                content = item.getContent();
            } else {
                String viewSty = ConfigMessageUtil.MessageType(item.getTypeId()).getViewStyle();
                switch (viewSty) {
                    case "200": {//图片
                        content = "【图片】";
                        break;
                    }
                    case "300": {//语音
                        content = "【语音】";
                        break;
                    }
                    // Gift messages set the text directly and return, skipping the HTML and smiley
                    // handling at the end.
                    case "600": {
                        // The sender sees a fixed sent notice, and the recipient sees a gift icon
                        // and a claim prompt; Long.parseLong throws NumberFormatException if
                        // fromUserId is not numeric.
                        if (UserInfoCache.getInstance().getUserInfo().getUserId() == Long.parseLong(item.getFromUserId())) {
                            holder.setText(R.id.tv_content, "礼物已送出，24小时内未被领取将退回");
                        } else {
                            ((TextView) holder.getView(R.id.tv_content)).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_chat_gift, 0, 0, 0);
                            ((TextView) holder.getView(R.id.tv_content)).setCompoundDrawablePadding(UIUtils.dip2px(5));
                            // Users with sex 1 see the HTML variant with a red highlighted phrase;
                            // all others see plain text.
                            if (UserInfoCache.getInstance().getUserInfo().getSex() == 1) {
                                holder.setText(R.id.tv_content, Html.fromHtml("你收到一个<font color='#FF3333'>可提现</font>礼物，点击领取"));
                            } else {
                                holder.setText(R.id.tv_content, "你收到一个礼物，点击领取");
                            }
                        }
                        return;
                    }
                    case "100": {
                        content = item.getContent();
                        break;
                    }
                    case "900":{
                        // The preview comes from the JSON in ext, parsed as a PokerMessageBean,
                        // and is its turnOver star title.
                        content = JSON.parseObject(item.getExt(), PokerMessageBean.class).getTurnOver().getStarTitle();
                        break;
                    }
                    default: {
                        content = item.getContent();
                    }
                }
            }
            // Empty or null content clears the field, type 20019 is rendered as HTML, and
            // everything else goes through SmileyParser for smiley spans.
            if (TextUtils.isEmpty(content)) {
                holder.setText(R.id.tv_content, "");
            } else if ("20019".equals(item.getTypeId())) {
                holder.setText(R.id.tv_content, Html.fromHtml(content));
            } else {
                holder.setText(R.id.tv_content, SmileyParser.getInstance(UIUtils.getContext()).addSmileySpansWithoutScal(content, true));
            }

        }
    }

    /**
     * Today gives HH:mm via substring(6) of "MM-dd HH:mm", and the previous day (86400000 ms back)
     * gives a fixed word with no time. Anything older gives MM-dd via substring(0, 5).
     */
    private String formatTime(long time) {
        String str = "";
        if (time >= currentDay) {
            date.setTime(time);
            str = format.format(date).substring(6);
        } else if (time >= currentDay - 86400000) {
            str += "昨天";
        } else {
            date.setTime(time);
            str = format.format(date).substring(0, 5);
        }
        return str;
    }
}
