package com.yy.leopard.entities;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

@Entity(indices = {@Index(value = {"userId"},unique = true)}, tableName = "table_user")
public class User implements Cloneable {
    // Marks a numeric field as never set: a fresh User reports getSex() == -10000, not 0, so a
    // check for "unknown" must compare against this constant.
    public static final int DEFAULT_NUMBER = -10000;
    // Passing _id 0 on insert lets the database assign the key; userId, not _id, is the value that
    // identifies a user across rows.
    @PrimaryKey(autoGenerate = true)
    private int _id;
    // This is the unique-indexed column, and it stays -10000 until set, so two unsaved Users left
    // at the default would collide on that index.
    private long userId = DEFAULT_NUMBER;
    private String nickName;
    private int sex = DEFAULT_NUMBER;
    private int age = DEFAULT_NUMBER;
    private int isCurrentUser = DEFAULT_NUMBER;
    // The int constant widens to -10000L for the long time fields, so the same marker test works
    // for both int and long fields.
    private long regTime = DEFAULT_NUMBER;
    private long loginTime = DEFAULT_NUMBER;
    private String password;
    private String token;
    private String userIcon;
    private int vipLevel = DEFAULT_NUMBER;

    private long createTime = DEFAULT_NUMBER;
    private long updateTime = DEFAULT_NUMBER;
    private int fid = DEFAULT_NUMBER;
    private int iconStatus = DEFAULT_NUMBER;
    private int idCardStatus = DEFAULT_NUMBER;
    private String mobileNo;

    private String userIdShow;
    private String userStatus;

    // Not a column, so a User loaded from the table always has maxClick == DEFAULT_NUMBER until
    // code sets it again.
    @Ignore
    private int maxClick = DEFAULT_NUMBER;

    // Not a column either; after a load it is null, and getMobileType turns that into "".
    @Ignore
    private String mobileType;

    // Object.clone gives a shallow field-by-field copy, and since every field is a primitive or a
    // String, changing the copy never touches the original. The checked exception stays in the
    // signature even though Cloneable is implemented, so callers still have to catch it.
    @Override
    public User clone() throws CloneNotSupportedException {
        return (User) super.clone();
    }

    public int getAge() {
        return age;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getFid() {
        return fid;
    }

    public int getIconStatus() {
        return iconStatus;
    }

    public int getIdCardStatus() {
        return idCardStatus;
    }

    public int getIsCurrentUser() {
        return isCurrentUser;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public int getMaxClick() {
        return maxClick;
    }

    public String getMobileNo() {
        return mobileNo == null ? "" : mobileNo;
    }

    public String getMobileType() {
        return mobileType == null ? "" : mobileType;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    // Like the other String getters, this returns "" rather than null, so an empty result can mean
    // the field was null or was set to "".
    public String getPassword() {
        return password == null ? "" : password;
    }

    public long getRegTime() {
        return regTime;
    }

    public int getSex() {
        return sex;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUserIcon() {
        return userIcon == null ? "" : userIcon;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserIdShow() {
        return userIdShow == null ? "" : userIdShow;
    }

    public String getUserStatus() {
        return userStatus == null ? "" : userStatus;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public int get_id() {
        return _id;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public void setIconStatus(int mIconStatus) {
        this.iconStatus = mIconStatus;
    }

    public void setIdCardStatus(int idCardStatus) {
        this.idCardStatus = idCardStatus;
    }

    public void setIsCurrentUser(int isCurrentUser) {
        this.isCurrentUser = isCurrentUser;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public void setMaxClick(int maxClick) {
        this.maxClick = maxClick;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRegTime(long regTime) {
        this.regTime = regTime;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserIdShow(String userIdShow) {
        this.userIdShow = userIdShow;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        return "User{" +
                "_id=" + _id +
                ", userId=" + userId +
                ", nickName='" + nickName + '\'' +
                ", sex=" + sex +
                ", age=" + age +
                ", isCurrentUser=" + isCurrentUser +
                ", regTime=" + regTime +
                ", loginTime=" + loginTime +
                ", password='" + password + '\'' +
                ", token='" + token + '\'' +
                ", userIcon='" + userIcon + '\'' +
                ", vipLevel=" + vipLevel +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", fid=" + fid +
                ", iconStatus=" + iconStatus +
                ", idCardStatus=" + idCardStatus +
                ", mobileNo='" + mobileNo + '\'' +
                ", userIdShow='" + userIdShow + '\'' +
                ", userStatus='" + userStatus + '\'' +
                ", maxClick=" + maxClick +
                ", mobileType='" + mobileType + '\'' +
                '}';
    }
}
