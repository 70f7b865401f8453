/*
 * Passes each scroll position change of a ScrollView to one optional listener, after the
 * ScrollView has handled the change itself.
 */
package com.yy.leopard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll position change, for screens that fade a title bar in as
 * the content moves up.
 */
public class MyScrollView extends ScrollView {
    /**
     * Null until setScrollListener is called; while it is null, changes are handled by the
     * ScrollView alone.
     */
    private OnScrollListener mScrollListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollListener(OnScrollListener listener) {
        mScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // Receives new and old x and y on every change, so a listener can tell the direction from
        // y minus oldy.
        if (mScrollListener != null) {
            mScrollListener.onScrollChange(x, y, oldx, oldy);
        }
    }

    public interface OnScrollListener {
        void onScrollChange(int x, int y, int oldx, int oldy);
    }
}
