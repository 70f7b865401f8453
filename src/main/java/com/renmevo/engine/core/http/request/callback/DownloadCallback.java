/*
 * Receives a file download's start, byte progress, saved path or failure as an ApiException.
 */
package com.renmevo.engine.core.http.request.callback;

import com.yy.http.exception.ApiException;

/**
 * 文件下载回调
 */
public interface DownloadCallback {

    void onStart();

    void onProgress(long current, long total, boolean done);

    /**
     * @param path 文件保存路径
     */
    void onSuccess(String path);

    void onError(ApiException e);
}
