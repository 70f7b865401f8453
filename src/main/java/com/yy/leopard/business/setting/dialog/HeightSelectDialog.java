/*
 * Lets the user pick a height in centimetres from a wheel and saves it to the server. onCreateView
 * inflates the layout, then initDatas builds the 140–219 list and places the wheel from
 * selectHeight, then initEvent wires the buttons. The wheel listener keeps selectHeight matched to
 * the visible row. Confirm posts that value and, on success, passes it and the returned completion
 * percent to the listener before dismissing. setSelectHeight only moves the starting row if it is
 * called before the view is created.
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
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.setting.response.SettingHelpResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.widget.PickerView;
import com.yy.util.dialog.DialogUtils;

import java.util.HashMap;
import java.util.Map;

public class HeightSelectDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Filled by initDatas so that index i holds the text of 140 + i, which gives 140 through 219.
     */
    private String[] heightData = new String[80];
    private PickerView pickerView;
    private TextView tvCancel, tvConfirm;
    /**
     * -1 means no preset, and initDatas then picks a default from the user's sex.
     */
    private int selectHeight = -1;//当前选择高度
    private View touchOutside;
    private OnHeightChangeListener onHeightChangeListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_height_select, container, false);
        // Makes the window background transparent so only the inflated layout's own drawing shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView(view);
        initDatas();
        initEvent();
        return view;
    }

    private void initView(View view) {
        pickerView = view.findViewById(R.id.pv_height);
        tvCancel = view.findViewById(R.id.tv_height_dialog_cancel);
        tvConfirm = view.findViewById(R.id.tv_height_dialog_confirm);
        touchOutside = view.findViewById(R.id.touch_outside);
    }

    private void initDatas() {
        //设置默认选择的身高
        if (selectHeight == -1) {
            if (UserUtil.getUserSex() == 0) {
                selectHeight = 170;
            } else if (UserUtil.getUserSex() == 1) {
                selectHeight = 160;
            }
        }
        // Fallback row 20 shows 160 and is used when selectHeight has no entry, for example -1 or
        // 230. In that case selectHeight keeps its old value until the wheel moves.
        int textPositon = 20;
        int i;
        for (i = 0; i < heightData.length; i++) {
            int value = 140 + i;
            // Example: a selectHeight of 170 matches at i = 30, so the wheel opens on "170".
            if (value == selectHeight) {
                textPositon = i;
            }
            heightData[i] = value + "";
        }
        pickerView.setMaxValue(heightData.length - 1);
        pickerView.setMinValue(0);
        pickerView.setDisplayedValues(heightData);
        pickerView.setFocusable(true);
        pickerView.setFocusableInTouchMode(true);
        pickerView.setEditTextInput(false);
        // The value is a row index from 0 to 79 into heightData, not a height.
        pickerView.setValue(textPositon);
        pickerView.setSelectedTextStyle(18, R.color.birthday_select);
        pickerView.setNormalTextStyle(15, R.color.birthday_unselect);
        pickerView.setOnValueChangedListener(new PickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(PickerView picker, int oldVal, int newVal) {
                // Turns the row back into centimetres; row 30 gives 170.
                selectHeight = Integer.parseInt(heightData[newVal]);
            }
        });
    }

    private void initEvent() {
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        // Touches on the area outside the panel are passed to the wheel and then consumed, so a
        // drag there still scrolls the picker and goes no further.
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
                // Sends whatever selectHeight holds now, which is either the last row the wheel
                // reported or the preset.
                params.put("height", selectHeight);
                HttpApiManger.getInstance().requestWithParams("/setting/updateInfo", params, new GeneralRequestCallBack<SettingHelpResponse>() {
                    @Override
                    protected void onSuccess(SettingHelpResponse response) {
                        // The dialog closes only in this success path; the listener is optional
                        // and is skipped when null.
                        if (onHeightChangeListener != null) {
                            onHeightChangeListener.heightChange(selectHeight, response.getCompletePercent());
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

    public OnHeightChangeListener getOnHeightChangeListener() {
        return onHeightChangeListener;
    }

    public void setOnHeightChangeListener(OnHeightChangeListener onHeightChangeListener) {
        this.onHeightChangeListener = onHeightChangeListener;
    }

    /**
     * Heights of zero or below are ignored, so the previous value or -1 is kept.
     */
    public void setSelectHeight(int selectHeight) {
        if (selectHeight <= 0) {
            return;
        }
        this.selectHeight = selectHeight;
    }

    public interface OnHeightChangeListener {
        void heightChange(int height, int fillCount);//参数 ：：身高、资料完成百分比
    }
}
