package com.yy.util.tool;

/**
 * Stand-in for the maker's com.yy.util library, written from the app's callers (the obfuscated
 * com.yy.util.b.c.a and click.SinglePressUtil.forceValid are this method). A throttle: true
 * means "too soon after the last accepted call, ignore this one".
 */
public class ClickUtil {

    private static long lastTime;

    /**
     * True if the last accepted call was less than millis ago. A false answer makes this call the
     * last accepted one.
     */
    public static synchronized boolean isFastClick(long millis) {
        long now = System.currentTimeMillis();
        if (now - lastTime < millis) {
            return true;
        }
        lastTime = now;
        return false;
    }
}
