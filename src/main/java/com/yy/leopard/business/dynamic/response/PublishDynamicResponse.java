package com.yy.leopard.business.dynamic.response;

import com.yy.leopard.business.square.bean.list.DynamicList;
import com.yy.leopard.http.model.BaseResponse;

/**
 * Reply to publishing: the new dynamic as the feeds show it. aacStatus carries the status of a
 * failed upload step, which then never reaches the publish request.
 */
public class PublishDynamicResponse extends BaseResponse {
    private DynamicList squareDynamicView;
    private int aacStatus;

    public DynamicList getSquareDynamicView() {
        return squareDynamicView;
    }

    public void setSquareDynamicView(DynamicList squareDynamicView) {
        this.squareDynamicView = squareDynamicView;
    }

    public int getAacStatus() {
        return aacStatus;
    }

    public void setAacStatus(int aacStatus) {
        this.aacStatus = aacStatus;
    }
}
