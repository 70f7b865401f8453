package com.yy.http.utils;

/**
 * Stand-in for the maker's HTTP client (com.yy.http, not published), written from the app's callers.
 */
public final class UrlUtils {

    private UrlUtils() {
    }

    /** The last path segment of url, without query or fragment: "http://h/a/b.apk?x=1" gives "b.apk". */
    public static String getFileName(String url) {
        String path = url.replaceFirst("[?#].*", "");
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
