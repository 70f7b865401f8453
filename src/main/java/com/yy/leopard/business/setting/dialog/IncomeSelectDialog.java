/*
 * Lets the user choose a monthly income band from a fixed list and saves the chosen text to the
 * server. initView retitles the shared picker layout and hides its unit label. initDatas finds the
 * row whose text equals selectIncome and wires the wheel to keep that field updated. Confirm posts
 * the band and, on success, reports it with the completion percent to the listener before
 * dismissing. The band is handled as its display string throughout, never as an index.
 */
package com.yy.leopard.business.setting.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.business.setting.response.SettingHelpResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.widget.PickerView;
import com.yy.util.dialog.DialogUtils;

import java.util.HashMap;
import java.util.Map;

public class IncomeSelectDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Seven bands, so the picker's indices 0–6 map directly onto this array.
     */
    private String[] sourceData = {"3000元以下/月", "3001-5000元/月", "5001-8000元/月", "8001-12000元/月", "12001-20000元/月", "20001-50000元/月", "50000元以上/月"};
    private PickerView pickerView;
    private TextView tvCancel, tvConfirm;
    /**
     * Matches the first band, so with no preset the wheel opens at row 0.
     */
    private String selectIncome = "3000元以下/月";
    private View touchOutside;
    private OnIncomeChangeListener onIncomeChangeListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The picker reads the ids used by the height dialog, so this layout must provide them
        // under the same names.
        View view = inflater.inflate(R.layout.dialog_height_income, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView(view);
        initDatas();
        initEvent();
        return view;
    }

    /**
     * Bands already carry their own unit text, so the unit label is hidden.
     */
    private void initView(View view) {
        ((TextView) view.findViewById(R.id.tv_select_title)).setText("请选择收入");
        ((TextView) view.findViewById(R.id.tv_unit)).setVisibility(View.GONE);
        pickerView = view.findViewById(R.id.pv_height);
        tvCancel = view.findViewById(R.id.tv_height_dialog_cancel);
        tvConfirm = view.findViewById(R.id.tv_height_dialog_confirm);
        touchOutside = view.findViewById(R.id.touch_outside);
    }

    private void initDatas() {
        //设置默认选择的收入
        int textPositon = 0;
        for (int i = 0; i < sourceData.length; i++) {
            if (sourceData[i].equals(selectIncome)) {
                textPositon = i;
            }
        }
        pickerView.setMaxValue(sourceData.length - 1);
        pickerView.setMinValue(0);
        pickerView.setDisplayedValues(sourceData);
        pickerView.setFocusable(true);
        pickerView.setFocusableInTouchMode(true);
        pickerView.setEditTextInput(false);
        pickerView.setValue(textPositon);
        pickerView.setSelectedTextStyle(18, R.color.birthday_select);
        pickerView.setNormalTextStyle(15, R.color.birthday_unselect);
        pickerView.setOnValueChangedListener(new PickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(PickerView picker, int oldVal, int newVal) {
                // Stores the band text; row 2 gives "5001-8000元/月".
                selectIncome = sourceData[newVal];
            }
        });
    }

    private void initEvent() {
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        // Touches outside the panel are passed to the wheel and consumed, so dragging there still
        // scrolls it.
        touchOutside.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event){
                //将该触摸事件交给PickView处理
                pickerView.onTouchEvent(event);
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_height_dialog_cancel:
                dismiss();
                break;
            case R.id.tv_height_dialog_confirm:
                Map<String, Object> params = new HashMap<>();
                // The server receives the band text itself under "income", not a row number.
                params.put("income", selectIncome);
                HttpApiManger.getInstance().requestWithParams("/setting/updateIncome", params, new GeneralRequestCallBack<SettingHelpResponse>() {
                    @Override
                    protected void onSuccess(SettingHelpResponse response) {
                        // The dialog closes only after success; a null listener is skipped.
                        if (onIncomeChangeListener != null) {
                            onIncomeChangeListener.inComeChange(selectIncome, response.getCompletePercent());
                        }
                        dismiss();
                    }
                });
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Applies the shared window layout again on every resume.
        DialogUtils.setWindowLayout(getDialog(), getContext());
    }

    public OnIncomeChangeListener getOnIncomeChangeListener() {
        return onIncomeChangeListener;
    }

    public void setOnIncomeChangeListener(OnIncomeChangeListener onIncomeChangeListener) {
        this.onIncomeChangeListener = onIncomeChangeListener;
    }

    /**
     * Null is ignored, but any other string is accepted, even one that matches no band.
     */
    public void setSelectIncome(String selectIncome) {
        if (selectIncome == null) {
            return;
        }
        this.selectIncome = selectIncome;
    }

    public interface OnIncomeChangeListener {
        void inComeChange(String income, int fillCount);//参数 ：：收入、资料完成百分比
    }
}
