/*
 * Draws a horizontal line of evenly spaced points along the bottom edge, and places child reward
 * views above chosen points. mStep alone decides which points and which stretch of line take the
 * active colour. mRewardViews maps each position to its child. onMeasure sizes every child exactly
 * from its LayoutParams and reserves room above the points for the tallest one, and onLayout
 * centres each mapped child over the x of its point.
 */
package com.yy.leopard.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.yy.leopard.R;

/**
 * A line of points 1..pointCount (attribute ppv_point_count, 10 by default); points up to the step
 * and the line to them are drawn in the active colour. Reward views can stand above points: each
 * is added once for its point with addRewardView and found again with findViewByPosition.
 */
public class PointProgressView extends ViewGroup {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SparseArray<View> mRewardViews = new SparseArray<>();
    private final int mPointCount;
    private final int mActiveColor;
    private final int mInactiveColor;
    private final float mPointRadius;
    private final float mLineHeight;
    private final int mRewardGap;
    private int mStep;

    public PointProgressView(Context context) {
        this(context, null);
    }

    public PointProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroup skips onDraw by default, so without this the line and points would never be
        // painted.
        setWillNotDraw(false);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PointProgressView);
        // At least 2, so the divisor mPointCount - 1 in pointX is never zero; an attribute of 0 or
        // 1 becomes 2.
        mPointCount = Math.max(2, a.getInt(R.styleable.PointProgressView_ppv_point_count, 10));
        mActiveColor = a.getColor(R.styleable.PointProgressView_ppv_active_color, 0xFF6638C2);
        mInactiveColor = a.getColor(R.styleable.PointProgressView_ppv_inactive_color, 0xFFEAEAEA);
        a.recycle();
        float density = getResources().getDisplayMetrics().density;
        mPointRadius = 5 * density;
        mLineHeight = 2 * density;
        mRewardGap = (int) (4 * density);
    }

    /**
     * Marks points 1..step as reached; 0 marks none.
     */
    public void setStep(int step) {
        // Clamped to 0..mPointCount; with 10 points, 12 becomes 10 and -1 becomes 0.
        mStep = Math.max(0, Math.min(mPointCount, step));
        invalidate();
    }

    public View findViewByPosition(int position) {
        // Returns null when no view was added for that position.
        return mRewardViews.get(position);
    }

    /**
     * Puts view, width by height pixels, above the point at position.
     */
    public void addRewardView(int position, View view, int width, int height) {
        // The position is not checked here; pointX clamps it to 1..mPointCount when onLayout
        // places the view.
        mRewardViews.put(position, view);
        // The width and height must be pixel sizes, since onMeasure passes them to the child as
        // EXACTLY specs.
        addView(view, new LayoutParams(width, height));
    }

    private float pointX(int position) {
        // Out-of-range positions map to the end points.
        int p = Math.max(1, Math.min(mPointCount, position));
        float first = getPaddingLeft() + mPointRadius;
        float last = getWidth() - getPaddingRight() - mPointRadius;
        // With width 200, no padding, radius 10 and 10 points, the centres run from 10 to 190, and
        // position 4 gives 10 + 180 * 3 / 9 = 70.
        return first + (last - first) * (p - 1) / (mPointCount - 1);
    }

    private float pointY() {
        // The bottom of each circle touches the bottom padding.
        return getHeight() - getPaddingBottom() - mPointRadius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rewardHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            child.measure(MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY));
            // The tallest child plus the gap sets the space above the points; with no children it
            // is 0.
            rewardHeight = Math.max(rewardHeight, lp.height + mRewardGap);
        }
        // A 40px child with an 8px gap and a 10px radius gives 48 + 20 = 68 plus padding.
        int height = rewardHeight + (int) (2 * mPointRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only views added through addRewardView are positioned, because this walks the map rather
        // than the children.
        for (int i = 0; i < mRewardViews.size(); i++) {
            View child = mRewardViews.valueAt(i);
            int centerX = (int) pointX(mRewardViews.keyAt(i));
            // The child's bottom sits one gap above the top of the circle; at height 68 and radius
            // 10, pointY is 58, the circle top 48 and the bottom 40.
            int bottom = (int) (pointY() - mPointRadius) - mRewardGap;
            child.layout(centerX - child.getMeasuredWidth() / 2, bottom - child.getMeasuredHeight(), centerX + child.getMeasuredWidth() / 2, bottom);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = pointY();
        mPaint.setColor(mInactiveColor);
        // The full inactive line is drawn first, and the active part is painted over it.
        canvas.drawRect(pointX(1), y - mLineHeight / 2, pointX(mPointCount), y + mLineHeight / 2, mPaint);
        // At step 0 or 1 the active segment would have zero length, so it is skipped.
        if (mStep > 1) {
            mPaint.setColor(mActiveColor);
            canvas.drawRect(pointX(1), y - mLineHeight / 2, pointX(mStep), y + mLineHeight / 2, mPaint);
        }
        // Circles are drawn after the line so they cover its ends.
        for (int position = 1; position <= mPointCount; position++) {
            mPaint.setColor(position <= mStep ? mActiveColor : mInactiveColor);
            canvas.drawCircle(pointX(position), y, mPointRadius, mPaint);
        }
    }
}
