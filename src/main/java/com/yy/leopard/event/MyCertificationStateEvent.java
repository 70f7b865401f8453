/*
 * Event carrying one int certification state, fixed at construction and only readable afterwards.
 */
package com.yy.leopard.event;

public class MyCertificationStateEvent {

    private final int state;

    public MyCertificationStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
