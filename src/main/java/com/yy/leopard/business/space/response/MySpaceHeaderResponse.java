/*
 * Response carrying the data for a user's space header: profile figures as ints, profile texts as
 * strings, interest and tag lists, received gifts, a nested dynamic view and a certification bean.
 * Accessors store and return fields directly, with defaults applied only on read: each list getter
 * returns a new empty list for null, and every string getter except getMatchMirrorDesc returns an
 * empty string for null. The nested beans and matchMirrorDesc have no such default and may come
 * back null. The only field with a non-zero initial value is the five-minute module switch.
 */
package com.yy.leopard.business.space.response;

import com.yy.leopard.business.space.bean.DynamicOtherListView;
import com.yy.leopard.business.space.bean.MyCertificationListBean;
import com.yy.leopard.business.square.bean.GiftInfoBean;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class MySpaceHeaderResponse extends BaseResponse {
    /**
     * Numeric fields other than fiveMinLoveModuleShow start at 0, so a missing value reads the
     * same as a real zero.
     */
    private int age;
    private DynamicOtherListView dynamicOtherListView;
    private int isMatchMirror;
    /**
     * Held as an int, so fractional values cannot be stored here.
     */
    private int matchMirrorPercent;
    private int receiveGiftCount;
    private int sex;
    private int weight;
    private int height;
    private int userIconStatus;
    private int chatBtnStatus;
    private int totalDynamic;
    private String constellation;
    private String matchMirrorDesc;
    private String birthday;
    /**
     * Kept as text rather than a number, so its getter's empty-string default stands for no value.
     */
    private String income;
    private String nickname;
    private String local;
    private String profession;
    private String signature;
    private String talkSentence;
    private String userIconUrl;
    /**
     * A long, unlike the int fields, so ids beyond the int limit of 2147483647 are kept without
     * overflow.
     */
    private long userId;
    private List<String> userInterests;
    private List<String> userTags;
    private int diamondUserCount;
    private int relationship;
    /**
     * No range is enforced here; the setter stores any int, including negatives or values over
     * 100.
     */
    private int completePercent;
    private List<GiftInfoBean> receiveGiftList;
    private MyCertificationListBean authListView;
    /**
     * Starts at 1, so a response whose setter is never called reports the module as on rather than
     * 0.
     */
    private int fiveMinLoveModuleShow = 1; // 5分钟恋爱开关(0:关闭,1:开启)

    /**
     * Returns a fresh empty list when unset instead of storing it, so items a caller adds to that
     * list are lost; set a list first to build it up.
     */
    public List<GiftInfoBean> getReceiveGiftList() {

        return receiveGiftList == null ? new ArrayList<GiftInfoBean>() : receiveGiftList;
    }

    public List<String> getUserInterests() {

        return userInterests == null ? new ArrayList<String>() : userInterests;
    }

    public List<String> getUserTags() {

        return userTags == null ? new ArrayList<String>() : userTags;
    }

    public int getAge() {
        return age;
    }

    /**
     * Returns the bean as stored, possibly null, since no default is built for nested objects.
     */
    public MyCertificationListBean getAuthListView() {
        return authListView;
    }

    public String getBirthday() {
        return birthday == null ? "" : birthday;
    }

    public int getChatBtnStatus() {
        return chatBtnStatus;
    }

    public int getCompletePercent() {
        return completePercent;
    }

    public String getConstellation() {
        return constellation == null ? "" : constellation;
    }

    public int getDiamondUserCount() {
        return diamondUserCount;
    }

    public DynamicOtherListView getDynamicOtherListView() {
        return dynamicOtherListView;
    }

    /**
     * Returns 1 unless setFiveMinLoveModuleShow was called with another value.
     */
    public int getFiveMinLoveModuleShow() {
        return fiveMinLoveModuleShow;
    }

    public int getHeight() {
        return height;
    }

    public String getIncome() {
        return income == null ? "" : income;
    }

    public int getIsMatchMirror() {
        return isMatchMirror;
    }

    public String getLocal() {
        return local == null ? "" : local;
    }

    /**
     * The one string getter here without an empty-string default; it returns null when unset.
     */
    public String getMatchMirrorDesc() {
        return matchMirrorDesc;
    }

    public int getMatchMirrorPercent() {
        return matchMirrorPercent;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public String getProfession() {
        return profession == null ? "" : profession;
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
        return signature == null ? "" : signature;
    }

    public String getTalkSentence() {
        return talkSentence == null ? "" : talkSentence;
    }

    public int getTotalDynamic() {
        return totalDynamic;
    }

    public int getUserIconStatus() {
        return userIconStatus;
    }

    public String getUserIconUrl() {
        return userIconUrl == null ? "" : userIconUrl;
    }

    /**
     * Returns 0 when the id was never set.
     */
    public long getUserId() {
        return userId;
    }

    public int getWeight() {
        return weight;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAuthListView(MyCertificationListBean authListView) {
        this.authListView = authListView;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setChatBtnStatus(int chatBtnStatus) {
        this.chatBtnStatus = chatBtnStatus;
    }

    public void setCompletePercent(int completePercent) {
        this.completePercent = completePercent;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setDiamondUserCount(int diamondUserCount) {
        this.diamondUserCount = diamondUserCount;
    }

    public void setDynamicOtherListView(DynamicOtherListView dynamicOtherListView) {
        this.dynamicOtherListView = dynamicOtherListView;
    }

    /**
     * Accepts any int; nothing restricts it to the two values the field's comment lists.
     */
    public void setFiveMinLoveModuleShow(int fiveMinLoveModuleShow) {
        this.fiveMinLoveModuleShow = fiveMinLoveModuleShow;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setIsMatchMirror(int isMatchMirror) {
        this.isMatchMirror = isMatchMirror;
    }

    public void setLocal(String local) {
        this.local = local;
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

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setReceiveGiftCount(int receiveGiftCount) {
        this.receiveGiftCount = receiveGiftCount;
    }

    public void setReceiveGiftList(List<GiftInfoBean> receiveGiftList) {
        this.receiveGiftList = receiveGiftList;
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

    public void setTalkSentence(String talkSentence) {
        this.talkSentence = talkSentence;
    }

    public void setTotalDynamic(int totalDynamic) {
        this.totalDynamic = totalDynamic;
    }

    public void setUserIconStatus(int userIconStatus) {
        this.userIconStatus = userIconStatus;
    }

    /**
     * Stores null as given; getUserIconUrl then reports it as an empty string.
     */
    public void setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * through the getter.
     */
    public void setUserInterests(List<String> userInterests) {
        this.userInterests = userInterests;
    }

    public void setUserTags(List<String> userTags) {
        this.userTags = userTags;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
