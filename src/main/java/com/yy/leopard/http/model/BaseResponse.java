package com.yy.leopard.http.model;

/**
 * 接口返回的公共部分：status 为 0 表示成功（其他值见 SystemStatus），toastMsg 为给用户的提示
 */
public class BaseResponse {
    private int status;
    private String toastMsg;
    /**
     * true for the stored copy of a cached request (HttpApiManger.requestCached), which is handed
     * over before the network reply; not part of the server's reply.
     */
    private boolean localCache;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getToastMsg() {
        return toastMsg;
    }

    public void setToastMsg(String toastMsg) {
        this.toastMsg = toastMsg;
    }

    public boolean isLocalCache() {
        return localCache;
    }

    public void setLocalCache(boolean localCache) {
        this.localCache = localCache;
    }
}
