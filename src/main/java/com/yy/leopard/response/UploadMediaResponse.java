/*
 * Reply that adds one url string to the inherited status and toastMsg; url stays null when the
 * reply does not carry it.
 */
package com.yy.leopard.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * 发送语音、图片消息（/send/msg/voice、/send/msg/image）的返回：文件的地址
 */
public class UploadMediaResponse extends BaseResponse {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
