/*
 * Carries two feed lists, hot and top, from one response; each getter returns a new empty list
 * when its list is absent, so neither getter returns null.
 */
package com.yy.leopard.business.show.response;

import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class TopHotListResponse extends BaseResponse {

    private List<DynamicListBean> hotList;
    private List<DynamicListBean> topList;

    public List<DynamicListBean> getHotList() {
        if (hotList == null) {
            return new ArrayList<>();
        }
        return hotList;
    }

    public List<DynamicListBean> getTopList() {
        if (topList == null) {
            return new ArrayList<>();
        }
        return topList;
    }

    public void setHotList(List<DynamicListBean> hotList) {
        this.hotList = hotList;
    }

    public void setTopList(List<DynamicListBean> topList) {
        this.topList = topList;
    }
}
