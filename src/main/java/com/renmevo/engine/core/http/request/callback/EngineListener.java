package com.renmevo.engine.core.http.request.callback;

/**
 * 请求过程的回调
 */
public interface EngineListener {

    void onEngineStart();

    /**
     * @param json 返回的数据
     * @param isFromHttpCache 是否来自缓存
     * @param url 请求地址
     */
    void onEngineSucc(String json, boolean isFromHttpCache, String url);

    void onEngineFail(int errCode, String errMsg);

    void onEngineComplete();
}
