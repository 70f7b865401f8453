package com.yy.leopard.entities;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "table_visitor")
public class Visitor {
    /**
     * Same -10000 marker as User but declared separately; a Visitor whose userId was never set has
     * primary key -10000, so two such rows collide.
     */
    public static final int DEFAULT_NUMBER = -10000;
    @PrimaryKey
    private long userId = DEFAULT_NUMBER;
    private String nickname;
    private int sex = DEFAULT_NUMBER;
    private int age= DEFAULT_NUMBER;
    private String userIconUrl;
    /**
     * Stored as a long and starts at -10000L until set.
     */
    private long accessTime = DEFAULT_NUMBER;

    public long getAccessTime() {
        return accessTime;
    }

    public int getAge() {
        return age;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getUserIconUrl() {
        return userIconUrl == null ? "" : userIconUrl;
    }

    public long getUserId() {
        return userId;
    }

    public void setAccessTime(long accessTime) {
        this.accessTime = accessTime;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
