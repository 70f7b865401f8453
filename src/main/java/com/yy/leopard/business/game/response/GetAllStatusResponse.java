/*
 * Server status reply carrying a count of claimable rewards, a play-allowed value and the
 * auto-match status, on top of BaseResponse. It is Parcelable so it can travel in Bundles, and the
 * three ints are written and read in the same order.
 */
package com.yy.leopard.business.game.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.leopard.http.model.BaseResponse;

public class GetAllStatusResponse extends BaseResponse implements Parcelable {
    private int rewardAbleCount;
    /**
     * Starts at -1 instead of 0, so an instance whose playAble was never set reads -1, while the
     * other two fields default to 0.
     */
    private int playAble = -1;
    private int autoMatchStatus;


    public GetAllStatusResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.rewardAbleCount);
        dest.writeInt(this.playAble);
        dest.writeInt(this.autoMatchStatus);
    }

    protected GetAllStatusResponse(Parcel in) {
        this.rewardAbleCount = in.readInt();
        this.playAble = in.readInt();
        this.autoMatchStatus = in.readInt();
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray only sizes an empty array.
     */
    public static final Creator<GetAllStatusResponse> CREATOR = new Creator<GetAllStatusResponse>() {
        @Override
        public GetAllStatusResponse createFromParcel(Parcel source) {
            return new GetAllStatusResponse(source);
        }

        @Override
        public GetAllStatusResponse[] newArray(int size) {
            return new GetAllStatusResponse[size];
        }
    };

    public int getAutoMatchStatus() {
        return autoMatchStatus;
    }

    public int getPlayAble() {
        return playAble;
    }

    public int getRewardAbleCount() {
        return rewardAbleCount;
    }

    public void setAutoMatchStatus(int autoMatchStatus) {
        this.autoMatchStatus = autoMatchStatus;
    }

    public void setPlayAble(int playAble) {
        this.playAble = playAble;
    }

    public void setRewardAbleCount(int rewardAbleCount) {
        this.rewardAbleCount = rewardAbleCount;
    }
}
