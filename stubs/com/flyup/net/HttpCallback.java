package com.flyup.net;

/**
 * Stand-in for the maker's common library (com.flyup, not published): the events of one request,
 * written from the app's callers (PollingService). Each returns true when it handled the event.
 */
public interface HttpCallback extends RequestListener {

    boolean onStart(String url);

    boolean onLoading(String url, long totalLength, long downloadLength, boolean isDone);

    boolean onSuccess(String url, Object result);
}
