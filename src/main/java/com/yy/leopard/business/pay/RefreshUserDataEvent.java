package com.yy.leopard.business.pay;

/**
 * Posted after a payment changed the user's VIP or gems, so open pages fetch them again. type tells
 * where it came from (the pay page posts 1 and 2).
 */
public class RefreshUserDataEvent {

    private final int type;

    public RefreshUserDataEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
