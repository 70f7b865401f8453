package com.yy.http.callback;

/**
 * Stand-in for the maker's HTTP client (com.yy.http, not published): told on the main thread how much of
 * an upload's body has been sent (FormRequest.addFile). The app's
 * com.renmevo.engine.core.http.callback.UploadCallback is one.
 */
public interface UploadProgressCallback {

    void onProgress(long bytesWritten, long contentLength, boolean done);
}
