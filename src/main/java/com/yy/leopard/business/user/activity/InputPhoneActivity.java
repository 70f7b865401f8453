/*
 * Collects a phone number and asks the server for an SMS code, for four flows: register, login,
 * forgotten password and binding a phone. The flow number travels in the intent and in the static
 * mFrom, and it picks the page title, the analytics type and which PhoneModel request the next
 * button sends. When the response counts as sent, toggleSendPhoneCode opens InputPhoneCodeActivity
 * with the flow, the phone and, for registration, sex and birthday. The page stays registered on
 * EventBus between onCreate and onDestroy and finishes whenever a RegisterFinishEvent is posted,
 * for example after login in ForgetToResetPwdActivity.
 */
package com.yy.leopard.business.user.activity;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.user.event.RegisterFinishEvent;
import com.yy.leopard.business.user.model.PhoneModel;
import com.yy.leopard.comutils.RegexUtil;
import com.yy.leopard.databinding.ActivityInputPhoneBinding;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.util.common.KeyboardUtil;
import com.yy.util.common.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 输入手机号页
 */
public class InputPhoneActivity extends BaseActivity<ActivityInputPhoneBinding> implements View.OnClickListener {

    /**
     * Extra keys for sex and birthday, which only the registration path fills; the two-argument
     * openActivity passes -1 and null.
     */
    private static final String BIRTHDAY = "BIRTHDAY";
    private static final String SEX = "SEX";
    private static final String FROM = "from";//1 注册  2登录  3找回密码  4绑定手机认证
    public static final int FROM_REGISTER = 1;// 进入手机验证码登录功能项来自 - 注册
    public static final int FROM_LOGIN = 2;// 进入手机验证码登录功能项来自 - 登录页
    public static final int FROM_FORGET_PWD = 3;// 进入手机验证码登录功能项来自 - 忘记密码
    public static final int FROM_BIND_PHONE = 4;//绑定手机认证


    /**
     * Assigned in initDataObserver and used by the next button, so that method must run before the
     * first click.
     */
    PhoneModel model;
    /**
     * Because this is static, it keeps the value from the most recent openActivity or initViews
     * call and is shared by every instance. initViews sets it again from the intent extra, and
     * onClick and toggleSendPhoneCode use it.
     */
    private static int mFrom = -1;
    /**
     * Holds the number as typed at the last next click; toggleSendPhoneCode hands it to the code
     * page.
     */
    private String mPhone = "";

    public static void openActivity(Context context, int from, int sex, String birthday) {
        Intent intent = new Intent(context, InputPhoneActivity.class);
        intent.putExtra(FROM, from);//1注册 2登录 3找回密码 4绑定手机认证
        intent.putExtra(SEX, sex);//注册流程 性别 和生日
        intent.putExtra(BIRTHDAY, birthday);
        // Writes the static before starting, so mFrom already holds this flow even before
        // initViews reads the extra.
        mFrom = from;
        context.startActivity(intent);
    }

    public static void openActivity(Context context, int from) {
        openActivity(context, from, -1, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with unregister in onDestroy; without it finishThisActivity would never receive
        // events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViews() {
        String title = "";
        String hint = "";
        // With a default of 0, an intent without the extra matches no case, so the title is left
        // as the layout has it and the hint is blank.
        int intExtra = getIntent().getIntExtra(FROM, 0);
        // Falls back to the current static value when the extra is absent, instead of resetting
        // it.
        mFrom = getIntent().getIntExtra(FROM, mFrom);
        switch (intExtra) {
            case FROM_REGISTER:
                title = "注册";
                break;
            case FROM_LOGIN:
                title = "手机号登录";
                break;
            case FROM_FORGET_PWD:
                title = "忘记密码";
                break;
            case FROM_BIND_PHONE:
                title = "手机号认证";
                // Only the bind flow shows a hint; every other flow sets the hint text to empty.
                hint = "认证的手机号将与账号绑定，可用于登录";
                break;
        }

        if (!StringUtil.isEmpty(title)) {
            ((ActivityInputPhoneBinding) mBinding).navigationBar.setmCenterTitleText(title);
        }
        ((ActivityInputPhoneBinding) mBinding).tvPhoneHint.setText(hint);
        ((ActivityInputPhoneBinding) mBinding).etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {//获取焦点展示亮色
                    ((ActivityInputPhoneBinding) mBinding).linePhone.setBackgroundColor(Color.parseColor("#6638c2"));
                } else {//失去焦点展示暗色
                    ((ActivityInputPhoneBinding) mBinding).linePhone.setBackgroundColor(Color.parseColor("#cccccc"));
                }
            }
        });
    }

    @Override
    public void initEvents() {
        addClick(this, R.id.btn_next, R.id.navigation_bar, R.id.iv_delete);
        setListener();
        // 延迟弹出软键盘
        Observable.timer(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Fires once, on the main thread, 300 ms after initEvents subscribes, and
                        // opens the keyboard on the phone field.
                        KeyboardUtil.showKeyboard(InputPhoneActivity.this, ((ActivityInputPhoneBinding) mBinding).etPhone);
                    }
                });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_input_phone;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navigation_bar:
                finish();
                break;
            case R.id.btn_next:
                // Logs the click with the flow number as its type, for example type "3" for a
                // forgotten password, before the request is sent.
                Map<String, String> map = new HashMap<>();
                map.put("type", mFrom + "");
                UmsAgentApiManager.onEvent("xqClickMobileCheck", map);

                // The bind flow uses its own certificate request without a flow number; flows 1 to
                // 3, and any other value, go through commitPhone with mFrom.
                if (mFrom == FROM_BIND_PHONE) {

                    model.commitPhoneForCertificate(((ActivityInputPhoneBinding) mBinding).etPhone.getText().toString());
                } else {
                    model.commitPhone(((ActivityInputPhoneBinding) mBinding).etPhone.getText().toString(), mFrom);
                }
                KeyboardUtil.hideKeyboard(this, ((ActivityInputPhoneBinding) mBinding).etPhone);
                // The phone is saved after the request call returns; toggleSendPhoneCode reads
                // this field.
                mPhone = ((ActivityInputPhoneBinding) mBinding).etPhone.getText().toString();
                break;
            case R.id.iv_delete:
                ((ActivityInputPhoneBinding) mBinding).etPhone.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    protected void initDataObserver() {
        super.initDataObserver();
        model = ViewModelHelper.getViewModel(this, PhoneModel.class);
        model.getPhoneLiveData().observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(@Nullable BaseResponse responsePhone) {
                // Three results go forward to the code page: status 0, status -90052, or a toast
                // saying the code was already sent. Anything else only shows the toast and stays
                // on this page.
                if (responsePhone.getStatus() == 0 || responsePhone.getStatus() == -90052
                        || responsePhone.getToastMsg().equals("验证码已发送,不需要重复发送")) {
                    toggleSendPhoneCode();
                } else {
                    ToolsUtil.showToast(responsePhone.getToastMsg());
                }
            }
        });
    }

    private void toggleSendPhoneCode() {
        int sex = getIntent().getIntExtra(SEX, -1);
        String birthday = getIntent().getStringExtra(BIRTHDAY);
        // Both registration values must be present to use the five-argument form. For example, sex
        // 1 with a birthday string takes it, while the two-argument openActivity leaves -1 and
        // null, so the shorter form is used.
        if (sex != -1 && !TextUtils.isEmpty(birthday)) {
            InputPhoneCodeActivity.openActivity(this, mFrom, mPhone, sex, birthday);
        } else {
            InputPhoneCodeActivity.openActivity(this, mFrom, mPhone);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setListener() {
        ((ActivityInputPhoneBinding) mBinding).etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = s.toString();
                // The delete icon is shown only while the field has text; tapping it clears the
                // field, which runs this watcher again and hides the icon.
                if (TextUtils.isEmpty(phone)) {
                    ((ActivityInputPhoneBinding) mBinding).ivDelete.setVisibility(View.GONE);
                } else {
                    ((ActivityInputPhoneBinding) mBinding).ivDelete.setVisibility(View.VISIBLE);
                }
                // The next button is enabled only while RegexUtil.isMobile accepts the current
                // text.
                if (RegexUtil.isMobile((CharSequence) phone)) {
                    ((ActivityInputPhoneBinding) mBinding).btnNext.setTextColor(UIUtils.getColor(R.color.white));
                    ((ActivityInputPhoneBinding) mBinding).btnNext.setEnabled(true);
                    ((ActivityInputPhoneBinding) mBinding).btnNext.setBackgroundResource(R.drawable.selector_common_btn48);
                } else {
                    // The toast appears only when a rejected entry is exactly 11 characters long,
                    // so shorter partial input stays quiet; every edit that leaves 11 rejected
                    // characters shows it again.
                    if (s.length() == 11) {
                        ToolsUtil.showToast("请输入正确的手机号");
                    }
                    ((ActivityInputPhoneBinding) mBinding).btnNext.setTextColor(UIUtils.getColor(R.color.white99));
                    ((ActivityInputPhoneBinding) mBinding).btnNext.setEnabled(false);
                    ((ActivityInputPhoneBinding) mBinding).btnNext.setBackgroundResource(R.mipmap.btn_bg_disable);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishThisActivity(RegisterFinishEvent event) {
        finish();
    }

}
