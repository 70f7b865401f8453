/*
 * Holds one top-banner notification, filled through setters and read through getters that turn
 * null strings into "". Its identity is msgType alone: equals and hashCode compare only that
 * field. HeaderBannerManager relies on this to find the shown or queued banner that a new one
 * replaces. needReplace is read as a flag where 1 means replace, and duration is the countdown
 * length in seconds. showSource and clickSource default to -1, for which
 * HeaderBannerManager.buildSourceParams returns null.
 */
package com.yy.leopard.socketio.utils;

import android.content.Intent;
import android.text.SpannableStringBuilder;

/**
 * 顶部横幅通知信息实体类
 */
public class HeaderBean {
    /** 信息类型，相同类型视为同一条通知 **/
    private String msgType;
    /** 展示图标 **/
    private String icon;
    /** 是否展示图标 **/
    private boolean showIcon;
    /** 文字信息 **/
    private SpannableStringBuilder contentSpannable;
    /** 图片 **/
    private String contentPic;
    /** 跳转意图 **/
    private Intent intent;
    /** 持续时长 **/
    private int duration;
    /** 是否需要替换当前展示 **/
    private int needReplace;
    /** 按钮显示的文字 **/
    private String btnText;
    /** 展示事件 **/
    private String showEvent;
    /** 点击事件 **/
    private String clickEvent;
    /** 展示来源 **/
    private int showSource = -1;
    /** 点击来源 **/
    private int clickSource = -1;

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public void setContentSpannable(SpannableStringBuilder contentSpannable) {
        this.contentSpannable = contentSpannable;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }


    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    public void setNeedReplace(int needReplace) {
        this.needReplace = needReplace;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setShowSource(int showSource) {
        this.showSource = showSource;
    }

    public void setContentPic(String contentPic) {
        this.contentPic = contentPic;
    }

    public void setClickSource(int clickSource) {
        this.clickSource = clickSource;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setShowEvent(String showEvent) {
        this.showEvent = showEvent;
    }

    public void setClickEvent(String clickEvent) {
        this.clickEvent = clickEvent;
    }


    public String getBtnText() {
        return btnText == null ? "" : btnText;
    }

    public String getClickEvent() {
        return clickEvent == null ? "" : clickEvent;
    }

    public int getClickSource() {
        return clickSource;
    }

    public String getContentPic() {
        return contentPic == null ? "" : contentPic;
    }

    public SpannableStringBuilder getContentSpannable() {
        return contentSpannable;
    }

    public int getDuration() {
        return duration;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    public Intent getIntent() {
        return intent;
    }

    public String getMsgType() {
        return msgType == null ? "" : msgType;
    }

    public int getNeedReplace() {
        return needReplace;
    }

    public String getShowEvent() {
        return showEvent == null ? "" : showEvent;
    }

    public int getShowSource() {
        return showSource;
    }

    public boolean isShowIcon() {
        return showIcon;
    }


    @Override
    public int hashCode() {
        // Reads the raw field, not the null-safe getter, so msgType must be set before a bean is
        // hashed or compared.
        return msgType.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if (object != null && object instanceof HeaderBean) {
            HeaderBean temp = (HeaderBean) object;
            // Two beans with the same msgType are equal even when every other field differs.
            return msgType.equals(temp.msgType);
        }
        // For null or a non-HeaderBean, this falls back to Object identity, which gives false.
        return super.equals(object);
    }
}
