/*
 * Runs one-shot delays and repeating ticks with RxJava, delivering each tick on the Android main
 * thread to an IRxNext listener. Both start methods store their subscription in the single static
 * timerDisposable, so cancelTimer stops only the most recently started timer. Starting another
 * timer overwrites that handle without disposing the previous one. The one-shot observer keeps its
 * own handle, so that finishing cannot cancel a newer timer.
 */
package com.yy.leopard.comutils;

import android.support.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RxTimerUtil {
    /**
     * The one cancellable handle, last written by whichever start method subscribed most recently.
     */
    private static Disposable timerDisposable;

    //延时
    public static void startTimer(long mis, IRxNext Listener) {
        // Observable.timer emits a single 0L after mis milliseconds and then completes.
        Observable.timer(mis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    // Lets onComplete tell whether the shared handle still belongs to this timer.
                    private Disposable own;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        own = d;
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        dispatchTick((Long) o);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        cancelTimer();
                    }

                    @Override
                    public void onComplete() {
                        // Disposes the shared handle only if it still holds this timer.
                        if (timerDisposable == own) {
                            cancelTimer();
                        }
                        LogUtil.errorMessage("Time-- complete : "+System.currentTimeMillis());
                    }

                    public void dispatchTick(@NonNull Long tick) {
                        if (Listener != null) {
                            Listener.onTick(tick);
                        }
                    }
                });
    }

    //timer心跳
    public static void startInterval(long mis, IRxNext Listener) {
        // Observable.interval emits 0, 1, 2 and so on, one every mis milliseconds, with the first
        // emission after one full period. For example, with 1000 it emits 0 at 1s and 1 at 2s. It
        // never completes by itself, so it runs until disposed through cancelTimer.
        Observable.interval(mis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        dispatchTick((Long) o);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    public void dispatchTick(@NonNull Long tick) {
                        // A null listener only drops the ticks; the interval keeps running.
                        if (Listener != null) {
                            Listener.onTick(tick);
                        }
                    }
                });
    }

    /**
     * Rxjava2的流程监听
     */
    public interface IRxNext {
        /**
         * Receives 0 from startTimer, and the running count from startInterval.
         */
        void onTick(long tick);
    }

    /**
     * The null check covers calls made before any timer has started. The field is not cleared, so
     * repeated calls fall through the isDisposed guard.
     */
    public static void cancelTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }
}
