/*
 * A red-dot answer. Its getter turns a missing tag list into a new empty list, so callers can loop
 * over it without a null check.
 */
package com.yy.leopard.business.main.response;

import com.yy.leopard.business.main.bean.RedDot;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;

/**
 * 各入口的红点数，按 tag 区分
 */
public class RedDotResponse extends BaseResponse {
    private ArrayList<RedDot> tagList;

    public ArrayList<RedDot> getTagList() {
        return tagList == null ? new ArrayList<RedDot>() : tagList;
    }

    public void setTagList(ArrayList<RedDot> tagList) {
        this.tagList = tagList;
    }
}
