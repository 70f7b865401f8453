package com.yy.http.utils;

/**
 * Stand-in for the maker's HTTP client (com.yy.http, not published), written from the app's callers.
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
