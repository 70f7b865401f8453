/*
 * Drives the wheel picker with slow touch drags and records every value change it reports, in
 * order, as "old>new". One test uses a 31-value range, which wraps around its ends. The other uses
 * a 3-value range, which stops at its ends. Each drag is a full down, move and up sequence, so one
 * test's drags run one after another on the same picker.
 */
package com.yy.leopard.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The wheel pickers (birthday, height, income, vote count): values stay in range, long lists wrap. */
@RunWith(RobolectricTestRunner.class)
public class PickerViewTest {
    /**
     * JUnit makes a new test object per test method, so each test starts with an empty list;
     * within a test it accumulates across all drags.
     */
    private final List<String> changes = new ArrayList<>();

    /** 500 px high, so each of the five rows is 100 px. */
    private PickerView picker(int min, int max, int value) {
        PickerView picker = new PickerView(RuntimeEnvironment.getApplication());
        picker.setMaxValue(max);
        picker.setMinValue(min);
        picker.setValue(value);
        // The listener is attached after setValue, so setting the starting value is never
        // recorded.
        picker.setOnValueChangedListener(new PickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(PickerView p, int oldVal, int newVal) {
                changes.add(oldVal + ">" + newVal);
            }
        });
        // Measuring and laying out at a fixed size is what gives the rows their height; without it
        // a drag distance would not map to a number of rows.
        picker.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 200, 500);
        return picker;
    }

    /** A slow drag of dy pixels, too slow to fling. */
    private void drag(PickerView picker, float dy) {
        // The move comes 1000 ms after the down and the up 2000 ms later with no further motion,
        // keeping the release velocity low.
        picker.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 250, 0));
        picker.onTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_MOVE, 100, 250 + dy, 0));
        picker.onTouchEvent(MotionEvent.obtain(0, 3000, MotionEvent.ACTION_UP, 100, 250 + dy, 0));
    }

    @Test
    public void valueIsHeldInRangeAndAListOfFiveOrMoreWraps() {
        // The start value 40 is above max 30; the first recorded change begins at 30, so the value
        // was held at the maximum.
        PickerView days = picker(0, 30, 40);
        // One row up from 30 wraps to 0 instead of stopping.
        drag(days, -100);
        // Two rows down are reported as two single steps, 0>30 then 30>29, not as one jump.
        drag(days, 200);
        assertEquals("[30>0, 0>30, 30>29]", changes.toString());
    }

    @Test
    public void aShortListStopsAtItsEnds() {
        PickerView votes = picker(0, 2, 2);
        // Three rows past the top of a 0..2 list change nothing, because the value is already at
        // max 2.
        drag(votes, -300);
        assertTrue(changes.isEmpty());
        // Three rows back only reach 0, in two steps, then stop.
        drag(votes, 300);
        assertEquals("[2>1, 1>0]", changes.toString());
    }
}
