package com.yy.http.request;

import com.yy.http.HttpUtils;
import com.yy.http.utils.HttpMediaType;

/**
 * Stand-in for the maker's HTTP client (com.yy.http, not published), written from the app's callers:
 * a url-encoded form post of the params.
 */
public class SimpleRequest extends BaseRequest<SimpleRequest> {

    public SimpleRequest(HttpUtils http, String url, HttpMediaType mediaType) {
        super(http, url, mediaType);
    }
}
