package com.yy.leopard.http.callback.base;

import com.yy.leopard.http.model.BaseResponse;

/**
 * 接口请求回调，T 为返回的类型（BaseResponse 的子类，不写时为 BaseResponse）。
 * 失败时另有 onFailure(T, code, msg)，其中 T 是一个 status 为 code、toastMsg 为 msg 的新对象。
 */
public abstract class GeneralRequestCallBack<T extends BaseResponse> extends BaseRequestCallBack<T> {

    @Override
    protected void onFailure(int code, String msg) {
        onFailure(failed(code, msg), code, msg);
    }

    protected void onFailure(T t, int code, String msg) {
    }

    /**
     * A fresh T carrying the failure, or null when T can't be made.
     */
    @SuppressWarnings("unchecked")
    private T failed(int code, String msg) {
        try {
            T t = ((Class<T>) type).newInstance();
            t.setStatus(code);
            t.setToastMsg(msg);
            return t;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
