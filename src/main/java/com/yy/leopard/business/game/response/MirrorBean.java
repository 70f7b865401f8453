/*
 * Parcelable bundle of a mirror id, a star value, a star delay time and a list of ActionBean
 * entries; GameInfoBean nests one of these. It writes and reads string, int, long, then the list,
 * in that order.
 */
package com.yy.leopard.business.game.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MirrorBean implements Parcelable {
    private String mirrorId;
    private int star;
    private long starDelayTime;
    private List<ActionBean> actions;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mirrorId);
        dest.writeInt(this.star);
        dest.writeLong(this.starDelayTime);
        // writeList stores each element together with its class name, which is why the reader
        // needs ActionBean's class loader.
        dest.writeList(this.actions);
    }

    protected MirrorBean(Parcel in) {
        this.mirrorId = in.readString();
        this.star = in.readInt();
        this.starDelayTime = in.readLong();
        // The list is created here before readList fills it, so actions is never null after
        // unparcelling, even when the written list was empty.
        this.actions = new ArrayList<>();
        in.readList(this.actions, ActionBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<MirrorBean> CREATOR = new Parcelable.Creator<MirrorBean>() {
        @Override
        public MirrorBean createFromParcel(Parcel source) {
            return new MirrorBean(source);
        }

        @Override
        public MirrorBean[] newArray(int size) {
            return new MirrorBean[size];
        }
    };

    public MirrorBean() {
    }

    /**
     * Can be null on an instance built with the no-arg constructor that was never given actions.
     */
    public List<ActionBean> getActions() {
        return actions;
    }

    public String getMirrorId() {
        return mirrorId;
    }

    public int getStar() {
        return star;
    }

    public long getStarDelayTime() {
        return starDelayTime;
    }

    public void setActions(List<ActionBean> actions) {
        this.actions = actions;
    }

    public void setMirrorId(String mirrorId) {
        this.mirrorId = mirrorId;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setStarDelayTime(long starDelayTime) {
        this.starDelayTime = starDelayTime;
    }
}
