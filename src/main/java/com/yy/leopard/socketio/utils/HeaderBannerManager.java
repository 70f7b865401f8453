/*
 * Queues top-banner notifications and shows them one at a time with a per-second countdown, using
 * local broadcasts. When nothing is showing, addHeader calls showNext, which pops the queue head
 * and broadcasts its msgType on actionTopActivity. A further showNext call while that banner is
 * current starts the timer. The timer broadcasts the seconds left on actionGlobalActivity, and
 * when they fall below zero finishCurrent hides the banner and pops the next one. All state lives
 * in the lazily created singleton, and the timer callbacks run on the main thread.
 */
package com.yy.leopard.socketio.utils;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.app.BroadcastConstant;
import com.yy.leopard.app.LeopardApp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HeaderBannerManager {
    /**
     * volatile lets the double-checked locking in getInstance hand out only a fully constructed
     * instance.
     */
    private static volatile HeaderBannerManager instance;

    /**
     * First-in, first-out. The same msgType can appear twice when needReplace is not 1.
     */
    private List<HeaderBean> queue = new ArrayList<>();
    private HeaderBean currentHeader;
    /**
     * elapsedSeconds is the latest timer tick and remainingSeconds is the tick at which the banner
     * ends, so the seconds left are remainingSeconds minus elapsedSeconds.
     */
    private int remainingSeconds, elapsedSeconds;
    private Disposable timerDisposable;


    public static final String HEADER_MSG_TYPE_KEY = "header_msg_type";
    public static final String HEADER_TIME_KEY = "header_time";

    private HeaderBannerManager() {
    }

    public static final HeaderBannerManager getInstance() {
        if (instance == null) {
            synchronized (HeaderBannerManager.class) {
                if (instance == null) {
                    instance = new HeaderBannerManager();
                }
            }
        }
        return instance;
    }

    /**
     * -1 is HeaderBean's default source and means no params. For example, source 3 gives
     * {source="3"}.
     */
    public static HashMap<String, String> buildSourceParams(int source) {
        if (source == -1) {
            return null;
        }
        HashMap<String, String> sourceParams = new HashMap<>();
        sourceParams.put("source", String.valueOf(source));
        return sourceParams;
    }


    public void addHeader(HeaderBean headerBean) {
        if (headerBean == null) {
            return;
        }
        // With needReplace 1, a bean equal by msgType to the shown one replaces it and moves the
        // end to the current tick plus its duration. For example, at tick 4 with duration 5 the
        // banner ends after tick 9. Otherwise the bean replaces the queued bean of that msgType in
        // place, or is appended.
        if (headerBean.getNeedReplace() == 1) {
            if (currentHeader != null && currentHeader.equals(headerBean)) {
                currentHeader = headerBean;
                remainingSeconds = elapsedSeconds + currentHeader.getDuration();
            } else {
                int indexOf = queue.indexOf(headerBean);
                if (indexOf > -1) {
                    queue.set(indexOf, headerBean);
                } else {
                    queue.add(headerBean);
                }
            }
        } else {
            queue.add(headerBean);
        }
        // A bean added while another is showing waits until finishCurrent pops it.
        if (currentHeader == null) {
            showNext();
        }
    }


    public void showNext() {
        // When a banner is already current, this call starts its countdown instead of showing a
        // new banner.
        if (currentHeader != null) {
            startTimer();
            return;
        }
        if (queue.isEmpty()) {
            /** 当前展示 与 待展示 都为空 **/
            return;
        }
        // Only broadcasts the show; the countdown waits for the next showNext call.
        currentHeader = queue.remove(0);
        broadcastShow();
    }

    private void startTimer() {
        // Keeps at most one running timer, so a repeated call leaves the existing countdown
        // untouched.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            return;
        }
        // interval(0, 1, SECONDS) emits 0, 1, 2 and so on, starting at once. With duration 3 the
        // ticks broadcast 3, 2, 1, 0, and the fifth tick (time -1) ends the banner.
        remainingSeconds = currentHeader.getDuration();
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        elapsedSeconds = aLong.intValue();
                        int time = remainingSeconds - elapsedSeconds;
                        if (time < 0) {
                            finishCurrent();
                        } else {
                            // Matches on the first tick, where the elapsed count is 0, so the show
                            // event is sent once per countdown.
                            if (time == currentHeader.getDuration()) {
                                String showEvent = currentHeader.getShowEvent();
                                /** 展示的统计 **/
                                if (!TextUtils.isEmpty(showEvent)) {
                                    UmsAgentApiManager.onEvent(showEvent, buildSourceParams(currentHeader.getShowSource()));
                                }
                            }
                            broadcastTick(time);
                        }
                    }
                });
    }

    private void broadcastShow() {
        Intent intent = new Intent(BroadcastConstant.actionTopActivity);
        intent.putExtra(HEADER_MSG_TYPE_KEY, currentHeader.getMsgType());
        LocalBroadcastManager.getInstance(LeopardApp.getInstance()).sendBroadcast(intent);
    }

    public void finishCurrent() {
        disposeTimer();
        broadcastHide();
        // Clearing currentHeader first makes showNext pop the next queued bean instead of
        // restarting the timer.
        currentHeader = null;
        showNext();
    }

    private void disposeTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }


    private void broadcastHide() {
        Intent intent = new Intent(BroadcastConstant.actionGlobalActivity);
        intent.putExtra(BroadcastConstant.dataKey, BroadcastConstant.removeHeaderBanner);
        LocalBroadcastManager.getInstance(LeopardApp.getInstance()).sendBroadcast(intent);
    }

    private void broadcastTick(int time) {
        Intent intent = new Intent(BroadcastConstant.actionGlobalActivity);
        intent.putExtra(BroadcastConstant.dataKey, BroadcastConstant.showHeaderBanner);
        intent.putExtra(HEADER_TIME_KEY, time);
        LocalBroadcastManager.getInstance(LeopardApp.getInstance()).sendBroadcast(intent);
    }

    /**
     * Returns the banner currently shown, or null when nothing is showing.
     */
    public HeaderBean getHandBean() {
        return currentHeader;
    }


}
