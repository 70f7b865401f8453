/*
 * One page of comments with an int flag instead of a boolean. An unset flag reads 0, the same as
 * no further page, and an unset list stays null.
 */
package com.yy.leopard.business.square.response;

import com.yy.leopard.business.square.bean.details.CommentList;
import com.yy.leopard.http.model.BaseResponse;

import java.util.List;

/**
 * A page of /comment/getCommentList; hasNext 1 when older comments follow.
 */
public class MoreCommentResponse extends BaseResponse {
    private List<CommentList> list;
    private int hasNext;

    public List<CommentList> getList() {
        return list;
    }

    public void setList(List<CommentList> list) {
        this.list = list;
    }

    public int getHasNext() {
        return hasNext;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }
}
