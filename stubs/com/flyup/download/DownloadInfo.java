package com.flyup.download;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the maker's common library (com.flyup, not published): the state of one download of
 * DownloadManager, written from the app's callers (DownloadActivity.kt, UpgradeActivity.kt).
 */
public class DownloadInfo implements Parcelable {

    public static final int STATE_DOWNLOADING = 2;
    public static final int STATE_DOWNLOADED = 4;
    public static final int STATE_ERROR = 5;

    String url;
    String path;
    long size;
    long currentSize;
    volatile int downloadState;

    DownloadInfo(String url, String path) {
        this.url = url;
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public int getDownloadState() {
        return downloadState;
    }

    @Override
    public String toString() {
        return "DownloadInfo{" + url + " -> " + path + ", " + currentSize + "/" + size + ", state " + downloadState + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(path);
        dest.writeLong(size);
        dest.writeLong(currentSize);
        dest.writeInt(downloadState);
    }

    public static final Creator<DownloadInfo> CREATOR = new Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel in) {
            DownloadInfo info = new DownloadInfo(in.readString(), in.readString());
            info.size = in.readLong();
            info.currentSize = in.readLong();
            info.downloadState = in.readInt();
            return info;
        }

        @Override
        public DownloadInfo[] newArray(int n) {
            return new DownloadInfo[n];
        }
    };
}
