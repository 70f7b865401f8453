package com.flyup.common.utils;

import android.widget.Toast;

import com.flyup.common.thread.UiThreadUtil;

/**
 * Stand-in for the maker's common library (com.flyup, not published): toasts from any thread, written
 * from the app's callers.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void show(String text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    public static void showText(String text) {
        toast(text, Toast.LENGTH_LONG);
    }

    private static void toast(final String text, final int duration) {
        UiThreadUtil.postDelayed(() -> Toast.makeText(ContextUtil.getContext(), text, duration).show(), 0);
    }
}
