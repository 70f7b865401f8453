/*
 * Event that wraps a single DynamicList; if built with the empty constructor, getDynamicList
 * returns null until setDynamicList supplies a list.
 */
package com.yy.leopard.event;

import com.yy.leopard.business.square.bean.list.DynamicList;

public class AddSquareDynamicDataEvent {

    private DynamicList dynamicList;

    public AddSquareDynamicDataEvent(){}
    public AddSquareDynamicDataEvent(DynamicList dynamicList){
        this.dynamicList=dynamicList;
    }

    public void setDynamicList(DynamicList dynamicList) {
        this.dynamicList = dynamicList;
    }

    public DynamicList getDynamicList() {
        return dynamicList;
    }
}
