/*
 * Server reply for starting a game, holding a first value, the GameInfoBean and a roundTime on top
 * of the BaseResponse fields. It is also Parcelable so the reply can be handed between screens.
 */
package com.yy.leopard.business.game.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.leopard.http.model.BaseResponse;

public class GameInfoBeanResponse extends BaseResponse implements Parcelable {
    private int first;
    private GameInfoBean gameInfo;
    private int roundTime;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.first);
        dest.writeParcelable(this.gameInfo, flags);
        dest.writeInt(this.roundTime);
    }

    protected GameInfoBeanResponse(Parcel in) {
        this.first = in.readInt();
        // Reads gameInfo with GameInfoBean's loader; it comes back null if it was null when
        // written.
        this.gameInfo = in.readParcelable(GameInfoBean.class.getClassLoader());
        this.roundTime = in.readInt();
    }

    public static final Parcelable.Creator<GameInfoBeanResponse> CREATOR = new Parcelable.Creator<GameInfoBeanResponse>() {
        @Override
        public GameInfoBeanResponse createFromParcel(Parcel source) {
            return new GameInfoBeanResponse(source);
        }

        @Override
        public GameInfoBeanResponse[] newArray(int size) {
            return new GameInfoBeanResponse[size];
        }
    };

    public GameInfoBeanResponse() {
    }

    public int getFirst() {
        return first;
    }

    public GameInfoBean getGameInfo() {
        return gameInfo;
    }

    public int getRoundTime() {
        return roundTime;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public void setGameInfo(GameInfoBean gameInfo) {
        this.gameInfo = gameInfo;
    }

    public void setRoundTime(int roundTime) {
        this.roundTime = roundTime;
    }
}
