package com.yy.util.common;

import com.yy.util.prefs.AccountPrefs;

/**
 * Stand-in for the maker's com.yy.util library, written from the app's callers (not the app's
 * analytics CommonUtil). The settings page calls init(); logout (UserInfoCache.clear) calls
 * reset().
 */
public class CommonUtil {

    /**
     * Loads the library's preferences file, so that the session is in memory before logout
     * clears it.
     */
    public static void init() {
        SpUtil.prefs();
    }

    /**
     * Drops the stored session: later requests go without token, sid and uid.
     */
    public static void reset() {
        AccountPrefs.setToken("");
        AccountPrefs.setUserId("");
        AccountPrefs.setSid("");
    }
}
