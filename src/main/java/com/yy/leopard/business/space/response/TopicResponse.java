/*
 * Reply wrapper around the topic list; getTopicList returns the field exactly as stored, which
 * stays null unless it was set.
 */
package com.yy.leopard.business.space.response;

import com.yy.leopard.business.space.bean.TopicBean;
import com.yy.leopard.http.model.BaseResponse;

import java.util.List;

/**
 * All topics (/dynamic/getTopic).
 */
public class TopicResponse extends BaseResponse {
    private List<TopicBean> topicList;

    public List<TopicBean> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<TopicBean> topicList) {
        this.topicList = topicList;
    }
}
