/*
 * Carries one page of recommended dynamics plus its paging fields, as plain getters and setters on
 * top of BaseResponse. The repository posts instances of it from its first-load, load-more and
 * refresh calls.
 */
package com.yy.leopard.business.square.response;

import com.yy.leopard.business.square.bean.list.DynamicList;
import com.yy.leopard.http.model.BaseResponse;

import java.util.List;

/**
 * @Description: 广场推荐动态列表响应
 */

public class SquareRecommentListResponse extends BaseResponse {
    /**
     * Null unless set; the repository's two first-load paths post a response only when this list
     * is non-empty.
     */
    private List<DynamicList> dynamicList;
    private int hasNext;
    private int isClear;
    /**
     * A long, matching the long parameter of getMoreSquareRecommentListData, unlike the String
     * lastDataTime in SquareAttendListResponse.
     */
    private long lastDataTime;
    private long firstReqTime;

    public List<DynamicList> getDynamicList() {
        return dynamicList;
    }

    public void setDynamicList(List<DynamicList> dynamicList) {
        this.dynamicList = dynamicList;
    }

    public int getHasNext() {
        return hasNext;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }

    public int getIsClear() {
        return isClear;
    }

    public void setIsClear(int isClear) {
        this.isClear = isClear;
    }

    public long getLastDataTime() {
        return lastDataTime;
    }

    public void setLastDataTime(long lastDataTime) {
        this.lastDataTime = lastDataTime;
    }

    public long getFirstReqTime() {
        return firstReqTime;
    }

    public void setFirstReqTime(long firstReqTime) {
        this.firstReqTime = firstReqTime;
    }

}
