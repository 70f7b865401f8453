package com.flyup.common.utils;

import android.content.Context;

/**
 * Stand-in for the maker's common library (com.flyup, not published): the holder of the application
 * context, written from the app's callers. LeopardApp.onCreate calls init first; everything else reads
 * getContext.
 */
public final class ContextUtil {

    private static Context context;

    private ContextUtil() {
    }

    public static void init(Context c) {
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    public static Context getContext() {
        return context;
    }
}
