/*
 * Response holding an access count and a list of icon strings, read and written through plain
 * accessors.
 */
package com.yy.leopard.business.space.response;

import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;

public class AccountCenterResponse extends BaseResponse {
    private int latestAccessNum;
    private ArrayList<String> listIcon;


    /**
     * Returns a fresh empty list when none was set; that list is not stored, so adding to it
     * leaves the response unchanged.
     */
    public ArrayList<String> getListIcon() {

        return listIcon == null ? new ArrayList<String>():listIcon;
    }

    public int getLatestAccessNum() {
        return latestAccessNum;
    }

    public void setLatestAccessNum(int latestAccessNum) {
        this.latestAccessNum = latestAccessNum;
    }

    public void setListIcon(ArrayList<String> listIcon) {
        this.listIcon = listIcon;
    }
}
