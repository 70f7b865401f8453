package com.payeco.android.plugin;

/**
 * Billing stand-in for the Payeco (易联) payment plugin's callback; the plugin is not served by any
 * registry.
 */
public interface PayecoPluginPayCallBack {

    /**
     * resultMsg is the plugin's JSON reply; errorCode/errorDesc are set when the plugin could not
     * run the payment.
     */
    void callBack(String resultMsg, String errorCode, String errorDesc);
}
