/*
 * Event that carries the GiftBean it was built with; setItem can swap the item afterwards.
 */
package com.yy.leopard.event;

import com.yy.leopard.business.gift.response.GiftBean;

public class GiftClickEvent {
    public GiftClickEvent(GiftBean item) {
        this.item = item;
    }

    private GiftBean item;

    public void setItem(GiftBean item) {
        this.item = item;
    }

    public GiftBean getItem() {
        return item;
    }
}
