package com.yy.util.prefs;

import com.yy.util.common.SpUtil;

/**
 * Stand-in for the maker's com.yy.util library, written from the app's callers. Stores the
 * logged-in session (token, user id, sid) in SpUtil's file; SessionUtil reads it back for every
 * request and the socket.
 */
public class AccountPrefs {

    public static final String KEY_TOKEN = "token";
    public static final String KEY_USER_ID = "uid";
    public static final String KEY_SID = "sid";

    public static void setToken(String token) {
        SpUtil.putString(KEY_TOKEN, token);
    }

    public static void setUserId(String userId) {
        SpUtil.putString(KEY_USER_ID, userId);
    }

    public static void setSid(String sid) {
        SpUtil.putString(KEY_SID, sid);
    }
}
