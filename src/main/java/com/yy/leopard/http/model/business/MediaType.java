package com.yy.leopard.http.model.business;

/**
 * 消息的媒体类型，序号即接口里的取值：0 文字，1 图片，2 语音，3 视频
 */
public enum MediaType {
    TEXT, IMAGE, VOICE, VIDEO
}
