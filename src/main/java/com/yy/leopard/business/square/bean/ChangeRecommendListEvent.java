/*
 * Immutable after construction. Type says which change happened. commentCount matters for type 1.
 * For type 2 it holds whatever value the sender passed.
 */
package com.yy.leopard.business.square.bean;

/**
 * 详情页改变了动态的数据后通知列表：type 1 评论数，type 2 点赞
 */
public class ChangeRecommendListEvent {
    private int type;
    private String thisDynamicId;
    private int commentCount;

    public ChangeRecommendListEvent(int type, String thisDynamicId, int commentCount) {
        this.type = type;
        this.thisDynamicId = thisDynamicId;
        this.commentCount = commentCount;
    }

    public int getType() {
        return type;
    }

    public String getThisDynamicId() {
        return thisDynamicId;
    }

    public int getCommentCount() {
        return commentCount;
    }
}
