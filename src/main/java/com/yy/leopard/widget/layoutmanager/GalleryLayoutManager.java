/*
 * Keeps one scroll offset, counted from the layout with item 0 centred, and derives every item's
 * place from it and from the size of item 0, so all items are treated as that size.
 * onLayoutChildren and each scroll call fill, which recycles items that left the view, adds those
 * near the middle and runs the transformer. Snapping and selection reports come from attach: a
 * LinearSnapHelper brings each scroll to rest on a centred item, and when scrolling goes idle
 * checkSelection reports the item nearest the middle.
 */
package com.yy.leopard.widget.layoutmanager;

import android.graphics.PointF;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A row (or column) of equally sized items in which the selected item sits in the middle of the
 * list, with its neighbours partly visible beside it. After attach a swipe or fling always comes to
 * rest with an item centred, smoothScrollToPosition centres its target, and the
 * OnItemSelectedListener hears each newly centred item. An ItemTransformer may restyle every item
 * by how far it is from the middle.
 */
public class GalleryLayoutManager extends RecyclerView.LayoutManager implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int mOrientation;
    /**
     * Scroll distance from the layout in which item 0 is centred, in pixels.
     */
    private int mScrollOffset;
    private int mItemSize;
    /**
     * Last position reported to the listener; NO_POSITION until the first report.
     */
    private int mSelectedPosition = RecyclerView.NO_POSITION;
    /**
     * Start position, read only by the layout that first measures the item size.
     */
    private int mInitialPosition;
    /**
     * Set by scrollToPosition so that the next layout reports the item it centred.
     */
    private boolean mPendingSelectionCheck;
    private RecyclerView mRecyclerView;
    private ItemTransformer mItemTransformer;
    private OnItemSelectedListener mOnItemSelectedListener;

    public GalleryLayoutManager(int orientation) {
        mOrientation = orientation;
    }

    /**
     * Lays the list out with this manager, starting at selectedPosition, and makes it snap.
     */
    public void attach(RecyclerView recyclerView, int selectedPosition) {
        // A negative start becomes 0; a start past the end is clamped at the first layout.
        mInitialPosition = Math.max(0, selectedPosition);
        recyclerView.setLayoutManager(this);
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Selection is reported only after a scroll or fling has fully stopped, not while
                // items pass the middle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkSelection();
                }
            }
        });
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        mItemTransformer = itemTransformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Lets a list with wrap_content height (or width) take the size of its items.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    private int getSpace() {
        return mOrientation == HORIZONTAL ? getWidth() - getPaddingLeft() - getPaddingRight() : getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int getMaxOffset() {
        // Offset that centres the last item. Example: 5 items of 600 px give 2400.
        return Math.max(0, (getItemCount() - 1) * mItemSize);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            mScrollOffset = 0;
            return;
        }
        // The size is measured once, from item 0, and kept for all later layouts.
        if (mItemSize == 0) {
            View first = recycler.getViewForPosition(0);
            measureChildWithMargins(first, 0, 0);
            mItemSize = mOrientation == HORIZONTAL ? getDecoratedMeasuredWidth(first) : getDecoratedMeasuredHeight(first);
            recycler.recycleView(first);
            if (mSelectedPosition == RecyclerView.NO_POSITION) {
                // Example: start 7 with 5 items of 600 px gives an offset of 4 * 600 = 2400, the
                // last item centred.
                mScrollOffset = Math.min(mInitialPosition, getItemCount() - 1) * mItemSize;
            }
        }
        // Clamps the offset again, for instance after the list shrank or scrollToPosition asked
        // for a position past the end.
        mScrollOffset = Math.max(0, Math.min(mScrollOffset, getMaxOffset()));
        detachAndScrapAttachedViews(recycler);
        fill(recycler);
        // Reports the item centred by the first layout or by scrollToPosition, since no scroll
        // goes idle in those cases.
        if ((mSelectedPosition == RecyclerView.NO_POSITION || mPendingSelectionCheck) && getChildCount() > 0) {
            mPendingSelectionCheck = false;
            checkSelection();
        }
    }

    /**
     * Start (left or top) of the item at position in the current scroll state.
     */
    private int getItemStart(int position) {
        int start = mOrientation == HORIZONTAL ? getPaddingLeft() : getPaddingTop();
        // Example: 1000 px wide, no padding, 600 px items, offset 0: item 0 spans 200 to 800, and
        // item 1 starts at 800 and shows its first 200 px.
        return start + (getSpace() - mItemSize) / 2 + position * mItemSize - mScrollOffset;
    }

    /**
     * Recycles the items that left the list and adds those that came into it, then lets the
     * transformer restyle them all.
     */
    private void fill(RecyclerView.Recycler recycler) {
        if (mItemSize <= 0) {
            return;
        }
        // Walks backwards because removing a child shifts the later indices.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            int start = getItemStart(getPosition(child));
            // A child is dropped only once it lies wholly outside the view, padding included.
            if (start + mItemSize <= 0 || start >= getSpace() + (mOrientation == HORIZONTAL ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom())) {
                removeAndRecycleView(child, recycler);
            }
        }
        // Positions within half the space of the middle, plus one more on each side, which may be
        // off screen until a later fill drops it. Example: offset 1200, space 1000, item 600 give
        // first (1200 - 500) / 600 - 1 = 0 and last (1200 + 500) / 600 + 1 = 3.
        int first = Math.max(0, (mScrollOffset - getSpace() / 2) / mItemSize - 1);
        int last = Math.min(getItemCount() - 1, (mScrollOffset + getSpace() / 2) / mItemSize + 1);
        for (int position = first; position <= last; position++) {
            // Children still attached, as during a scroll, are already in place after the offset
            // shift.
            if (findViewByPosition(position) != null) {
                continue;
            }
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int start = getItemStart(position);
            if (mOrientation == HORIZONTAL) {
                int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - getDecoratedMeasuredHeight(view)) / 2;
                layoutDecoratedWithMargins(view, start, top, start + mItemSize, top + getDecoratedMeasuredHeight(view));
            } else {
                int left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - getDecoratedMeasuredWidth(view)) / 2;
                layoutDecoratedWithMargins(view, left, start, left + getDecoratedMeasuredWidth(view), start + mItemSize);
            }
        }
        if (mItemTransformer != null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Example: position 2, offset 1500 and size 600 give (1200 - 1500) / 600 = -0.5,
                // half an item before the middle.
                float fraction = (float) (getPosition(child) * mItemSize - mScrollOffset) / mItemSize;
                mItemTransformer.transformItem(this, child, fraction);
            }
        }
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        if (getChildCount() == 0 || delta == 0) {
            return 0;
        }
        // Clamped to the ends; returning the consumed part tells RecyclerView where an end stopped
        // the scroll. Example: offset 2300, max 2400 and delta 300 consume only 100.
        int target = Math.max(0, Math.min(mScrollOffset + delta, getMaxOffset()));
        int consumed = target - mScrollOffset;
        mScrollOffset = target;
        if (mOrientation == HORIZONTAL) {
            // Children move opposite to the offset change, then fill adds and removes items at the
            // edges.
            offsetChildrenHorizontal(-consumed);
        } else {
            offsetChildrenVertical(-consumed);
        }
        fill(recycler);
        return consumed;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    @Override
    public void scrollToPosition(int position) {
        if (mItemSize == 0) {
            // Before the first measure there is no size to turn into an offset, so the position
            // waits here; otherwise the offset is set directly and is clamped at the next layout.
            mInitialPosition = position;
        } else {
            mScrollOffset = position * mItemSize;
            mPendingSelectionCheck = true;
        }
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Aligns the item's centre with the box centre instead of an edge. Example: box
                // 0..1000 and item 800..1400 give 500 - 1100 = -600.
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // Only the sign matters: the direction from the current offset to the target, which is
        // needed before the target is laid out.
        int direction = Integer.signum(targetPosition * mItemSize - mScrollOffset);
        return mOrientation == HORIZONTAL ? new PointF(direction, 0) : new PointF(0, direction);
    }

    /**
     * Reports the centred item if it is not the one reported last.
     */
    private void checkSelection() {
        if (mItemSize <= 0 || getItemCount() == 0) {
            return;
        }
        // The item nearest the middle, with halves rounding up: offset 1500 with size 600 gives
        // 2.5, so item 3.
        int position = Math.min(getItemCount() - 1, Math.round((float) mScrollOffset / mItemSize));
        View view = findViewByPosition(position);
        // Skips a repeat of the last reported position and an item that is not laid out.
        if (position != mSelectedPosition && view != null) {
            mSelectedPosition = position;
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onItemSelected(mRecyclerView, view, position);
            }
        }
    }

    public interface ItemTransformer {
        /**
         * @param fraction distance of the item from the middle in item sizes: 0 centred, -1 the
         *                 one before, 1 the one after, fractions while moving.
         */
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }
}
