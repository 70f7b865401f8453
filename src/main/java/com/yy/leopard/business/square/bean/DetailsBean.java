/*
 * A list entry for a multi-type adapter. Its item type is fixed when the object is built, and its
 * only other state is a visibility flag that starts false.
 */
package com.yy.leopard.business.square.bean;

import com.renmevo.engine.core.adapter.entity.MultiItemEntity;

public class DetailsBean implements MultiItemEntity {
    private int itemType;
    private boolean isVisiable;

    public DetailsBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public boolean isVisiable() {
        return isVisiable;
    }

    public void setVisiable(boolean visiable) {
        isVisiable = visiable;
    }
}
