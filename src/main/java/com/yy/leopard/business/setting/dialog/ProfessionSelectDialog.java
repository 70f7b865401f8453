/*
 * Lets the user choose a profession from a fixed list and saves the chosen text to the server. It
 * reuses the height picker layout, changing the title and hiding the unit label. initDatas finds
 * the row whose text equals selectProfession, fills the wheel and keeps that field updated as the
 * wheel turns. Confirm posts the profession and, on success, passes it with the completion percent
 * to the listener before dismissing. The selection is kept as its display string throughout.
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

public class ProfessionSelectDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Twenty-two entries, so the wheel rows run from 0 to 21, with "其他" last.
     */
    private String[] sourceData = {"公务员", "私营业主", "公司职员", "机关工作者", "国企工作者", "农业劳动者", "在校学生"
            , "销售", "医生", "护士", "教师", "厨师", "司机", "军人", "保安", "服务员", "保洁", "保姆/月嫂", "自由职业者", "工程师", "互联网从业者", "其他"};
    private PickerView pickerView;
    private TextView tvCancel, tvConfirm;
    /**
     * Equal to the first entry, so with no preset the wheel opens at row 0.
     */
    private String selectProfession = "公务员";
    private View touchOutside;
    private ProfessionChangeListener professionChangeListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the height dialog's layout, so the title and unit views are changed in initView to
        // suit professions.
        View view = inflater.inflate(R.layout.dialog_height_select, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView(view);
        initDatas();
        initEvent();
        return view;
    }

    private void initView(View view) {
        ((TextView) view.findViewById(R.id.tv_select_title)).setText("请选择职业");
        ((TextView) view.findViewById(R.id.tv_unit)).setVisibility(View.GONE);
        pickerView = view.findViewById(R.id.pv_height);
        tvCancel = view.findViewById(R.id.tv_height_dialog_cancel);
        tvConfirm = view.findViewById(R.id.tv_height_dialog_confirm);
        touchOutside = view.findViewById(R.id.touch_outside);
    }

    private void initDatas() {
        int textPositon = 0;
        // Exact string match. A preset that is not in the list, such as "律师", shows row 0 while
        // selectProfession keeps "律师" until the wheel moves.
        for (int i = 0; i < sourceData.length; i++) {
            if (sourceData[i].equals(selectProfession)) {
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
                // Stores the entry text; row 8 gives "医生".
                selectProfession = sourceData[newVal];
            }
        });
    }

    private void initEvent() {
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        // Touches outside the panel are passed to the wheel and consumed, so a drag there still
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
                // The server receives the profession text under "profession".
                params.put("profession", selectProfession);
                HttpApiManger.getInstance().requestWithParams("/setting/updateProfession", params, new GeneralRequestCallBack<SettingHelpResponse>() {
                    @Override
                    protected void onSuccess(SettingHelpResponse response) {
                        // The dialog closes only after success; a null listener is skipped.
                        if (professionChangeListener != null) {
                            professionChangeListener.professionChange(selectProfession, response.getCompletePercent());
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

    public ProfessionChangeListener getProfessionChangeListener() {
        return professionChangeListener;
    }

    public void setProfessionChangeListener(ProfessionChangeListener professionChangeListener) {
        this.professionChangeListener = professionChangeListener;
    }

    /**
     * Null is ignored, but any other string is stored even if it matches no entry.
     */
    public void setSelectProfession(String selectProfession) {
        if (selectProfession == null) {
            return;
        }
        this.selectProfession = selectProfession;
    }


    public interface ProfessionChangeListener {
        void professionChange(String profession, int fillCount);//参数 ：：职业、资料完成百分比
    }
}
