/*
 * Event carrying one int type, set at construction and never changed.
 */
package com.yy.leopard.event;

public class RedDotEvent {

    private final int type;

    public RedDotEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
