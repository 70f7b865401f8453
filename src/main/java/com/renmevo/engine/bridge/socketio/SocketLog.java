/*
 * Holds the log tag shared by the socket.io classes and cannot be instantiated.
 */
package com.renmevo.engine.bridge.socketio;

/**
 * socket.io 相关日志的标签
 */
public class SocketLog {

    public static final String TAG = "SocketIO";

    private SocketLog() {
    }
}
