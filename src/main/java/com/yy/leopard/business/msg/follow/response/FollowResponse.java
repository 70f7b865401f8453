package com.yy.leopard.business.msg.follow.response;

import com.yy.leopard.business.msg.follow.bean.FollowBean;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class FollowResponse extends BaseResponse {
    private int hasNext;
    private long currentTime;
    private long lastDataTime;
    private long num;
    private List<FollowBean> relationShipViewList;

    public List<FollowBean> getRelationShipViewList() {
        return relationShipViewList == null ? new ArrayList<FollowBean>() : relationShipViewList;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public int getHasNext() {
        return hasNext;
    }

    public long getLastDataTime() {
        return lastDataTime;
    }

    public long getNum() {
        return num;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }

    public void setLastDataTime(long lastDataTime) {
        this.lastDataTime = lastDataTime;
    }

    public void setNum(long num) {
        this.num = num;
    }

    public void setRelationShipViewList(List<FollowBean> relationShipViewList) {
        this.relationShipViewList = relationShipViewList;
    }
}
