/*
 * Draws a grey vertical line at a fixed x offset of 33dp down the RecyclerView, built from one
 * segment per visible child except the first. Each segment runs from 12dp below a child's top to
 * 12dp below the next child's top, so the segments join end to end. The last child's segment stops
 * 12dp below its own bottom instead.
 */
package com.yy.leopard.business.space;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yy.leopard.bizutils.UIUtils;

/**
 * 在RecyclerView中实现断开的Divider线
 */
public class RVItemDecoration2 extends RecyclerView.ItemDecoration {
    private Paint mPaint;

    public RVItemDecoration2(Context context) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(2);
        mPaint.setColor(Color.parseColor("#cccccc"));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        // Starting at 1 means child 0 gets no segment: with 4 visible children, segments are drawn
        // for children 1, 2 and 3, and the line starts 12dp below the top of child 1.
        for (int i = 1; i < childCount; i++) {
            View child = parent.getChildAt(i);
            float startX = UIUtils.dip2px(33);
            float stopX = startX;
            float startY;
            float stopY;
            // The last child has no next sibling to measure against, so its own bottom is used as
            // the end point.
            if (i == childCount - 1) {
                startY = child.getTop() + UIUtils.dip2px(12);
                stopY = child.getBottom() + UIUtils.dip2px(12);
            } else {
                startY = child.getTop() + UIUtils.dip2px(12);
                stopY = parent.getChildAt(i + 1).getTop() + UIUtils.dip2px(12);
            }
            c.drawLine(startX, startY, stopX, stopY, mPaint);
        }
    }
}
