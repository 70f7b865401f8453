/*
 * Event object wrapping one publish reply in a final field and handing it on as is.
 */
package com.yy.leopard.business.cose.response;

/**
 * 想聊发布成功，交给首页把卡片放到配对墙最前面
 */
public class PublishCoseEvent {
    private final PublishCoseResponse response;

    public PublishCoseEvent(PublishCoseResponse response) {
        this.response = response;
    }

    public PublishCoseResponse getResponse() {
        return response;
    }
}
