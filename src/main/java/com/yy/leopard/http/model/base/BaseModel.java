/*
 * Plain holder for a reply's int code and its data text, filled and read only through its getters
 * and setters.
 */
package com.yy.leopard.http.model.base;

/**
 * 通用返回：code 为 0 表示成功，data 为数据的 json 文本
 */
public class BaseModel {
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
