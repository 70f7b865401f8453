/*
 * Fills a 120-entry picker with weight labels and keeps selectWeight in step as the wheel turns.
 * On confirm it posts the weight to /setting/updateInfo. The success reply's completion percent is
 * passed to the listener together with the weight, and then the dialog dismisses itself.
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

/**
 * Bottom picker for weight in whole kilograms, 30 to 149, on the height picker's layout. A confirmed
 * value goes to the server first, and the listener hears of it only after a successful reply.
 */
public class WeightSelectDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Index i holds the label for 30 + i kg, so 0 is 30 and 119 is 149.
     */
    private String[] weightData = new String[120];
    private PickerView pickerView;
    /** -1 means unset: initDatas then picks a default by sex. */
    private int selectWeight = -1;
    private OnWeightChangeListener onWeightChangeListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the height layout. Its title and unit text are replaced below.
        View view = inflater.inflate(R.layout.dialog_height_select, container, false);
        // A transparent window background leaves only the layout's own drawing visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pickerView = view.findViewById(R.id.pv_height);
        ((TextView) view.findViewById(R.id.tv_select_title)).setText("请选择体重");
        ((TextView) view.findViewById(R.id.tv_unit)).setText("kg");
        view.findViewById(R.id.tv_height_dialog_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_height_dialog_confirm).setOnClickListener(this);
        // Touches outside the wheel are forwarded to the picker and consumed, so dragging there
        // still turns it.
        view.findViewById(R.id.touch_outside).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                pickerView.onTouchEvent(event);
                return true;
            }
        });
        initDatas();
        return view;
    }

    private void initDatas() {
        if (selectWeight == -1) {
            // Sex 0 defaults to 65 kg and any other value to 50 kg.
            selectWeight = UserUtil.getUserSex() == 0 ? 65 : 50;
        }
        // Index 20 is 50 kg, shown when selectWeight has no entry in the list.
        int position = 20;
        for (int i = 0; i < weightData.length; i++) {
            // For example, 65 kg matches i = 35.
            if (30 + i == selectWeight) {
                position = i;
            }
            weightData[i] = String.valueOf(30 + i);
        }
        // The picker works on indexes 0 to 119 and shows the labels in their place.
        pickerView.setMaxValue(weightData.length - 1);
        pickerView.setMinValue(0);
        pickerView.setDisplayedValues(weightData);
        pickerView.setEditTextInput(false);
        pickerView.setValue(position);
        pickerView.setSelectedTextStyle(18, R.color.birthday_select);
        pickerView.setNormalTextStyle(15, R.color.birthday_unselect);
        pickerView.setOnValueChangedListener(new PickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(PickerView picker, int oldVal, int newVal) {
                // Converts the label back to kilograms. For example, index 35 gives 65.
                selectWeight = Integer.parseInt(weightData[newVal]);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Cancel closes the dialog without any request.
        if (v.getId() == R.id.tv_height_dialog_cancel) {
            dismiss();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The weight is sent even if the wheel never moved.
        params.put("weight", selectWeight);
        HttpApiManger.getInstance().requestWithParams("/setting/updateInfo", params, new GeneralRequestCallBack<SettingHelpResponse>() {
            @Override
            protected void onSuccess(SettingHelpResponse response) {
                if (onWeightChangeListener != null) {
                    // Reads selectWeight when the reply arrives. The listener is optional.
                    onWeightChangeListener.weightChange(selectWeight, response.getCompletePercent());
                }
                dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window layout is applied again on every resume.
        DialogUtils.setWindowLayout(getDialog(), getContext());
    }

    public void setOnWeightChangeListener(OnWeightChangeListener onWeightChangeListener) {
        this.onWeightChangeListener = onWeightChangeListener;
    }

    /** Read only when the dialog is created: call it before showing. Values of 0 or less are ignored. */
    public void setSelectWeight(int selectWeight) {
        if (selectWeight > 0) {
            this.selectWeight = selectWeight;
        }
    }

    /**
     * The callback receives the weight in kg and the completion percent from the server reply.
     */
    public interface OnWeightChangeListener {
        void weightChange(int weight, int completePercent);
    }
}
