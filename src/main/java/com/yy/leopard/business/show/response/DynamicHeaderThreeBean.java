/*
 * Wraps a list of feed items as one multi-item entry of type 2, the same code ActionBean returns;
 * the list getter may return null.
 */
package com.yy.leopard.business.show.response;

import com.renmevo.engine.core.adapter.entity.MultiItemEntity;

import java.util.List;

public class DynamicHeaderThreeBean implements MultiItemEntity {
    private List<DynamicListBean> dynamicListBeans;

    public List<DynamicListBean> getDynamicListBeans() {
        return dynamicListBeans;
    }

    @Override
    public int getItemType() {
        return 2;
    }

    public void setDynamicListBeans(List<DynamicListBean> dynamicListBeans) {
        this.dynamicListBeans = dynamicListBeans;
    }
}
