package com.yy.leopard.business.space.bean;

/**
 * Posted on EventBus when the user deleted one of his dynamics: lists that hold it drop it.
 */
public class DynamicChangeEvent {
    private String dynamicId;

    public DynamicChangeEvent(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getDynamicId() {
        return dynamicId;
    }
}
