package com.yy.http.utils;

import android.util.Log;

/**
 * Stand-in for the maker's HTTP client (com.yy.http, not published), written from the app's callers:
 * the client's log, silent until HttpUtils.debug turns it on.
 */
public final class HttpLog {

    private static String tag = "HttpLog";
    private static boolean enabled;

    private HttpLog() {
    }

    public static void config(String logTag, boolean isDebug) {
        tag = logTag;
        enabled = isDebug;
    }

    public static void debug(String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    public static void info(String message) {
        if (enabled) {
            Log.i(tag, message);
        }
    }
}
