package com.yy.util.common;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the maker's com.yy.util library, written from the app's callers. The "secretKey"
 * field of a video upload: lower-case hex MD5 of the product number followed by the session
 * token, so the server can tie the upload to the logged-in session.
 */
public class SecretKeyUtil {

    public static String getSecretKey(int product) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((product + SessionUtil.getToken()).getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
