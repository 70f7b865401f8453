/*
 * Shows an adapter's items as a pile of cards, keeping at most mNumberOfStackedViews children and
 * refilling from the adapter during layout. Settings come from XML attributes, and the
 * swipe-related ones are handed to a SwipeHelper built around this view. onLayout adds cards until
 * the pile is full, then reorderItems positions, scales and tilts them and registers the last
 * child with the helper as the top card. Swipe callbacks report the position to listeners, and the
 * swipe-end ones remove the top card, which triggers another layout. An adapter change resets
 * everything to position 0.
 */
package com.yy.leopard.business.msg.favor.swpie;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

import com.yy.leopard.R;

import java.util.Random;

public class SwipeStack extends ViewGroup {

    /**
     * Defaults for attributes the layout leaves out; a scale factor of 1 leaves cards unscaled,
     * and a stack rotation of 8 gives tilts from -4 to 3 degrees.
     */
    public static final int DEFAULT_ANIMATION_DURATION = 300;
    public static final int DEFAULT_STACK_SIZE = 3;
    public static final int DEFAULT_STACK_ROTATION = 8;
    public static final float DEFAULT_SWIPE_ROTATION = 30f;
    public static final float DEFAULT_SWIPE_OPACITY = 1f;
    public static final float DEFAULT_SCALE_FACTOR = 1f;
    public static final boolean DEFAULT_DISABLE_HW_ACCELERATION = true;
    public static final boolean DEFAULT_SWIPE_CLOSE = false;

    /**
     * Stored in mAllowedSwipeDirections and only stored and returned by this class.
     */
    public static final int SWIPE_DIRECTION_BOTH = 0;
    public static final int SWIPE_DIRECTION_ONLY_LEFT = 1;
    public static final int SWIPE_DIRECTION_ONLY_RIGHT = 2;

    private SwipeHelper mSwipeHelper;
    private SwipeStackListener mListener;
    private SwipeProgressListener mProgressListener;
    private DataSetObserver mDataObserver;

    private View mTopView;
    private Adapter mAdapter;
    private Random mRandom;

    /**
     * Adapter position of the next card to add, not of the top card; getCurrentPosition subtracts
     * the child count to get the top card.
     */
    private int mCurrentViewIndex;

    private int mAllowedSwipeDirections;
    private int mAnimationDuration;
    private int mNumberOfStackedViews;
    private int mViewRotation;
    private int mViewSpacing;
    private float mSwipeRotation;
    private float mSwipeOpacity;
    private float mScaleFactor;
    private boolean mDisableHwAcceleration;
    private boolean mSwipeClose;

    private static final String KEY_SUPER_STATE = "superState";
    private static final String KEY_CURRENT_INDEX = "currentIndex";

    /**
     * Set to false after the first non-empty layout; until then cards are placed directly, without
     * animation.
     */
    private boolean mIsFirstLayout = true;

    public SwipeStack(Context context) {
        this(context, null);
    }

    public SwipeStack(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeStack(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        readAttributes(attrs);
        initialize();
    }

    private void readAttributes(AttributeSet attrs) {
        // Attributes are read by index into the SwipeStack styleable, in declaration order 0 to 9,
        // each with a constant or dimension resource as the fallback.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SwipeStack);
        try {
            mAllowedSwipeDirections = a.getInt(0,
                    SWIPE_DIRECTION_BOTH);
            mAnimationDuration = a.getInt(1,
                    DEFAULT_ANIMATION_DURATION);
            mNumberOfStackedViews = a.getInt(2,
                    DEFAULT_STACK_SIZE);
            mViewSpacing = a.getDimensionPixelSize(3,
                    getResources().getDimensionPixelSize(R.dimen.default_stack_spacing));
            mViewRotation = a.getInt(4,
                    DEFAULT_STACK_ROTATION);
            mSwipeRotation = a.getFloat(5,
                    DEFAULT_SWIPE_ROTATION);
            mSwipeOpacity = a.getFloat(6,
                    DEFAULT_SWIPE_OPACITY);
            mScaleFactor = a.getFloat(7,
                    DEFAULT_SCALE_FACTOR);
            mDisableHwAcceleration = a.getBoolean(8,
                    DEFAULT_DISABLE_HW_ACCELERATION);
            mSwipeClose = a.getBoolean(9,
                    DEFAULT_SWIPE_CLOSE);
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            a.recycle();
        }
    }

    private void initialize() {
        mRandom = new Random();

        // Tilted, scaled or offset cards may extend past the bounds and padding, so neither is
        // clipped.
        setClipToPadding(false);
        setClipChildren(false);

        // The helper gets the duration, rotation, opacity and close settings once, here. Changing
        // the fields later does not reach it.
        mSwipeHelper = new SwipeHelper(this);
        mSwipeHelper.setAnimationDuration(mAnimationDuration);
        mSwipeHelper.setRotation(mSwipeRotation);
        mSwipeHelper.setOpacityEnd(mSwipeOpacity);
        mSwipeHelper.setSwipeClose(mSwipeClose);

        mDataObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // Any notifyDataSetChanged drops every card and restarts at adapter position 0, so
                // the whole pile is rebuilt on the requested layout.
                removeAllViews();
                mCurrentViewIndex = 0;

                invalidate();
                requestLayout();
            }
        };
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_SUPER_STATE, super.onSaveInstanceState());
        // Saves the top card's position, not the fill index. On restore the fill index starts
        // there, so the next layout refills from the first card not yet swiped away.
        bundle.putInt(KEY_CURRENT_INDEX, mCurrentViewIndex - getChildCount());
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            mCurrentViewIndex = bundle.getInt(KEY_CURRENT_INDEX);
            state = bundle.getParcelable(KEY_SUPER_STATE);
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes both spec sizes as given, whatever their mode. Children are measured separately in
        // addNextView against these sizes.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // With no adapter or no items, the pile is cleared and the position reset, so a later
        // non-empty adapter starts from 0.
        if (mAdapter == null || mAdapter.isEmpty()) {
            mCurrentViewIndex = 0;
            removeAllViewsInLayout();
        } else {
            int adaptersCount = mAdapter.getCount();
            // Adds cards until the pile holds mNumberOfStackedViews or the adapter runs out. With
            // 3 slots, 2 children and the index already at the count, nothing is added.
            for (int index = getChildCount(); index < mNumberOfStackedViews
                    && mCurrentViewIndex < adaptersCount; index++) {
                addNextView();
            }
            reorderItems();
            // Cleared only after a non-empty layout, so an empty first pass still leaves the first
            // real cards unanimated.
            mIsFirstLayout = false;
        }
    }

    private void addNextView() {
        if (mCurrentViewIndex < mAdapter.getCount()) {
            // A null convertView is passed, so the adapter never gets a card to reuse.
            View bottomView = mAdapter.getView(mCurrentViewIndex, null, SwipeStack.this);
            // Marks the card as new for reorderItems, which fades it in on later layouts and then
            // clears the mark.
            bottomView.setTag(R.id.new_view, true);
            if (!mDisableHwAcceleration) {
                bottomView.setLayerType(LAYER_TYPE_HARDWARE, null);
            }
            if (mViewRotation > 0) {
                // With mViewRotation 8, nextInt gives 0 to 7; subtracting 4 tilts the card between
                // -4 and 3 degrees.
                bottomView.setRotation(mRandom.nextInt(mViewRotation) - (mViewRotation / 2));
            }
            int horizontalPadding = getPaddingLeft() + getPaddingRight();
            int verticalPadding = getPaddingTop() + getPaddingBottom();
            int itemWidth = getWidth() - horizontalPadding;
            int itemHeight = getHeight() - verticalPadding;
            LayoutParams lp = bottomView.getLayoutParams();
            if (lp == null) {
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }

            // WRAP_CONTENT or a fixed size is measured AT_MOST the inner size, and MATCH_PARENT is
            // measured EXACTLY at it.
            int widthSpec = MeasureSpec.AT_MOST;
            int heightSpec = MeasureSpec.AT_MOST;
            if (lp.width == LayoutParams.MATCH_PARENT) {
                widthSpec = MeasureSpec.EXACTLY;
            }
            if (lp.height == LayoutParams.MATCH_PARENT) {
                heightSpec = MeasureSpec.EXACTLY;
            }
            // Every stacked card is shown, so the cards beneath the top one stay visible.
            bottomView.setVisibility(VISIBLE);
            // ORing the size with the mode bits builds the measure spec directly. Before the first
            // layout has a size, a zero width still measures with the chosen mode.
            bottomView.measure(itemWidth | widthSpec, itemHeight | heightSpec);
            // Index 0 puts the new card beneath the existing ones, so the last child stays the top
            // card.
            addViewInLayout(bottomView, 0, lp, true);
            mCurrentViewIndex++;
        }
    }

    private void reorderItems() {
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            int reverseIndex = getChildCount() - 1;
            // Cards are spaced from the top child upward. With 3 children and spacing 10, index 0
            // gets 20, index 1 gets 10 and the top, index 2, gets 0.
            int yOffsetStep = (reverseIndex * mViewSpacing) - (index * (mViewSpacing));
            // Centred across the full width, with padding ignored horizontally.
            int newXPosition = (getWidth() - child.getMeasuredWidth()) / 2;
            int newYPosition = getPaddingTop() + yOffsetStep;
            // The frame is always placed at the top padding; the vertical offset is applied
            // afterwards through setY or the animation.
            child.layout(newXPosition, getPaddingTop(), newXPosition + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Elevation equal to the index makes later children, and so the top card, cast
                // over earlier ones on Lollipop and above.
                child.setTranslationZ(index);
            }

            boolean isNewChild = (boolean) child.getTag(R.id.new_view);
            // The exponent counts from the top. With factor 0.9 and 3 children, index 0 scales by
            // 0.729, index 1 by 0.81 and the top by 0.9.
            float scaleFactor = (float) Math.pow(mScaleFactor, getChildCount() - index);

            // Each layout moves the swipe helper onto whichever child is now last.
            if (index == reverseIndex) {
                mSwipeHelper.unregisterObservedView();
                mTopView = child;
                mTopView.setVisibility(VISIBLE);
                mSwipeHelper.registerObservedView(mTopView, newXPosition, newYPosition);
            }

            // On later layouts, new cards start transparent at their final y and scale and only
            // fade in, while existing cards animate to their new offset and scale.
            if (!mIsFirstLayout) {
                if (isNewChild) {
                    child.setTag(R.id.new_view, false);
                    child.setAlpha(0f);
                    child.setY(newYPosition);
                    child.setScaleY(scaleFactor);
                    child.setScaleX(scaleFactor);
                }
                child.animate()
                    .y(newYPosition)
                    .scaleX(scaleFactor)
                    .scaleY(scaleFactor)
                    .alpha(1f)
                    .setDuration(mAnimationDuration);
            } else {
                child.setTag(R.id.new_view, false);
                child.setY(newYPosition);
                child.setScaleY(scaleFactor);
                child.setScaleX(scaleFactor);
            }
        }
    }

    /**
     * These three only forward to the progress listener with the top card's position and do
     * nothing without one.
     */
    public void onSwipeStart() {
        if (mProgressListener != null) {
            mProgressListener.onSwipeStart(getCurrentPosition());
        }
    }

    public void onSwipeProgress(float progress) {
        if (mProgressListener != null) {
            mProgressListener.onSwipeProgress(getCurrentPosition(), progress);
        }
    }

    public void onSwipeEnd() {
        if (mProgressListener != null) {
            mProgressListener.onSwipeEnd(getCurrentPosition());
        }
    }

    public void onViewSwipedToLeft() {
        if (mListener != null) {
            mListener.onViewSwipedToLeft(getCurrentPosition());
        }
        // The listener runs before removal, so the position it gets is still that of the swiped
        // card.
        removeTopView();
    }

    private void removeTopView() {
        if (mTopView != null) {
            removeView(mTopView);
            mTopView = null;
        }

        // Fires as soon as the last child is removed, before any later layout could add more
        // cards.
        if (getChildCount() == 0 && mListener != null) {
            mListener.onStackEmpty();
        }
    }

    public void onViewSwipedToRight() {
        if (mListener != null) {
            mListener.onViewSwipedToRight(getCurrentPosition());
        }
        removeTopView();
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        // The adapter is registered directly, so it must be non-null. Until layout or a data
        // change, the current pile stays as it is.
        mAdapter.registerDataSetObserver(mDataObserver);
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public int getAllowedSwipeDirections() {
        return mAllowedSwipeDirections;
    }

    /**
     * With 10 items and 3 slots, the first layout gives 3 - 3 = 0. After one swipe 3 - 2 = 1, and
     * after the refill 4 - 3 = 1 again.
     */
    public int getCurrentPosition() {
        return mCurrentViewIndex - getChildCount();
    }

    public View getTopView() {
        return mTopView;
    }

    public void setAllowedSwipeDirections(int allowedSwipeDirections) {
        mAllowedSwipeDirections = allowedSwipeDirections;
    }

    public void swipeTopViewToRight() {
        // Does nothing when the pile is empty, so the helper is not asked to swipe a card that is
        // gone.
        if (getChildCount() == 0) {
            return;
        }
        mSwipeHelper.swipeViewToRight();
    }

    public void swipeTopViewToLeft() {
        if (getChildCount() == 0) {
            return;
        }
        mSwipeHelper.swipeViewToLeft();
    }

    public void resetStack() {
        // Unlike the data observer, this keeps the adapter and only restarts from position 0 on
        // the next layout.
        mCurrentViewIndex = 0;
        removeAllViewsInLayout();
        requestLayout();
    }

    public void setListener(@Nullable SwipeStackListener listener) {
        mListener = listener;
    }

    public void setSwipeProgressListener(@Nullable SwipeProgressListener listener) {
        mProgressListener = listener;
    }

    public interface SwipeStackListener {
        void onViewSwipedToLeft(int position);
        void onViewSwipedToRight(int position);
        void onStackEmpty();
    }

    public interface SwipeProgressListener {
        void onSwipeStart(int position);
        void onSwipeProgress(int position, float progress);
        void onSwipeEnd(int position);
    }
}
