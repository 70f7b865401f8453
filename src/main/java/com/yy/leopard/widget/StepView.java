/*
 * Draws a centred row of dots for mPointCount questions. mStep is the current step and takes the
 * larger radius. mShownStep is the possibly fractional step that sets how far the colour reaches.
 * setStep sets both at once, while changeStep sets mStep and then animates mShownStep toward it,
 * cancelling any slide in progress. Nothing is drawn until setPointCount gives a count above 0.
 */
package com.yy.leopard.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Questionnaire progress: one dot per question joined by a line. Dots up to the current step (the
 * first is 1) and the line to it are drawn in the active colour, the current dot larger.
 * changeStep moves there in a short animation, setStep at once.
 */
public class StepView extends View {
    /**
     * Length of the changeStep slide in milliseconds.
     */
    private static final long CHANGE_DURATION = 300;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mActiveColor = 0xFF6638C2;
    private final int mInactiveColor = 0xFFEAEAEA;
    /**
     * Radii and line height are dp converted to pixels.
     */
    private final float mPointRadius;
    private final float mCurrentRadius;
    private final float mLineHeight;
    private int mPointCount;
    private int mStep;
    /**
     * The step as drawn, between two steps while changeStep animates.
     */
    private float mShownStep;
    private ValueAnimator mAnimator;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mPointRadius = 3 * density;
        mCurrentRadius = 5 * density;
        mLineHeight = 1.5f * density;
    }

    public void setPointCount(int pointCount) {
        // Not checked: 0 or less draws nothing, and 1 draws one centred dot.
        mPointCount = pointCount;
        invalidate();
    }

    public void setStep(int step) {
        // Cancelling stops the old animator's updates, so they cannot overwrite the new step.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // mStep changes at once, so the enlarged dot jumps while the colour catches up.
        mStep = step;
        mShownStep = step;
        invalidate();
    }

    public void changeStep(int step) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mStep = step;
        // Starting from mShownStep lets a change mid-slide continue from where it is; a shown
        // value of 2.4 moving to 4 animates from 2.4 to 4.
        mAnimator = ValueAnimator.ofFloat(mShownStep, step);
        mAnimator.setDuration(CHANGE_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mShownStep = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    private float pointX(float position) {
        // The ends are inset by the larger radius so an enlarged end dot fits.
        float first = getPaddingLeft() + mCurrentRadius;
        float last = getWidth() - getPaddingRight() - mCurrentRadius;
        // With fewer than 2 points the dot is centred, avoiding a zero divisor. At width 200 with
        // a 10px inset and 5 points, position 3 gives 10 + 180 * 2 / 4 = 100.
        return mPointCount < 2 ? (first + last) / 2 : first + (last - first) * (position - 1) / (mPointCount - 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * mCurrentRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPointCount <= 0) {
            return;
        }
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Clamped to 1..mPointCount, so step 0 still draws the first dot active; with 5 points, 0
        // becomes 1 and 9 becomes 5.
        float shown = Math.max(1f, Math.min(mPointCount, mShownStep));
        mPaint.setColor(mInactiveColor);
        canvas.drawRect(pointX(1), y - mLineHeight / 2, pointX(mPointCount), y + mLineHeight / 2, mPaint);
        mPaint.setColor(mActiveColor);
        // Mid-slide the active line ends at a fraction; a shown step of 2.5 stops halfway between
        // dots 2 and 3.
        canvas.drawRect(pointX(1), y - mLineHeight / 2, pointX(shown), y + mLineHeight / 2, mPaint);
        for (int i = 1; i <= mPointCount; i++) {
            // A dot lights as soon as the shown step reaches it.
            mPaint.setColor(i <= shown ? mActiveColor : mInactiveColor);
            // The size follows mStep, not the animated value.
            canvas.drawCircle(pointX(i), y, i == mStep ? mCurrentRadius : mPointRadius, mPaint);
        }
    }
}
