package com.renmevo.engine.bridge.socketio;

import android.text.TextUtils;
import android.util.Log;

import com.yy.util.config.SocketConfig;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.List;

/**
 * Steps of opening the socket.io connection kept in SocketClient: prepare, createOptions, buildUrl,
 * then, once the socket is created, onSocketCreated.
 */
public class SocketConnector {

    private SocketConnector() {
    }

    /**
     * Closes and forgets the previous socket, so a reconnect never leaves two connections open.
     */
    public static void prepare() {
        Socket old = SocketClient.socket;
        if (old != null) {
            old.off();
            old.disconnect();
            SocketClient.socket = null;
        }
    }

    /**
     * A new manager per connection (the previous one is closed in prepare) that reconnects by itself.
     */
    public static IO.Options createOptions() {
        IO.Options options = new IO.Options();
        options.forceNew = true;
        options.reconnection = true;
        return options;
    }

    /**
     * The first push server handed out at login or sign-up, or defaultUrl when there is none. The
     * token query is appended by the caller.
     */
    public static String buildUrl(String defaultUrl) {
        List<String> servers = SocketConfig.pushServers;
        if (servers != null && !servers.isEmpty() && !TextUtils.isEmpty(servers.get(0))) {
            return servers.get(0);
        }
        return defaultUrl;
    }

    /**
     * Logs the connection state changes of the socket just created.
     */
    public static void onSocketCreated() {
        Socket socket = SocketClient.socket;
        if (socket == null) {
            return;
        }
        String[] events = {Socket.EVENT_CONNECT, Socket.EVENT_DISCONNECT, Socket.EVENT_CONNECT_ERROR,
                Socket.EVENT_RECONNECT};
        for (final String event : events) {
            socket.on(event, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.i(SocketLog.TAG, event + (args.length > 0 ? " " + args[0] : ""));
                }
            });
        }
    }
}
