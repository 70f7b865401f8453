/*
 * One page of the past-show list with its items, the next-page cursor and a hasNext flag kept as
 * an int.
 */
package com.yy.leopard.business.show.response;

import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class OldShowListResponse extends BaseResponse {

    private int hasNext;
    /**
     * ShowModel keeps this as the cursor for the next page only after a response with status 0.
     */
    private long lastDataTime;
    private List<DynamicListBean> pastList;


    /**
     * Never null: an absent list becomes a new empty one.
     */
    public List<DynamicListBean> getPastList() {
        if (pastList == null) {
            return new ArrayList<>();
        }
        return pastList;
    }

    public int getHasNext() {
        return hasNext;
    }

    public long getLastDataTime() {
        return lastDataTime;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }

    public void setLastDataTime(long lastDataTime) {
        this.lastDataTime = lastDataTime;
    }

    public void setPastList(List<DynamicListBean> pastList) {
        this.pastList = pastList;
    }
}
