/*
 * Parcelable description of one game: its creation time, its id, a MirrorBean, the target user's
 * UserInfo and the list of PokerBean cards. Nested objects are written with writeParcelable and
 * the cards as a typed list, so each nested type must itself be Parcelable. The write and read
 * sequences must stay aligned: long, string, mirror, user, then cards.
 */
package com.yy.leopard.business.game.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GameInfoBean implements Parcelable {
    private long createTime;
    private String gameId;
    private MirrorBean mirror;
    private UserInfo targetUserInfo;
    private List<PokerBean> pokers;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.createTime);
        dest.writeString(this.gameId);
        dest.writeParcelable(this.mirror, flags);
        dest.writeParcelable(this.targetUserInfo, flags);
        dest.writeTypedList(this.pokers);
    }

    protected GameInfoBean(Parcel in) {
        this.createTime = in.readLong();
        this.gameId = in.readString();
        // Each nested read passes that class's own loader so Parcel can find its CREATOR.
        this.mirror = in.readParcelable(MirrorBean.class.getClassLoader());
        this.targetUserInfo = in.readParcelable(UserInfo.class.getClassLoader());
        // Pairs with writeTypedList above and uses PokerBean.CREATOR directly, so no class loader
        // is needed.
        this.pokers = in.createTypedArrayList(PokerBean.CREATOR);
    }

    public static final Parcelable.Creator<GameInfoBean> CREATOR = new Parcelable.Creator<GameInfoBean>() {
        @Override
        public GameInfoBean createFromParcel(Parcel source) {
            return new GameInfoBean(source);
        }

        @Override
        public GameInfoBean[] newArray(int size) {
            return new GameInfoBean[size];
        }
    };

    public GameInfoBean() {
    }


    public long getCreateTime() {
        return createTime;
    }

    public String getGameId() {
        return gameId;
    }

    public MirrorBean getMirror() {
        return mirror;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<PokerBean> getPokers() {
        return pokers;
    }

    public UserInfo getTargetUserInfo() {
        return targetUserInfo;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setMirror(MirrorBean mirror) {
        this.mirror = mirror;
    }

    public void setPokers(List<PokerBean> pokers) {
        this.pokers = pokers;
    }

    public void setTargetUserInfo(UserInfo targetUserInfo) {
        this.targetUserInfo = targetUserInfo;
    }
}
