package com.yy.leopard.business.setting.response;

import com.yy.leopard.business.setting.bean.MyTags;
import com.yy.leopard.http.model.BaseResponse;

import java.util.List;

/**
 * /setting/userInterests: every interest tag, each marked whether the user has chosen it.
 */
public class SettingInterestResponse extends BaseResponse {
    private List<MyTags> myInterests;

    public List<MyTags> getMyInterests() {
        return myInterests;
    }

    public void setMyInterests(List<MyTags> myInterests) {
        this.myInterests = myInterests;
    }
}
