/*
 * Holds the user profile values shown on the settings screens, with a plain getter and setter for
 * each field. Height and weight are kept as bare numbers, and two extra accessors turn them into
 * display strings with units, treating zero as not filled in. The tag and interest lists reuse
 * MyTags and stay null until they are set.
 */
package com.yy.leopard.business.setting.bean;

import java.util.List;

/**
 * 设置所有返回数据,用户信息。
 */

public class SettingUserInfo {
    private String cityName;
    private String income;
    private String signature;
    private String provinceName;
    private String constellation;
    private String profession;
    private String birthday;
    private String nickName;
    private String userIconUrl;
    private int iconStatus;
    private int height;
    private int weight;
    private int completePercent;

    /**
     * Both lists are stored by reference in the setters, so a caller that later changes the list
     * it passed in also changes what these getters return.
     */
    private List<MyTags> userTags;
    private List<MyTags> userInterests;

    /**
     * Returns an empty string for 0, so an unset height shows nothing instead of 0cm; otherwise it
     * appends the unit, so 175 gives 175cm.
     */
    public String getHeightAndUnit() {
        if(height == 0){
            return "";
        }
         return height + "cm";

    }
    /**
     * Same rule as height: 0 gives an empty string and 60 gives 60kg. Negative values are not
     * filtered out and would print with the unit.
     */
    public String getWeightAndUnit() {
        if(weight == 0){
            return "";
        }
        return weight + "kg";

    }

    public String getBirthday() {
        return birthday;
    }

    public String getCityName() {
        return cityName;
    }

    public int getCompletePercent() {
        return completePercent;
    }

    public String getConstellation() {
        return constellation;
    }

    public int getHeight() {
        return height;
    }

    public int getIconStatus() {
        return iconStatus;
    }

    public String getIncome() {
        return income;
    }



    public String getNickName() {
        return nickName;
    }

    public String getProfession() {
        return profession;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getSignature() {
        return signature;
    }

    public String getUserIconUrl() {
        return userIconUrl;
    }

    public List<MyTags> getUserInterests() {
        return userInterests;
    }

    public List<MyTags> getUserTags() {
        return userTags;
    }

    public int getWeight() {
        return weight;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCompletePercent(int completePercent) {
        this.completePercent = completePercent;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }


    public void setHeight(int height) {
        this.height = height;
    }

    public void setIconStatus(int iconStatus) {
        this.iconStatus = iconStatus;
    }

    public void setIncome(String income) {
        this.income = income;
    }


    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;
    }

    public void setUserInterests(List<MyTags> userInterests) {
        this.userInterests = userInterests;
    }

    public void setUserTags(List<MyTags> userTags) {
        this.userTags = userTags;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
