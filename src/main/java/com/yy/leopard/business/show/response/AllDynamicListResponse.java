/*
 * One page of the current show list, carrying its items, the cursor for the next page and the page
 * size.
 */
package com.yy.leopard.business.show.response;

import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;

public class AllDynamicListResponse extends BaseResponse {
    private ArrayList<DynamicListBean> showList;
    /**
     * ShowModel stores this as its next-page cursor only when the response status is 0.
     */
    private long lastDataTime;
    private int pageSize;

    /**
     * A missing list yields a fresh empty list, so this never returns null.
     */
    public ArrayList<DynamicListBean> getShowList() {
        if (showList == null) {
            return new ArrayList<>();
        }
        return showList;
    }

    public long getLastDataTime() {
        return lastDataTime;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setLastDataTime(long lastDataTime) {
        this.lastDataTime = lastDataTime;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setShowList(ArrayList<DynamicListBean> showList) {
        this.showList = showList;
    }
}
