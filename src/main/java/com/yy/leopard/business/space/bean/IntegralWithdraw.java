/*
 * One withdrawal record, as shown by WithdrawCashHistoryAdapter. Its String getters return an
 * empty string for null, which lets the adapter switch on the status without a null check.
 */
package com.yy.leopard.business.space.bean;

public class IntegralWithdraw {

    private float withdrawNum;
    private String withdrawStatus;
    private String withdrawTime;
    private String withdrawWay;

    public float getWithdrawNum() {
        return withdrawNum;
    }

    public String getWithdrawStatus() {
        // The adapter compares this value by exact string, so any change in wording falls through
        // to its default branch.
        return withdrawStatus == null ? "" : withdrawStatus;
    }

    public String getWithdrawTime() {
        return withdrawTime == null ? "" : withdrawTime;
    }

    public String getWithdrawWay() {
        return withdrawWay == null ? "" : withdrawWay;
    }

    public void setWithdrawNum(float withdrawNum) {
        this.withdrawNum = withdrawNum;
    }

    public void setWithdrawStatus(String withdrawStatus) {
        this.withdrawStatus = withdrawStatus;
    }

    public void setWithdrawTime(String withdrawTime) {
        this.withdrawTime = withdrawTime;
    }

    public void setWithdrawWay(String withdrawWay) {
        this.withdrawWay = withdrawWay;
    }
}
