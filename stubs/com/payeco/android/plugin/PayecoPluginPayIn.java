package com.payeco.android.plugin;

import android.app.Activity;

import java.util.Map;

/**
 * Billing stand-in for the Payeco (易联) payment plugin's entry point; the plugin is not served by
 * any registry. No payment is ever made: the callback always hears that the order was not paid.
 */
public class PayecoPluginPayIn {

    public static void doPay(Activity activity, Map<String, String> params, PayecoPluginPayCallBack callBack) {
        callBack.callBack("{\"respCode\":\"9999\",\"respDesc\":\"支付插件不可用\"}", null, null);
    }
}
