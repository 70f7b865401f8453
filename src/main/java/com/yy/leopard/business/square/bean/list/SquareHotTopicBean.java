/*
 * Serves both as a server reply and as a type-6 list row.
 */
package com.yy.leopard.business.square.bean.list;

import com.renmevo.engine.core.adapter.entity.MultiItemEntity;
import com.yy.leopard.business.space.bean.TopicBean;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门话题，也作为列表中的"全部话题"一行（item type 6）
 */
public class SquareHotTopicBean extends BaseResponse implements MultiItemEntity {
    private List<TopicBean> topicList;

    public List<TopicBean> getTopicList() {
        // An unset list yields a new empty list on each call, so items added to that result are
        // never stored in the bean.
        return topicList == null ? new ArrayList<TopicBean>() : topicList;
    }

    public void setTopicList(List<TopicBean> topicList) {
        this.topicList = topicList;
    }

    @Override
    public int getItemType() {
        return 6;
    }
}
