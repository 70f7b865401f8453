/*
 * A plain data holder with one field, picUrl, plus its getter and setter.
 */
package com.yy.leopard.business.msg.chat.bean;

/**
 * 动态获奖提醒（20019）的 ext：奖品图片
 */
public class GiftPicBean {
    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
