/*
 * A title entry of item type 1, the code DynamicThemeResponse also returns, holding only an int
 * title type.
 */
package com.yy.leopard.business.show.response;

import com.renmevo.engine.core.adapter.entity.MultiItemEntity;

public class DynamicHeaderTitleBean implements MultiItemEntity {
    private int titleType;

    @Override
    public int getItemType() {
        return 1;
    }

    public int getTitleType() {
        return titleType;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }
}
