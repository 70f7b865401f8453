package com.renmevo.engine.bridge.socketio;

import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * 当前的 socket.io 连接：socket 为 null 表示没有连接
 */
public class SocketClient {

    public static Socket socket;
    public static IO.Options options;
    /**
     * Server address without the token query, which the connecting code appends.
     */
    public static String url;

    private SocketClient() {
    }
}
