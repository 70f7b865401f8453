package com.yy.util.common;

/**
 * Stand-in for the maker's com.yy.util library, written from the app's callers. Writes a user id
 * into the "/(!id)" segment of a URL in base 36, lower case: 123456 gives "2n9c".
 */
public class IdEncoder {

    public static String encode(long id) {
        return Long.toString(id, 36);
    }
}
