/*
 * Holds one of four integer states and turns it into the visibility of up to three views on a
 * VisibilityTarget. apply shows the view that matches the current state and hides the other two,
 * while the default state hides all three. Subclasses supply the layout id and the three view ids.
 * A tertiary id of 0 means there is no third view: apply skips it, and isResolved then reports
 * true whatever the flag holds.
 */
package com.renmevo.engine.core.adapter.state;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;

import com.renmevo.engine.core.adapter.VisibilityTarget;

/**
 * 基类说明：状态view管理
 */

public abstract class ViewStateBinder {

    /**
     * Starts at STATE_DEFAULT. setState accepts any int, and a value outside 1 to 4 makes apply
     * change nothing.
     */
    private int state = ViewStateBinder.STATE_DEFAULT;

    public static final int STATE_DEFAULT = 1;
    public static final int STATE_PRIMARY = 2;
    public static final int STATE_SECONDARY = 3;
    public static final int STATE_TERTIARY = 4;
    private boolean flag = false;

    public void apply(VisibilityTarget target) {
        switch (state) {
            case STATE_PRIMARY:
                applyPrimary(target, true);
                applySecondary(target, false);
                applyTertiary(target, false);
                break;
            case STATE_SECONDARY:
                applyPrimary(target, false);
                applySecondary(target, true);
                applyTertiary(target, false);
                break;
            case STATE_TERTIARY:
                applyPrimary(target, false);
                applySecondary(target, false);
                applyTertiary(target, true);
                break;
            case STATE_DEFAULT:
                applyPrimary(target, false);
                applySecondary(target, false);
                applyTertiary(target, false);
                break;
            // An unknown state leaves every view as it was, instead of hiding them.
            default:
                break;
        }
    }

    @LayoutRes
    public abstract int getLayoutId();

    @IdRes
    protected abstract int getPrimaryId();

    @IdRes
    protected abstract int getSecondaryId();

    @IdRes
    protected abstract int getTertiaryId();

    private void applyPrimary(VisibilityTarget target, boolean visible) {
        target.setVisible(getPrimaryId(), visible);
    }

    private void applySecondary(VisibilityTarget target, boolean visible) {
        target.setVisible(getSecondaryId(), visible);
    }

    private void applyTertiary(VisibilityTarget target, boolean visible) {
        int id = getTertiaryId();
        // 0 means the subclass has no tertiary view, so setVisible is never called with it.
        if (id != 0) {
            target.setVisible(id, visible);
        }
    }

    /**
     * With no tertiary view (id 0) this is always true. Otherwise it returns whatever setFlag last
     * stored, which starts as false.
     */
    public final boolean isResolved() {
        if (getTertiaryId() == 0) {
            return true;
        } else {
            return flag;
        }
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public final void setFlag(boolean resolved) {
        this.flag = resolved;
    }

    /**
     * Returns the raw flag. Unlike isResolved, it ignores whether a tertiary view exists.
     */
    @Deprecated
    public boolean isFlagged() {
        return flag;
    }
}
