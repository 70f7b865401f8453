/*
 * Gives EngineListener empty start and complete hooks, leaving success and failure abstract.
 */
package com.renmevo.engine.core.http.request.callback;

/**
 * 请求结果回调，开始和结束可按需覆写
 */
public abstract class EngineCallback implements EngineListener {

    @Override
    public void onEngineStart() {
    }

    @Override
    public void onEngineComplete() {
    }
}
