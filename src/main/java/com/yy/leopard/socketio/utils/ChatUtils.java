/*
 * String tests on message codes: prefix checks for a leading "2" or "-", and exact matches for
 * types "1" and "2". A null type gives false.
 */
package com.yy.leopard.socketio.utils;

public class ChatUtils {

    /**
     * s must not be null, because startsWith on a null reference throws NullPointerException.
     */
    public static boolean isSuccessPrefix(String s) {
        return s.startsWith("2");
    }

    public static boolean isSpecialPrefix(String s) {
        return s.startsWith("-");
    }

    public static boolean isTypeOne(String type) {
        return "1".equals(type);
    }

    public static boolean isTypeTwo(String type) {
        return "2".equals(type);
    }

}
