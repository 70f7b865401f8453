/*
 * Decides from a touch's screen coordinates whether it lands on a view, so a caller can hide the
 * soft keyboard when a tap falls outside the focused EditText; the keyboard itself is shown or
 * hidden through InputMethodManager.
 */
package com.yy.leopard.bizutils;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 触摸位置判断与软键盘的显示、隐藏
 */
public class CheckClickEventUtils {

    /**
     * 触摸点是否落在 view 的屏幕区域内；view 为 null 或不可见时为 false
     */
    public static boolean isTouchInView(MotionEvent event, View view) {
        if (view == null || !view.isShown()) {
            return false;
        }
        Rect rect = new Rect();
        // The rect is in screen coordinates and covers only the visible part of the view, which is
        // why it is compared with the raw touch position and not the view-relative one.
        view.getGlobalVisibleRect(rect);
        return rect.contains((int) event.getRawX(), (int) event.getRawY());
    }

    /**
     * 焦点在输入框上且点在输入框以外时，应收起键盘
     */
    public static boolean isShouldHideKeyboard(View focused, MotionEvent event) {
        return focused instanceof EditText && !isTouchInView(event, focused);
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 让 view 获得焦点并弹出键盘
     */
    public static void showSoftInput(Context context, View view) {
        // Focus comes first because the input method shows the keyboard for the view that has
        // focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
