/*
 * An entry for a multi-type adapter that always reports item type 4 and carries only a text-status
 * number, which is 0 until set.
 */
package com.yy.leopard.business.square.bean.list;

import com.renmevo.engine.core.adapter.entity.MultiItemEntity;

public class DynamicListLiaoBean implements MultiItemEntity {

    private int showTextStatus;

    public int getShowTextStatus() {
        return showTextStatus;
    }

    public void setShowTextStatus(int showTextStatus) {
        this.showTextStatus = showTextStatus;
    }

    @Override
    public int getItemType() {
        return 4;
    }
}
