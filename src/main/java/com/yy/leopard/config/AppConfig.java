/*
 * Holds app-wide settings from the server in static fields, so any code can read them once setData
 * has filled them. The two phone-mark flags default to 1 until then.
 */
package com.yy.leopard.config;

import com.yy.leopard.business.user.response.AppConfigResponse;

public class AppConfig {
    /**
     * 钻石链接
     */
    public static String diamondUrl;
    /**
     * 客服电话
     */
    public static String customerServicePhone;
    /*
     * 购买VIP链接
     * */
    public static String memberUrl;
    //是否需要配置话单，男 1需要，0不需要
    public static int isManNeedPhoneMark = 1;
    //是否需要配置话单，女 1需要，0不需要
    public static int isWomanNeedPhoneMark = 1;

    public static int avatarInterceptCode;

    /**
     * Copies five values from the response. avatarInterceptCode is not touched and keeps its
     * current value.
     */
    public static void setData(AppConfigResponse responseBean) {
        diamondUrl = responseBean.getDiamondUrl();
        customerServicePhone=responseBean.getCustomerServicePhone();
        memberUrl=responseBean.getMemberUrl();
        isManNeedPhoneMark=responseBean.getIsManNeedPhoneMark();
        isWomanNeedPhoneMark=responseBean.getIsWomanNeedPhoneMark();
    }
}
