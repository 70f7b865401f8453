/*
 * Sends HTTP requests through one shared OkHttpRetrofitEngine and keeps the Disposable each call
 * returns in requestMap, keyed by the request url, so cancelRequest(url) or cancelAll can dispose
 * it later. Gets, cached gets, listener posts, downloads and multipart uploads all follow this
 * store-by-url pattern. The compressing uploads first shrink each file through CompressUtils, and
 * when compression yields null they report a damaged file to the EngineCallback instead of
 * sending. No setup call is needed, because getInstance builds the engine on first use.
 */
package com.yy.leopard.http;

import android.text.TextUtils;

import com.renmevo.engine.core.http.EngineFactory;
import com.renmevo.engine.core.http.OkHttpRetrofitEngine;
import com.renmevo.engine.core.http.request.callback.DownloadCallback;
import com.renmevo.engine.core.http.request.callback.EngineCallback;
import com.renmevo.engine.core.http.request.callback.EngineListener;
import com.yy.http.utils.HttpMediaType;
import com.yy.leopard.app.LeopardApp;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.cache.UserInfoCache;
import com.yy.leopard.compress.CompressUtils;
import com.yy.leopard.http.callback.SimpleUploadFileRequestCallBack;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * api 访问入口
 */
public class HttpApiManger {
    private OkHttpRetrofitEngine httpEngine;
    /**
     * Holds only the newest request per url: a second request to the same url overwrites the first
     * entry, and the earlier Disposable can then no longer be reached by cancelRequest or
     * cancelAll.
     */
    private Map<String, Disposable> requestMap;

    /**
     * The null assignment makes the check below always true, so the engine is created on this
     * single construction.
     */
    private HttpApiManger() {
        httpEngine = null;
        requestMap = new HashMap<>();
        if (httpEngine == null) {
            httpEngine = (OkHttpRetrofitEngine) EngineFactory.getInstance().createEngine(OkHttpRetrofitEngine.getInstance());
        }
    }

    /**
     * The holder class loads on the first call, and JVM class initialization yields one instance
     * even when several threads call at once.
     */
    public static HttpApiManger getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static HttpApiManger instance = new HttpApiManger();
    }

    /**
     * 增加token参数
     * @param params
     */
    private void addToken(HashMap<String, Object> params) {
        if (params != null) {
            String token = UserInfoCache.getInstance().getUserInfo()
                    .getToken();
            params.put("token", token);
        }
    }

    //---------------------------get-------------------------------------------------------------------------------------------------

    public void request(String url, EngineCallback callBack) {
        requestSimple(url, callBack);
    }

    public void request(String url, HashMap<String, Object> params, EngineCallback callBack) {
        requestWithParams(url, params, callBack);
    }

    public void requestSimple(String url, EngineCallback callBack) {
        requestWithParams(url, null, callBack);
    }

    /**
     * Goes through requestWithMediaType with type NONE, so an empty or null body picks
     * downloadFileAuto and any other string picks downloadFile.
     */
    public void requestWithBody(String url, String params, DownloadCallback callback) {
        requestWithMediaType(url, HttpMediaType.NONE, params, callback);
    }

    /**
     * 根据url 获取实体类
     * @param url
     * @param callBack
     */
    public void requestWithParams(String url, Map<String, Object> params, EngineCallback callBack) {
        requestMap.put(url, httpEngine.get(url, params, callBack));
    }

    /**
     * 根据url 获取实体类
     * @param url
     * @param callBack
     */
    public void requestWithParamsCallback(String url, Map<String, Object> params, EngineListener callBack) {
        // Sends through httpEngine.postWithListener and reports to an EngineListener; it shares
        // requestMap keys with the get paths, so a get and a post to one url displace each other
        // there.
        requestMap.put(url, httpEngine.postWithListener(url, params, callBack));
    }

    /**
     * 支持get Cache 的请求方法
     * @param url
     * @param callBack
     */
    public void requestCached(String url, HashMap<String, Object> params, EngineCallback callBack) {
        // params must not be null, because the current user id is written into the caller's own
        // map under cacheUserid, and the map keeps that entry after the call.
        params.put("cacheUserid", UserUtil.getUidString());
        requestMap.put(url, httpEngine.getCached(url, params, callBack, true));
    }

    /**
     * 根据不同流方式 封装
     * @param url
     * @param mediaType 类型
     * @param params    为空时只按类型请求
     * @param callback
     */
    public void requestWithMediaType(String url, HttpMediaType mediaType, String params, DownloadCallback callback) {
        // TextUtils.isEmpty is true for null and for an empty string, so both send only url and
        // media type through downloadFileAuto; any other string, even a single space, goes to
        // downloadFile.
        if (TextUtils.isEmpty(params)) {
            requestMap.put(url, httpEngine.downloadFileAuto(url, mediaType, callback));
        } else {
            requestMap.put(url, httpEngine.downloadFile(url, mediaType, params, callback));
        }
    }

    //------------------------------post--------------------------------------------------------------------------------------------------------

    public void post(String url, HashMap<String, Object> params, EngineCallback callBack) {
        requestWithParams(url, params, callBack);
    }

    public void uploadFile(String key, String url, HttpMediaType mediaType, HashMap<String, Object> params, File file, SimpleUploadFileRequestCallBack callback, EngineCallback engineCallback) {
        // uploadFileWithKey, like its callers, takes the part name first and the address second.
        uploadFileWithKey(key, url, mediaType, params, file, callback, engineCallback);
    }

    public void uploadFile(String url, HashMap<String, Object> params, File file, SimpleUploadFileRequestCallBack callback, EngineCallback engineCallback) {
        requestMap.put(url, httpEngine.uploadFile(url, HttpMediaType.NONE, params, file, callback, engineCallback));
    }

    public void uploadFileWithKey(String key, String url, HttpMediaType mediaType, Map<String, Object> params, File file, SimpleUploadFileRequestCallBack callback, EngineCallback engineCallback) {
        // Compression runs on the calling thread before any request exists, and a null result is
        // treated as a damaged file.
        File newFile = CompressUtils.getInstance()
                .getDisplay().compress(LeopardApp.getInstance(), file); // 压缩图片资源
        if(null==newFile){
            // The failure reaches engineCallback one second later through the UIUtils handler with
            // code -1; nothing is put in requestMap, so there is nothing to cancel.
            UIUtils.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    engineCallback.onEngineFail(-1,"文件已损坏，请重新选择图片");
                }
            }, 1000);
        }else{
            // Stored under url, so cancelRequest(url) cancels this upload.
            requestMap.put(url, httpEngine.uploadFileWithKey(key, url, mediaType, params, newFile,
                    callback, engineCallback));
        }
    }

    public void uploadFile(String url, HttpMediaType mediaType, HashMap<String, Object> params, File file, SimpleUploadFileRequestCallBack callback, EngineCallback engineCallback) {
        File newFile = CompressUtils.getInstance()
                .getDisplay().compress(LeopardApp.getInstance(), file); // 压缩图片资源
        if(null==newFile){
            UIUtils.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    engineCallback.onEngineFail(-1,"文件已损坏，请重新选择图片");
                }
            }, 1000);
        }else{
            requestMap.put(url, httpEngine.uploadFile(url, mediaType, params, newFile,
                    callback, engineCallback));

        }
    }

    public void uploadFiles(String url, HttpMediaType mediaType, HashMap<String, Object> params, File[] files,
                                          SimpleUploadFileRequestCallBack callback, EngineCallback engineCallback) {
        // newFiles keeps each compressed file at its input index; an empty array leaves it empty
        // and still calls uploadImages.
        final File[] newFiles = new File[files.length];
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            File newFile = CompressUtils.getInstance()
                    .getDisplay().compress(LeopardApp.getInstance(), file); // 压缩图片资源
            // The first failed compression ends the call: with three files and the second failing,
            // one failure is posted after 1000 ms, the compressed copy of the first is not sent,
            // and no request is made.
            if (null==newFile){
                UIUtils.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        engineCallback.onEngineFail(-1,"文件已损坏，请重新选择图片");
                    }
                }, 1000);
                return;
            }
            newFiles[i] = newFile;
        }
        // Compressed files go to the engine's uploadImages; only uploadFilesRaw uses the engine's
        // uploadFiles, without compression or the damaged-file check.
        requestMap.put(url, httpEngine.uploadImages(url, mediaType, params, newFiles,
                callback, engineCallback));
    }

    public void uploadFilesRaw(String url, HttpMediaType mediaType, HashMap<String, Object> params, File[] files,
                                          SimpleUploadFileRequestCallBack callback, EngineCallback engineCallback) {

        requestMap.put(url, httpEngine.uploadFiles(url, mediaType, params, files,
                callback, engineCallback));
    }

    //------------------------------------------common-------------------------------------------------------------------------------

    public void cancelAll() {
        if (requestMap != null) {
            // Entries are dropped through the iterator, which avoids a
            // ConcurrentModificationException while walking the HashMap.
            Iterator<Map.Entry<String, Disposable>> iterator = requestMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Disposable> entry = iterator.next();
                // Only live Disposables are disposed and removed; an entry already disposed stays
                // in the map until a new request to its url overwrites it.
                if (entry != null && entry.getValue() != null && !entry.getValue().isDisposed()) {
                    entry.getValue().dispose();
                    iterator.remove();
                }
            }
        }
    }

    public void cancelRequest(String url) {
        if (requestMap != null) {
            Iterator<Map.Entry<String, Disposable>> iterator = requestMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Disposable> entry = iterator.next();
                // TextUtils.equals also matches a null url with a null key. HashMap keys are
                // unique, so at most one entry can match and returning after it skips nothing.
                if (entry != null && entry.getValue() != null && !entry.getValue().isDisposed() && TextUtils.equals(entry.getKey(), url)) {
                    entry.getValue().dispose();
                    iterator.remove();
                    return;
                }
            }
        }
    }
}
