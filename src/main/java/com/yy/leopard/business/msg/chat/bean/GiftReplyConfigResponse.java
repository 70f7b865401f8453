/*
 * Adds a media type code and a tip text to BaseResponse; getTips gives an empty string instead of
 * null, and an unset mediaType reads 0.
 */
package com.yy.leopard.business.msg.chat.bean;

import com.yy.leopard.http.model.BaseResponse;

public class GiftReplyConfigResponse extends BaseResponse {

    private int mediaType;
    private String tips;

    public int getMediaType() {
        return mediaType;
    }

    public String getTips() {
        return tips==null?"":tips;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
