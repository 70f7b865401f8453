/*
 * Describes one gift message: the gift's id, name, price, images and send count, the package
 * record and collection it belongs to, the nickname, and separate tip texts for sender and
 * receiver. Four getters turn null into an empty string: fromTips, giftImgHead,
 * giftPackageRecordId and toTips. collectionId, giftImg, giftName and userNickname come back as
 * stored and can be null.
 */
package com.yy.leopard.business.msg.chat.bean;

public class GiftMsgBean {

    private String collectionId;
    /**
     * giftId, price and giftSendCount are ints that read 0 when never set.
     */
    private int giftId;
    private String giftPackageRecordId;
    private String fromTips;
    private String giftName;
    private int price;
    private String userNickname;
    private String giftImg;
    private String giftImgHead;
    private String toTips;
    private int giftSendCount;

    public String getCollectionId() {
        return collectionId;
    }

    public String getFromTips() {
        // Returns an empty string rather than null, so callers can use the tip text without a null
        // check.
        return fromTips==null?"":fromTips;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftImg() {
        return giftImg;
    }

    /**
     * Follows the same null-to-empty rule as the tips, unlike getGiftImg, which can return null.
     */
    public String getGiftImgHead() {
        return giftImgHead==null?"":giftImgHead;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftPackageRecordId() {
        return giftPackageRecordId==null?"":giftPackageRecordId;
    }

    public int getGiftSendCount() {
        return giftSendCount;
    }

    public int getPrice() {
        return price;
    }

    public String getToTips() {
        return toTips==null?"":toTips;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public void setFromTips(String fromTips) {
        this.fromTips = fromTips;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public void setGiftImgHead(String giftImgHead) {
        this.giftImgHead = giftImgHead;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftPackageRecordId(String giftPackageRecordId) {
        this.giftPackageRecordId = giftPackageRecordId;
    }

    public void setGiftSendCount(int giftSendCount) {
        this.giftSendCount = giftSendCount;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setToTips(String toTips) {
        this.toTips = toTips;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }
}
