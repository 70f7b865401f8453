/*
 * Carries one page of items together with an ActionBean, an int paging flag, a page number and two
 * long time values. getCoseList never returns null: with no list set it hands back a new empty
 * list each call, so items added to that result are not kept here.
 */
package com.yy.leopard.business.cose.response;

import com.yy.leopard.business.show.response.ActionBean;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;

public class CoseListResponse extends BaseResponse {
    private ArrayList<CoseBean> coseList;
    private ActionBean dynamicTopicView;
    private int hasNext;
    private long mainTime;
    private long otherTime;
    private int pageNum;

    public ArrayList<CoseBean> getCoseList() {
        return this.coseList == null ? new ArrayList<CoseBean>() : this.coseList;
    }

    /**
     * Unlike getCoseList, this returns null when nothing was set, so callers must check it.
     */
    public ActionBean getDynamicTopicView() {
        return this.dynamicTopicView;
    }

    public int getHasNext() {
        return this.hasNext;
    }

    public long getMainTime() {
        return this.mainTime;
    }

    public long getOtherTime() {
        return this.otherTime;
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public void setCoseList(ArrayList<CoseBean> coseList) {
        this.coseList = coseList;
    }

    public void setDynamicTopicView(ActionBean dynamicTopicView) {
        this.dynamicTopicView = dynamicTopicView;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }

    public void setMainTime(long mainTime) {
        this.mainTime = mainTime;
    }

    public void setOtherTime(long otherTime) {
        this.otherTime = otherTime;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
