package com.yy.leopard.business.square.response;

import com.yy.leopard.business.square.bean.details.ReplyList;
import com.yy.leopard.entities.Chat;
import com.yy.leopard.http.model.BaseResponse;

import java.util.List;

/**
 * Reply to /comment/reply: the reply as stored, and the chat messages it sent to the commenter.
 */
public class ReplyCommentResponse extends BaseResponse {
    private ReplyList commentReplyView;
    private List<Chat> listChat;

    public ReplyList getCommentReplyView() {
        return commentReplyView;
    }

    public void setCommentReplyView(ReplyList commentReplyView) {
        this.commentReplyView = commentReplyView;
    }

    public List<Chat> getListChat() {
        return listChat;
    }

    public void setListChat(List<Chat> listChat) {
        this.listChat = listChat;
    }
}
