package com.flyup.common.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the maker's common library (com.flyup, not published): the shared background thread
 * pool, written from the app's callers.
 */
public final class ThreadManager {

    private static final ThreadManager INSTANCE = new ThreadManager();
    private static final ThreadPoolExecutor POOL;

    static {
        int n = Runtime.getRuntime().availableProcessors() * 2 + 1;
        final AtomicInteger count = new AtomicInteger();
        POOL = new ThreadPoolExecutor(n, n, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), r -> {
            Thread t = new Thread(r, "ThreadManager-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        POOL.allowCoreThreadTimeOut(true);
    }

    private ThreadManager() {
    }

    public static ThreadManager getInstance() {
        return INSTANCE;
    }

    public static ExecutorService getPool() {
        return POOL;
    }

    public void execute(Runnable task) {
        POOL.execute(task);
    }
}
