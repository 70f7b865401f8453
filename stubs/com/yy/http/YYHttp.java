package com.yy.http;

/**
 * Stand-in for the maker's HTTP client (com.yy.http, not published), written from the app's callers
 * (AppNetHelper): the same client as HttpUtils.getInstance.
 */
public final class YYHttp {

    private YYHttp() {
    }

    public static HttpUtils getInstance() {
        return HttpUtils.getInstance();
    }
}
