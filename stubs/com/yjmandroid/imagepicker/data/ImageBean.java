package com.yjmandroid.imagepicker.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the imagepicker library's result item (com.yjmandroid:imagepicker is not served by
 * any registry). One picked image or video, copied to a local file whose path every path getter
 * returns. The picker hands a list of them back under the extra "ImageBeans".
 */
public class ImageBean implements Parcelable {

    /**
     * mediaType values the picker sets.
     */
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 3;

    private String path;
    private String coverPath;
    private int mediaType;
    private int width;
    private int height;
    private long duration;
    private long size;

    public ImageBean() {
    }

    public ImageBean(String path, int mediaType, int width, int height, long duration, long size, String coverPath) {
        this.path = path;
        this.mediaType = mediaType;
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.size = size;
        this.coverPath = coverPath;
    }

    public String getPath() {
        return path;
    }

    public String getImagePath() {
        return path;
    }

    public String getVideoPath() {
        return path;
    }

    /**
     * For a video, a JPEG of its first frame; null for an image.
     */
    public String getCoverPath() {
        return coverPath;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getType() {
        return mediaType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Length of a video in milliseconds, 0 for an image.
     */
    public long getDuration() {
        return duration;
    }

    /**
     * File size in bytes.
     */
    public long getSize() {
        return size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeInt(mediaType);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(duration);
        dest.writeLong(size);
        dest.writeString(coverPath);
    }

    public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
        @Override
        public ImageBean createFromParcel(Parcel in) {
            return new ImageBean(in.readString(), in.readInt(), in.readInt(), in.readInt(), in.readLong(), in.readLong(), in.readString());
        }

        @Override
        public ImageBean[] newArray(int size) {
            return new ImageBean[size];
        }
    };
}
