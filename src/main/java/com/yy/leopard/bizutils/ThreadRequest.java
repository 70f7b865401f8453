package com.yy.leopard.bizutils;

/**
 * Work that ThreadsUtil runs on a worker thread; its result goes to a ResultCallBack on the main thread.
 */
public abstract class ThreadRequest<T> {

    public abstract T run();
}
