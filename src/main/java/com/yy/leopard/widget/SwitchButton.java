package com.yy.leopard.widget;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.yy.leopard.R;

/**
 * On/off switch drawn as a rounded track (attribute sb_checked_color when on, grey when off) with a
 * white knob. A tap toggles it and the knob slides; the OnCheckedChangeListener hears every change
 * except those made with setCheckedImmediatelyNoEvent, which also skips the slide. Disabled it is
 * drawn faded and ignores taps.
 */
public class SwitchButton extends CompoundButton {
    private static final long SLIDE_DURATION = 200;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator mColorEvaluator = new ArgbEvaluator();
    private final RectF mRect = new RectF();
    private final int mCheckedColor;
    private final int mUncheckedColor = 0xFFDDDDDD;
    private OnCheckedChangeListener mListener;
    private ValueAnimator mAnimator;
    /**
     * Knob position, 0 at the left (off) to 1 at the right (on).
     */
    private float mProgress;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
        mCheckedColor = a.getColor(R.styleable.SwitchButton_sb_checked_color, 0xFF6638C2);
        a.recycle();
        setClickable(true);
        mProgress = isChecked() ? 1f : 0f;
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        // CompoundButton's constructor calls this before the fields exist.
        if (mRect == null || !changed) {
            return;
        }
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mProgress, checked ? 1f : 0f);
        mAnimator.setDuration(SLIDE_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    /**
     * Sets the state at once, without the slide and without telling the listener.
     */
    public void setCheckedImmediatelyNoEvent(boolean checked) {
        super.setOnCheckedChangeListener(null);
        super.setChecked(checked);
        super.setOnCheckedChangeListener(mListener);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mProgress = checked ? 1f : 0f;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec), resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        float radius = height / 2;
        mRect.set(0, 0, getWidth(), height);
        mPaint.setColor((int) mColorEvaluator.evaluate(mProgress, mUncheckedColor, mCheckedColor));
        mPaint.setAlpha(isEnabled() ? 255 : 128);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        float inset = height * 0.08f;
        float knobX = radius + (getWidth() - 2 * radius) * mProgress;
        mPaint.setColor(0xFFFFFFFF);
        mPaint.setAlpha(isEnabled() ? 255 : 180);
        canvas.drawCircle(knobX, radius, radius - inset, mPaint);
    }
}
