/*
 * Response carrying a user's center profile: ints for figures and status codes, strings for
 * display text, a tag list and a long user id. Unlike MySpaceHeaderResponse, every getter returns
 * its field exactly as stored, so unset strings and the tag list come back as null and unset
 * numbers as zero. Setters store values and list references unchanged.
 */
package com.yy.leopard.business.space.response;

import com.yy.leopard.http.model.BaseResponse;

import java.util.List;

public class UserCenterResponse extends BaseResponse {
    private int age;
    private int chatBtnStatus;
    private int diamondUserCount;
    private int height;
    /**
     * Numeric fields start at 0, so an unset field cannot be told apart from a real zero.
     */
    private int isMatchMirror;
    private int matchMirrorPercent;
    private int receiveGiftCount;
    private int relationship;
    private int sex;
    private int userIconStatus;
    /**
     * The level is held twice, as an int here and as text in userLevelView; nothing in this class
     * ties one to the other, so each must be set on its own.
     */
    private int userLevel;
    private String constellation;
    private String matchMirrorDesc;
    private String nickname;
    private String signature;
    private String userIconUrl;
    private String userLevelView;
    /**
     * No empty-list default: getUserTags returns null when unset, so iterate only after a null
     * check.
     */
    private List<String> userTags;
    /**
     * A long so ids beyond the int range are held without overflow.
     */
    private long userId;
    /**
     * An int status code with no range check; any value the setter receives is kept.
     */
    private int vipStatus;
    private int weight;

    public int getAge() {
        return age;
    }

    public int getChatBtnStatus() {
        return chatBtnStatus;
    }

    /**
     * May return null, as may every other String getter in this class.
     */
    public String getConstellation() {
        return constellation;
    }

    public int getDiamondUserCount() {
        return diamondUserCount;
    }

    public int getHeight() {
        return height;
    }

    public int getIsMatchMirror() {
        return isMatchMirror;
    }

    public String getMatchMirrorDesc() {
        return matchMirrorDesc;
    }

    public int getMatchMirrorPercent() {
        return matchMirrorPercent;
    }

    public String getNickname() {
        return nickname;
    }

    public int getReceiveGiftCount() {
        return receiveGiftCount;
    }

    public int getRelationship() {
        return relationship;
    }

    public int getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public int getUserIconStatus() {
        return userIconStatus;
    }

    public String getUserIconUrl() {
        return userIconUrl;
    }

    /**
     * Returns 0 when the id was never set.
     */
    public long getUserId() {
        return userId;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public String getUserLevelView() {
        return userLevelView;
    }

    public List<String> getUserTags() {
        return userTags;
    }

    public int getVipStatus() {
        return vipStatus;
    }

    public int getWeight() {
        return weight;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setChatBtnStatus(int chatBtnStatus) {
        this.chatBtnStatus = chatBtnStatus;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setDiamondUserCount(int diamondUserCount) {
        this.diamondUserCount = diamondUserCount;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIsMatchMirror(int isMatchMirror) {
        this.isMatchMirror = isMatchMirror;
    }

    public void setMatchMirrorDesc(String matchMirrorDesc) {
        this.matchMirrorDesc = matchMirrorDesc;
    }

    public void setMatchMirrorPercent(int matchMirrorPercent) {
        this.matchMirrorPercent = matchMirrorPercent;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setReceiveGiftCount(int receiveGiftCount) {
        this.receiveGiftCount = receiveGiftCount;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUserIconStatus(int userIconStatus) {
        this.userIconStatus = userIconStatus;
    }

    /**
     * Stores null as given, and getUserIconUrl returns it unchanged.
     */
    public void setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public void setUserLevelView(String userLevelView) {
        this.userLevelView = userLevelView;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are seen through
     * getUserTags.
     */
    public void setUserTags(List<String> userTags) {
        this.userTags = userTags;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
