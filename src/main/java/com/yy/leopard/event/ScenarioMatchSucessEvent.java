/*
 * Event carrying one int state, set once at construction and read through getState.
 */
package com.yy.leopard.event;

public class ScenarioMatchSucessEvent {

    private final int state;

    public ScenarioMatchSucessEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
