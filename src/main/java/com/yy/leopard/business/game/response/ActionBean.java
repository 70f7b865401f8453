/*
 * Parcelable record of one action with delayTime, a question id and showTime, so it can travel in
 * Bundles and sit in MirrorBean's action list. writeToParcel and the Parcel constructor must keep
 * the same order (int, string, int), or values land in the wrong fields.
 */
package com.yy.leopard.business.game.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ActionBean implements Parcelable {
    private int delayTime;
    private String queId;
    private int showTime;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.delayTime);
        dest.writeString(this.queId);
        dest.writeInt(this.showTime);
    }

    protected ActionBean(Parcel in) {
        this.delayTime = in.readInt();
        this.queId = in.readString();
        this.showTime = in.readInt();
    }

    /**
     * Parcel uses this to rebuild instances. MirrorBean reads its list with this class's loader,
     * which is how Parcel finds this CREATOR.
     */
    public static final Parcelable.Creator<ActionBean> CREATOR = new Parcelable.Creator<ActionBean>() {
        @Override
        public ActionBean createFromParcel(Parcel source) {
            return new ActionBean(source);
        }

        @Override
        public ActionBean[] newArray(int size) {
            return new ActionBean[size];
        }
    };

    public ActionBean() {
    }

    public int getDelayTime() {
        return delayTime;
    }

    public String getQueId() {
        return queId;
    }

    public int getShowTime() {
        return showTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setQueId(String queId) {
        this.queId = queId;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    @Override
    public String toString() {
        return "ActionBean{" +
                "delayTime=" + delayTime +
                ", queId='" + queId + '\'' +
                ", showTime=" + showTime +
                '}';
    }
}
