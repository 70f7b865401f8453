/*
 * Response holding an account number and an account name, each read back as an empty string when
 * unset.
 */
package com.yy.leopard.business.space.repository;

import com.yy.leopard.http.model.BaseResponse;

/**
 * 支付宝账号信息
 */
public class AuthenticationResponse extends BaseResponse {

    /**
     * 支付宝账号
     */
    private String aliAcc;

    /**
     * 支付宝账户名
     */
    private String aliAccName;

    /**
     * Null becomes an empty string, so callers can use the value without a null check.
     */
    public String getAliAcc() {
        return aliAcc == null ? "" : aliAcc;
    }

    public String getAliAccName() {
        return aliAccName == null ? "" : aliAccName;
    }

    public void setAliAcc(String aliAcc) {
        this.aliAcc = aliAcc;
    }

    public void setAliAccName(String aliAccName) {
        this.aliAccName = aliAccName;
    }
}
