package com.yy.util.common;

import com.yy.util.prefs.AccountPrefs;

/**
 * Stand-in for the maker's com.yy.util library, written from the app's callers. Reads the session
 * that AccountPrefs stores; "" when none is stored. The callers of TokenUtil and UserInfoUtil
 * point here.
 */
public class SessionUtil {

    public static String getToken() {
        return SpUtil.getString(AccountPrefs.KEY_TOKEN);
    }

    public static String getSid() {
        return SpUtil.getString(AccountPrefs.KEY_SID);
    }

    public static String getUid() {
        return SpUtil.getString(AccountPrefs.KEY_USER_ID);
    }
}
