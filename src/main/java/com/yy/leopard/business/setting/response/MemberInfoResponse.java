/*
 * Holds the member's VIP status, VIP level, VIP end time and diamond count read from a server
 * response, on top of the fields from BaseResponse.
 */
package com.yy.leopard.business.setting.response;

import com.yy.leopard.http.model.BaseResponse;

public class MemberInfoResponse extends BaseResponse {
    private boolean isVip;
    private int diamond;
    private int vipLevel;
    private String vipEndTime;

    public int getDiamond() {
        return diamond;
    }

    public String getVipEndTime() {
        // Returns an empty string instead of null when no end time was set, so callers need no
        // null check.
        return vipEndTime==null?"":vipEndTime;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public void setVipEndTime(String vipEndTime) {
        this.vipEndTime = vipEndTime;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }
}
