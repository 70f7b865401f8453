package com.yy.leopard.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.yy.leopard.R;

import java.util.List;

/**
 * One line of text at a time from a list, each line rolling up out of view as the next rolls in,
 * every mv_interval milliseconds (3000 by default), round and round. Text colour and size:
 * attributes mv_text_color and mv_text_size.
 */
public class MarqueeView extends ViewFlipper {
    private static final long ROLL_DURATION = 500;

    private final int mTextColor;
    private final float mTextSize;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MarqueeView);
        mTextColor = a.getColor(R.styleable.MarqueeView_mv_text_color, 0xFFFFFFFF);
        mTextSize = a.getDimension(R.styleable.MarqueeView_mv_text_size,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
        setFlipInterval(a.getInt(R.styleable.MarqueeView_mv_interval, 3000));
        a.recycle();
        setInAnimation(roll(1f, 0f));
        setOutAnimation(roll(0f, -1f));
    }

    private static Animation roll(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ROLL_DURATION);
        return animation;
    }

    /**
     * Replaces the lines and starts rolling them; a single line just stands.
     */
    public void startWithList(List<String> texts) {
        stopFlipping();
        removeAllViews();
        for (String text : texts) {
            TextView line = new TextView(getContext());
            line.setText(text);
            line.setTextColor(mTextColor);
            line.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            line.setSingleLine();
            line.setEllipsize(TextUtils.TruncateAt.END);
            line.setGravity(Gravity.CENTER);
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (texts.size() > 1) {
            startFlipping();
        }
    }
}
