/*
 * Holds one gift's fields as plain values, with a getter and a setter for each. Nothing is
 * computed or checked, so every field keeps whatever value the caller last set.
 */
package com.yy.leopard.business.square.bean;

/**
 * No constructor is declared, so a new instance starts with zero numbers and null strings until
 * the setters fill it.
 */
public class GiftInfoBean {
    private int credit;
    private int giftCount;
    private long giftId;
    private String giftImg;
    private String giftName;
    /**
     * Stored as an int rather than a boolean, so callers compare it against numbers; this class
     * gives those numbers no meaning.
     */
    private int isSendMsg;
    private int price;
    private int unuseCount;
    private int vipPrice;

    public int getCredit() {
        return credit;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public long getGiftId() {
        return giftId;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getIsSendMsg() {
        return isSendMsg;
    }

    public int getPrice() {
        return price;
    }

    public int getUnuseCount() {
        return unuseCount;
    }

    public int getVipPrice() {
        return vipPrice;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public void setGiftId(long giftId) {
        this.giftId = giftId;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setIsSendMsg(int isSendMsg) {
        this.isSendMsg = isSendMsg;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setUnuseCount(int unuseCount) {
        this.unuseCount = unuseCount;
    }

    public void setVipPrice(int vipPrice) {
        this.vipPrice = vipPrice;
    }
}
