/*
 * Holds one message type code as a string constant.
 */
package com.yy.leopard.socketio.utils;

public interface MessageIType {
    String MSG_TYPE_CODE = "10009";
}
