/*
 * Gift-list payload holding a diamond count, a message string and the gift list. Its getters turn
 * a null message into "" and a null list into an empty one. It is parcelable, writing the three
 * fields in declared order and reading them back in that same order.
 */
package com.yy.leopard.business.gift.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;

public class GiftListResponse extends BaseResponse implements Parcelable {
    private int diamondsCount;
    private String giftRandMessage;
    private ArrayList< GiftBean > giftViewList;

    public ArrayList< GiftBean > getGiftViewList() {
        // The empty list is a new object that is not stored in the field, so items added to it are
        // lost; use setGiftViewList to attach a list.
        if (giftViewList == null) {
            return new ArrayList<>();
        }
        return giftViewList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(diamondsCount);
        dest.writeString(giftRandMessage);
        // A null list is written as null and comes back null from createTypedArrayList, which
        // getGiftViewList then hides behind an empty list.
        dest.writeTypedList(giftViewList);
    }

    protected GiftListResponse(Parcel in) {
        diamondsCount = in.readInt();
        giftRandMessage = in.readString();
        giftViewList = in.createTypedArrayList(GiftBean.CREATOR);
    }

    public GiftListResponse() {
    }

    public static final Creator<GiftListResponse> CREATOR = new Creator<GiftListResponse>() {
        @Override
        public GiftListResponse createFromParcel(Parcel in) {
            return new GiftListResponse(in);
        }

        @Override
        public GiftListResponse[] newArray(int size) {
            return new GiftListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getDiamondsCount() {
        return diamondsCount;
    }

    public void setDiamondsCount(int mDiamondsCount) {
        this.diamondsCount = mDiamondsCount;
    }

    public String getGiftRandMessage() {
        return giftRandMessage==null?"":giftRandMessage;
    }

    public void setGiftRandMessage(String mGiftRandMessage) {
        this.giftRandMessage = mGiftRandMessage;
    }

    public void setGiftViewList(ArrayList<GiftBean> giftViewList) {
        this.giftViewList = giftViewList;
    }


}
