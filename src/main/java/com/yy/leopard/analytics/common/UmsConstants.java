package com.yy.leopard.analytics.common;

public class UmsConstants {

    /**
     * Turns on the "UmsAgent" log lines of the analytics classes. UmsAgent.init sets it from the
     * app's log switch.
     */
    public static boolean DEBUG = false;
}
