package com.flyup.common.util;

import android.util.Log;

/**
 * Stand-in for the maker's common library (com.flyup, not published): debug log, written from the
 * app's callers (UpgradeActivity.kt).
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void debug(Object message) {
        Log.d("LogUtils", String.valueOf(message));
    }
}
