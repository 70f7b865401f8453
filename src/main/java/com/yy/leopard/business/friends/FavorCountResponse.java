/*
 * Server response with a count and a list of string ids.
 */
package com.yy.leopard.business.friends;

import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class FavorCountResponse extends BaseResponse {

    private List<String> listId;
    private int count;

    public List<String> getListId() {
        // A missing list yields a new empty ArrayList on every call, so items added to it are not
        // stored in the response.
        if (listId == null) {
            return new ArrayList<>();
        }
        return listId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setListId(List<String> listId) {
        this.listId = listId;
    }
}
