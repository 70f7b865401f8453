/*
 * Dialog that lets the user pick a birth date, saves it to the server and reports the date plus
 * its star sign to a listener. When the view is created, a date holder is put into the container,
 * seeded with the preset birthday or a fixed default, and its callback keeps birthday and
 * constellation current. Confirm posts the birthday string and, on success, notifies the listener
 * and closes.
 */
package com.yy.leopard.business.setting.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.setting.response.SettingHelpResponse;
import com.yy.leopard.business.user.holder.BirthdaySelectHolder;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.util.date.DateUtil;
import com.yy.util.dialog.DialogUtils;

import java.util.HashMap;

public class BirthdaySelectDialog extends BaseDialogFragment implements View.OnClickListener {

    private LinearLayout llContainer;
    private TextView tvCancel;
    private TextView tvConfirm;
    /**
     * birthday starts as whatever setBirthday supplied and is replaced by the holder's callback.
     * constellation is set only by that callback, so it stays null until the holder reports a
     * date.
     */
    private String birthday;
    private String constellation;

    private OnBitthdayChangeListener onBitthdayChangeListener;

    public interface OnBitthdayChangeListener {
        void birthdayChange(String birthday, String constellation);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_birthday_select, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        initView(view);
        initDatas();
        initEvent();
        return view;
    }

    private void initView(View view) {
        llContainer = (LinearLayout) view.findViewById(R.id.ll_container);
        tvCancel = (TextView) view.findViewById(R.id.tv_birthday_dialog_cancel);
        tvConfirm = (TextView) view.findViewById(R.id.tv_birthday_dialog_confirm);
        BirthdaySelectHolder holder = new BirthdaySelectHolder();
        holder.setListener(new BirthdaySelectHolder.ResultListener() {
            @Override
            public void onResult(String selectBirhday, int year, int month, int day) {
                birthday = selectBirhday;
                // The sign is worked out from month and day only; the year does not affect it.
                constellation = DateUtil.getConstellation(month, day);
            }
        });
        // An empty or null preset falls back to 1990-9-26. That date is both the picker's starting
        // point and the value confirm sends if the holder never reports a change.
        if (TextUtils.isEmpty(birthday)) {
            birthday = "1990-9-26";
        }
        holder.setSelectBirthday(birthday);
        holder.setData(System.currentTimeMillis());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(136));
        params.gravity = Gravity.CENTER;
        params.setMargins(0, 0, 0, 0);
        llContainer.addView(holder.getRootView(), params);

    }

    private void initEvent() {
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        DialogUtils.setWindowLayout(getDialog(), getContext());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_birthday_dialog_cancel:
                dismiss();
                break;
            case R.id.tv_birthday_dialog_confirm:
                // There is no guard here, unlike the area dialog: confirm always sends the current
                // birthday string.
                HashMap<String, Object> map = new HashMap<>();
                map.put("birthday", birthday);
                HttpApiManger.getInstance().requestWithParams("/setting/updateInfo", map, new GeneralRequestCallBack<SettingHelpResponse>() {
                    @Override
                    protected void onSuccess(SettingHelpResponse simpleBaseBean) {
                        // The listener receives the values held in the fields when the response
                        // arrives, which are the same values that were sent.
                        if (onBitthdayChangeListener != null) {
                            onBitthdayChangeListener.birthdayChange(birthday, constellation);
                        }
                        dismiss();
                    }
                });
                break;
        }
    }

    private void initDatas() {

    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public OnBitthdayChangeListener getOnBitthdayChangeListener() {
        return onBitthdayChangeListener;
    }

    /**
     * Set this before showing the dialog. The listener is called only after a successful update,
     * never on cancel.
     */
    public void setOnBitthdayChangeListener(OnBitthdayChangeListener onBitthdayChangeListener) {
        this.onBitthdayChangeListener = onBitthdayChangeListener;
    }
}
