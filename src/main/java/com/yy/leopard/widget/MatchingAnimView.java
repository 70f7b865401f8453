/*
 * Builds in code a frame of three centred children: a wave view three portraits wide and two round
 * portraits. startMatchingAnim and startMatchSuccessAnim each first stop both sets of animators,
 * so the two states can be switched in any order. stopMatchingAnim puts the pulse scale back to 1,
 * and cancelSuccessAnim drops the listener before cancelling. Portraits load through Glide, with a
 * grey circle shown while loading or on error.
 */
package com.yy.leopard.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yy.leopard.R;

/**
 * The matching scene: while matching, my portrait pulses in the middle with waves around it; on
 * success the other portrait slides in from the right and the two settle side by side. The
 * Animator.AnimatorListener given to setAnimatorListener follows the success animation only, so
 * its onAnimationEnd means the match has been shown.
 */
public class MatchingAnimView extends FrameLayout {
    private static final int ICON_DP = 80;
    private static final long PULSE_DURATION = 600;
    private static final long SUCCESS_DURATION = 800;

    private final CircleWaveView mWaveView;
    private final CustomRoundAngleImageView mMyIcon;
    private final CustomRoundAngleImageView mTargetIcon;
    private Animator.AnimatorListener mAnimatorListener;
    private ObjectAnimator mPulseAnimator;
    private AnimatorSet mSuccessAnimator;

    public MatchingAnimView(Context context) {
        this(context, null);
    }

    public MatchingAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchingAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // An 80dp portrait at density 3 is 240px, which makes the wave area 720px square.
        int iconSize = (int) (ICON_DP * getResources().getDisplayMetrics().density);
        mWaveView = new CircleWaveView(context);
        addView(mWaveView, new LayoutParams(iconSize * 3, iconSize * 3, Gravity.CENTER));
        // Added before mMyIcon, so my portrait, added last, draws over this one while the two
        // overlap in the middle.
        mTargetIcon = createIcon(context, iconSize);
        mTargetIcon.setVisibility(INVISIBLE);
        mMyIcon = createIcon(context, iconSize);
    }

    private CustomRoundAngleImageView createIcon(Context context, int size) {
        CustomRoundAngleImageView icon = new CustomRoundAngleImageView(context);
        icon.setRadius(size / 2f);
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        icon.setImageResource(R.drawable.shape_circle_b5b5b5);
        addView(icon, new LayoutParams(size, size, Gravity.CENTER));
        return icon;
    }

    public void setAnimatorListener(Animator.AnimatorListener listener) {
        mAnimatorListener = listener;
    }

    public void setMyIcon(String url) {
        loadIcon(url, mMyIcon);
    }

    public void setTargetIcon(String url) {
        loadIcon(url, mTargetIcon);
    }

    private void loadIcon(String url, ImageView view) {
        Glide.with(getContext()).load(url).placeholder(R.drawable.shape_circle_b5b5b5).error(R.drawable.shape_circle_b5b5b5).into(view);
    }

    /**
     * Back to my portrait alone in the middle, pulsing inside the waves.
     */
    public void startMatchingAnim() {
        stopMatchingAnim();
        cancelSuccessAnim();
        mTargetIcon.setVisibility(INVISIBLE);
        // The success animation leaves my portrait shifted left; this puts it back in the middle.
        mMyIcon.setTranslationX(0);
        mWaveView.setVisibility(VISIBLE);
        mWaveView.startAnim();
        mPulseAnimator = ObjectAnimator.ofFloat(mMyIcon, View.SCALE_X, 1f, 1.1f);
        mPulseAnimator.setDuration(PULSE_DURATION);
        mPulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mPulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mPulseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // One animator drives the X scale and its update copies that value to Y, so the
                // portrait grows evenly from 1 to 1.1 and back.
                mMyIcon.setScaleY(mMyIcon.getScaleX());
            }
        });
        mPulseAnimator.start();
    }

    public void stopMatchingAnim() {
        mWaveView.stopAnim();
        if (mPulseAnimator != null) {
            mPulseAnimator.cancel();
            mPulseAnimator = null;
        }
        // Cancelling leaves the pulse part way through, so the scale is set back to 1 by hand.
        mMyIcon.setScaleX(1f);
        mMyIcon.setScaleY(1f);
    }

    /**
     * My portrait moves left while the other one comes in from the right edge; then the listener
     * hears the end.
     */
    public void startMatchSuccessAnim() {
        stopMatchingAnim();
        cancelSuccessAnim();
        mWaveView.setVisibility(INVISIBLE);
        mTargetIcon.setVisibility(VISIBLE);
        // Distances are read from the current layout. With a 240px portrait the shift is 144px:
        // mine ends 144px left of centre, and the other moves from half the frame width right of
        // centre to 144px right, overshooting a little before it stops.
        float shift = mMyIcon.getWidth() * 0.6f;
        ObjectAnimator myMove = ObjectAnimator.ofFloat(mMyIcon, View.TRANSLATION_X, 0f, -shift);
        ObjectAnimator targetMove = ObjectAnimator.ofFloat(mTargetIcon, View.TRANSLATION_X, getWidth() / 2f, shift);
        targetMove.setInterpolator(new OvershootInterpolator());
        mSuccessAnimator = new AnimatorSet();
        mSuccessAnimator.playTogether(myMove, targetMove);
        mSuccessAnimator.setDuration(SUCCESS_DURATION);
        // The listener is added only to this set, so the matching animation never reaches it.
        if (mAnimatorListener != null) {
            mSuccessAnimator.addListener(mAnimatorListener);
        }
        mSuccessAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops both animations so that nothing keeps running, or calls the listener, once the
        // view is detached.
        stopMatchingAnim();
        cancelSuccessAnim();
        super.onDetachedFromWindow();
    }

    /**
     * Stops the success animation without the listener hearing an end.
     */
    private void cancelSuccessAnim() {
        if (mSuccessAnimator != null) {
            // Listeners are removed before cancel because cancelling an AnimatorSet reports
            // onAnimationCancel and onAnimationEnd to them.
            mSuccessAnimator.removeAllListeners();
            mSuccessAnimator.cancel();
            mSuccessAnimator = null;
        }
    }
}
