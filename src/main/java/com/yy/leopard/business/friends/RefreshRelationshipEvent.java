package com.yy.leopard.business.friends;

import com.yy.leopard.business.msg.follow.bean.FollowBean;

/**
 * 与 userId 的关注关系变了（relation 为新的关系，0 不再关注）：关注列表与空间页据此刷新
 */
public class RefreshRelationshipEvent {
    private final long userId;
    private final int relation;
    /**
     * The followed user's row, carried when a follow should add it to the "me follow" list.
     */
    private FollowBean followBean;

    public RefreshRelationshipEvent(long userId, int relation) {
        this.userId = userId;
        this.relation = relation;
    }

    public long getUserId() {
        return userId;
    }

    public int getRelation() {
        return relation;
    }

    public FollowBean getFollowBean() {
        return followBean;
    }

    public void setFollowBean(FollowBean followBean) {
        this.followBean = followBean;
    }
}
