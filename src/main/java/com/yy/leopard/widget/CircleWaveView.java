/*
 * Draws animated rings. startAnim runs an endless, linear 0-to-1 animator whose value is stored in
 * mProgress and redraws the view on every frame. onDraw spaces WAVE_COUNT rings evenly across that
 * cycle, each growing from half to full radius while it fades. stopAnim, which also runs on
 * detach, cancels the animator and sets it to null, and that makes onDraw draw nothing.
 */
package com.yy.leopard.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.yy.leopard.R;

/**
 * Rings that grow from the middle of the view to its edge and fade out, three at a time, while
 * the voice is recording or playing (startAnim) until stopAnim. The view sits behind the record or
 * play button, so the rings start at half the radius. Colour: attribute cwv_color.
 */
public class CircleWaveView extends View {
    private static final int WAVE_COUNT = 3;
    /**
     * Time in milliseconds for one ring to go from half radius to full radius; the cycle repeats
     * without end.
     */
    private static final long WAVE_DURATION = 1800;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mColor;
    /**
     * Non-null only while animating; onDraw treats it as the on/off switch.
     */
    private ValueAnimator mAnimator;
    /**
     * The latest animator value, between 0 and 1.
     */
    private float mProgress;

    public CircleWaveView(Context context) {
        this(context, null);
    }

    public CircleWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleWaveView);
        // A fixed default colour is used when cwv_color is not set; the TypedArray is recycled
        // right after it is read.
        mColor = a.getColor(R.styleable.CircleWaveView_cwv_color, 0xFF6638C2);
        a.recycle();
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void startAnim() {
        // A running animator is kept as it is, so repeated calls neither stack animators nor
        // restart the cycle.
        if (mAnimator != null && mAnimator.isRunning()) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(WAVE_DURATION);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    public void stopAnim() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        // Redraws so that the rings vanish now that mAnimator is null.
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless animator when the view leaves the window, so it no longer keeps
        // invalidating a detached view.
        stopAnim();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mAnimator == null) {
            return;
        }
        // Half of the smaller side, so the rings fit inside a view that is not square.
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < WAVE_COUNT; i++) {
            // The rings are a third of a cycle apart: at mProgress 0.5 their phases are 0.5, 0.833
            // and 1.167 % 1 = 0.167.
            float phase = (mProgress + (float) i / WAVE_COUNT) % 1f;
            mPaint.setColor(mColor);
            // setAlpha comes after setColor because setColor resets the alpha. Alpha falls from
            // half the colour's alpha at phase 0 to 0 at phase 1; for an opaque colour at phase
            // 0.5 that is (int)(0.5 * 0.5 * 255) = 63.
            mPaint.setAlpha((int) (Math.max(0f, 1f - phase) * 0.5f * Color.alpha(mColor)));
            // The radius grows from maxRadius / 2 to maxRadius; in a 100 px view, from 25 px at
            // phase 0 to 50 px at phase 1.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * (0.5f + 0.5f * phase), mPaint);
        }
    }
}
