package com.yy.leopard.http.callback.base;

import com.alibaba.fastjson.JSON;
import com.renmevo.engine.core.http.request.callback.EngineCallback;
import com.yy.leopard.http.model.BaseResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 请求回调：把引擎返回的 json 解析成子类声明的类型 T（如 new BaseRequestCallBack&lt;UploadVideoResponse&gt;(){}），
 * 解析成功交给 onSuccess，解析失败或请求失败交给 onFailure，请求结束时 onComplete。都在主线程。
 */
public abstract class BaseRequestCallBack<T> extends EngineCallback {

    /** Code handed to onFailure when the reply is not json of the expected type. */
    private static final int PARSE_ERROR = -2;

    /** The type argument of the subclass; BaseResponse when it gives none. */
    final Type type;

    public BaseRequestCallBack() {
        Type superType = getClass().getGenericSuperclass();
        type = superType instanceof ParameterizedType
                ? ((ParameterizedType) superType).getActualTypeArguments()[0] : BaseResponse.class;
    }

    @Override
    public void onEngineSucc(String json, boolean isFromHttpCache, String url) {
        T t;
        try {
            t = JSON.parseObject(json, type);
        } catch (RuntimeException e) {
            t = null;
        }
        if (t == null) {
            onFailure(PARSE_ERROR, "返回数据有误！");
            return;
        }
        if (t instanceof BaseResponse) {
            ((BaseResponse) t).setLocalCache(isFromHttpCache);
        }
        onSuccess(t);
    }

    @Override
    public void onEngineFail(int errCode, String errMsg) {
        onFailure(errCode, errMsg);
    }

    @Override
    public void onEngineComplete() {
        onComplete();
    }

    /**
     * 每个解析出的返回都会到这里，status 不为 0 的也是，由调用方判断
     */
    protected abstract void onSuccess(T t);

    protected void onFailure(int code, String msg) {
    }

    protected void onComplete() {
    }
}
