package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Billing stand-in for the Alipay SDK's PayTask (the SDK is not served by any registry). There is
 * no Alipay client behind it, so no payment is ever made: every call answers "not paid".
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Returns a result in Alipay's format with status 4000 (order payment failed), never 9000.
     */
    public String pay(String orderInfo) {
        return "resultStatus={4000};memo={Alipay is not available};result={}";
    }

    /**
     * No Alipay account can be found without the SDK.
     */
    public boolean checkAccountIfExist() {
        return false;
    }
}
