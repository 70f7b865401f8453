package com.yy.http.utils;

/**
 * Stand-in for the maker's HTTP client (com.yy.http, not published), written from the app's callers:
 * which server a relative request address goes to. NONE: the base address (HttpUtils.setBaseUrl);
 * VIDEO: the video upload address (HttpUtils.setVideoUrl).
 */
public enum HttpMediaType {
    NONE, VIDEO
}
