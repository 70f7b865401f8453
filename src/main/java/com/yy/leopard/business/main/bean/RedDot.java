/*
 * Parcelable holder for a tag string and a red-dot count. The parcel constructor reads the fields
 * in the order writeToParcel writes them, tag then count, and the two must stay in step.
 */
package com.yy.leopard.business.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RedDot implements Parcelable {

    private String tag;
    private int redCount;


    protected RedDot(Parcel in) {
        tag = in.readString();
        redCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tag);
        dest.writeInt(redCount);
    }

    public RedDot() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RedDot> CREATOR = new Creator<RedDot>() {
        @Override
        public RedDot createFromParcel(Parcel in) {
            return new RedDot(in);
        }

        @Override
        public RedDot[] newArray(int size) {
            return new RedDot[size];
        }
    };

    public int getRedCount() {
        return redCount;
    }

    /**
     * Never returns null, even when the tag was never set or was parcelled as null.
     */
    public String getTag() {
        return tag == null ? "" : tag;
    }

    public void setRedCount(int redCount) {
        this.redCount = redCount;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
