/*
 * One page of replies with an int flag in place of a boolean. An unset hasNext reads 0, which
 * means no further page, and an unset list stays null.
 */
package com.yy.leopard.business.square.response;

import com.yy.leopard.business.square.bean.details.ReplyList;
import com.yy.leopard.http.model.BaseResponse;

import java.util.List;

/**
 * A page of /comment/getCommentsWithReply: the publisher's replies; hasNext 1 when more follow.
 */
public class MoreReplyResponse extends BaseResponse {
    private List<ReplyList> list;
    private int hasNext;

    public List<ReplyList> getList() {
        return list;
    }

    public void setList(List<ReplyList> list) {
        this.list = list;
    }

    public int getHasNext() {
        return hasNext;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }
}
