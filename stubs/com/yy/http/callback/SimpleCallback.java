package com.yy.http.callback;

/**
 * Stand-in for the maker's HTTP client (com.yy.http, not published), written from the app's callers:
 * a BaseCallback whose reply is the body as text (T = String).
 */
public abstract class SimpleCallback<T> extends BaseCallback<T> {
}
