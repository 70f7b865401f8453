package com.yy.leopard.bizutils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives the result of a ThreadsUtil job on the main thread. Only result is required; the other
 * steps of the job may be overridden.
 */
public abstract class ResultCallBack<T> implements Observer<T> {

    public abstract void result(T result);

    public void onSubscribe(Disposable d) {
    }

    public void error(Throwable throwable) {
    }

    public void complete() {
    }

    @Override
    public final void onNext(T t) {
        result(t);
    }

    @Override
    public final void onError(Throwable e) {
        error(e);
    }

    @Override
    public final void onComplete() {
        complete();
    }
}
