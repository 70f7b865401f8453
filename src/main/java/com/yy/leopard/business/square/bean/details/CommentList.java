/*
 * Describes one comment as an entry for a multi-type adapter. It keeps the author, text and time
 * fields exactly as the caller sets them, and reports a fixed item type.
 */
package com.yy.leopard.business.square.bean.details;

import com.renmevo.engine.core.adapter.entity.MultiItemEntity;

public class CommentList implements MultiItemEntity{
    private String content;
    private long createTime;
    /**
     * Kept apart from createTime: the class stores both as given and never derives one from the
     * other.
     */
    private String createTimeView;
    private String mongoId;         // mongo key
    private String nickname;
    private int sex;
    private String userIconUrl;
    private long userId;
    /**
     * Starts as white in hex form, so getBgColor returns a usable string rather than null when
     * setBgColor was never called.
     */
    private String bgColor = "#ffffff";         // 背景颜色

    public String getBgColor() {
        return bgColor;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateTimeView() {
        return createTimeView;
    }

    /**
     * Returns the constant 4 whatever the fields hold, so every comment instance reports the same
     * item type.
     */
    @Override
    public int getItemType() {
        return 4;
    }

    public String getMongoId() {
        return mongoId;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getUserIconUrl() {
        return userIconUrl;
    }

    public long getUserId() {
        return userId;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeView(String createTimeView) {
        this.createTimeView = createTimeView;
    }

    public void setMongoId(String mongoId) {
        this.mongoId = mongoId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
