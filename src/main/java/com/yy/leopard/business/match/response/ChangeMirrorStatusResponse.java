/*
 * Response to a mirror status change, holding the integer status the server reports back on top of
 * BaseResponse.
 */
package com.yy.leopard.business.match.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * 切换镜像
 */
public class ChangeMirrorStatusResponse extends BaseResponse {

    private int mirrorStatus;

    public int getMirrorStatus() {
        return mirrorStatus;
    }

    public void setMirrorStatus(int mirrorStatus) {
        this.mirrorStatus = mirrorStatus;
    }
}
