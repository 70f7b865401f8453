/*
 * Response body that adds a list of FavorCardBean users to BaseResponse's fields. userList is null
 * until it is set.
 */
package com.yy.leopard.business.msg.favor.response;

import com.yy.leopard.business.msg.favor.FavorCardBean;
import com.yy.leopard.http.model.BaseResponse;

import java.util.List;

/**
 * 待评分的人
 */
public class FavorGradeListResponse extends BaseResponse {
    private List<FavorCardBean> userList;

    public List<FavorCardBean> getUserList() {
        return userList;
    }

    public void setUserList(List<FavorCardBean> userList) {
        this.userList = userList;
    }
}
