package com.yy.leopard.business.dynamic.response;

import com.yy.leopard.http.model.BaseResponse;

import java.util.List;

/**
 * A page of the publisher's replies on a show; hasNext is "1" when more follow.
 */
public class MoreReplyResponse extends BaseResponse {
    private String hasNext;
    private List<ReplyBean> list;

    public String getHasNext() {
        return hasNext;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public List<ReplyBean> getList() {
        return list;
    }

    public void setList(List<ReplyBean> list) {
        this.list = list;
    }
}
