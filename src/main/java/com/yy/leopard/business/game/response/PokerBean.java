/*
 * One card of the game: a question with its id, name, text, type and optional item list, and an
 * answer with its text, type, status and optional MultiMediaBean file. GameInfoBean carries a list
 * of these, and PokerInfoModel wraps one for previews. It is Parcelable, and writeToParcel and the
 * Parcel constructor walk the nine fields in the same order.
 */
package com.yy.leopard.business.game.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.leopard.business.space.bean.MultiMediaBean;

import java.util.List;

public class PokerBean implements Parcelable {
    private MultiMediaBean ansFile;
    private String ansInfo;
    private int ansStatus;
    private int ansType;
    private String queId;
    private String queInfo;
    private String queName;
    private int queType;
    private List<String> queItemList;

    public PokerBean() {
    }


    public MultiMediaBean getAnsFile() {
        return ansFile;
    }

    public String getAnsInfo() {
        return ansInfo;
    }

    public int getAnsStatus() {
        return ansStatus;
    }

    public int getAnsType() {
        return ansType;
    }

    public String getQueId() {
        return queId;
    }

    public String getQueInfo() {
        return queInfo;
    }

    /**
     * Returns the stored list, which may be null when none was set.
     */
    public List<String> getQueItemList() {
        return queItemList;
    }

    public String getQueName() {
        return queName;
    }

    public int getQueType() {
        return queType;
    }

    public void setAnsFile(MultiMediaBean ansFile) {
        this.ansFile = ansFile;
    }

    public void setAnsInfo(String ansInfo) {
        this.ansInfo = ansInfo;
    }

    public void setAnsStatus(int ansStatus) {
        this.ansStatus = ansStatus;
    }

    public void setAnsType(int ansType) {
        this.ansType = ansType;
    }

    public void setQueId(String queId) {
        this.queId = queId;
    }

    public void setQueInfo(String queInfo) {
        this.queInfo = queInfo;
    }

    public void setQueItemList(List<String> queItemList) {
        this.queItemList = queItemList;
    }

    public void setQueName(String queName) {
        this.queName = queName;
    }

    public void setQueType(int queType) {
        this.queType = queType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // ansFile goes first as a nested Parcelable, so MultiMediaBean must implement Parcelable;
        // the constructor reads it back with that class's loader.
        dest.writeParcelable(this.ansFile, flags);
        dest.writeString(this.ansInfo);
        dest.writeInt(this.ansStatus);
        dest.writeInt(this.ansType);
        dest.writeString(this.queId);
        dest.writeString(this.queInfo);
        dest.writeString(this.queName);
        dest.writeInt(this.queType);
        // The string list is written last and read back with createStringArrayList, which gives a
        // fresh ArrayList.
        dest.writeStringList(this.queItemList);
    }

    /**
     * A new field must go in at the same position here and in writeToParcel. Any shift moves every
     * later value into the wrong field: an extra int written after ansStatus would be read here as
     * ansType.
     */
    protected PokerBean(Parcel in) {
        this.ansFile = in.readParcelable(MultiMediaBean.class.getClassLoader());
        this.ansInfo = in.readString();
        this.ansStatus = in.readInt();
        this.ansType = in.readInt();
        this.queId = in.readString();
        this.queInfo = in.readString();
        this.queName = in.readString();
        this.queType = in.readInt();
        this.queItemList = in.createStringArrayList();
    }

    public static final Creator<PokerBean> CREATOR = new Creator<PokerBean>() {
        @Override
        public PokerBean createFromParcel(Parcel source) {
            return new PokerBean(source);
        }

        @Override
        public PokerBean[] newArray(int size) {
            return new PokerBean[size];
        }
    };
}
