/*
 * Names the kinds of network request engine; only one exists.
 */
package com.renmevo.engine.core.http;

/**
 * 网络请求引擎的类型
 */
public enum HttpEngineType {
    OKHTTP_RETRIFT
}
