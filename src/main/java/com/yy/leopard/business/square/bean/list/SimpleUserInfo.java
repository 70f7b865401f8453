/*
 * Holds a short user record (age, constellation, nickname, sex, icon and id) that can be written
 * to and rebuilt from an Android Parcel. DynamicInfoView nests it with writeParcelable. The six
 * fields are written and read in declaration order.
 */
package com.yy.leopard.business.square.bean.list;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleUserInfo implements Parcelable {

    private int age;
    private String constellation;
    private String nickName;
    private int sex;
    private String userIcon;
    private long userId;

    /**
     * A public no-argument constructor for an empty instance that is filled through setters;
     * numbers start at 0 and strings at null.
     */
    public SimpleUserInfo() {

    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order age, constellation, nickName, sex, userIcon, userId must match the Parcel
     * constructor exactly, because a Parcel stores values without names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.age);
        dest.writeString(this.constellation);
        dest.writeString(this.nickName);
        dest.writeInt(this.sex);
        dest.writeString(this.userIcon);
        dest.writeLong(this.userId);
    }

    /**
     * Reads in writeToParcel's order; strings written as null stay null.
     */
    protected SimpleUserInfo(Parcel in) {
        this.age = in.readInt();
        this.constellation = in.readString();
        this.nickName = in.readString();
        this.sex = in.readInt();
        this.userIcon = in.readString();
        this.userId = in.readLong();
    }

    /**
     * Found by name when DynamicInfoView calls readParcelable with this class's loader.
     */
    public static final Creator<SimpleUserInfo> CREATOR = new Creator<SimpleUserInfo>() {
        @Override
        public SimpleUserInfo createFromParcel(Parcel source) {
            return new SimpleUserInfo(source);
        }

        @Override
        public SimpleUserInfo[] newArray(int size) {
            return new SimpleUserInfo[size];
        }
    };
}
