/*
 * Integer view-type codes for chat rows, mostly in left/right pairs per message kind, plus a
 * single system-message code.
 */
package com.yy.leopard.business.msg.constants;

public interface ViewType {
    //文字
    int TEXT_LEFT = 1;
    int TEXT_RIGHT = 2;

    //图片
    int IMAGE_LEFT = 3;
    int IMAGE_RIGHT = 4;

    //语音
    int VOICE_LEFT = 5;
    int VOICE_RIGHT = 6;

    //视频
    int VIDEO_LEFT = 7;
    int VIDEO_RIGHT = 8;

    //系统消息
    int SYSTEM = 9;

    //礼物
    int GIFT_LEFT = 10;
    int GIFT_RIGHT = 11;

    //来源卡片
    int SOURCE_CARD_LEFT = 12;
    int SOURCE_CARD_RIGHT = 13;

    //点赞评分
    int FAVOR_GRADE_LEFT = 14;
    int FAVOR_GRADE_RIGHT = 15;

    //扑克牌
    int POKER_RIGHT = 16;
    int POKER_LEFT = 17;

}
