/*
 * Shows the screen where the user enters the 4-digit SMS code sent to a phone number, then
 * continues one of four flows chosen by the "from" extra: register, login by mobile, forgot
 * password or bind phone. initViews reads the extras, sets the title and starts a 60-second resend
 * countdown. initEvents ties the code input to the next button and stores the finished code in
 * markNum, which toNext later sends. initDataObserver branches on from, so it depends on initViews
 * having set it first. Each flow's result observer opens the next screen or finishes, and a resend
 * result restarts the countdown.
 */
package com.yy.leopard.business.user.activity;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;

import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.user.event.RegisterFinishEvent;
import com.yy.leopard.business.user.model.LoginModel;
import com.yy.leopard.business.user.model.PhoneModel;
import com.yy.leopard.business.user.model.RegisterModel;
import com.yy.leopard.business.user.response.LoginResponse;
import com.yy.leopard.business.user.response.RegisterResponse;
import com.yy.leopard.comutils.SpanUtils;
import com.yy.leopard.databinding.ActivityInputPhoneCodeBinding;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;
import com.yy.leopard.widget.vcedittext.VerificationAction;
import com.yy.util.common.KeyboardUtil;
import com.yy.util.common.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class InputPhoneCodeActivity extends BaseActivity<ActivityInputPhoneCodeBinding> implements View.OnClickListener {
    /**
     * Flow codes passed through the FROM extra; a missing extra reads as 0, which matches none of
     * them, so the title is left unset, the resend tap is ignored and toNext does nothing.
     */
    public static final int FROM_REGISTER = 1;
    public static final int FROM_LOGIN = 2;
    public static final int FROM_FORGET_PWD = 3;
    public static final int FROM_BIND_PHONE = 4;
    private static final String FROM = "from";
    private static final String PHONE = "phone";
    private LoginModel loginModel;
    /**
     * Always created in initDataObserver and used only for resending the code; phoneModel below is
     * created only in the bind-phone flow.
     */
    PhoneModel mPhoneModel;
    /**
     * Set only when the input reports completion; stays empty until then and is what toNext sends
     * as the verification code.
     */
    private String markNum = "";
    private String phone;
    private int from;
    private RegisterModel registerModel;
    private PhoneModel phoneModel;
    /**
     * Extras read only in the register flow; the three-argument openActivity passes -1 and null
     * for them.
     */
    private static final String SEX = "SEX";
    private static final String BIRTHDAY = "BIRTHDAY";
    CountDownTimer timer;
    /**
     * Countdown length in seconds; countDownMarkNum multiplies it by 1000 for the timer.
     */
    private long COUNTDOWNSECOND = 60;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opens the keyboard on the code input 300 ms after creation instead of at once.
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtil.showKeyboard(InputPhoneCodeActivity.this, mBinding.passwordViewNew);
            }
        },300);

    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so onTick and onFinish do not update views after the screen is
        // gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void initViews() {

        // Defaults to 0 when the caller gave no flow code.
        from = getIntent().getIntExtra(FROM, 0);
        phone = getIntent().getStringExtra(PHONE);

        String navi = "";
        // A value outside the four codes leaves navi empty, so the title check below skips setting
        // it.
        switch (from) {
            case FROM_REGISTER:
                navi = "注册";
                break;
            case FROM_LOGIN:
                navi = "手机号登录";
                break;
            case FROM_FORGET_PWD:
                navi = "忘记密码";
                break;
            case FROM_BIND_PHONE:
                navi = "手机号认证";
                mBinding.btnNext.setText("完成验证");
                break;
        }
        if (!StringUtil.isEmpty(navi)) {
            mBinding.navigationBar.setmCenterTitleText(navi);
        }

        mBinding.navigationBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.tvPhoneTip.setText(new SpanUtils()
                .append("短信验证码已发送至 ")
                .append(phone)
                .setForegroundColor(Color.parseColor("#733FDB"))
                .append("，请注意查收")
                .create());
        // The tip text above says the code has already been sent, so the resend lock starts right
        // away.
        countDownMarkNum();
    }

    @Override
    public void initEvents() {
        addClick(this, R.id.btn_next, R.id.tv_down_time,R.id.ll_root);
        mBinding.passwordViewNew.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence verCode, int beforeLength, int afterLength, int count) {
                // The button is enabled only at exactly 4 characters; deleting one of 4 disables
                // it again.
                if (verCode != null && verCode.length() == 4) {
                    setEnableGetMarkNum(true);
                } else {
                    setEnableGetMarkNum(false);
                }
            }

            @Override
            public void onInputCompleted(CharSequence verCode) {
                setEnableGetMarkNum(true);
                // 完成验证码的输入
                KeyboardUtil.hideKeyboard(InputPhoneCodeActivity.this, mBinding.passwordViewNew);
                markNum = verCode.toString();
            }
        });

    }

    /**
     * Enabling and disabling also swap text color and background, so the button's look always
     * matches its state.
     */
    private void setEnableGetMarkNum(boolean b) {
        if (b) {
            mBinding.btnNext.setEnabled(true);
            mBinding.btnNext.setTextColor(UIUtils.getColor(R.color.white));
            mBinding.btnNext.setBackgroundResource(R.drawable.selector_common_btn48);

        } else {
            mBinding.btnNext.setEnabled(false);
            mBinding.btnNext.setTextColor(UIUtils.getColor(R.color.white99));
            mBinding.btnNext.setBackgroundResource(R.mipmap.btn_bg_disable);
        }
    }


    private void countDownMarkNum() {
        mBinding.tvDownTime.setText(COUNTDOWNSECOND + "s后可重新发送");
        mBinding.tvDownTime.setTextColor(Color.parseColor("#cccccc"));
        mBinding.tvDownTime.setEnabled(false);
        // Runs for 60000 ms with a tick every 1000 ms; each tick shows whole seconds left by
        // truncating, e.g. 59400 ms shows 59.
        timer = new CountDownTimer(COUNTDOWNSECOND * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mBinding.tvDownTime.setText(new SpanUtils()
                        .append("" + (int) (millisUntilFinished / 1000))
                        .setForegroundColor(Color.parseColor("#733FDB"))
                        .append("s后可重新发送")
                        .create());
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the label becomes a tappable prompt to request a new
                // code.
                reGetMarkNum();

            }
        };
        timer.start();
    }


    private void reGetMarkNum() {
        mBinding.tvDownTime.setTextColor(Color.parseColor("#733FDB"));
        mBinding.tvDownTime.setText("点击获取验证码");
        mBinding.tvDownTime.setEnabled(true);
    }


    @Override
    protected void initDataObserver() {
        super.initDataObserver();
        mPhoneModel = ViewModelHelper.getViewModel(this, PhoneModel.class);
        // Any emission, including null, clears the entered code, disables the button and restarts
        // the countdown, so the user cannot submit an old code.
        mPhoneModel.getPhoneLiveData().observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(@Nullable BaseResponse bindPhoneResponse) {

                mBinding.passwordViewNew.setText("");
                setEnableGetMarkNum(false);
                countDownMarkNum();
            }
        });

        // Only the current flow's model is created, so the other model fields stay null; toNext
        // checks for null in the register and login cases.
        if (from == FROM_LOGIN) {
            loginModel = ViewModelHelper.getViewModel(this, LoginModel.class);
            loginModel.getLoginLiveData().observe(this, new Observer<LoginResponse>() {
                @Override
                public void onChanged(@Nullable LoginResponse loginResponse) {
                    // A non-zero status or null response does nothing here, so the user stays on
                    // this screen.
                    if (loginResponse != null && loginResponse.getStatus() == 0) {
                        Bundle b = new Bundle();
                        b.putParcelable("TASK", loginResponse.getFirstLoginTask());
                        b.putParcelableArrayList("RED_DOT", loginResponse.getTagRedViewList());
                        MainActivity.openActivity(InputPhoneCodeActivity.this, b);
                        // RegisterFinishEvent lets LoginActivity, which subscribes to it, close
                        // itself as well.
                        EventBus.getDefault().post(new RegisterFinishEvent());
                        finish();
                    }
                }
            });
        } else if (from == FROM_REGISTER) {
            registerModel = ViewModelHelper.getViewModel(this, RegisterModel.class);
            registerModel.getRegisterLiveData().observe(this, new Observer<RegisterResponse>() {
                @Override
                public void onChanged(@Nullable RegisterResponse registerResponse) {
                    // Passes the first-login task and free-gift flag to the main screen, then
                    // closes this screen.
                    Bundle b = new Bundle();
                    b.putParcelable("TASK", registerResponse.getFirstLoginTask());
                    b.putInt("IS_GETFREE_GIFT", registerResponse.getIsGetFreeGift());
                    MainActivity.openActivity(InputPhoneCodeActivity.this, b);
                    finish();
                    EventBus.getDefault().post(new RegisterFinishEvent());
                }
            });
        } else if (from == FROM_FORGET_PWD) {

            // Forgot-password needs no observer here; toNext opens the reset screen directly.

        } else if (from == FROM_BIND_PHONE) {
            phoneModel = ViewModelHelper.getViewModel(this, PhoneModel.class);
            phoneModel.getBindPhoneLiveData().observe(this, new Observer<BaseResponse>() {
                @Override
                public void onChanged(@Nullable BaseResponse bindPhoneResponse) {
                    // Status 0 closes the screen and posts the finish event; any other status
                    // shows the server's toast message.
                    if (bindPhoneResponse.getStatus() == 0) {
                        EventBus.getDefault().post(new RegisterFinishEvent());
                        finish();
                    } else {
                        ToolsUtil.showToast(bindPhoneResponse.getToastMsg());
                    }
                }
            });
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_input_phone_code;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.btn_next:
                toNext();
                break;
            case R.id.tv_down_time:
                // Resend is ignored without a phone number or a flow code; commitPhone receives
                // the flow code along with the phone.
                if (StringUtil.isEmpty(phone) || from == 0) {
                    return;
                }
                mPhoneModel.commitPhone(phone, from);

                break;
            default:
                break;
        }
    }

    /**
     * Sends phone and markNum to the action for the current flow; register and login need the
     * model created in initDataObserver.
     */
    private void toNext() {
        switch (from) {
            case FROM_REGISTER:
                if (registerModel != null) {
                    LoadingDialogUitl.showLoading(null, getSupportFragmentManager(), true);
                    // Sex falls back to -1 and birthday to null when the caller used the short
                    // openActivity.
                    registerModel.register(getIntent().getIntExtra(SEX, -1), getIntent().getStringExtra(BIRTHDAY), phone, markNum);
                }
                break;
            case FROM_LOGIN:
                if (loginModel != null) {
                    loginModel.loginByMobile(phone, markNum);
                }
                break;
            case FROM_FORGET_PWD:
                // Forgot-password does not check the code on this screen; it passes phone and code
                // straight to the reset screen.
                ForgetToResetPwdActivity.openActivity(this, phone, markNum);
                break;
            case FROM_BIND_PHONE:
                phoneModel.bindPhone(phone, markNum);
                break;
        }
    }


    /**
     * Puts the flow code, phone, sex and birthday into the intent that initViews and toNext read
     * back.
     */
    public static void openActivity(Context context, int from, String phone, int sex, String birthday) {
        Intent intent = new Intent(context, InputPhoneCodeActivity.class);
        intent.putExtra(InputPhoneCodeActivity.FROM, from);
        intent.putExtra(PHONE, phone);
        intent.putExtra(SEX, sex);
        intent.putExtra(BIRTHDAY, birthday);
        context.startActivity(intent);

    }

    /**
     * Short form for the flows that do not need sex or birthday; it passes -1 and null for them.
     */
    public static void openActivity(Context context, int from, String phone) {
        openActivity(context, from, phone, -1, null);
    }

}
