package com.yy.http.callback;

import com.yy.http.exception.ApiException;

/**
 * Stand-in for the maker's HTTP client (com.yy.http, not published), written from the app's callers:
 * the events of one request, all on the main thread. onStart first; then either onSuccess with the
 * reply followed by onCompleted, or onError alone. Nothing comes after the request is disposed.
 */
public abstract class BaseCallback<T> {

    public abstract void onStart();

    public abstract void onSuccess(T t);

    public abstract void onCompleted();

    public abstract void onError(ApiException e);
}
