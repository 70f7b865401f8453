package com.yy.leopard.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * Vertical wheel of values minValue..maxValue, shown as the displayed strings (index value -
 * minValue) or as the numbers themselves. Five rows are visible and the middle row is the value.
 * Dragging or flinging moves the wheel; each time another row reaches the middle the
 * OnValueChangeListener hears (old, new). setValue does not notify. When there are at least as
 * many values as visible rows the wheel wraps: after maxValue comes minValue again; with fewer it
 * stops at both ends.
 *
 * onTouchEvent may also be fed the touches of another view (a larger area around the picker); only
 * vertical movement is used.
 */
public class PickerView extends View {
    private static final int VISIBLE_COUNT = 5;
    private static final int SETTLE_DURATION = 300;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller mScroller;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private VelocityTracker mVelocityTracker;

    private int mMinValue;
    private int mMaxValue;
    private int mValue;
    private String[] mDisplayedValues;
    private OnValueChangeListener mOnValueChangeListener;

    private float mSelectedTextSize;
    private float mNormalTextSize;
    private int mSelectedTextColor = 0xFF333333;
    private int mNormalTextColor = 0xFF999999;

    /**
     * How far the rows are moved down from the rest position of mValue, in pixels, always within
     * half a row.
     */
    private float mOffset;
    private float mLastTouchY;
    private int mScrollerLastY;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        mSelectedTextSize = sp(18);
        mNormalTextSize = sp(15);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float sp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public void setMinValue(int minValue) {
        mMinValue = minValue;
        if (mValue < minValue) {
            mValue = minValue;
        }
        requestLayout();
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
        if (mValue > maxValue) {
            mValue = maxValue;
        }
        requestLayout();
        invalidate();
    }

    /**
     * The texts of the values, index 0 for minValue. May be set before or after a range of another
     * length; rows without a text show the number.
     */
    public void setDisplayedValues(String[] displayedValues) {
        mDisplayedValues = displayedValues;
        requestLayout();
        invalidate();
    }

    /**
     * Selects the value, held within minValue..maxValue, without notifying the listener.
     */
    public void setValue(int value) {
        mScroller.forceFinished(true);
        mOffset = 0;
        mValue = Math.max(mMinValue, Math.min(mMaxValue, value));
        invalidate();
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        mOnValueChangeListener = listener;
    }

    /**
     * The picker takes no typed input: values are chosen by scrolling only, which is what every
     * screen asks for (false).
     */
    public void setEditTextInput(boolean editTextInput) {
    }

    /**
     * Text size in sp and colour resource of the middle row.
     */
    public void setSelectedTextStyle(int textSizeSp, int colorRes) {
        mSelectedTextSize = sp(textSizeSp);
        mSelectedTextColor = ContextCompat.getColor(getContext(), colorRes);
        requestLayout();
        invalidate();
    }

    /**
     * Text size in sp and colour resource of the other rows.
     */
    public void setNormalTextStyle(int textSizeSp, int colorRes) {
        mNormalTextSize = sp(textSizeSp);
        mNormalTextColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    private boolean isWrap() {
        return mMaxValue - mMinValue + 1 >= VISIBLE_COUNT;
    }

    private String getText(int value) {
        int index = value - mMinValue;
        if (mDisplayedValues != null && index >= 0 && index < mDisplayedValues.length) {
            return mDisplayedValues[index];
        }
        return String.valueOf(value);
    }

    private float getItemHeight() {
        return (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / VISIBLE_COUNT;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mPaint.setTextSize(mSelectedTextSize);
        float textWidth = mPaint.measureText(getText(mMaxValue));
        for (int v = mMinValue; v <= mMaxValue; v++) {
            textWidth = Math.max(textWidth, mPaint.measureText(getText(v)));
        }
        int width = (int) (textWidth + mSelectedTextSize * 2) + getPaddingLeft() + getPaddingRight();
        int height = (int) (mSelectedTextSize * 2.2f * VISIBLE_COUNT) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = getItemHeight();
        if (itemHeight <= 0 || mMaxValue < mMinValue) {
            return;
        }
        float centerX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + itemHeight * VISIBLE_COUNT / 2f;
        int count = mMaxValue - mMinValue + 1;
        for (int i = -VISIBLE_COUNT / 2 - 1; i <= VISIBLE_COUNT / 2 + 1; i++) {
            int value = mValue + i;
            if (isWrap()) {
                value = mMinValue + ((value - mMinValue) % count + count) % count;
            } else if (value < mMinValue || value > mMaxValue) {
                continue;
            }
            float y = centerY + i * itemHeight + mOffset;
            float distance = Math.min(1f, Math.abs(y - centerY) / itemHeight);
            mPaint.setTextSize(mSelectedTextSize + (mNormalTextSize - mSelectedTextSize) * distance);
            mPaint.setColor(distance < 0.5f ? mSelectedTextColor : mNormalTextColor);
            mPaint.setAlpha((int) (255 * Math.max(0f, 1f - 0.8f * Math.abs(y - centerY) / (itemHeight * VISIBLE_COUNT / 2f))));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            canvas.drawText(getText(value), centerX, y - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemHeight() <= 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mLastTouchY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                moveBy(event.getY() - mLastTouchY);
                mLastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                int velocity = (int) mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                mScrollerLastY = 0;
                if (Math.abs(velocity) > mMinFlingVelocity) {
                    mScroller.fling(0, 0, 0, velocity, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
                } else {
                    settle();
                }
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Moves the rows down by dy pixels (up when negative); every half row passed brings the next
     * value to the middle.
     */
    private void moveBy(float dy) {
        float itemHeight = getItemHeight();
        mOffset += dy;
        while (mOffset >= itemHeight / 2 && (isWrap() || mValue > mMinValue)) {
            mOffset -= itemHeight;
            changeValue(mValue <= mMinValue ? mMaxValue : mValue - 1);
        }
        while (mOffset <= -itemHeight / 2 && (isWrap() || mValue < mMaxValue)) {
            mOffset += itemHeight;
            changeValue(mValue >= mMaxValue ? mMinValue : mValue + 1);
        }
        if (!isWrap() && (mValue == mMinValue && mOffset > 0 || mValue == mMaxValue && mOffset < 0)) {
            mOffset = 0;
        }
        invalidate();
    }

    private void changeValue(int newValue) {
        int oldValue = mValue;
        mValue = newValue;
        if (mOnValueChangeListener != null) {
            mOnValueChangeListener.onValueChange(this, oldValue, newValue);
        }
    }

    private void settle() {
        mScrollerLastY = 0;
        mScroller.startScroll(0, 0, 0, -Math.round(mOffset), SETTLE_DURATION);
    }

    @Override
    public void computeScroll() {
        if (!mScroller.computeScrollOffset()) {
            return;
        }
        int y = mScroller.getCurrY();
        moveBy(y - mScrollerLastY);
        mScrollerLastY = y;
        if (mScroller.isFinished()) {
            if (Math.round(mOffset) != 0) {
                settle();
            } else {
                mOffset = 0;
            }
        }
        invalidate();
    }

    public interface OnValueChangeListener {
        void onValueChange(PickerView picker, int oldVal, int newVal);
    }
}
