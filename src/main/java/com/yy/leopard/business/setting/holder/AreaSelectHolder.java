/*
 * Fills two PickerViews from AreaUtil. refreshView places the province picker on the preselected
 * name's index, or on 0. showCities then rebuilds the city picker for that province and reports
 * through result. Moving the province picker resets the city to its first entry, while moving the
 * city picker only reports. provinceIndex and cityIndex hold the current picks and are shared by
 * both listeners and result. The setters must run before refreshView for the preselection and the
 * first report to take effect.
 */
package com.yy.leopard.business.setting.holder;

import android.view.MotionEvent;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.comutils.area.AreaUtil;
import com.yy.leopard.comutils.area.CityBean;
import com.yy.leopard.comutils.area.ProvinceBean;
import com.yy.leopard.databinding.HolderAreaSelectBinding;
import com.yy.leopard.widget.PickerView;

/**
 * Province and city pickers over the area list AreaUtil holds. Every change reports the chosen
 * province and city to ResultListener; the first report comes with the preselected names (or the
 * first entries) before any picker moves.
 */
public class AreaSelectHolder extends BaseHolder<Long> {
    /**
     * Set by initView and read by refreshView, so refreshView relies on initView having run first.
     */
    private HolderAreaSelectBinding mBinding;
    /**
     * A null name, or one missing from the list, falls back to index 0.
     */
    private String selectProvinceName;
    private String selectCityName;
    private ResultListener listener;
    /**
     * The picker that gets the forwarded gesture; it is chosen on each ACTION_DOWN and kept for
     * the move and up events that follow.
     */
    private View touchView;
    /**
     * Indexes into AreaUtil's lists, used by both listeners and result.
     */
    private int provinceIndex;
    private int cityIndex;

    public void setSelectProvinceName(String selectProvinceName) {
        this.selectProvinceName = selectProvinceName;
    }

    public void setSelectCityName(String selectCityName) {
        this.selectCityName = selectCityName;
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    protected View initView() {
        mBinding = (HolderAreaSelectBinding) inflate(R.layout.holder_area_select);
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        String[] provinces = AreaUtil.getInstance().getProvinceNames();
        // With no provinces it returns before any picker or listener is set, so nothing is
        // reported.
        if (provinces == null || provinces.length == 0) {
            return;
        }
        // indexOf gives -1 for a missing name and max turns that into 0; for example, an unknown
        // "X" gives -1, so the first province is shown.
        provinceIndex = Math.max(0, indexOf(provinces, selectProvinceName));
        initPicker(mBinding.provincePicker, provinces, provinceIndex);
        // The preselected city is used only on this first fill.
        showCities(selectCityName);
        mBinding.provincePicker.setOnValueChangedListener(new PickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(PickerView picker, int oldVal, int newVal) {
                provinceIndex = newVal;
                // A null name makes showCities fall back to city index 0 and report the new pair.
                showCities(null);
            }
        });
        mBinding.cityPicker.setOnValueChangedListener(new PickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(PickerView picker, int oldVal, int newVal) {
                cityIndex = newVal;
                result();
            }
        });
        // A gesture on the left half scrolls the province picker, on the right half the city picker.
        mBinding.touchOutsideView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // For a root 720 px wide, a touch at x=300 is below 360 and goes to the
                    // province picker.
                    touchView = event.getX() < mBinding.getRoot().getWidth() / 2f ? mBinding.provincePicker : mBinding.cityPicker;
                }
                // The whole gesture goes to the picker it started on, even when the drag crosses
                // the middle.
                touchView.onTouchEvent(event);
                // Returning true consumes the stream, so the later events of the gesture keep
                // arriving here.
                return true;
            }
        });
    }

    private void showCities(String cityName) {
        // Looks up the province at provinceIndex, loads its city names by id, selects cityName's
        // index (or 0), refills the picker, then reports.
        ProvinceBean province = AreaUtil.getInstance().getProvinceByIndex(provinceIndex);
        String[] cities = AreaUtil.getInstance().getCityNames(province.getId());
        cityIndex = Math.max(0, indexOf(cities, cityName));
        initPicker(mBinding.cityPicker, cities, cityIndex);
        result();
    }

    private void initPicker(PickerView picker, String[] values, int index) {
        picker.setMinValue(0);
        // The maximum is the last index; for an empty array, -1 becomes 0 so the range stays
        // valid.
        picker.setMaxValue(Math.max(0, values.length - 1));
        picker.setDisplayedValues(values);
        picker.setEditTextInput(false);
        // The value is set after the range and the displayed values so that the index falls inside
        // them.
        picker.setValue(index);
        picker.setSelectedTextStyle(18, R.color.birthday_select);
        picker.setNormalTextStyle(15, R.color.birthday_unselect);
    }

    private void result() {
        // Without a listener nothing is reported.
        if (listener != null) {
            listener.onResult(AreaUtil.getInstance().getProvinceByIndex(provinceIndex),
                    AreaUtil.getInstance().getCityByIndex(cityIndex));
        }
    }

    /**
     * Linear search that returns the first equal entry, or -1 for a null array or no match,
     * including a null name.
     */
    private static int indexOf(String[] values, String name) {
        for (int i = 0; values != null && i < values.length; i++) {
            if (values[i].equals(name)) {
                return i;
            }
        }
        return -1;
    }

    public interface ResultListener {
        void onResult(ProvinceBean provinceBean, CityBean city);
    }
}
