/*
 * A theme-like record that reuses every DynamicThemeResponse field and adds a name, order number,
 * status and picture list, reporting item type 2 instead of its parent's 1.
 */
package com.yy.leopard.business.show.response;

import java.util.ArrayList;
import java.util.List;

public class ActionBean extends DynamicThemeResponse {
    private String name;
    private int orderNum;
    private int themeStatus;
    private List<PicBean> pics;

    /**
     * Returns a new empty list when none was set, so callers can iterate without a null check;
     * items added to that list are not kept.
     */
    public List<PicBean> getPics() {
        if(pics == null) {
            return new ArrayList<>();
        }
        return pics;
    }

    @Override
    public int getItemType() {
        return 2;
    }

    public String getName() {
        if(name == null) {
            return "";
        }
        return name;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public int getThemeStatus() {
        return themeStatus;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setPics(List<PicBean> pics) {
        this.pics = pics;
    }

    public void setThemeStatus(int themeStatus) {
        this.themeStatus = themeStatus;
    }
}
