/*
 * One scenario chat message as the chat list shows it. The getters adjust stored values: content
 * is a format template that takes the receiver name, and duration is turned into whole seconds
 * once it is above 1000. A missing sender name or portrait becomes an empty string.
 */
package com.yy.leopard.business.scenario.bean;

public class SceneMsgBean {
    private String audioUrl;   //语音内容片段
    /**
     * Format template: getContent passes reciveName as its single argument, so a %s here is
     * replaced by the receiver name.
     */
    private String content;   //情景内容
    private int duration;   //时长
    private String senderName;   //发送端用户名称
    private String reciveName;   //接收端用户名称
    private String viewStyle;   //消息的类型
    private String senderPortrait ;//发送端用户头像
    private boolean isPlayed;
    /**
     * Starts true, so each new message counts as first loaded until setFirstLoad(false) is called.
     */
    private boolean isFirstLoad = true;
    private boolean isSendFromSelf;

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getContent() {
        // If content has no format specifier, the extra argument is ignored and content comes back
        // unchanged.
        return String.format(content,reciveName);
    }

    public int getDuration() {
        // Values above 1000 are treated as milliseconds and cut to whole seconds, for example 4500
        // gives 4. Values up to and including 1000 are returned as they are, so 800 stays 800.
        return  duration > 1000?duration/1000:duration;
    }

    public String getReciveName() {
        return reciveName;
    }

    public String getSenderName() {
        // Empty string instead of null, so callers can pass the name straight to a TextView.
        return senderName == null?"":senderName;
    }

    public String getSenderPortrait() {
        return senderPortrait == null?"":senderPortrait;
    }

    public String getViewStyle() {
        return viewStyle;
    }

    public boolean isFirstLoad() {
        return isFirstLoad;
    }

    public boolean isPlayed() {
        return isPlayed;
    }

    public boolean isSendFromSelf() {
        return isSendFromSelf;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFirstLoad(boolean firstLoad) {
        isFirstLoad = firstLoad;
    }

    public void setPlayed(boolean played) {
        isPlayed = played;
    }

    public void setReciveName(String reciveName) {
        this.reciveName = reciveName;
    }

    public void setSendFromSelf(boolean sendFromSelf) {
        isSendFromSelf = sendFromSelf;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSenderPortrait(String senderPortrait) {
        this.senderPortrait = senderPortrait;
    }

    public void setViewStyle(String viewStyle) {
        this.viewStyle = viewStyle;
    }
}
