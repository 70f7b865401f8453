/*
 * Parcelable description of one media file, with its paths, dimensions, time, size, type and a
 * long id, so it can be passed between Android components. CREATOR rebuilds instances through the
 * Parcel constructor, and that constructor must read the same fields in the same order that
 * writeToParcel writes them.
 */
package com.yy.leopard.business.space.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MultiMediaBean implements Parcelable {
    private String fileUrl;
    private String firstImagePath;
    private int height;
    private List<String> otherFramePaths;
    private long time;

    private int type;
    private int width;
    private int size;
    private long renmeVoVideoId;

    /**
     * Required by Parcelable; Android uses it to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<MultiMediaBean> CREATOR = new Creator<MultiMediaBean>() {
        @Override
        public MultiMediaBean createFromParcel(Parcel in) {
            return new MultiMediaBean(in);
        }

        @Override
        public MultiMediaBean[] newArray(int size) {
            return new MultiMediaBean[size];
        }
    };

    public MultiMediaBean() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them. Adding or reordering a field
     * on one side without the other misreads every later value.
     */
    protected MultiMediaBean(Parcel in) {
        fileUrl = in.readString();
        firstImagePath = in.readString();
        height = in.readInt();
        // createStringArrayList returns null when a null list was written, so otherFramePaths may
        // still be null after unparceling.
        otherFramePaths = in.createStringArrayList();
        time = in.readLong();
        type = in.readInt();
        width = in.readInt();
        size = in.readInt();
        renmeVoVideoId = in.readLong();
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public int getHeight() {
        return height;
    }

    public List<String> getOtherFramePaths() {
        return otherFramePaths;
    }

    public int getSize() {
        return size;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public long getRenmeVoVideoId() {
        return renmeVoVideoId;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setOtherFramePaths(List<String> otherFramePaths) {
        this.otherFramePaths = otherFramePaths;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setRenmeVoVideoId(long renmeVoVideoId) {
        this.renmeVoVideoId = renmeVoVideoId;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(fileUrl);
        parcel.writeString(firstImagePath);
        parcel.writeInt(height);
        // writeStringList accepts null and records it, so an unset frame list comes back as null
        // rather than as an empty list.
        parcel.writeStringList(otherFramePaths);
        parcel.writeLong(time);
        parcel.writeInt(type);
        parcel.writeInt(width);
        parcel.writeInt(size);
        parcel.writeLong(renmeVoVideoId);
    }
}
