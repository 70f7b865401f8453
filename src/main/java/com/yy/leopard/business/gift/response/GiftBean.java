/*
 * Gift record used by the list response, the send request and the grid cells: id, name, image,
 * price, VIP price, remaining count, a chosen flag and two further int flags. It is parcelable,
 * including as list elements of GiftListResponse. The parcel constructor and writeToParcel must
 * read and write the same fields in the same order.
 */
package com.yy.leopard.business.gift.response;

import android.os.Parcel;
import android.os.Parcelable;

public class GiftBean implements Parcelable {
    /**
     * 1 marks the gift as chosen in GiftContentAdapter; any other value means not chosen.
     */
    private int chooseTag;
    /**
     * A value above zero shows the "remaining" label in the grid.
     */
    private int giftCount;
    private int giftId;
    private String giftImg;
    private String giftName;
    private int isClick;
    private int isSendMsg;
    /**
     * Shown in the grid as the gem price and sent as price in the send-gift request.
     */
    private int price;
    private int vipPrice;

    /**
     * Read order is chooseTag, giftCount, giftId, giftImg, giftName, isSendMsg, price, vipPrice,
     * isClick, with isClick last rather than in field order. A new field must be appended at the
     * same place here and in writeToParcel, or every later value shifts.
     */
    protected GiftBean(Parcel in) {
        chooseTag = in.readInt();
        giftCount = in.readInt();
        giftId = in.readInt();
        giftImg = in.readString();
        giftName = in.readString();
        isSendMsg = in.readInt();
        price = in.readInt();
        vipPrice = in.readInt();
        isClick = in.readInt();
    }

    public GiftBean() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(chooseTag);
        dest.writeInt(giftCount);
        dest.writeInt(giftId);
        dest.writeString(giftImg);
        dest.writeString(giftName);
        dest.writeInt(isSendMsg);
        dest.writeInt(price);
        dest.writeInt(vipPrice);
        dest.writeInt(isClick);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GiftBean> CREATOR = new Creator<GiftBean>() {
        @Override
        public GiftBean createFromParcel(Parcel in) {
            return new GiftBean(in);
        }

        @Override
        public GiftBean[] newArray(int size) {
            return new GiftBean[size];
        }
    };

    public int getChooseTag() {
        return chooseTag;
    }

    public void setChooseTag(int chooseTag) {
        this.chooseTag = chooseTag;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getIsClick() {
        return isClick;
    }

    public void setIsClick(int isClick) {
        this.isClick = isClick;
    }

    public int getIsSendMsg() {
        return isSendMsg;
    }

    public void setIsSendMsg(int isSendMsg) {
        this.isSendMsg = isSendMsg;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(int vipPrice) {
        this.vipPrice = vipPrice;
    }
}
