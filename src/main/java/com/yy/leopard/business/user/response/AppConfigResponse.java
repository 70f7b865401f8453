/*
 * Holds app configuration from a server response on top of BaseResponse: a customer service phone
 * string, two URLs and two int marks split by sex. Each field is exposed through a plain getter
 * and setter with no checks or defaults of its own.
 */
package com.yy.leopard.business.user.response;

import com.yy.leopard.http.model.BaseResponse;

public class AppConfigResponse extends BaseResponse {
    private String customerServicePhone;
    private String diamondUrl;
    /**
     * Both int marks stay 0 when never set, so a reader cannot tell an unset value from an
     * explicit 0.
     */
    private int isManNeedPhoneMark;
    private int isWomanNeedPhoneMark;
    private String memberUrl;


    public String getCustomerServicePhone() {
        return customerServicePhone;
    }

    public String getDiamondUrl() {
        return diamondUrl;
    }

    public int getIsManNeedPhoneMark() {
        return isManNeedPhoneMark;
    }

    public int getIsWomanNeedPhoneMark() {
        return isWomanNeedPhoneMark;
    }

    public String getMemberUrl() {
        return memberUrl;
    }

    public void setCustomerServicePhone(String customerServicePhone) {
        this.customerServicePhone = customerServicePhone;
    }

    public void setDiamondUrl(String diamondUrl) {
        this.diamondUrl = diamondUrl;
    }

    public void setIsManNeedPhoneMark(int isManNeedPhoneMark) {
        this.isManNeedPhoneMark = isManNeedPhoneMark;
    }

    public void setIsWomanNeedPhoneMark(int isWomanNeedPhoneMark) {
        this.isWomanNeedPhoneMark = isWomanNeedPhoneMark;
    }

    public void setMemberUrl(String memberUrl) {
        this.memberUrl = memberUrl;
    }

}
