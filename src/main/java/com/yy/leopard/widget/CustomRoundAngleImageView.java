/*
 * Clips everything the ImageView draws to a rounded rectangle, rebuilt on each draw from the
 * current size and mRadius; mRadius comes from the styled attribute or from setRadius.
 */
package com.yy.leopard.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.yy.leopard.R;

/**
 * ImageView whose picture and background are clipped to rounded corners (attribute crai_radius,
 * 4dp by default).
 */
public class CustomRoundAngleImageView extends ImageView {
    /**
     * The path and rect are reused and reset on each draw, so drawing allocates nothing.
     */
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomRoundAngleImageView);
        // With no attribute set, the radius is 4dp converted to pixels, e.g. 8px at density 2.
        mRadius = a.getDimension(R.styleable.CustomRoundAngleImageView_crai_radius,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
        a.recycle();
    }

    /**
     * Corner radius in pixels; half the side gives a circle.
     */
    void setRadius(float radius) {
        mRadius = radius;
        // Redraws so that the next draw builds the path with the new radius.
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        mClipPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // The clip is made inside a save and undone with restoreToCount, so it does not reach
        // anything drawn on this canvas afterwards.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        // Clipping around draw rather than onDraw rounds the background as well as the picture.
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
