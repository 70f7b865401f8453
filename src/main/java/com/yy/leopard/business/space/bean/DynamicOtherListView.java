/*
 * Wraps a list of DynamicInfoView items together with a long lastTime and an int nextpage, which
 * are both 0 until set; getDynamicList never returns null.
 */
package com.yy.leopard.business.space.bean;

import com.yy.leopard.business.square.bean.list.DynamicInfoView;

import java.util.ArrayList;
import java.util.List;

public class DynamicOtherListView {
    private List<DynamicInfoView> dynamicList;
    private long lastTime;
    private int nextpage;

    public DynamicOtherListView() {
    }

    public List<DynamicInfoView> getDynamicList() {
        // When the field is null, each call returns a new empty ArrayList that is not stored, so
        // items added to it are not kept.
        if (null == dynamicList) {
            return new ArrayList<>();
        }
        return dynamicList;
    }

    public long getLastTime() {
        return lastTime;
    }

    public int getNextpage() {
        return nextpage;
    }

    public void setDynamicList(List<DynamicInfoView> dynamicList) {
        this.dynamicList = dynamicList;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public void setNextpage(int nextpage) {
        this.nextpage = nextpage;
    }

}
