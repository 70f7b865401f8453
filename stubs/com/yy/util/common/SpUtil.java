package com.yy.util.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.flyup.common.utils.ContextUtil;

/**
 * Stand-in for the maker's com.yy.util library, written from the app's callers. The library's one
 * preferences file: what is stored here under a key (the device id "did", platform info, the
 * session of AccountPrefs) is read back under the same key by every caller.
 */
public class SpUtil {

    private static final String FILE_NAME = "yy_util";

    static SharedPreferences prefs() {
        return ContextUtil.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * "" when nothing is stored.
     */
    public static String getString(String key) {
        return prefs().getString(key, "");
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * 0 when nothing is stored.
     */
    public static int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
