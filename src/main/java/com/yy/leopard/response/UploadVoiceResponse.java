/*
 * Voice upload reply that adds id, audioPath and time to the BaseResponse fields, each filled by
 * the JSON parser through its setter; fields the reply omits stay null, or 0 for time.
 */
package com.yy.leopard.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * 语音上传（/upload/uploadAudio）的返回：语音 id、地址和时长（秒）
 */
public class UploadVoiceResponse extends BaseResponse {
    private String id;
    private String audioPath;
    private long time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
