/*
 * Serializable holder for one notice: title, content, sender id and nickname, plus an unread
 * count. It is not a Room entity, and each String getter returns "" for a null field, so callers
 * need no null checks.
 */
package com.yy.leopard.entities;

import java.io.Serializable;

public class SystemNoticeBean implements Serializable {

    private String content;
    private String title;

    private String nickName;
    private String sendId;
    /**
     * Defaults to 0, unlike the entities in this package that use a -10000 marker for unset
     * numbers.
     */
    private int unreadNumber;

    public String getContent() {

        return content == null ? "" : content;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public String getSendId() {
        return sendId == null ? "" : sendId;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public int getUnreadNumber() {
        return unreadNumber;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnreadNumber(int unreadNumber) {
        this.unreadNumber = unreadNumber;
    }
}
