/*
 * Turns app-level calls into HttpUtils requests and adapts the library callbacks to the engine's
 * listener interfaces. getInstance lazily binds the static httpClient, which every request method
 * then uses. Each non-download request carries the caller's params plus the token, oh and sid
 * values from AuthInfo. The form-based paths stringify values, while postWithCallback passes them
 * as objects. Results reach callers through createCallback, which maps start, completion, error
 * and success onto EngineListener. getWithCache can also replay a JSON string saved in
 * SharedPreferences before the network call.
 */
package com.renmevo.engine.core.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.renmevo.engine.core.http.auth.AuthInfo;
import com.renmevo.engine.core.http.request.callback.EngineCallback;
import com.renmevo.engine.core.http.request.callback.EngineListener;
import com.renmevo.engine.core.http.request.callback.DownloadCallback;
import com.renmevo.engine.core.http.callback.UploadCallback;
import com.yy.http.HttpUtils;
import com.yy.http.callback.BaseCallback;
import com.yy.http.callback.DownloadProgressCallback;
import com.yy.http.callback.SimpleCallback;
import com.yy.http.exception.ApiException;
import com.yy.http.model.HttpParams;
import com.yy.http.request.FormRequest;
import com.yy.http.request.SimpleRequest;
import com.yy.http.utils.HttpLog;
import com.yy.http.utils.HttpMediaType;
import com.yy.http.utils.Preconditions;
import com.yy.http.utils.UrlUtils;
import com.flyup.common.utils.ContextUtil;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 网络请求引擎（单例模式）
 */
public class OkHttpRetrofitEngine implements RequestEngine {

    /**
     * Guards the one-time initClient call in getInstance and is set only after initClient returns.
     */
    private static AtomicBoolean initialized = new AtomicBoolean(false);


    /**
     * Shared by all callers. Request methods dereference it, so getInstance or initClient must
     * have run before any request is built.
     */
    private static HttpUtils httpClient;

    private static class EngineHolder {
        private static OkHttpRetrofitEngine instance = new OkHttpRetrofitEngine();
    }

    /**
     * The flag check and the set are separate steps, so concurrent first calls may both run
     * initClient. That only repeats a null-guarded assignment. The engine itself is created once,
     * when EngineHolder is first loaded.
     */
    public static OkHttpRetrofitEngine getInstance() {
        if(!initialized.get()){
            initClient();
            initialized.set(true);
        }
        return EngineHolder.instance;
    }

    /**
     * 获取httpclient实例
     */
    public static void initClient(){
        if(httpClient == null) {
            httpClient = HttpUtils.getInstance();
        }
    }

    public static void configure(HttpParams params){
    }


    /**
     * 根据网址获取数据
     * @param baseUrl 网址
     * @param params 参数
     * @param engineCallback 返回结果回调
     */
    public Disposable get(String baseUrl, Map<String, Object> params, EngineCallback engineCallback) {
        // Delegates with no media type and with the cache replay turned off.
        return this.requestWithParams(baseUrl, HttpMediaType.NONE, params, engineCallback);
    }


    /**
     * 根据网址获取数据，useCache 为 true 时先回调本地缓存的数据
     * @param baseUrl 网址
     * @param params 参数
     * @param engineCallback 返回结果回调
     * @param useCache 是否先读取本地缓存
     */
    public Disposable getCached(String baseUrl, HashMap<String, Object> params, EngineCallback engineCallback, boolean useCache) {
        // Same as get, but lets the caller replay the cached JSON first through getWithCache.
        return this.getWithCache(baseUrl, HttpMediaType.NONE, params, engineCallback, useCache);
    }

    /**
     * 请求网址，结果回调给 engineListener
     * @param baseUrl 网址
     * @param params 参数
     */
    public Disposable postWithListener(String baseUrl, Map<String, Object> params, EngineListener engineListener) {
        // Posts with HttpMediaType.NONE through postWithCallback.
        return this.postWithCallback(baseUrl, params, HttpMediaType.NONE, engineListener);
    }

    private void notifySuccess(String json, EngineListener engineCallback, boolean isFromHttpCache, String url){
        engineCallback.onEngineSucc(json, isFromHttpCache, url);
    }

    /**
     * 获取引擎的类型
     */
    @Override
    public String getEngineName() {
        return HttpEngineType.OKHTTP_RETRIFT.name();
    }

    /**
     * 根据网址获取数据
     * @param baseUrl 网址
     * @param mediaType 媒体类型
     * @param params 参数
     * @param engineCallback 返回结果回调
     */
    public Disposable requestWithParams(String baseUrl, HttpMediaType mediaType, Map<String, Object> params, EngineCallback engineCallback) {
        return this.getWithCache(baseUrl, mediaType, params, engineCallback, false);
    }

    /**
     * 根据网址获取数据，useCache 为 true 时先回调本地缓存的数据
     * @param baseUrl 网址
     * @param mediaType 媒体类型
     * @param params 参数
     * @param engineCallback 返回结果回调
     * @param useCache 是否先读取本地缓存
     */
    public Disposable getWithCache(String baseUrl, HttpMediaType mediaType, Map<String, Object> params, final EngineCallback engineCallback,
                                  boolean useCache) {
        // A null address fails here, before the mock flag or any cached data is touched.
        Preconditions.checkNotNull(baseUrl, "请求地址url不能为null");

        // In mock mode a field mock=true is added, creating the map if needed. When a map is
        // passed, this writes into the caller's own map.
        if(AuthInfo.mockEnabled){
            if(params == null){
                params = new HashMap<>();
            }
            params.put("mock", "true");
        }

        if(useCache){
            String userid = (String) params.get("cacheUserid");
            SharedPreferences flySp = ContextUtil.getContext().getSharedPreferences("sp_yy_fly", Context.MODE_PRIVATE);
            String cachedJson = flySp.getString(baseUrl + userid, "");
            // A hit is delivered synchronously, before the network request is even built, with
            // isFromHttpCache true. The network result later arrives with false, so the callback
            // can receive onEngineSucc twice. An absent or empty entry produces no callback.
            if(!TextUtils.isEmpty(cachedJson)){
                engineCallback.onEngineSucc(cachedJson, true, baseUrl);
            }
        }

        FormRequest request = httpClient.form(baseUrl, mediaType);
        if(params != null && params.size() > 0 && params.entrySet() != null) {
                // String.valueOf turns each value into text, so a null value is sent as the string
                // null.
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    request.addFormField(entry.getKey(), String.valueOf(entry.getValue()));
                }
        }

        // The auth values are added after the caller's fields. The callback reports the network
        // result as not cached.
        return ((FormRequest) request
                    .param("token", (Object) AuthInfo.getToken())
                    .param("oh", (Object) AuthInfo.getOh())
                    .param("sid", (Object) AuthInfo.getSid()))
                    .execute(createCallback(engineCallback, false, baseUrl));
    }

    public Disposable downloadFile(String baseUrl, HttpMediaType mediaType, final String fileName, final DownloadCallback callback){
        // The file is saved in the root of external storage under the caller's name. Progress,
        // start, completion and errors are forwarded one-to-one to the DownloadCallback.
        Disposable call = httpClient.download(baseUrl, mediaType)
                .savePath(Environment.getExternalStorageDirectory().getPath())
                .saveName(fileName)
                .execute(new DownloadProgressCallback<String>() {

                    @Override
                    public void onProgress(long current, long total, boolean done) {
                        // The percentage is computed in long before the cast, so large files do
                        // not overflow. For example, 512 of 2048 bytes gives 51200 / 2048 = 25. A
                        // zero or unknown total reports 0 instead of dividing by zero.
                        int progress = total > 0 ? (int) (current * 100 / total) : 0;
                        HttpLog.info(progress + "% ");
                        callback.onProgress(current, total, done);
                    }

                    @Override
                    public void onStart() {
                        HttpLog.debug("======"+Thread.currentThread().getName());
                        callback.onStart();
                    }

                    @Override
                    public void onComplete(String path) {
                        HttpLog.debug("文件保存路径：" + path);
                        callback.onSuccess(path);
                    }

                    @Override
                    public void onError(ApiException e) {
                        HttpLog.debug("======"+Thread.currentThread().getName());
                        callback.onError(e);
                    }
                });

        return call;
    }

    public Disposable downloadFileAuto(String baseUrl, HttpMediaType mediaType, final DownloadCallback callback){
        // Same flow as downloadFile, except the saved name is taken from the URL by
        // UrlUtils.getFileName.
        Disposable call = httpClient.download(baseUrl, mediaType)
                .savePath(Environment.getExternalStorageDirectory().getPath())
                .saveName(UrlUtils.getFileName(baseUrl))
                .execute(new DownloadProgressCallback<String>() {

                    @Override
                    public void onProgress(long current, long total, boolean done) {
                        int progress = total > 0 ? (int) (current * 100 / total) : 0;
                        HttpLog.info(progress + "% ");
                        callback.onProgress(current, total, done);
                    }

                    @Override
                    public void onStart() {
                        HttpLog.debug("======"+Thread.currentThread().getName());
                        callback.onStart();
                    }

                    @Override
                    public void onComplete(String path) {
                        HttpLog.debug("文件保存路径：" + path);
                        callback.onSuccess(path);
                    }

                    @Override
                    public void onError(ApiException e) {
                        HttpLog.debug("======"+Thread.currentThread().getName());
                        callback.onError(e);
                    }
                });

        return call;
    }

    /**
     * 上传单个文件
     * @param baseUrl 网址
     * @param params 参数
     * @param file 文件对象
     * @param engineCallback 上传进度回调
     * @param callback 返回结果回调
     */
    public Disposable uploadFile(String baseUrl, HttpMediaType mediaType, HashMap<String, Object> params, File file, UploadCallback engineCallback, EngineCallback callback){
        Preconditions.checkNotNull(baseUrl, "请求地址url不能为null");

        FormRequest request = httpClient.form(baseUrl, mediaType);
        if(params != null && params.size() > 0 && params.entrySet() != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                request.addFormField(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        // The single file is attached under the part name "iamges". The UploadCallback receives
        // upload progress, while the EngineCallback receives the server's result. file must be
        // non-null because its name is read here.
        FormRequest bodyCallback = (FormRequest) request
                .param("token", (Object) AuthInfo.getToken())
                .param("oh", (Object) AuthInfo.getOh())
                .param("sid", (Object) AuthInfo.getSid())
                .addFile("iamges", file, file.getName(), engineCallback);
        Disposable call = bodyCallback.execute(createCallback(callback, false, baseUrl));

        return call;
    }


    /**
     * Like uploadFile, but the caller chooses the multipart field name through key.
     */
    public Disposable uploadFileWithKey(String key, String baseUrl, HttpMediaType mediaType, Map<String, Object> params, File file, UploadCallback engineCallback, EngineCallback callback){
        Preconditions.checkNotNull(baseUrl, "请求地址url不能为null");

        FormRequest request = httpClient.form(baseUrl, mediaType);
        if(params != null && params.size() > 0 && params.entrySet() != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                request.addFormField(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        FormRequest bodyCallback = (FormRequest) request
                .param("token", (Object) AuthInfo.getToken())
                .param("oh", (Object) AuthInfo.getOh())
                .param("sid", (Object) AuthInfo.getSid())
                .addFile(key, file, file.getName(), engineCallback);
        Disposable call = bodyCallback.execute(createCallback(callback, false, baseUrl));

        return call;
    }

    /**
     * 上传多个图片
     * @param baseUrl 网址
     * @param mediaType 媒体类型
     * @param params 参数
     * @param file 文件对象
     * @param engineCallback 上传进度回调
     * @param callback 返回结果回调
     */
    public Disposable uploadImages(String baseUrl, HttpMediaType mediaType, HashMap<String, Object> params, File[] file, UploadCallback engineCallback, EngineCallback callback){
        Preconditions.checkNotNull(baseUrl, "请求地址url不能为null");

        FormRequest request = httpClient.form(baseUrl, mediaType);
        if(params != null && params.size() > 0 && params.entrySet() != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                request.addFormField(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        // Every file shares the part name "images", and an empty array sends only the fields and
        // the auth values. Unlike the single-file uploads, the files are added before the auth
        // params.
        for(int i = 0; i < file.length; i++){
            request.addFile("images", file[i], file[i].getName(), engineCallback);
        }
        Disposable call = ((FormRequest) request
                    .param("token", (Object) AuthInfo.getToken())
                    .param("oh", (Object) AuthInfo.getOh())
                    .param("sid", (Object) AuthInfo.getSid()))
                    .execute(createCallback(callback, false, baseUrl));

        return call;
    }

    /**
     * 上传多个文件（文件名为file0,file1,file2...）
     * @param baseUrl 网址
     * @param mediaType 媒体类型
     * @param params 参数
     * @param file 文件对象
     * @param engineCallback 上传进度回调
     * @param callback 返回结果回调
     */
    public Disposable uploadFiles(String baseUrl, HttpMediaType mediaType, HashMap<String, Object> params, File[] file, UploadCallback engineCallback, EngineCallback callback){
        Preconditions.checkNotNull(baseUrl, "请求地址url不能为null");

        FormRequest request = httpClient.form(baseUrl, mediaType);
        if(params != null && params.size() > 0 && params.entrySet() != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                request.addFormField(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        for(int i = 0; i < file.length; i++){
            // Each file gets a numbered part name, so three files are sent as file0, file1 and
            // file2.
            request.addFile("file" + i, file[i], file[i].getName(), engineCallback);
        }
        Disposable call = ((FormRequest) request
                    .param("token", (Object) AuthInfo.getToken())
                    .param("oh", (Object) AuthInfo.getOh())
                    .param("sid", (Object) AuthInfo.getSid()))
                    .execute(createCallback(callback, false, baseUrl));

        return call;
    }

    /**
     * 请求网址，结果回调给 engineListener
     * @param baseUrl 网址
     * @param params 参数
     * @param mediaType 媒体类型
     */
    public Disposable postWithCallback(String baseUrl, Map<String, Object> params, HttpMediaType mediaType, final EngineListener engineListener) {
        Preconditions.checkNotNull(baseUrl, "请求地址url不能为null");

        Disposable subscription = null;
        SimpleRequest request = null;
        // The request is created lazily on the first entry. With null or empty params the else
        // branch creates it instead, and both branches then add the same auth values and callback.
        if(params != null && params.size() > 0 && params.entrySet() != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if(request == null) {
                    request = httpClient.request(baseUrl, mediaType);
                }
                // Values are passed as objects rather than converted with String.valueOf as in the
                // form paths.
                request.param(entry.getKey(), entry.getValue());
            }
        }
        if(request != null) {
            subscription = ((SimpleRequest) request
                    .param("token", AuthInfo.getToken())
                    .param("oh", AuthInfo.getOh())
                    .param("sid", AuthInfo.getSid()))
                    .execute(createCallback(engineListener, false, baseUrl));
        } else {
            request = httpClient.request(baseUrl, mediaType);
            subscription = ((SimpleRequest) request.param("token", AuthInfo.getToken())
                    .param("oh", AuthInfo.getOh())
                    .param("sid", AuthInfo.getSid()))
                    .execute(createCallback(engineListener, false, baseUrl));
        }

        return subscription;
    }

    /**
     * Every call site passes false for isFromHttpCache, so only the SharedPreferences replay in
     * getWithCache reports cached data. Start, completion and error are skipped when the listener
     * is null.
     */
    @NonNull
    private BaseCallback createCallback(final EngineListener callback, final boolean isFromHttpCache, final String url) {
        return new SimpleCallback<String>() {
            @Override
            public void onStart() {
                if(callback != null) {
                    callback.onEngineStart();
                }
            }

            @Override
            public void onCompleted() {
                if(callback != null) {
                    callback.onEngineComplete();
                }
            }

            @Override
            public void onError(ApiException e) {
                if(callback != null) {
                    // The library's ApiException is reduced to its code and message for the
                    // listener.
                    callback.onEngineFail(e.getCode(), e.getMessage());
                }
            }

            @Override
            public void onSuccess(String s) {
                try {
                    notifySuccess(s, callback, isFromHttpCache, url);
                } catch (Exception e) {}
            }
        };
    }

}
