/*
 * Response body that adds a list of Chat entities to BaseResponse's fields. chatList is null until
 * it is set, so check it before iterating.
 */
package com.yy.leopard.business.msg.favor.response;

import com.yy.leopard.entities.Chat;
import com.yy.leopard.http.model.BaseResponse;

import java.util.List;

/**
 * 评分结果：评分后生成的聊天消息，按推送消息入库
 */
public class FavorGradeSetScoreResponse extends BaseResponse {
    private List<Chat> chatList;

    public List<Chat> getChatList() {
        return chatList;
    }

    public void setChatList(List<Chat> chatList) {
        this.chatList = chatList;
    }
}
