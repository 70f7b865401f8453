package com.yy.leopard.business.pay;

/**
 * The pay page's order, handed to PayInterceptH5Activity through its JavaScript bridge: with status 1,
 * result is the order the pay service takes.
 */
public class GetOrderIDRespnse {
    private int status;
    private String result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
