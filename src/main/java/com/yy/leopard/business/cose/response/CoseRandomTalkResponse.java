/*
 * Reply holding the list of suggested topic strings.
 */
package com.yy.leopard.business.cose.response;

import com.yy.leopard.http.model.BaseResponse;

import java.util.LinkedList;

/**
 * 发布想聊时推荐的话题
 */
public class CoseRandomTalkResponse extends BaseResponse {
    private LinkedList<String> talks;

    public LinkedList<String> getTalks() {
        // When talks is null, a fresh empty list comes back, so callers never get null; adding to
        // that list changes nothing stored.
        return talks == null ? new LinkedList<String>() : talks;
    }

    public void setTalks(LinkedList<String> talks) {
        this.talks = talks;
    }
}
