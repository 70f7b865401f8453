/*
 * Runs work off the main thread and posts its outcome back. execute schedules the request on the
 * io scheduler and hands the caller a disposable. deliver posts each outcome to the main thread
 * and checks that disposable just before running it. Without a callback nothing is posted.
 */
package com.yy.leopard.bizutils;

import android.support.annotation.Nullable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a ThreadRequest on an I/O worker and hands its result (null included) or its error to the
 * callback on the main thread. Disposing the handle given to onSubscribe drops the delivery.
 */
public class ThreadsUtil {

    public static <T> void execute(final ThreadRequest<T> request, @Nullable final ResultCallBack<T> callBack) {
        // Disposing this never stops the worker; it only makes later deliveries skip.
        final Disposable job = Disposables.empty();
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                try {
                    final T result = request.run();
                    deliver(job, callBack, new Runnable() {
                        @Override
                        public void run() {
                            callBack.result(result);
                            callBack.complete();
                        }
                    });
                } catch (final Throwable e) {
                    if (callBack == null) {
                        e.printStackTrace();
                    }
                    deliver(job, callBack, new Runnable() {
                        @Override
                        public void run() {
                            callBack.error(e);
                        }
                    });
                }
            }
        });
        // When execute runs on the main thread, onSubscribe still comes before every delivery,
        // because deliveries queue behind the work already running on the main thread.
        if (callBack != null) {
            callBack.onSubscribe(job);
        }
    }

    private static void deliver(final Disposable job, ResultCallBack<?> callBack, final Runnable step) {
        if (callBack != null) {
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    // The check happens when the step runs, so disposing after the step was posted
                    // still drops it.
                    if (!job.isDisposed()) {
                        step.run();
                    }
                }
            });
        }
    }
}
