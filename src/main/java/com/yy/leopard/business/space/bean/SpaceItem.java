/*
 * Model for one entry of a menu-style list, with an icon resource id, a name, a tag, a dot count
 * and an optional AccountCenterResponse. The name and tag getters return an empty string for null.
 */
package com.yy.leopard.business.space.bean;

import com.yy.leopard.business.space.response.AccountCenterResponse;

public class SpaceItem {
    /**
     * An int resource id; it stays 0 when the object is built with the no-argument constructor.
     */
    private int iconRes;
    private String name;
    private int dotCount;
    private String tag;
    /**
     * May stay null, because its getter has no guard, unlike getName and getTag.
     */
    private AccountCenterResponse accountCenterResponse;

    public SpaceItem(int iconRes, String name, String tag) {
        this.iconRes = iconRes;
        this.name = name;
        this.tag = tag;
    }

    public SpaceItem() {
    }

    public AccountCenterResponse getAccountCenterResponse() {
        return accountCenterResponse;
    }

    public int getDotCount() {
        return dotCount;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getTag() {
        return tag == null ? "" : tag;
    }

    public void setAccountCenterResponse(AccountCenterResponse accountCenterResponse) {
        this.accountCenterResponse = accountCenterResponse;
    }

    public void setDotCount(int dotCount) {
        this.dotCount = dotCount;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
