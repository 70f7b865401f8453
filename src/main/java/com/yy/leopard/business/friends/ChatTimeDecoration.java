/*
 * Draws a small grey time label above each RecyclerView row whose adapter position has a positive
 * timestamp in the shared SparseArray. getItemOffsets reserves 40dp of top space for exactly those
 * rows, and onDraw writes the text into that gap, so both must use the same lookup to stay in
 * step. The array is stored by reference, not copied, so changes the owner makes to it apply on
 * the next layout and draw.
 */
package com.yy.leopard.business.friends;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.util.SparseArray;
import android.view.View;

import com.yy.leopard.bizutils.UIUtils;
import com.yy.util.date.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ChatTimeDecoration extends RecyclerView.ItemDecoration {

    private SparseArray<Long> times;
    private int height = UIUtils.dip2px(40);
    private int marginBottom = UIUtils.dip2px(6);
    private final Paint paint;
    private SimpleDateFormat format;
    private Date date;
    private long currentDay;

    public ChatTimeDecoration(SparseArray<Long> times) {
        paint = new TextPaint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#999999"));
        paint.setTextSize(UIUtils.dip2px(10));
        paint.setTextAlign(Paint.Align.CENTER);
        this.times = times;
        format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        date = new Date();
        try {
            // Midnight of the construction day in milliseconds. It is computed once, and if
            // parsing fails it stays 0, so every positive time is then formatted as today.
            currentDay = DateUtil.parseToMillis(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()), "yyyy-MM-dd");
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        // Horizontal center of the area inside the padding: width 1080 with left padding 20 and
        // right padding 40 gives (1080-40-20)/2+20 = 530, and Align.CENTER centers the text on it.
        int centerX = (parent.getWidth() - parent.getPaddingRight() - parent.getPaddingLeft()) / 2 + parent.getPaddingLeft();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            // Positions with no entry return the 0 default and get no label.
            long mReplyTime = times.get(parent.getChildAdapterPosition(view), 0L);
            if (mReplyTime > 0) {
                // The baseline sits 6dp above the row top, inside the 40dp gap reserved by
                // getItemOffsets.
                int y = view.getTop() - marginBottom;
                c.drawText(formatTime(mReplyTime), centerX, y, paint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        long mReplyTime = times.get(parent.getChildAdapterPosition(view), 0L);
        if (mReplyTime > 0) {
            outRect.top = height;
        } else {
            outRect.top = 0;
        }
    }

    private String formatTime(long time) {
        date.setTime(time);
        if (time >= currentDay) {
            // The pattern is "MM-dd HH:mm", so substring(6) drops the six-character "MM-dd " part
            // and keeps only HH:mm for today.
            return format.format(date).substring(6);
        } else if (time >= currentDay - 86400000) {
            return "昨天 " + format.format(date).substring(6);
        } else {
            return format.format(date);
        }
    }
}
