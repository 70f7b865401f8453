/*
 * Holds one reply in two field groups, one c-prefixed and one r-prefixed. It can be written to and
 * read back from an Android Parcel, which lets it travel inside DynamicList's reply list. The
 * write method and the Parcel constructor walk the same eleven fields in the same order, with the
 * two sex fields last.
 */
package com.yy.leopard.business.square.bean.list;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike the ReplyList in the details package, this one is not an adapter entry and has no r-side
 * icon URL.
 */
public class ReplyList implements Parcelable {
    private String cContent;
    private String cNickname;
    private String cUserIconUrl;
    private long cUserId;
    private String rContent;
    private long rCreateTime;
    private String rCreateTimeView;
    private String rNickname;
    private long rUserId;
    private int rSex;
    private int cSex;

    /**
     * A public no-argument constructor for an empty instance that is then filled through setters.
     */
    public ReplyList() {

    }

    public String getcContent() {
        return cContent;
    }

    public void setcContent(String cContent) {
        this.cContent = cContent;
    }

    public String getcNickname() {
        return cNickname;
    }

    public void setcNickname(String cNickname) {
        this.cNickname = cNickname;
    }

    public String getcUserIconUrl() {
        return cUserIconUrl;
    }

    public void setcUserIconUrl(String cUserIconUrl) {
        this.cUserIconUrl = cUserIconUrl;
    }

    public long getcUserId() {
        return cUserId;
    }

    public void setcUserId(long cUserId) {
        this.cUserId = cUserId;
    }

    public String getrContent() {
        return rContent;
    }

    public void setrContent(String rContent) {
        this.rContent = rContent;
    }

    public long getrCreateTime() {
        return rCreateTime;
    }

    public void setrCreateTime(long rCreateTime) {
        this.rCreateTime = rCreateTime;
    }

    public String getrCreateTimeView() {
        return rCreateTimeView;
    }

    public void setrCreateTimeView(String rCreateTimeView) {
        this.rCreateTimeView = rCreateTimeView;
    }

    public String getrNickname() {
        return rNickname;
    }

    public void setrNickname(String rNickname) {
        this.rNickname = rNickname;
    }

    public long getrUserId() {
        return rUserId;
    }

    public void setrUserId(long rUserId) {
        this.rUserId = rUserId;
    }

    public int getrSex() {
        return rSex;
    }

    public void setrSex(int rSex) {
        this.rSex = rSex;
    }

    public int getcSex() {
        return cSex;
    }

    public void setcSex(int cSex) {
        this.cSex = cSex;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each write must pair with a read of the same type at the same position in the Parcel
     * constructor. For example, moving cSex before rSex on one side only would swap the two values
     * after a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cContent);
        dest.writeString(this.cNickname);
        dest.writeString(this.cUserIconUrl);
        dest.writeLong(this.cUserId);
        dest.writeString(this.rContent);
        dest.writeLong(this.rCreateTime);
        dest.writeString(this.rCreateTimeView);
        dest.writeString(this.rNickname);
        dest.writeLong(this.rUserId);
        dest.writeInt(this.rSex);
        // rSex and cSex are written after rUserId rather than beside their groups, so any new
        // field has to be placed identically in both methods.
        dest.writeInt(this.cSex);
    }

    /**
     * Reads values back in writeToParcel's order; strings that were written as null come back
     * null.
     */
    protected ReplyList(Parcel in) {
        this.cContent = in.readString();
        this.cNickname = in.readString();
        this.cUserIconUrl = in.readString();
        this.cUserId = in.readLong();
        this.rContent = in.readString();
        this.rCreateTime = in.readLong();
        this.rCreateTimeView = in.readString();
        this.rNickname = in.readString();
        this.rUserId = in.readLong();
        this.rSex = in.readInt();
        this.cSex = in.readInt();
    }

    /**
     * Required by Parcelable; DynamicList's readList finds it through the class loader it passes
     * in.
     */
    public static final Parcelable.Creator<ReplyList> CREATOR = new Parcelable.Creator<ReplyList>() {
        @Override
        public ReplyList createFromParcel(Parcel source) {
            return new ReplyList(source);
        }

        @Override
        public ReplyList[] newArray(int size) {
            return new ReplyList[size];
        }
    };
}
