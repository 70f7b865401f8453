/*
 * Server response returned after posting a reply: commentReplyView holds the ReplyBean, and
 * listChat carries a list of Chat entities with it.
 */
package com.yy.leopard.business.dynamic.response;

import com.yy.leopard.entities.Chat;
import com.yy.leopard.http.model.BaseResponse;

import java.util.List;

public class PublishReplyResponse extends BaseResponse {
    private ReplyBean commentReplyView;
    private List<Chat> listChat;

    public ReplyBean getCommentReplyView() {
        return commentReplyView;
    }

    public void setCommentReplyView(ReplyBean commentReplyView) {
        this.commentReplyView = commentReplyView;
    }

    public List<Chat> getListChat() {
        return listChat;
    }

    public void setListChat(List<Chat> listChat) {
        this.listChat = listChat;
    }
}
