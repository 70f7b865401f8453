/*
 * Response model that adds a Chat, an int nextPage and a starContent string to the BaseResponse
 * fields, through plain getters and setters; nextPage stays 0 until setNextPage is called.
 */
package com.yy.leopard.business.game.response;

import com.yy.leopard.entities.Chat;
import com.yy.leopard.http.model.BaseResponse;

public class SaveRecordResponse extends BaseResponse{
    private Chat chat;
    private int nextPage;
    private String starContent;

    public Chat getChat() {
        return chat;
    }

    public int getNextPage() {
        return nextPage;
    }

    public String getStarContent() {
        return starContent;
    }

    public void setChat(Chat chat) {
        this.chat = chat;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setStarContent(String starContent) {
        this.starContent = starContent;
    }

}
