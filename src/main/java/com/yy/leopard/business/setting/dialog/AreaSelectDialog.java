/*
 * Dialog that lets the user pick a province and city, saves the choice to the server and reports
 * the new names back. When the view is created, a selection holder is built into the container and
 * seeded with any preselected province and city, and its result callback overwrites mProvince and
 * mCity. Confirm reads those two fields, posts their ids to the update endpoint and, once that
 * succeeds, calls the area listener and closes. loadAreaData is separate: it checks the shared
 * area cache and fetches province data only when it is missing.
 */
package com.yy.leopard.business.setting.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmevo.engine.core.http.request.callback.EngineCallback;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.setting.holder.AreaSelectHolder;
import com.yy.leopard.business.setting.response.SettingHelpResponse;
import com.yy.leopard.comutils.area.AreaUtil;
import com.yy.leopard.comutils.area.CityBean;
import com.yy.leopard.comutils.area.ProvinceBean;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.util.dialog.DialogUtils;

import java.util.HashMap;

/**
 * 地区选择dialog.
 */
public class AreaSelectDialog extends BaseDialogFragment implements View.OnClickListener {

    private LinearLayout llContainer;
    private TextView tvCancel;
    private TextView tvConfirm;
    /**
     * Selection state shared by the holder callback and the confirm handler. Set it with the
     * setters before the dialog's view is created to preselect an area.
     */
    private ProvinceBean mProvince;
    private CityBean mCity;
    private OnAreaChangeListener mAreaChangeListener;
    public interface OnAreaChangeListener {
        void areaChange(String provinceName, String cityName);
    }

    public void setOnAreaChangeListener(OnAreaChangeListener areaChangeListener) {
        mAreaChangeListener = areaChangeListener;
    }

    @Override
    public void show(FragmentManager manager) {
        // Queues a removal of this same instance ahead of the base show; both transactions go
        // through the same manager, so the removal comes first.
        manager.beginTransaction().remove(this).commit();
        super.show(manager);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_birthday_select, container, false);
        // A color of 0 is fully transparent, so the window's default background does not show
        // around the inflated layout.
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
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_birthday_dialog_title);
        tvTitle.setText("请选择地区");
        AreaSelectHolder holder = new AreaSelectHolder();
        // An absent province or city is passed to the holder as an empty name rather than null.
        holder.setSelectProvinceName(mProvince != null ? mProvince.getName() : "");
        holder.setSelectCityName(mCity != null ? mCity.getName() : "");
        holder.setListener(new AreaSelectHolder.ResultListener() {
            @Override
            public void onResult(ProvinceBean provinceBean, CityBean city) {
                mProvince = provinceBean;
                mCity = city;
            }
        });
        holder.setData(1L);
        // The holder's view fills the width at a fixed height of 136 dp, converted to pixels for
        // the current screen.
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
                // Without both a province and a city selected, confirm does nothing and the dialog
                // stays open.
                if(mCity==null||mProvince==null){
                    break;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("provinceId", mProvince.getId());
                map.put("cityId",mCity.getCityId());
                // This code dismisses the dialog only from onSuccess, so it stays open while the
                // request is in flight.
                HttpApiManger.getInstance().requestWithParams("/setting/updateInfo", map, new GeneralRequestCallBack<SettingHelpResponse>() {
                    @Override
                    protected void onSuccess(SettingHelpResponse simpleBaseBean) {
                        if (mAreaChangeListener != null) {
                            // The names are read from the fields when the response arrives, not at
                            // the moment confirm was tapped.
                            mAreaChangeListener.areaChange(mProvince.getName(), mCity.getName());
                        }
                        dismiss();
                    }
                });
                break;
        }
    }

    private void initDatas() {

    }

    /**
     * Returns true when AreaUtil already holds province data, so the caller can go on at once.
     * Otherwise it starts a request with the caller's callback and returns false, and the caller
     * continues from that callback.
     */
    public boolean loadAreaData(EngineCallback engineCallback) {
        if (AreaUtil.getInstance().getProvinces() != null) {
            return true;
        }
        HttpApiManger.getInstance().requestWithParams("/local", null, engineCallback);
        return false;
    }


    public CityBean getmCity() {
        return mCity;
    }

    public ProvinceBean getmProvince() {
        return mProvince;
    }

    public void setmCity(CityBean mCity) {
        this.mCity = mCity;
    }

    public void setmProvince(ProvinceBean mProvince) {
        this.mProvince = mProvince;
    }
}
