package com.yy.leopard.business.msg.constants;

/**
 * Style codes are strings that step by 100 per message kind; compare them with equals.
 */
public interface ViewStyle {
    //文字
    String MSG_TEXT = "100";
    //图片
    String MSG_IMAGE = "200";
    //语音
    String MSG_AUDIO = "300";
    //视频
    String MSG_VIDEO = "400";
    //系统
    String MSG_SYSTEM = "500";
    //礼物
    String MSG_GIFT = "600";
    //点赞榜卡片
    String MSG_SOURCE_CARD = "700";
    //点赞评分卡片
    String MSG_FAVOR_GRADE = "800";
    //扑克牌
    String MSG_POKER = "900";

}
