package com.yy.leopard.business.pay;

/**
 * Posted when the pay page closes, so screens that show VIP state may check it again. type tells
 * where it came from (the pay page posts 2).
 */
public class VipEvent {

    private final int type;

    public VipEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
