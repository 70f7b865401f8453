/*
 * Parcelable response carrying a description, an int r and a url. writeToParcel and the parcel
 * constructor handle only these three fields, in the same order, so inherited BaseResponse fields
 * do not survive parcelling here.
 */
package com.yy.leopard.business.main.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.leopard.http.model.BaseResponse;

public class UpgradeResponse extends BaseResponse implements Parcelable {

    /**
     * Used by Android to rebuild instances from a Parcel, for example when reading one back from
     * an Intent extra.
     */
    public static final Creator<UpgradeResponse> CREATOR = new Creator<UpgradeResponse>() {
        public UpgradeResponse createFromParcel(Parcel source) {
            return new UpgradeResponse(source);
        }

        public UpgradeResponse[] newArray(int size) {
            return new UpgradeResponse[size];
        }
    };

    private String desc;
    private int r;
    private String url;


    /**
     * The order (desc, r, url) must match the reads in the parcel constructor, or fields are read
     * into the wrong members.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(desc);
        dest.writeInt(r);
        dest.writeString(url);
    }

    protected UpgradeResponse(Parcel in) {
        desc = in.readString();
        r = in.readInt();
        url = in.readString();
    }

    public UpgradeResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDesc() {
        return desc;
    }

    public int getR() {
        return r;
    }

    public String getUrl() {
        return url;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setR(int r) {
        this.r = r;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
