/*
 * Collects sex and birthday for a new account, then either sends the user to phone entry or
 * registers directly through RegisterModel. The birthday arrives from a BirthdaySelectHolder
 * callback and sex from the radio group. checkButton only restyles the register button, while
 * onClick checks that both values are set. A register response opens MainActivity, finishes, and
 * posts RegisterFinishEvent, which also closes SplashActivity. The back key is swallowed, so
 * leaving goes through the navigation buttons.
 */
package com.yy.leopard.business.user.activity;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.user.dialog.SexNotifyDialog;
import com.yy.leopard.business.user.event.RegisterFinishEvent;
import com.yy.leopard.business.user.holder.BirthdaySelectHolder;
import com.yy.leopard.business.user.model.RegisterModel;
import com.yy.leopard.business.user.response.RegisterResponse;
import com.yy.leopard.comutils.SpanUtils;
import com.yy.leopard.config.AppConfig;
import com.yy.leopard.databinding.ActivityRegisterBinding;
import com.yy.leopard.inter.CommonDialogListener;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;
import com.yy.util.common.StringUtil;
import com.renmevo.engine.core.viewmodel.ViewModelHelper;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> implements View.OnClickListener,CustomAdapt {
    /**
     * Assigned in initDataObserver and used by register() for the direct path.
     */
    private RegisterModel model;
    /**
     * Stays null until the picker reports a date, and onClick refuses to continue while it is
     * empty.
     */
    private String birthday;
    /**
     * -1 means no choice yet; the radio listener sets 0 for rb_man and 1 for any other button.
     */
    private int sex = -1;

    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UmsAgentApiManager.onEvent("xqRegSexShow");
        // Registered here and unregistered in onDestroy, so finishThisActivity only receives
        // events while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViews() {
        BirthdaySelectHolder birthdaySelectHolder = new BirthdaySelectHolder();
        birthdaySelectHolder.setListener(new BirthdaySelectHolder.ResultListener() {
            @Override
            public void onResult(String dateString, int year1, int month, int day) {
                // Only the formatted string is kept; the separate year, month and day values are
                // dropped.
                birthday = dateString;
            }
        });
        // Seeds the picker with the current time.
        birthdaySelectHolder.setData(System.currentTimeMillis());
        // Fixed height of 136dp converted to pixels, centred, with a 10dp top margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(136));
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.setMargins(0, UIUtils.dip2px(10), 0, 0);
        mBinding.navigation.setmLeftImageVisiable(false);
        mBinding.llBirthday.addView(birthdaySelectHolder.getRootView(), params);

        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("注册即表示您同意本产品")
                .append(" 用户协议")
                .setForegroundColor(Color.parseColor("#733FDB"));
        mBinding.registerProtocol.setText(spanUtils.create());
        mBinding.ivLogo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
    }

    @Override
    public void initEvents() {
        // Four ids dispatched in onClick: register, left and right navigation, and the protocol
        // text.
        addClick(this, R.id.btn_register, R.id.navi_left_btn, R.id.navi_right_btn, R.id.register_protocol);

        mBinding.rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rb_man counts as sex 1.
                if (checkedId == R.id.rb_man) {
                    sex = 0;
                } else {
                    sex = 1;
                }
                UmsAgentApiManager.onSexSelected(sex);
                checkButton();
            }
        });
    }

    private void checkButton() {
        // Disabled look until both values exist; for example, sex 0 with a null birthday still
        // shows btn_bg_disable.
        if (StringUtil.isEmpty(birthday) || sex == -1){
            mBinding.btnRegister.setBackgroundResource(R.mipmap.btn_bg_disable);
        }else{
            mBinding.btnRegister.setBackgroundResource(R.drawable.selector_all_btn_48dp);
        }
    }

    @Override
    protected void initDataObserver() {
        model = ViewModelHelper.getViewModel(this, RegisterModel.class);
        model.getRegisterLiveData().observe(this, new Observer<RegisterResponse>() {
            @Override
            public void onChanged(@Nullable RegisterResponse registerResponse) {
                Bundle bundle = new Bundle();
                // The first-login task and free-gift flag are passed to MainActivity under the
                // keys "TASK" and "IS_GETFREE_GIFT".
                bundle.putParcelable("TASK", registerResponse.getFirstLoginTask());
                bundle.putInt("IS_GETFREE_GIFT", registerResponse.getIsGetFreeGift());
                MainActivity.openActivity(RegisterActivity.this, bundle);
                finish();
                // Posted after finish(): this activity's own subscriber receives it too, and so
                // does SplashActivity, which closes as well.
                EventBus.getDefault().post(new RegisterFinishEvent());
            }
        });
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_register){
            // Sex is checked before birthday, so with both missing only the sex toast appears.
            if (sex == -1) {
                ToolsUtil.showToast("请先选择性别");
                return;
            }

            if (TextUtils.isEmpty(birthday)) {
                ToolsUtil.showToast("请先选择生日");
                return;
            }
            //女用户注册二次弹窗
            if (sex == 1) {
                SexNotifyDialog sexNotifyDialog = new SexNotifyDialog();
                sexNotifyDialog.setListener(new CommonDialogListener() {
                    @Override
                    public void onConfirm() {
                        register();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                sexNotifyDialog.show(getSupportFragmentManager());
            } else {
                register();
            }
        } else if (v.getId() == R.id.navi_left_btn) {
            finish();
        } else if (v.getId() == R.id.navi_right_btn) {
            UmsAgentApiManager.onEvent("xqClickRegSexShow");
            // Switches to login and removes this screen from the stack.
            LoginActivity.openActivity(this);
            finish();
        } else if (v.getId() == R.id.register_protocol) {
            RegistProtocolActivity.openActivity(this);
        }
    }

    private void register() {
        //判断性别注册是否需要验证手机号
        if (sex == 0 && AppConfig.isManNeedPhoneMark == 1 || sex == 1 && AppConfig.isWomanNeedPhoneMark == 1) {
            // Sex and birthday are handed to the phone screen, which takes over the registration.
            InputPhoneActivity.openActivity(this, InputPhoneActivity.FROM_REGISTER, sex, birthday);
        } else {
            // The loading dialog is shown before the request starts.
            LoadingDialogUitl.showLoading(null, getSupportFragmentManager(), true);
            model.register(sex, birthday);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishThisActivity(RegisterFinishEvent event) {
        finish();
    }
    @Override
    public void onBackPressed() {
        //注册页面屏蔽返回
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    public float getSizeInDp() {
        // With isBaseOnWidth false, the layout scales against a 640dp design height.
        return 640;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
