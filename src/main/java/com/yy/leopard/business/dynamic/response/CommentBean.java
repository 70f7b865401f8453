package com.yy.leopard.business.dynamic.response;

import com.renmevo.engine.core.adapter.entity.MultiItemEntity;
import com.yy.leopard.business.dynamic.adapter.ActDynamicDetailAdapter;

/**
 * A comment on a show. isReply: 1 the publisher may still reply, -1 he has replied, 0 no reply
 * button (the viewer is not the publisher).
 */
public class CommentBean implements MultiItemEntity {
    private String content;
    private long createTime;
    private String createTimeView;
    private int isReply;
    private String mongoId;
    private String nickname;
    private int sex;
    private String userIconUrl;
    private String userId;

    @Override
    public int getItemType() {
        return ActDynamicDetailAdapter.ALL_LIST_TYPE;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCreateTimeView() {
        return createTimeView;
    }

    public void setCreateTimeView(String createTimeView) {
        this.createTimeView = createTimeView;
    }

    public int getIsReply() {
        return isReply;
    }

    public void setIsReply(int isReply) {
        this.isReply = isReply;
    }

    public String getMongoId() {
        return mongoId;
    }

    public void setMongoId(String mongoId) {
        this.mongoId = mongoId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUserIconUrl() {
        return userIconUrl;
    }

    public void setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
