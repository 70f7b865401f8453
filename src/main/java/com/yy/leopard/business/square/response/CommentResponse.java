/*
 * Reply wrapper for a published comment; getCommentView returns the stored CommentList, or null
 * until it is set.
 */
package com.yy.leopard.business.square.response;

import com.yy.leopard.business.square.bean.details.CommentList;
import com.yy.leopard.http.model.BaseResponse;

/**
 * Reply to /comment/publish: the comment as stored.
 */
public class CommentResponse extends BaseResponse {
    private CommentList commentView;

    public CommentList getCommentView() {
        return commentView;
    }

    public void setCommentView(CommentList commentView) {
        this.commentView = commentView;
    }
}
