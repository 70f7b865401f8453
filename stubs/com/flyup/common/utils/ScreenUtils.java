package com.flyup.common.utils;

/**
 * Stand-in for the maker's common library (com.flyup, not published): screen size, written from the
 * app's callers.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return ContextUtil.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
