/*
 * Holds the reward details Gson reads from an admin notice's ext JSON, and AdminChatAdapter passes
 * the id, product name and red packet count to its reward listener. Each getter turns a missing
 * field into an empty string.
 */
package com.yy.leopard.business.msg.chat.bean;

import java.io.Serializable;

public class AdminGiftBean implements Serializable {
    private String id;
    private String productName;//  礼物
    private String redPacketCount;

    public String getId() {
        return id==null?"":id;
    }

    public String getProductName() {
        return productName==null?"":productName;
    }

    public String getRedPacketCount() {
        return redPacketCount==null?"":redPacketCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRedPacketCount(String redPacketCount) {
        this.redPacketCount = redPacketCount;
    }
}
