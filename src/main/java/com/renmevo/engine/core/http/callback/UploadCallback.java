package com.renmevo.engine.core.http.callback;

import com.yy.http.callback.UploadProgressCallback;

/**
 * 文件上传进度回调：onProgress(已发送字节, 总字节, 是否发送完毕)，在主线程
 */
public interface UploadCallback extends UploadProgressCallback {
}
