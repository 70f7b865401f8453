/*
 * Plain holder for a publisher's profile fields, filled through its setters. No getter substitutes
 * defaults, so nickName and userIcon come back null and the numbers 0 when never set.
 */
package com.yy.leopard.business.square.bean.details;

/**
 * The publisher of a dynamic, as the detail reply gives it.
 */
public class SimpleUserInfo {
    private int age;
    private String nickName;
    private int sex;
    private String userIcon;
    /**
     * A long, unlike the other numeric fields, so ids beyond the int range keep their value.
     */
    private long userId;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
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
}
