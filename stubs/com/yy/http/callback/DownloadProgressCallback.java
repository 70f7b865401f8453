package com.yy.http.callback;

import com.yy.http.exception.ApiException;

/**
 * Stand-in for the maker's HTTP client (com.yy.http, not published), written from the app's callers:
 * the events of one download, all on the main thread. onStart; onProgress as the bytes come (total is
 * -1 when the server does not say); then onComplete with the saved file's path, or onError.
 */
public abstract class DownloadProgressCallback<T> {

    public abstract void onStart();

    public abstract void onProgress(long current, long total, boolean done);

    public abstract void onComplete(String path);

    public abstract void onError(ApiException e);
}
