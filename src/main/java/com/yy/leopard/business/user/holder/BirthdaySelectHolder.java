/*
 * Shows three linked wheel pickers for choosing a birth date from a range of years ending 18 years
 * before the date held as this holder's data. It reports each choice as a zero-padded
 * year-month-day string. refreshView builds the year list from the data timestamp, takes the
 * starting selection from selectBirthday or from a default, sizes the day list for that month,
 * sets up the pickers and reports once. Each picker change updates the shared selectYear,
 * selectMonth and selectDay fields; year and month changes rebuild and clamp the day list before
 * reporting. setSelectBirthday and setListener must be called before refreshView to affect the
 * first result.
 */
package com.yy.leopard.business.user.holder;

import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.databinding.HolderBirthdaySelectBinding;
import com.yy.leopard.widget.PickerView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BirthdaySelectHolder extends BaseHolder<Long> {
    private HolderBirthdaySelectBinding mBinding;

    /**
     * Filled in refreshView with 41 consecutive years; index 0 is 58 years before the data's year
     * and index 40 is 18 years before it.
     */
    private String[] year = new String[41];
    private String[] month = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
    /**
     * Always one of the day_28 to day_31 arrays, as returned by calculateDayData for the current
     * year and month.
     */
    private String[] day;
    private String[] day_28 = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28"};
    private String[] day_29 = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29"};
    private String[] day_30 = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30"};
    private String[] day_31 = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31"};
    /**
     * Checked before month_30, so a month in both lists gets 31 days.
     */
    private List<Integer> month_31 = Arrays.asList(1, 3, 5, 7, 8, 10, 12);
    /**
     * A month in neither list is given February's length; among 1 to 12 that is only month 2.
     */
    private List<Integer> month_30 = Arrays.asList(4, 6, 9, 7, 11);
    /**
     * Picker that receives forwarded overlay touches; it is chosen on each ACTION_DOWN and kept
     * for the rest of that gesture.
     */
    private View touchView;
    private int hasSelectedYear;
    /**
     * Index in year of the preset year; 0 means no match, and then index 36 is used instead.
     */
    private int hasSelectedYearNum = 0;
    private int selectYear;
    private int selectMonth;
    private int selectDay;
    private ResultListener listener;
    /**
     * Preset birthday split on "-" into year, month and day, read only by refreshView; empty or
     * null means use the defaults.
     */
    private String selectBirthday;

    public String getSelectBirthday() {
        return selectBirthday;
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public void setSelectBirthday(String selectBirthday) {
        this.selectBirthday = selectBirthday;
    }

    @Override
    protected View initView() {
        mBinding = (HolderBirthdaySelectBinding) inflate(R.layout.holder_birthday_select);
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        // Formats the Long data, a millisecond timestamp, in the device's default time zone and
        // splits it into year, month and day numbers.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String data = sdf.format(new Date(getData()));
        String[] split = data.split("-");
        int currentYear = Integer.parseInt(split[0]);
        int currentMonth = Integer.parseInt(split[1]);
        int currentDay = Integer.parseInt(split[2]);

        for (int i = 0; i < year.length; i++) {
            // Example: with data in year Y, year[0] is Y-58, year[36] is Y-22 and year[40] is
            // Y-18.
            year[i] = currentYear - 18-40+i + "";
        }
        // With no preset, the default is index 36, which is 22 years back, with the data's own
        // month and day.
        if(TextUtils.isEmpty(selectBirthday)){
            selectYear=Integer.parseInt(year[40-4]);
            selectMonth=currentMonth;
            selectDay=currentDay;
        }else{
            String[] split1 = selectBirthday.split("-");
            // Sets the default year first; it stays if the preset year is not in the list.
            selectYear=Integer.parseInt(year[40-4]);
            hasSelectedYear=Integer.parseInt(split1[0]);
            // Linear scan for the preset year; the years are distinct, so at most one index
            // matches.
            for (int i = 0; i <year.length ; i++) {
                if(hasSelectedYear==Integer.parseInt(year[i])){
                    hasSelectedYearNum=i;
                }
            }
            // Index 0 counts as no match here, so the default year stays in that case.
            if(hasSelectedYearNum!=0){
                selectYear=Integer.parseInt(year[hasSelectedYearNum]);
            }
            // Month and day come straight from the preset; only the day is clamped afterwards.
            selectMonth=Integer.parseInt(split1[1]);
            selectDay=Integer.parseInt(split1[2]);
        }
        // The day list must match the year and month before clamping and before initDay sets the
        // picker range.
        day = calculateDayData(selectYear, selectMonth);
        calculateCurrentDay();
        Log.e("TAG","前面"+"selectYear:"+selectYear+"--------selectMonth:"+selectMonth+"---------selectDay:"+selectDay);
        // Pickers are set up only after all three selections are settled, because initMonth and
        // initDay take their starting positions from selectMonth and selectDay.
        initYear();
        initMonth();
        initDay();
        Log.e("TAG","后面"+"selectYear:"+selectYear+"--------selectMonth:"+selectMonth+"---------selectDay:"+selectDay);
        // Reports the starting selection once, so the listener has a value before any picker
        // moves.
        result();
        mBinding.touchOutside.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // Splits the overlay into three bands using the month picker's width as if it
                    // were centred: left of its left edge goes to the year picker, right of its
                    // right edge to the day picker, and the rest to the month picker.
                    if (motionEvent.getX() < (mBinding.getRoot().getWidth() - mBinding.monthPicker.getWidth()) / 2) {
                        touchView = mBinding.yearPicker;
                    } else if (motionEvent.getX() > (mBinding.getRoot().getWidth() + mBinding.monthPicker.getWidth()) / 2) {
                        touchView = mBinding.dayPicker;
                    } else {
                        touchView = mBinding.monthPicker;
                    }
                }
                // Later events of the gesture go to the same picker; returning true claims every
                // event, so the overlay keeps getting the gesture.
                if (touchView != null) {
                    touchView.onTouchEvent(motionEvent);
                }
                return true;
            }
        });
    }

    /**
     * Clamps selectDay to the last entry of day: for example, 31 becomes 30 in April, or 28 in
     * February of a year not divisible by 4.
     */
    private void calculateCurrentDay() {
        if (selectDay > Integer.parseInt(day[day.length - 1])) {
            selectDay = Integer.parseInt(day[day.length - 1]);
        }
    }

    private void initYear() {
        mBinding.yearPicker.setMaxValue(year.length - 1);
        mBinding.yearPicker.setMinValue(0);
        mBinding.yearPicker.setDisplayedValues(year);
        mBinding.yearPicker.setFocusable(true);
        mBinding.yearPicker.setFocusableInTouchMode(true);
        mBinding.yearPicker.setEditTextInput(false);
        // Restores the preset year's index, or falls back to index 36.
        if(hasSelectedYearNum==0){
            mBinding.yearPicker.setValue(40-4);
        }else{
            mBinding.yearPicker.setValue(hasSelectedYearNum);
        }
        mBinding.yearPicker.setSelectedTextStyle(18, R.color.birthday_select);
        mBinding.yearPicker.setNormalTextStyle(15, R.color.birthday_unselect);
        mBinding.yearPicker.setOnValueChangedListener(new PickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(PickerView picker, int oldVal, int newVal) {
                // A year change can alter February's length, so the day list is rebuilt before
                // reporting.
                selectYear = Integer.parseInt(year[newVal]);
                resetDay();
                result();
            }
        });
    }

    private void initMonth() {
        mBinding.monthPicker.setMaxValue(month.length - 1);
        mBinding.monthPicker.setMinValue(0);
        mBinding.monthPicker.setDisplayedValues(month);
        mBinding.monthPicker.setFocusable(true);
        mBinding.monthPicker.setFocusableInTouchMode(true);
        mBinding.monthPicker.setEditTextInput(false);
        // Picker values are zero-based, so month m sits at index m-1.
        mBinding.monthPicker.setValue(selectMonth - 1);
        mBinding.monthPicker.setSelectedTextStyle(18, R.color.birthday_select);
        mBinding.monthPicker.setNormalTextStyle(15, R.color.birthday_unselect);
        mBinding.monthPicker.setOnValueChangedListener(new PickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(PickerView picker, int oldVal, int newVal) {
                // The month decides the day count, so the day list is rebuilt and clamped before
                // reporting.
                selectMonth = Integer.parseInt(month[newVal]);
                resetDay();
                result();
            }
        });
    }

    /**
     * Reused buffer for the reported string; it is cleared on each call.
     */
    private StringBuilder result = new StringBuilder();

    /**
     * Builds year-MM-dd with month and day padded to two digits (month 3 and day 7 give the tail
     * "-03-07"), then passes the string and the raw numbers to the listener if one is set.
     */
    private void result() {
        result.delete(0, result.length());
        result.append(selectYear);
        result.append("-");
        if (selectMonth < 10) {
            result.append("0");
        }
        result.append(selectMonth);
        result.append("-");
        if (selectDay < 10) {
            result.append("0");
        }
        result.append(selectDay);
        if (listener != null) {
            listener.onResult(result.toString(), selectYear, selectMonth, selectDay);
        }
    }

    private void initDay() {
        mBinding.dayPicker.setMaxValue(day.length - 1);
        mBinding.dayPicker.setMinValue(0);
        mBinding.dayPicker.setDisplayedValues(day);
        mBinding.dayPicker.setFocusable(true);
        mBinding.dayPicker.setFocusableInTouchMode(true);
        mBinding.dayPicker.setEditTextInput(false);
        // Relies on selectDay having been clamped already, so index selectDay-1 lies inside the
        // day list.
        mBinding.dayPicker.setValue(selectDay - 1);
        mBinding.dayPicker.setSelectedTextStyle(18, R.color.birthday_select);
        mBinding.dayPicker.setNormalTextStyle(15, R.color.birthday_unselect);
        mBinding.dayPicker.setOnValueChangedListener(new PickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(PickerView picker, int oldVal, int newVal) {
                // A day change leaves the other lists unchanged, so only the result is reported.
                selectDay = Integer.parseInt(day[newVal]);
                result();
            }
        });
    }

    /**
     * Picks the day list, clamps selectDay, then updates the day picker's labels, range and
     * position, in that order.
     */
    private void resetDay() {
        day = calculateDayData(selectYear, selectMonth);
        calculateCurrentDay();
        mBinding.dayPicker.setDisplayedValues(day);
        mBinding.dayPicker.setMaxValue(day.length - 1);
        mBinding.dayPicker.setValue(selectDay - 1);
    }

    /**
     * Chooses 31 or 30 days by the month lists; otherwise it returns February, with 29 days
     * whenever the year divides by 4 and 28 otherwise.
     */
    private String[] calculateDayData(int year, int month) {
        String[] news;
        if (month_31.contains(month)) {
            news = day_31;
        } else if (month_30.contains(month)) {
            news = day_30;
        } else {
            if (year % 4 == 0 || year % 400 == 0) {
                news = day_29;
            } else {
                news = day_28;
            }
        }
        return news;
    }

    /**
     * Receives the formatted birthday together with its year, month and day numbers each time
     * result runs.
     */
    public interface ResultListener {
        void onResult(String birthday, int year, int month, int day);
    }
}
