package com.renmevo.engine.core.http;

/**
 * 网络请求引擎
 */
public interface RequestEngine {

    /**
     * 获取引擎的类型
     */
    String getEngineName();
}
