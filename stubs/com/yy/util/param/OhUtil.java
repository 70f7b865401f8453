package com.yy.util.param;

import com.yy.util.common.SpUtil;

/**
 * Stand-in for the maker's com.yy.util library, written from the app's callers. The "oh" request
 * parameter, read from SpUtil's file under "oh"; "" (and so left off the URL) while none is
 * stored.
 */
public class OhUtil {

    public static final String KEY_OH = "oh";

    public static String getOh() {
        return SpUtil.getString(KEY_OH);
    }
}
