/*
 * Response carrying one page of DynamicList items together with a long timestamp, a next-page
 * number and a clear flag, all set and read through plain accessors.
 */
package com.yy.leopard.business.space.response;

import com.yy.leopard.business.space.bean.usercenter.DynamicList;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;

public class DynamicListResponse extends BaseResponse {
    private ArrayList<DynamicList> dynamicList;
    private long lastTime;
    private int nextpage;
    private boolean isClear;

    /**
     * Unlike the list getters in the other responses here, this returns null when no list was set,
     * so callers must check before iterating.
     */
    public ArrayList<DynamicList> getDynamicList() {

        return dynamicList ;
    }

    public long getLastTime() {
        return lastTime;
    }

    public int getNextpage() {
        return nextpage;
    }

    public boolean isClear() {
        return isClear;
    }

    public void setClear(boolean clear) {
        isClear = clear;
    }

    public void setDynamicList(ArrayList<DynamicList> dynamicList) {
        this.dynamicList = dynamicList;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public void setNextpage(int nextpage) {
        this.nextpage = nextpage;
    }
}
