package com.yy.leopard.business.setting.response;

import com.yy.leopard.business.setting.bean.MyTags;
import com.yy.leopard.http.model.BaseResponse;

import java.util.List;

/**
 * /setting/myTags: every tag the user can show, each marked whether it is shown.
 */
public class SettingTagResponse extends BaseResponse {
    private List<MyTags> myTags;

    public List<MyTags> getMyTags() {
        return myTags;
    }

    public void setMyTags(List<MyTags> myTags) {
        this.myTags = myTags;
    }
}
