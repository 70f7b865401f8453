package com.renmevo.engine.core.http.auth;

import com.yy.util.common.SessionUtil;
import com.yy.util.param.OhUtil;

/**
 * The session values every request carries, read at each request from where login stores them.
 */
public class AuthInfo {

    /**
     * When true every request also sends mock=true.
     */
    public static boolean mockEnabled;

    private AuthInfo() {
    }

    public static String getToken() {
        return SessionUtil.getToken();
    }

    public static String getOh() {
        return OhUtil.getOh();
    }

    public static String getSid() {
        return SessionUtil.getSid();
    }
}
