package com.yy.util.core;

import android.os.Handler;
import android.os.Looper;

import com.yy.leopard.online.OnlineStateService;

/**
 * Stand-in for the maker's com.yy.util library, written from the app's callers. LeopardApp calls
 * start() from a worker thread once at launch; it starts the app's periodic background work, the
 * online heartbeat of OnlineStateService (MainActivity starts it again after login: a running
 * service is not created twice).
 */
public class BackgroundTasks {

    /**
     * Posted to the main thread: OnlineStateService builds its Handler when its class is first
     * loaded, which needs a thread with a Looper.
     */
    public static void start() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                OnlineStateService.start();
            }
        });
    }
}
