/*
 * Server response that wraps a single CommentBean in commentView, on top of the common
 * BaseResponse fields.
 */
package com.yy.leopard.business.dynamic.response;

import com.yy.leopard.http.model.BaseResponse;

public class CommentResponse extends BaseResponse {

    private CommentBean commentView;

    public CommentBean getCommentView() {
        return commentView;
    }

    public void setCommentView(CommentBean commentView) {
        this.commentView = commentView;
    }
}
