/*
 * A server answer to a gift send. GiftDialog reads only the inherited status and toast text from
 * it; listChat is not read there.
 */
package com.yy.leopard.business.gift.response;

import com.yy.leopard.entities.Chat;
import com.yy.leopard.http.model.BaseResponse;

import java.util.List;

/**
 * 送礼结果：送出的礼物消息（按聊天消息入库）
 */
public class SendGiftResponse extends BaseResponse {
    private List<Chat> listChat;

    public List<Chat> getListChat() {
        return listChat;
    }

    public void setListChat(List<Chat> listChat) {
        this.listChat = listChat;
    }
}
