/*
 * Server response for a comment list page, carrying CommentBean entries in list and a hasNext
 * value that is an int rather than a boolean.
 */
package com.yy.leopard.business.dynamic.response;

import com.yy.leopard.http.model.BaseResponse;

import java.util.List;

public class AllCommentListResponse extends BaseResponse {

    private int hasNext;
    private List<CommentBean> list;

    public int getHasNext() {
        return hasNext;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }

    public List<CommentBean> getList() {
        return list;
    }

    public void setList(List<CommentBean> list) {
        this.list = list;
    }

}
