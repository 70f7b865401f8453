/*
 * Shows a row of star drawables sized to fit the view, lighting the first mScore stars. A touch
 * gesture updates mScore through scoreAt, which repeats the row geometry of onDraw so a touch maps
 * to the star drawn under it. mSlid records whether the finger strayed farther than one spacing
 * from where it went down. On ACTION_UP the listener receives the final score and that flag as
 * MARK_SLIDE or MARK_TAP.
 */
package com.yy.leopard.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.yy.leopard.R;

/**
 * A row of stars (attribute rsb_star_count, 5 by default) for giving a score. Touching a star
 * lights it and those before it; sliding moves the mark. When the finger lifts the score is kept
 * and the StarCountListener hears onMarking(score, type), type MARK_TAP or MARK_SLIDE. A disabled
 * bar only shows its score.
 */
public class RatingStarBar extends View {
    public static final int MARK_TAP = 0;
    public static final int MARK_SLIDE = 1;

    private final int mStarCount;
    private final int mStarSpacing;
    private final Drawable mStarOn;
    private final Drawable mStarOff;
    private int mScore;
    /**
     * Reset on each ACTION_DOWN; once set, it stays true for the rest of the gesture.
     */
    private boolean mSlid;
    private float mDownX;
    private StarCountListener mListener;

    public RatingStarBar(Context context) {
        this(context, null);
    }

    public RatingStarBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingStarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatingStarBar);
        mStarCount = a.getInt(R.styleable.RatingStarBar_rsb_star_count, 5);
        // The spacing defaults to 12dp in pixels.
        mStarSpacing = a.getDimensionPixelSize(R.styleable.RatingStarBar_rsb_star_spacing, (int) (12 * getResources().getDisplayMetrics().density));
        a.recycle();
        // Both drawables are shared by every star; onDraw resets their bounds before each draw.
        mStarOn = ContextCompat.getDrawable(context, R.mipmap.icon_star);
        mStarOff = ContextCompat.getDrawable(context, R.mipmap.icon_star_gray);
    }

    public void setScore(int score) {
        // Clamped to 0..mStarCount, so 7 becomes 5 with five stars; only this method can set 0,
        // because scoreAt never returns it.
        mScore = Math.max(0, Math.min(mStarCount, score));
        invalidate();
    }

    public void setListener(StarCountListener listener) {
        mListener = listener;
    }

    private int getStarSize() {
        // A star is the smaller of its share of the width and the content height. With width 300,
        // no padding, spacing 24 and 5 stars, (300 - 96) / 5 = 40, and a height of 50 keeps 40.
        int byWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - mStarSpacing * (mStarCount - 1)) / mStarCount;
        // The floor of 0 keeps the size from going negative in a view too small for the spacing.
        return Math.max(0, Math.min(byWidth, getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = mStarOn.getIntrinsicWidth();
        // Five 40px stars with a spacing of 24 ask for 200 + 96 = 296 pixels plus padding.
        int width = star * mStarCount + mStarSpacing * (mStarCount - 1) + getPaddingLeft() + getPaddingRight();
        int height = mStarOn.getIntrinsicHeight() + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps this wish unless the parent's spec gives an exact or smaller size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = getStarSize();
        int rowWidth = size * mStarCount + mStarSpacing * (mStarCount - 1);
        // Any width the row does not use is split evenly on both sides; the same applies to height
        // on the next line.
        int left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2;
        int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        for (int i = 0; i < mStarCount; i++) {
            Drawable star = i < mScore ? mStarOn : mStarOff;
            int x = left + i * (size + mStarSpacing);
            star.setBounds(x, top, x + size, top + size);
            star.draw(canvas);
        }
    }

    /**
     * The score under x: the star touched and all before it, at least one.
     */
    private int scoreAt(float x) {
        int size = getStarSize();
        int rowWidth = size * mStarCount + mStarSpacing * (mStarCount - 1);
        int left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2;
        // Each star owns its width plus the gap after it. With left 2, size 40 and spacing 24, x =
        // 100 gives (int) (98 / 64) + 1 = 2. A touch left of the row truncates toward 1 or below.
        int score = (int) ((x - left) / (size + mStarSpacing)) + 1;
        // A touch anywhere always scores between 1 and mStarCount.
        return Math.max(1, Math.min(mStarCount, score));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // Returning false drops the whole gesture, so a disabled bar gets no MOVE or UP
            // events.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mSlid = false;
                setScore(scoreAt(event.getX()));
                break;
            case MotionEvent.ACTION_MOVE:
                // A drift of more than mStarSpacing pixels from the down point turns the gesture
                // into a slide.
                if (Math.abs(event.getX() - mDownX) > mStarSpacing) {
                    mSlid = true;
                }
                setScore(scoreAt(event.getX()));
                break;
            case MotionEvent.ACTION_UP:
                // The lift position decides the reported score.
                setScore(scoreAt(event.getX()));
                if (mListener != null) {
                    mListener.onMarking(mScore, mSlid ? MARK_SLIDE : MARK_TAP);
                }
                break;
            default:
                break;
        }
        // Returning true claims the gesture so MOVE and UP keep arriving.
        return true;
    }

    public interface StarCountListener {
        /**
         * selection is the clamped score, from 1 to the star count.
         */
        void onMarking(int selection, int type);
    }
}
