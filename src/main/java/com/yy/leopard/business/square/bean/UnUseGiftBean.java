/*
 * Gift entry filled through setters. The name and image getters turn null into an empty string, so
 * views can bind them without a null check. The id and count are ints and read 0 when never set.
 */
package com.yy.leopard.business.square.bean;

/**
 * A gift held in the user's package and not yet sent: how many, and its picture.
 */
public class UnUseGiftBean {
    private int giftId;
    private String giftName;
    private String giftImg;
    private int unuseCount;

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName == null ? "" : giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftImg() {
        return giftImg == null ? "" : giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public int getUnuseCount() {
        return unuseCount;
    }

    public void setUnuseCount(int unuseCount) {
        this.unuseCount = unuseCount;
    }
}
