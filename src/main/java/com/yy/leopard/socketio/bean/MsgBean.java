/*
 * Two-field receipt: msgId names the message and status holds its received state. Both are set
 * through setters and default to null and 0.
 */
package com.yy.leopard.socketio.bean;

/**
 * 消息回执：告知服务器这条消息(msgId)已收到(status)
 */
public class MsgBean {
    private String msgId;
    private int status;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
