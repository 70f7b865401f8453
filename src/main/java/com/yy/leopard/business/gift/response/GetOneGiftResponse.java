/*
 * Response wrapper carrying a single GiftBean, parcelable so it can be written to Intents or
 * Bundles. Only giftView goes into and out of the parcel; a null gift is written as null and read
 * back as null.
 */
package com.yy.leopard.business.gift.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.leopard.http.model.BaseResponse;

public class GetOneGiftResponse extends BaseResponse implements Parcelable {
    private GiftBean giftView;

    protected GetOneGiftResponse(Parcel in) {
        giftView = in.readParcelable(GiftBean.class.getClassLoader());
    }

    public GetOneGiftResponse() {

    }

    public static final Creator<GetOneGiftResponse> CREATOR = new Creator<GetOneGiftResponse>() {
        @Override
        public GetOneGiftResponse createFromParcel(Parcel in) {
            return new GetOneGiftResponse(in);
        }

        @Override
        public GetOneGiftResponse[] newArray(int size) {
            return new GetOneGiftResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor, which reads exactly this one value.
        dest.writeParcelable(giftView, flags);
    }

    public GiftBean getGiftView() {
        return giftView;
    }

    public void setGiftView(GiftBean giftView) {
        this.giftView = giftView;
    }

}
