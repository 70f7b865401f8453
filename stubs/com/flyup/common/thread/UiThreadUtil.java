package com.flyup.common.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the maker's common library (com.flyup, not published): runs work on the main thread,
 * written from the app's callers.
 */
public final class UiThreadUtil {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private UiThreadUtil() {
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        HANDLER.postDelayed(task, delayMillis);
    }
}
