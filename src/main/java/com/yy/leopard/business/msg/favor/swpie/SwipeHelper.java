/*
 * Drives one card at a time. SwipeStack hands over its top card through registerObservedView.
 * onTouch moves and fades the card while reporting progress to the stack, and on release
 * checkViewPosition either animates the card back or throws it. A throw clears
 * mListenForTouchEvents first and calls the stack back when the card has left. Touches stay
 * ignored until the next card is registered. The setters only change values read by later drags
 * and animations.
 */
package com.yy.leopard.business.msg.favor.swpie;

import android.animation.Animator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;

/**
 * Drags the top card of a SwipeStack and throws it out to the left or right. A card released
 * less than a quarter of the stack's width away from its place springs back. With swipeClose
 * the card no longer follows the finger, and it leaves only through swipeViewToLeft/Right.
 */
public class SwipeHelper implements View.OnTouchListener {

    /**
     * Provides the width and the allowed directions, and receives every swipe callback.
     */
    private final SwipeStack mSwipeStack;
    private View mObservedView;
    /**
     * Resting position of the card, given at registration. Drags are offsets from it, and resets
     * and throws return y to it.
     */
    private float mInitialX;
    private float mInitialY;
    /**
     * Raw screen coordinates of the finger-down point. Raw values are used because the card moves
     * under the finger, so view-relative coordinates would shift.
     */
    private float mDownX;
    private float mDownY;
    /**
     * True only between registerObservedView and the start of a throw or unregisterObservedView.
     */
    private boolean mListenForTouchEvents;

    private int mAnimationDuration = SwipeStack.DEFAULT_ANIMATION_DURATION;
    private float mRotation = SwipeStack.DEFAULT_SWIPE_ROTATION;
    private float mOpacityEnd = SwipeStack.DEFAULT_SWIPE_OPACITY;
    private boolean mSwipeClose = SwipeStack.DEFAULT_SWIPE_CLOSE;

    public SwipeHelper(SwipeStack swipeStack) {
        mSwipeStack = swipeStack;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the events to other handlers while no card is active or
        // swipeClose is set.
        if (!mListenForTouchEvents || mSwipeClose) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops the parent from taking over the drag, for example to scroll, until the
                // finger lifts.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                mSwipeStack.onSwipeStart();
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownX;
                float dy = event.getRawY() - mDownY;
                int direction = mSwipeStack.getAllowedSwipeDirections();
                // A drag against the only allowed direction keeps the card in place horizontally
                // while y still follows. For example, with ONLY_LEFT and dx = +40, dx becomes 0.
                if (direction == SwipeStack.SWIPE_DIRECTION_ONLY_LEFT && dx > 0
                        || direction == SwipeStack.SWIPE_DIRECTION_ONLY_RIGHT && dx < 0) {
                    dx = 0;
                }
                mObservedView.setX(mInitialX + dx);
                mObservedView.setY(mInitialY + dy);
                // Horizontal progress clamped to -1..1. With a width of 1000 and dx 250 the
                // progress is 0.25, the rotation is a quarter of mRotation, and with mOpacityEnd
                // 0.2 the alpha becomes 1 - 0.25 * 0.8 = 0.8.
                float progress = Math.max(-1f, Math.min(1f, dx / mSwipeStack.getWidth()));
                mObservedView.setRotation(mRotation * progress);
                mObservedView.setAlpha(1f - Math.abs(progress) * (1f - mOpacityEnd));
                mSwipeStack.onSwipeProgress(progress);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Returns touch handling to the parent before deciding the card's fate.
                v.getParent().requestDisallowInterceptTouchEvent(false);
                mSwipeStack.onSwipeEnd();
                checkViewPosition();
                return true;
            default:
                return false;
        }
    }

    private void checkViewPosition() {
        // Measures where the card is now, not where the finger is. With a width of 1000 the
        // threshold is 250, so a card moved -300 is thrown left and one moved 200 springs back.
        float moved = mObservedView.getX() - mInitialX;
        float threshold = mSwipeStack.getWidth() / 4f;
        if (moved < -threshold) {
            swipeViewToLeft();
        } else if (moved > threshold) {
            swipeViewToRight();
        } else {
            resetViewPosition();
        }
    }

    private void resetViewPosition() {
        // Springs back with an overshoot. The listener is cleared so that no end callback reaches
        // the stack.
        mObservedView.animate()
                .x(mInitialX)
                .y(mInitialY)
                .rotation(0)
                .alpha(1)
                .setDuration(mAnimationDuration)
                .setInterpolator(new OvershootInterpolator(1.4f))
                .setListener(null);
    }

    public void swipeViewToLeft() {
        swipeView(false);
    }

    public void swipeViewToRight() {
        swipeView(true);
    }

    /**
     * Throws the card off screen; touches are ignored until the next card is registered.
     */
    private void swipeView(final boolean toRight) {
        // Ignores the call with no card or once a throw has started, so a card is reported only
        // once.
        if (mObservedView == null || !mListenForTouchEvents) {
            return;
        }
        // Cleared before animating so that touches and repeated calls during the throw do nothing.
        mListenForTouchEvents = false;
        // The stack width plus the card width places the card beyond the stack. For example, 1000
        // + 800 gives x = ±1800.
        float distance = mSwipeStack.getWidth() + mObservedView.getWidth();
        // Stops any running spring-back so that it cannot fight the throw.
        mObservedView.animate().cancel();
        mObservedView.animate()
                .x(toRight ? distance : -distance)
                .y(mInitialY)
                .rotation(toRight ? mRotation : -mRotation)
                .alpha(mOpacityEnd)
                .setDuration(mAnimationDuration)
                .setListener(new AnimationUtils.AnimationEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Reached only when the throw animation ends, so the stack learns of the
                        // swipe after the card has left.
                        if (toRight) {
                            mSwipeStack.onViewSwipedToRight();
                        } else {
                            mSwipeStack.onViewSwipedToLeft();
                        }
                    }
                });
    }

    public void registerObservedView(View view, float initialX, float initialY) {
        // A null view is ignored and the previous registration stays.
        if (view == null) {
            return;
        }
        mObservedView = view;
        // The helper itself becomes the card's touch listener. mListenForTouchEvents is set last,
        // which enables dragging.
        mObservedView.setOnTouchListener(this);
        mInitialX = initialX;
        mInitialY = initialY;
        mListenForTouchEvents = true;
    }

    public void unregisterObservedView() {
        if (mObservedView != null) {
            // Detaches the touch listener and turns off listening, so later swipeViewToLeft/Right
            // calls do nothing.
            mObservedView.setOnTouchListener(null);
        }
        mObservedView = null;
        mListenForTouchEvents = false;
    }

    /**
     * These setters take effect at the next drag or animation. An animation already running keeps
     * its values.
     */
    public void setAnimationDuration(int duration) {
        mAnimationDuration = duration;
    }

    public void setRotation(float rotation) {
        mRotation = rotation;
    }

    public void setOpacityEnd(float alpha) {
        mOpacityEnd = alpha;
    }

    public void setSwipeClose(boolean swipeClose) {
        // While true, onTouch ignores every event, but programmatic throws still work.
        mSwipeClose = swipeClose;
    }
}
