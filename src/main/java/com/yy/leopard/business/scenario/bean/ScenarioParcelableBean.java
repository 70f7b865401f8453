/*
 * Bundles the other party's names, id and portrait, the user's own name and an inviter flag,
 * together with a scenario and two LoveScenarioVideoBean recordings, one per side. writeToParcel
 * writes the three nested Parcelables through their own writeToParcel. The constructor reads them
 * back with their class loaders in the same order, before the inviter flag. The name and portrait
 * getters turn null into an empty string; the nested beans and otherUid are returned as stored.
 */
package com.yy.leopard.business.scenario.bean;

import android.os.Parcel;
import android.os.Parcelable;

/****
 * 传递数据的Bean类，例如邀请者，被邀请者的信息。
 */
public class ScenarioParcelableBean implements Parcelable {
    /**
     * 参与这昵称
     */
    private String otherName;

    /**
     * Kept apart from otherName and written to the Parcel right after it.
     */
    private String otherRealName;


    /**
     * 参与的用户ID
     */
    private long otherUid;

    /**
     * 参与者头像
     */
    private String otherPortrait;

    /**
     * 我的昵称
     */
    private String myName;
    /**
     * Any of these three can be null; writeParcelable and readParcelable carry a null through as
     * null.
     */
    private LoveScenarioBean loveScenarioBean;
    private LoveScenarioVideoBean otherLoveVideo;
    private LoveScenarioVideoBean myLoveVideo;

    public boolean isInviter() {
        return isInviter;
    }

    public void setInviter(boolean inviter) {
        isInviter = inviter;
    }

    /**
     * Stored as one byte in the Parcel, 1 for true and 0 for false. Any non-zero byte is read back
     * as true.
     */
    private boolean isInviter;

    protected ScenarioParcelableBean(Parcel in) {
        otherName = in.readString();
        otherRealName = in.readString();
        otherUid = in.readLong();
        otherPortrait = in.readString();
        myName = in.readString();
        loveScenarioBean = in.readParcelable(LoveScenarioBean.class.getClassLoader());
        otherLoveVideo = in.readParcelable(LoveScenarioVideoBean.class.getClassLoader());
        myLoveVideo = in.readParcelable(LoveScenarioVideoBean.class.getClassLoader());
        // The flag comes last, after the nested beans, so reading must consume all three
        // Parcelables first.
        isInviter = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(otherName);
        dest.writeString(otherRealName);
        dest.writeLong(otherUid);
        dest.writeString(otherPortrait);
        dest.writeString(myName);
        dest.writeParcelable(loveScenarioBean, flags);
        dest.writeParcelable(otherLoveVideo, flags);
        dest.writeParcelable(myLoveVideo, flags);
        dest.writeByte((byte) (isInviter ? 1 : 0));
    }
/**
 * Fields start as null, 0 and false, and are filled only through the setters.
 */
public ScenarioParcelableBean(){

}
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ScenarioParcelableBean> CREATOR = new Creator<ScenarioParcelableBean>() {
        @Override
        public ScenarioParcelableBean createFromParcel(Parcel in) {
            return new ScenarioParcelableBean(in);
        }

        @Override
        public ScenarioParcelableBean[] newArray(int size) {
            return new ScenarioParcelableBean[size];
        }
    };

    public LoveScenarioBean getLoveScenarioBean() {
        return loveScenarioBean;
    }

    public LoveScenarioVideoBean getMyLoveVideo() {
        return myLoveVideo;
    }

    public String getMyName() {
        return myName == null ? "" : myName;
    }

    public LoveScenarioVideoBean getOtherLoveVideo() {
        return otherLoveVideo;
    }

    public String getOtherName() {
        return otherName == null ? "" : otherName;
    }

    public String getOtherPortrait() {
        return otherPortrait == null ? "" : otherPortrait;
    }

    public String getOtherRealName() {
        return otherRealName == null ? "" : otherRealName;
    }

    public long getOtherUid() {
        return otherUid;
    }

    public void setLoveScenarioBean(LoveScenarioBean loveScenarioBean) {
        this.loveScenarioBean = loveScenarioBean;
    }

    public void setMyLoveVideo(LoveScenarioVideoBean myLoveVideo) {
        this.myLoveVideo = myLoveVideo;
    }

    public void setMyName(String myName) {
        this.myName = myName;
    }

    public void setOtherLoveVideo(LoveScenarioVideoBean otherLoveVideo) {
        this.otherLoveVideo = otherLoveVideo;
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }

    public void setOtherPortrait(String otherPortrait) {
        this.otherPortrait = otherPortrait;
    }

    public void setOtherRealName(String otherRealName) {
        this.otherRealName = otherRealName;
    }

    public void setOtherUid(long otherUid) {
        this.otherUid = otherUid;
    }

}
