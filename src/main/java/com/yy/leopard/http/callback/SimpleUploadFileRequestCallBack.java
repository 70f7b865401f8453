package com.yy.leopard.http.callback;

import com.renmevo.engine.core.http.callback.UploadCallback;

/**
 * 文件上传进度回调（onProgress 在主线程）
 */
public abstract class SimpleUploadFileRequestCallBack implements UploadCallback {
}
