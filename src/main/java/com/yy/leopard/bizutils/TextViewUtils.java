package com.yy.leopard.bizutils;

import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class TextViewUtils {

    /**
     * 打字机效果中每个字的间隔(毫秒)
     */
    public static final long CHAR_DELAY = 100;

    /**
     * Types text into textView one character every CHAR_DELAY ms: the first character at once, the
     * whole text after (length - 1) x CHAR_DELAY. Disposing the result stops the typing.
     */
    public static Disposable startTypewriter(final TextView textView, final String text) {
        textView.setText("");
        return Observable.intervalRange(1, text.length(), 0, CHAR_DELAY, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long count) {
                        textView.setText(text.substring(0, count.intValue()));
                    }
                });
    }
}
