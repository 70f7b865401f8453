/*
 * Adds an integral count and a list of Chat entries to the common BaseResponse fields. getListChat
 * returns null when the list was never set, and an unset count reads 0.
 */
package com.yy.leopard.business.msg.chat.bean;

import com.yy.leopard.entities.Chat;
import com.yy.leopard.http.model.BaseResponse;

import java.util.List;

public class GetUserGiftResopnse extends BaseResponse {

    private int integralCount;
    private List<Chat> listChat;

    public int getIntegralCount() {
        return integralCount;
    }

    public List<Chat> getListChat() {
        return listChat;
    }

    public void setIntegralCount(int integralCount) {
        this.integralCount = integralCount;
    }

    public void setListChat(List<Chat> listChat) {
        this.listChat = listChat;
    }
}
