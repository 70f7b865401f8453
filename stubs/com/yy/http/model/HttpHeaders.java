package com.yy.http.model;

import java.util.LinkedHashMap;

/**
 * Stand-in for the maker's HTTP client (com.yy.http, not published), written from the app's callers:
 * request headers by name.
 */
public class HttpHeaders extends LinkedHashMap<String, String> {
}
