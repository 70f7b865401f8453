/*
 * Carries one reply as an entry for a multi-type adapter. It holds two parallel groups of user
 * fields, one with a c prefix and one with an r prefix. Each group has content, nickname, sex,
 * icon URL and user id, and only the r group also has a creation time.
 */
package com.yy.leopard.business.square.bean.details;

import com.renmevo.engine.core.adapter.entity.MultiItemEntity;

/**
 * This is a different type from the Parcelable ReplyList in the list package. This one is not
 * Parcelable and also holds rUserIconUrl, so the two cannot stand in for each other.
 */
public class ReplyList implements MultiItemEntity{
    private String cContent;
    private String cNickname;
    private int cSex;
    private String cUserIconUrl;
    private long cUserId;
    private String rContent;
    private long rCreateTime;
    private String rCreateTimeView;
    private String rNickname;
    private int rSex;
    private String rUserIconUrl;
    private long rUserId;

    /**
     * Returns the constant 1 for every instance, whatever the stored fields hold.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * Getters and setters keep a lowercase letter after get and set, matching the single-letter
     * prefix of each field name.
     */
    public String getcContent() {
        return cContent;
    }

    public String getcNickname() {
        return cNickname;
    }

    public int getcSex() {
        return cSex;
    }

    public String getcUserIconUrl() {
        return cUserIconUrl;
    }

    public long getcUserId() {
        return cUserId;
    }

    public String getrContent() {
        return rContent;
    }

    public long getrCreateTime() {
        return rCreateTime;
    }

    public String getrCreateTimeView() {
        return rCreateTimeView;
    }

    public String getrNickname() {
        return rNickname;
    }

    public int getrSex() {
        return rSex;
    }

    public String getrUserIconUrl() {
        return rUserIconUrl;
    }

    public long getrUserId() {
        return rUserId;
    }

    public void setcContent(String cContent) {
        this.cContent = cContent;
    }

    public void setcNickname(String cNickname) {
        this.cNickname = cNickname;
    }

    public void setcSex(int cSex) {
        this.cSex = cSex;
    }

    public void setcUserIconUrl(String cUserIconUrl) {
        this.cUserIconUrl = cUserIconUrl;
    }

    public void setcUserId(long cUserId) {
        this.cUserId = cUserId;
    }

    public void setrContent(String rContent) {
        this.rContent = rContent;
    }

    public void setrCreateTime(long rCreateTime) {
        this.rCreateTime = rCreateTime;
    }

    public void setrCreateTimeView(String rCreateTimeView) {
        this.rCreateTimeView = rCreateTimeView;
    }

    public void setrNickname(String rNickname) {
        this.rNickname = rNickname;
    }

    public void setrSex(int rSex) {
        this.rSex = rSex;
    }

    public void setrUserIconUrl(String rUserIconUrl) {
        this.rUserIconUrl = rUserIconUrl;
    }

    public void setrUserId(long rUserId) {
        this.rUserId = rUserId;
    }
}
