/*
 * OkHttp interceptor that lets each call proceed, logs the status code, the URL and the start of
 * the body, then returns the response unchanged to the caller.
 */
package com.yy.leopard.http.interceptor;

import com.yy.leopard.comutils.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 打印每个接口返回的内容（最多前 4 KB）
 */
public class ResponseInterceptor implements Interceptor {

    /**
     * peekBody copies at most this many bytes (4096, so 4 KB) and leaves the real body unread for
     * the caller.
     */
    private static final long MAX_LOGGED = 4096;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        LogUtil.info("ResponseInterceptor", response.code() + " " + chain.request().url() + " " + response.peekBody(MAX_LOGGED).string());
        return response;
    }
}
