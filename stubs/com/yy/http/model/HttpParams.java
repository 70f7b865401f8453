package com.yy.http.model;

import java.util.LinkedHashMap;

/**
 * Stand-in for the maker's HTTP client (com.yy.http, not published), written from the app's callers:
 * request parameters by name, in the order put. Each goes out as a form field (String.valueOf); null
 * values are left out.
 */
public class HttpParams extends LinkedHashMap<String, Object> {

    public void put(HttpParams params) {
        putAll(params);
    }
}
