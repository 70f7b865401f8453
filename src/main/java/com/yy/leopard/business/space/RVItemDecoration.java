/*
 * Draws a grey 2px vertical line at x = 23dp through the visible RecyclerView children, forming a
 * continuous timeline.
 */
package com.yy.leopard.business.space;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yy.leopard.bizutils.UIUtils;

public class RVItemDecoration extends RecyclerView.ItemDecoration {

    private Paint mPaint;

    public RVItemDecoration(Context context) {
        super();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(2f);
        mPaint.setColor(Color.parseColor("#cccccc"));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View childView = parent.getChildAt(i);
            float startX = UIUtils.dip2px(23);
            // Each segment runs from 12dp below a child's top to 12dp below the next child's top,
            // or for the last child to 12dp below its bottom.
            float stopY = i == childCount - 1 ? (float) childView.getBottom() : parent.getChildAt(i + 1).getTop();
            c.drawLine(startX, childView.getTop() + UIUtils.dip2px(12), startX, stopY + UIUtils.dip2px(12), mPaint);
        }
    }

}
