package com.yy.util.common;

import java.util.Set;

/**
 * Stand-in for the maker's com.yy.util library, written from the app's callers.
 */
public class NumberUtils {

    /**
     * Same numbers in both sets, whatever the order: {0, 2} and {2, 0} are equal. Two nulls are
     * equal, null and a set are not.
     */
    public static boolean isSetEqual(Set<Integer> a, Set<Integer> b) {
        return a == null ? b == null : a.equals(b);
    }
}
