/*
 * Carries no data; its only role is to report item type 2 to the multi-type adapter.
 */
package com.yy.leopard.business.square.bean.list;

import com.renmevo.engine.core.adapter.entity.MultiItemEntity;

/**
 * 列表中的点赞引导，item type 2
 */
public class DynamicListLikeBean implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 2;
    }
}
