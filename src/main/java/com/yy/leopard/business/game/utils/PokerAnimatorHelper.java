/*
 * Builds the property animations for the card game: dealing a card in, flipping a card to the
 * screen centre and back, the star rating, a shake and a fade-in. Most methods return an
 * ObjectAnimator that has not been started, so the caller starts it or chains it; startShakeAnim
 * and showAnim start their animations themselves. The static dX and dY are written by each
 * startShowPokerAnim and read by the matching endShowPokerAnim, so an end call must follow the
 * start call of the same overload. Each flip swaps the card face once 60% of the animation has
 * passed, after the card has turned past edge-on.
 */
package com.yy.leopard.business.game.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.msg.favor.swpie.AnimationUtils;
import com.yy.util.tool.ClickUtil;

public class PokerAnimatorHelper {
    //发牌动画
    public static ObjectAnimator dealAnim(final FrameLayout flPoker, int delayTime) {
        // Starts one full screen width to the right and slides to the card's laid-out position
        // (translation 0).
        PropertyValuesHolder phX1 = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, UIUtils.getScreenWidth(), 0);
        ObjectAnimator dealAnim = ObjectAnimator.ofPropertyValuesHolder(flPoker, phX1);
        dealAnim.setDuration(500);
        // The caller staggers several cards by passing a different delay for each one.
        dealAnim.setStartDelay(delayTime);
        dealAnim.setInterpolator(new AccelerateInterpolator());
        // The card is made visible only when it starts to move. This lets it stay hidden while it
        // waits out its start delay.
        dealAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                flPoker.setVisibility(View.VISIBLE);
            }
        });

        return dealAnim;
    }

    /**
     * Target translation shared by a start animation and the end animation that follows it. The
     * small-card overloads store an offset from the card's own spot, and the big-card overloads
     * store screen-centre coordinates.
     */
    private static float dX;
    private static float dY;

    //开始动画
    public static ObjectAnimator startShowPokerAnim(ViewGroup flBottom, final FrameLayout flPoker, AnimationUtils.AnimationEndListener animationEndListener) {
        // Offset toward the screen centre. E.g. screen 1080 wide, card 200 wide at x 100: (1080 -
        // 200) / 2 - 100 = 340.
        dX = (UIUtils.getScreenWidth() - flPoker.getWidth()) / 2 - flPoker.getX();
        // flPoker's y is relative to flBottom, so flBottom.getY() is added to get its position in
        // the parent. For example, with a screen 1920 high, a card 300 high, flBottom at y 1400
        // and the card at y 50: (1920 - 300) / 2 - 1450 = -640.
        dY = (UIUtils.getScreenHeight() - flPoker.getHeight()) / 2 - (flBottom.getY() + flPoker.getY());
        PropertyValuesHolder phX1 = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0, dX);
        PropertyValuesHolder phY1 = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, dY);
        PropertyValuesHolder phScaleX1 = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.5f);
        PropertyValuesHolder phScaleY1 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.5f);
        // A half turn about the vertical axis that turns the card over while it moves and grows to
        // 1.5 times its size.
        PropertyValuesHolder phRotY1 = PropertyValuesHolder.ofFloat(View.ROTATION_Y, 0, 180f);
        ObjectAnimator showToSelfObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(flPoker, phX1, phY1, phScaleX1, phScaleY1, phRotY1);
        showToSelfObjectAnimator.setDuration(300);
        showToSelfObjectAnimator.setInterpolator(new LinearInterpolator());
        showToSelfObjectAnimator.addListener(animationEndListener);
        showToSelfObjectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                // With the linear interpolator the rotation reaches 90° at fraction 0.5, so at 0.6
                // (108°) the card is past edge-on and the face swap is not seen. The swap is
                // repeated on every later frame.
                if (animation.getAnimatedFraction() > 0.6) {
                    flPoker.setBackgroundResource(R.mipmap.icon_poker_open);
                    flPoker.getChildAt(0).setVisibility(View.GONE);
                }
            }
        });
        return showToSelfObjectAnimator;
    }

    //结束动画
    public static ObjectAnimator endShowPokerAnim(final FrameLayout flPoker, AnimationUtils.AnimationEndListener animationEndListener) {
        // Runs the start animation in reverse from the dX and dY left by the last small-card
        // startShowPokerAnim, so it lands back at translation 0.
        PropertyValuesHolder phX2 = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, dX, 0);
        PropertyValuesHolder phY2 = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, dY, 0);
        PropertyValuesHolder phScaleX2 = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.5f, 1f);
        PropertyValuesHolder phScaleY2 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.5f, 1f);
        PropertyValuesHolder phRotY2 = PropertyValuesHolder.ofFloat(View.ROTATION_Y, 180f, 0);
        ObjectAnimator hideToOtherObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(flPoker, phX2, phY2, phScaleX2, phScaleY2, phRotY2);
        hideToOtherObjectAnimator.setDuration(500);
        hideToOtherObjectAnimator.setInterpolator(new AccelerateInterpolator());
        hideToOtherObjectAnimator.addListener(animationEndListener);
        hideToOtherObjectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                if (animation.getAnimatedFraction() > 0.6) {
                    // Restores the back background and shows the text child again, which undoes
                    // the swap made by the start animation.
                    flPoker.setBackgroundResource(R.drawable.selector_poker_bg);
                    flPoker.getChildAt(0).setVisibility(View.VISIBLE);
                }
            }
        });
        return hideToOtherObjectAnimator;
    }


    public static ObjectAnimator starAnim(final ImageView statView, int position, int selectStarNumber, int duration) {
        // Stars up to selectStarNumber spin in, grow and brighten. Stars after it only fade in.
        if (position <= selectStarNumber) {
            PropertyValuesHolder phRT = PropertyValuesHolder.ofFloat(View.ROTATION, 72, 0f);
            PropertyValuesHolder phScaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.30f, 1);
            PropertyValuesHolder phScaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.30f, 1);
            PropertyValuesHolder phAlpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0.50f, 1);
            ObjectAnimator starAlphaObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(statView, phRT, phScaleX, phScaleY, phAlpha);
            starAlphaObjectAnimator.setDuration(duration);
            // Each selected star starts after the one before it. With duration 200 and three
            // selected stars, the delays are 0, 200 and 400.
            starAlphaObjectAnimator.setStartDelay((position - 1) * duration);
            starAlphaObjectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    statView.setVisibility(View.VISIBLE);
                }
            });

            return starAlphaObjectAnimator;

        } else {
            PropertyValuesHolder phAlpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0, 1);
            ObjectAnimator starAlphaObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(statView, phAlpha);
            starAlphaObjectAnimator.setDuration(duration);
            // Every unselected star shares one delay, set to when the last selected star starts to
            // play. With duration 200 and three selected stars, each unselected star starts at
            // 600.
            starAlphaObjectAnimator.setStartDelay(selectStarNumber * duration);
            starAlphaObjectAnimator.setInterpolator(new AccelerateInterpolator());
            starAlphaObjectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    statView.setVisibility(View.VISIBLE);
                }
            });
            return starAlphaObjectAnimator;

        }
    }


    //开始动画，使用单独的大牌视图
    public static ObjectAnimator startShowPokerAnim(ViewGroup flBottom, final FrameLayout flPoker, final ViewGroup flPokerBig
            , AnimationUtils.AnimationEndListener animationEndListener, final ValueAnimator.AnimatorUpdateListener updateListener) {
        // Unlike the small-card overload, these are not offsets from the card. They are absolute
        // centre coordinates, because flPokerBig's translation starts from flPoker's screen
        // position.
        dX = (UIUtils.getScreenWidth() - flPoker.getWidth()) / 2;
        dY = (UIUtils.getScreenHeight() - flPoker.getHeight()) / 2;
        int[] location = new int[2];
        flPoker.getLocationOnScreen(location);
        PropertyValuesHolder phX1 = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, location[0], dX);
        // The start y is the card's screen y less 24dp, converted by UIUtils.dip2px.
        PropertyValuesHolder phY1 = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, location[1] - UIUtils.dip2px(24), dY);
        PropertyValuesHolder phScaleX1 = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.8f);
        PropertyValuesHolder phScaleY1 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.8f);
        PropertyValuesHolder phRotY1 = PropertyValuesHolder.ofFloat(View.ROTATION_Y, 0f, 180f);
        // Copies the small card's text, and on API 16 and above its max ems, into the big view.
        // The big view then shows the same label before the flip hides it. getMaxEms exists only
        // from JELLY_BEAN, which is why the version check is needed.
        final TextView textView = (TextView) flPoker.getChildAt(0);
        final TextView textView1 = (TextView) flPokerBig.getChildAt(0);
        textView1.setText(textView.getText());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            textView1.setMaxEms(textView.getMaxEms());
        }
        // Moves the camera far back for the 1.8-times view, so the Y rotation does not show strong
        // perspective distortion while it turns.
        float scale = flPokerBig.getContext().getResources().getDisplayMetrics().density * 8000;
        flPokerBig.setCameraDistance(2 * scale);
        ObjectAnimator showToSelfObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(flPokerBig, phX1, phY1, phScaleX1, phScaleY1, phRotY1);
        showToSelfObjectAnimator.setDuration(300);
        showToSelfObjectAnimator.setInterpolator(new LinearInterpolator());
        // In this overload the end listener may be null; it is added only when it is given.
        if (animationEndListener != null) {
            showToSelfObjectAnimator.addListener(animationEndListener);
        }
        // When the animation starts, the big copy appears and the small card is hidden, so only
        // one of them shows on screen.
        showToSelfObjectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                flPokerBig.setVisibility(View.VISIBLE);
                flPoker.setVisibility(View.INVISIBLE);

            }
        });
        // The caller's update listener runs first on each frame, before the face swap.
        showToSelfObjectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (updateListener != null) {
                    updateListener.onAnimationUpdate(animation);
                }
                if (animation.getAnimatedFraction() > 0.6) {
                    flPokerBig.setBackgroundResource(R.mipmap.icon_poker_open);
                    flPokerBig.getChildAt(0).setVisibility(View.GONE);
                }
            }
        });

        return showToSelfObjectAnimator;

    }

    //结束动画，使用单独的大牌视图
    public static ObjectAnimator endShowPokerAnim(final FrameLayout flPoker, final ViewGroup flPokerBig, AnimationUtils.AnimationEndListener animationEndListener) {


        int[] location = new int[2];
        // The return target is read again at end time, so it follows the small card if its
        // position has changed since the start.
        flPoker.getLocationOnScreen(location);
        PropertyValuesHolder phX2 = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, dX, location[0]);
        PropertyValuesHolder phY2 = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, dY, location[1]);
        PropertyValuesHolder phScaleX2 = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.8f, 1f);
        PropertyValuesHolder phScaleY2 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.8f, 1f);
        PropertyValuesHolder phRotY2 = PropertyValuesHolder.ofFloat(View.ROTATION_Y, 180f, 0);
        ObjectAnimator hideToOtherObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(flPokerBig, phX2, phY2, phScaleX2, phScaleY2, phRotY2);
        hideToOtherObjectAnimator.setDuration(500);
        hideToOtherObjectAnimator.setInterpolator(new AccelerateInterpolator());
        // This overload adds the end listener without a null check, unlike the start overload.
        hideToOtherObjectAnimator.addListener(animationEndListener);
        // After the return animation ends, the big copy is hidden and the small card is shown
        // again. This reverses the swap made when the start animation began.
        hideToOtherObjectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                flPokerBig.setVisibility(View.GONE);
                flPoker.setVisibility(View.VISIBLE);

            }
        });
        hideToOtherObjectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The same 60% threshold as the other flips; going from 180° to 0° the card passes
                // edge-on before this point.
                if (animation.getAnimatedFraction() > 0.6f) {
                    flPokerBig.setBackgroundResource(R.drawable.selector_poker_bg);
                    flPokerBig.getChildAt(0).setVisibility(View.VISIBLE);
                }

            }
        });
        return hideToOtherObjectAnimator;
    }

    //抖动视图
    public static void startShakeAnim(View view, int shakeSecond) {
        // Returns without shaking when ClickUtil.isFastClick(shakeSecond * 1000) is true.
        if (ClickUtil.isFastClick(shakeSecond * 1000)) return;
        //左右抖动
        TranslateAnimation translateAnimation;
        //初始x，结束x，初始slideY，结束slideY
        translateAnimation = new TranslateAnimation(5, -5, 0, 0);
        // The overshoot interpolator carries each swing a little past the 5-pixel end point.
        translateAnimation.setInterpolator(new OvershootInterpolator());
        int cycle = 10;
        translateAnimation.setDuration(100);
        // Each pass takes 100ms and REVERSE mode alternates the direction, so shakeSecond 2 gives
        // 20 repeats and 21 passes, about 2.1 seconds.
        translateAnimation.setRepeatCount(cycle * shakeSecond);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(translateAnimation);
    }

    /**
     * Fades the view in from fully transparent and starts right away. It sets the view visible on
     * start, so a view that was hidden appears.
     */
    public static void showAnim(final View view, int duration) {
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f);
        ObjectAnimator showPokerAnim = ObjectAnimator.ofPropertyValuesHolder(view, alpha);
        showPokerAnim.setDuration(duration);
        showPokerAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                view.setVisibility(View.VISIBLE);
            }
        });
        showPokerAnim.start();
    }

}
