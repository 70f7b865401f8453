package com.yy.util.ui;

import android.content.Context;

import com.flyup.common.utils.ContextUtil;

/**
 * Stand-in for the maker's com.yy.util library, written from the app's callers. Screen size in
 * pixels; the callers of display.ScreenUtil, common.DisplayUtil(s) and
 * com.flyup.common.utils.ScreenUtils point here.
 */
public class ScreenUtil {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Same as getScreenHeight: callers use it as the one-screen scroll distance.
     */
    public static int getScreenSize(Context context) {
        return getScreenHeight(context);
    }

    public static int getScreenWidth() {
        return ContextUtil.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
