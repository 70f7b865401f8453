package com.yy.util.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.yy.util.common.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's com.yy.util library, written from the app's callers. Tells its
 * listeners when the soft keyboard opens or closes over the window of the given view, judged from
 * how much of the window the visible frame leaves uncovered. The static show/hide methods come
 * from KeyboardUtil. The callers of tools/keyboard.SoftKeyboardStateHelper and of
 * keyboard.KeyBoardManager point here.
 */
public class SoftKeyboardStateHelper extends KeyboardUtil implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> listeners = new ArrayList<>();
    private final View activityRootView;
    private boolean isSoftKeyboardOpened;

    public SoftKeyboardStateHelper(View activityRootView) {
        this.activityRootView = activityRootView;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * The keyboard counts as open while it covers more than a quarter of the window height.
     */
    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        int windowHeight = activityRootView.getRootView().getHeight();
        int heightDiff = windowHeight - r.bottom;
        if (!isSoftKeyboardOpened && heightDiff > windowHeight / 4) {
            isSoftKeyboardOpened = true;
            for (SoftKeyboardStateListener listener : new ArrayList<>(listeners)) {
                listener.onSoftKeyboardOpened(heightDiff);
            }
        } else if (isSoftKeyboardOpened && heightDiff <= windowHeight / 4) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : new ArrayList<>(listeners)) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }

    public void removeSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.remove(listener);
    }
}
