/*
 * Carries one tag entry (creation time, visibility flag, id and name) and lets it pass between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * same four fields in the same order, or values land in the wrong fields.
 */
package com.yy.leopard.business.setting.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyTags implements Parcelable {

    private String createTime;
    private boolean show;
    private String tagId;
    private String tagName;

    protected MyTags(Parcel in) {
        createTime = in.readString();
        // The boolean travels as one byte: it is written as 1 or 0, and any nonzero byte reads
        // back as true.
        show = in.readByte() != 0;
        tagId = in.readString();
        tagName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createTime);
        dest.writeByte((byte) (show ? 1 : 0));
        dest.writeString(tagId);
        dest.writeString(tagName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel readers look up this CREATOR to rebuild instances; newArray only allocates an array
     * of nulls of the requested size.
     */
    public static final Creator<MyTags> CREATOR = new Creator<MyTags>() {
        @Override
        public MyTags createFromParcel(Parcel in) {
            return new MyTags(in);
        }

        @Override
        public MyTags[] newArray(int size) {
            return new MyTags[size];
        }
    };

    public MyTags() {
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isShow() {
        return show;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
