package com.flyup.net;

/**
 * Stand-in for the maker's common library (com.flyup, not published): told when a request fails,
 * written from the app's callers. Returns true when it handled the failure.
 */
public interface RequestListener {

    boolean onFailure(String url, HttpException e);
}
