package com.flyup.common.utils;

import java.util.Collection;
import java.util.Map;

/**
 * Stand-in for the maker's common library (com.flyup, not published): collection checks, written from
 * the app's callers.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> m) {
        return m == null || m.isEmpty();
    }

    /** True when both are null, or both hold the same elements (order ignored). */
    public static boolean isEqual(Collection<?> a, Collection<?> b) {
        return a == b || (a != null && b != null && a.size() == b.size() && a.containsAll(b));
    }
}
