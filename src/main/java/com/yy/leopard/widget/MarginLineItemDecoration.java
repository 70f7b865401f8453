/*
 * Reserves a gap of mLineHeight pixels below each item except the last and paints a line of that
 * height into it. The line runs from the left padding plus the margin to the right padding.
 */
package com.yy.leopard.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A divider line of the given height and colour under every item but the last, starting
 * marginLeft pixels from the list's left edge.
 */
public class MarginLineItemDecoration extends RecyclerView.ItemDecoration {
    private final int mLineHeight;
    private final int mMarginLeft;
    private final Paint mPaint = new Paint();

    public MarginLineItemDecoration(int lineHeight, int marginLeft, int color) {
        mLineHeight = lineHeight;
        mMarginLeft = marginLeft;
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Positions run from 0 to count-1, so with 5 items only positions 0 to 3 get a gap;
        // NO_POSITION, as for a child being removed, gets none.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, mLineHeight);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mMarginLeft;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Uses the same test as getItemOffsets, so a line is drawn only where a gap was
            // reserved.
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            // The gap lies below the child's bottom margin, so the line starts there: a bottom of
            // 300 and a margin of 10 give a line from 310 to 310 plus the height.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + mLineHeight, mPaint);
        }
    }
}
