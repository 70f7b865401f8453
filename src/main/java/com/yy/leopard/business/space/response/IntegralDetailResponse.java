/*
 * Response carrying the figures and texts for an integral withdrawal screen: money amounts and
 * limits as floats, counts as ints, and account, flag and display strings. Values are stored
 * exactly as set; every string getter except getIsAuthentication turns a null field into an empty
 * string, while float and int fields read as zero when never set.
 */
package com.yy.leopard.business.space.response;

import com.yy.leopard.http.model.BaseResponse;

public class IntegralDetailResponse extends BaseResponse {

    /**
     * Money amounts are floats, which hold most decimal amounts only approximately; for example
     * 0.1 is stored as about 0.100000001, so exact equality tests on these values can fail.
     */
    private float canWithdrawMoney;
    private String aliAcc;
    /**
     * Held as a String rather than a boolean; its getter, unlike the other string getters here,
     * passes null through.
     */
    private String isAuthentication;
    private float maxAmount;
    private float minAmount;
    /**
     * Counts such as this stay 0 when never set, which cannot be told apart from a real zero.
     */
    private int nowIntegralNum;
    private int remainWeekTimes;
    private String aliAccName;
    private float remainWithdrawLimit;
    private float unit;
    private String withdrawButton;
    private String withdrawHint;
    private String withdrawExplain;
    private float monthLimitMoney;
    /**
     * Also a String flag; getIsSignAgreement returns an empty string when unset, so an unset value
     * and an explicit empty string look the same to callers.
     */
    private String isSignAgreement;
    private float currentWithdrawMoney;
    private String signUrl;
    /**
     * Returns an empty string in place of null so the caller can display or compare it without a
     * null check.
     */
    public String getAliAcc() {
        return aliAcc == null ? "" : aliAcc;
    }

    public String getAliAccName() {
        return aliAccName== null ? "" : aliAccName;
    }

    public float getCanWithdrawMoney() {
        return canWithdrawMoney;
    }

    public float getCurrentWithdrawMoney() {
        return currentWithdrawMoney;
    }

    /**
     * Returns the stored value as is, so this getter yields null when the field was never set.
     */
    public String getIsAuthentication() {
        return isAuthentication;
    }

    public String getIsSignAgreement() {
        return isSignAgreement==null ? "" : isSignAgreement;
    }

    public float getMaxAmount() {
        return maxAmount;
    }

    public float getMinAmount() {
        return minAmount;
    }

    public float getMonthLimitMoney() {
        return monthLimitMoney;
    }

    public int getNowIntegralNum() {
        return nowIntegralNum;
    }

    public int getRemainWeekTimes() {
        return remainWeekTimes;
    }

    public float getRemainWithdrawLimit() {
        return remainWithdrawLimit;
    }

    public String getSignUrl() {
        return signUrl==null ? "" : signUrl;
    }

    public float getUnit() {
        return unit;
    }

    public String getWithdrawButton() {
        return withdrawButton==null ? "" : withdrawButton;
    }

    public String getWithdrawExplain() {
        return withdrawExplain==null ? "" : withdrawExplain;
    }

    public String getWithdrawHint() {
        return withdrawHint==null ? "" : withdrawHint;
    }

    /**
     * Setters store whatever they receive, including null; the null-to-empty mapping happens only
     * on read.
     */
    public void setAliAcc(String aliAcc) {
        this.aliAcc = aliAcc;
    }

    public void setAliAccName(String aliAccName) {
        this.aliAccName = aliAccName;
    }

    public void setCanWithdrawMoney(float canWithdrawMoney) {
        this.canWithdrawMoney = canWithdrawMoney;
    }

    public void setCurrentWithdrawMoney(float currentWithdrawMoney) {
        this.currentWithdrawMoney = currentWithdrawMoney;
    }

    public void setIsAuthentication(String isAuthentication) {
        this.isAuthentication = isAuthentication;
    }

    public void setIsSignAgreement(String isSignAgreement) {
        this.isSignAgreement = isSignAgreement;
    }

    public void setMaxAmount(float maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(float minAmount) {
        this.minAmount = minAmount;
    }

    public void setMonthLimitMoney(float monthLimitMoney) {
        this.monthLimitMoney = monthLimitMoney;
    }

    public void setNowIntegralNum(int nowIntegralNum) {
        this.nowIntegralNum = nowIntegralNum;
    }

    public void setRemainWeekTimes(int remainWeekTimes) {
        this.remainWeekTimes = remainWeekTimes;
    }

    public void setRemainWithdrawLimit(float remainWithdrawLimit) {
        this.remainWithdrawLimit = remainWithdrawLimit;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public void setUnit(float unit) {
        this.unit = unit;
    }

    public void setWithdrawButton(String withdrawButton) {
        this.withdrawButton = withdrawButton;
    }

    public void setWithdrawExplain(String withdrawExplain) {
        this.withdrawExplain = withdrawExplain;
    }

    public void setWithdrawHint(String withdrawHint) {
        this.withdrawHint = withdrawHint;
    }
}
