/*
 * Event that carries one DynamicList; the no-argument constructor leaves it null until
 * setDynamicList is called, so receivers should expect null.
 */
package com.yy.leopard.event;

import com.yy.leopard.business.square.bean.list.DynamicList;

public class AddNewShowDataEvent {
    public AddNewShowDataEvent(){}
    private DynamicList dynamicList;
    public AddNewShowDataEvent(DynamicList dynamicList){
        this.dynamicList=dynamicList;
    }

    public void setDynamicList(DynamicList dynamicList) {
        this.dynamicList = dynamicList;
    }

    public DynamicList getDynamicList() {
        return dynamicList;
    }
}
