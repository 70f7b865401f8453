/*
 * Response holding a list of Visitor entries.
 */
package com.yy.leopard.business.space.response;

import com.yy.leopard.entities.Visitor;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class VisitorResponse extends BaseResponse {

    private List<Visitor> accessUserList;

    /**
     * Returns a new empty list when none was set; that list is not kept, so additions to it are
     * lost.
     */
    public List<Visitor> getAccessUserList() {
        return accessUserList==null ? new ArrayList<Visitor>() : accessUserList;
    }

    public void setAccessUserList(List<Visitor> accessUserList) {
        this.accessUserList = accessUserList;
    }
}
