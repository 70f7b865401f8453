/*
 * Lets a user who has passed SMS verification set a new password, then signs them in with it. The
 * phone number and code arrive as intent extras from openActivity. The commit button sends them
 * with the typed password through ResetPwdModel. On success, the reset observer starts a login
 * through LoginModel with the returned user id. The login result opens MainActivity, posts
 * RegisterFinishEvent so subscribed pages such as InputPhoneActivity close, and finishes this
 * page, while a text watcher gates the commit button on password length.
 */
package com.yy.leopard.business.user.activity;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.user.event.RegisterFinishEvent;
import com.yy.leopard.business.user.model.LoginModel;
import com.yy.leopard.business.user.model.ResetPwdModel;
import com.yy.leopard.business.user.response.LoginResponse;
import com.yy.leopard.business.user.response.ResetPwdResponse;
import com.yy.leopard.databinding.ActivityResetPwdBinding;
import com.yy.util.common.StringUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 重置密码页
 */
public class ForgetToResetPwdActivity extends BaseActivity<ActivityResetPwdBinding> implements View.OnClickListener {

    /**
     * Extra keys shared by openActivity and onClick; both values must be non-empty at commit time
     * or the request is not sent.
     */
    private static final String PHONE = "phone";
    private static final String SMS_AUTH_CODE = "sms_auth_code";

    /**
     * Assigned in initDataObserver; the commit click calls it, so that method must have run before
     * any click arrives.
     */
    ResetPwdModel model;
    LoginModel mLoginModel;
    /**
     * False means the password is masked; each tap on the eye icon flips it together with the
     * transformation method and icon.
     */
    boolean eyeOpen = false;

    /**
     * Stores the phone and code under the keys above without checking them; the emptiness check
     * happens only when commit is tapped.
     */
    public static void openActivity(Context context, String phoneNum, String smsAuthCode) {
        Intent intent = new Intent(context, ForgetToResetPwdActivity.class);
        intent.putExtra(PHONE, phoneNum);
        intent.putExtra(SMS_AUTH_CODE, smsAuthCode);
        context.startActivity(intent);
    }


    @Override
    public void initViews() {
        ((ActivityResetPwdBinding) mBinding).etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus colours the underline: accent while editing, grey otherwise.
                if (hasFocus) {
                    ((ActivityResetPwdBinding) mBinding).linePassword.setBackgroundColor(Color.parseColor("#6638c2"));
                } else {
                    ((ActivityResetPwdBinding) mBinding).linePassword.setBackgroundColor(Color.parseColor("#cccccc"));
                }
            }
        });

        // Sets the eye icon for whatever text is present when the views are built; afterwards the
        // watcher in setListener keeps it in step, using INVISIBLE rather than GONE for empty
        // text.
        if (StringUtil.isEmpty(((ActivityResetPwdBinding) mBinding).etPassword.getText().toString())) {
            ((ActivityResetPwdBinding) mBinding).ivEyeOpen.setVisibility(View.GONE);
        } else {
            ((ActivityResetPwdBinding) mBinding).ivEyeOpen.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initEvents() {
        addClick(this, R.id.btn_commit, R.id.navigation_bar, R.id.img_eye_open);
        setListener();
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navigation_bar:
                finish();
                break;
            case R.id.btn_commit:
                // Reads the extras fresh on each click; a missing or empty phone or code shows the
                // toast and sends nothing.
                if (StringUtil.isEmpty(getIntent().getStringExtra(PHONE))
                        || StringUtil.isEmpty(getIntent().getStringExtra(SMS_AUTH_CODE))) {
                    ToolsUtil.showToast("重置密码数据异常");
                    return;
                }
                model.resetPwd(getIntent().getStringExtra(PHONE), getIntent().getStringExtra(SMS_AUTH_CODE),
                        ((ActivityResetPwdBinding) mBinding).etPassword.getText().toString());
                break;

            case R.id.img_eye_open:
                // Masked to plain uses HideReturnsTransformationMethod to show the characters;
                // plain to masked restores PasswordTransformationMethod.
                if (eyeOpen) {
                    ((ActivityResetPwdBinding) mBinding).etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ((ActivityResetPwdBinding) mBinding).ivEyeOpen.setImageResource(R.mipmap.icon_input_hide);
                    eyeOpen = false;
                } else {
                    ((ActivityResetPwdBinding) mBinding).etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ((ActivityResetPwdBinding) mBinding).ivEyeOpen.setImageResource(R.mipmap.icon_input_show);
                    eyeOpen = true;
                }
                // Moves the cursor to the end of the text after the switch; any exception from
                // setSelection is swallowed, so the toggle itself still completes.
                try {
                    ((ActivityResetPwdBinding) mBinding).etPassword.setSelection(((ActivityResetPwdBinding) mBinding).etPassword.getText().toString().length());
                } catch (Exception e) {

                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initDataObserver() {
        super.initDataObserver();
        // The login model is obtained before the reset model because the reset observer below
        // calls loginByAccount on it.
        mLoginModel = ViewModelHelper.getViewModel(this, LoginModel.class);
        mLoginModel.getLoginLiveData().observe(this, new Observer<LoginResponse>() {
            @Override
            public void onChanged(@Nullable LoginResponse loginResponse) {
                // Forwards three fields of the login response to MainActivity under the keys TASK,
                // IS_GETFREE_GIFT and RED_DOT.
                Bundle bundle = new Bundle();
                bundle.putParcelable("TASK", loginResponse.getFirstLoginTask());
                bundle.putInt("IS_GETFREE_GIFT", loginResponse.getIsGetFreeGift());
                bundle.putParcelableArrayList("RED_DOT", loginResponse.getTagRedViewList());
                MainActivity.openActivity(ForgetToResetPwdActivity.this, bundle);
                // Posting before finish lets subscribers such as InputPhoneActivity close as well,
                // so earlier pages of this flow end together with this one.
                EventBus.getDefault().post(new RegisterFinishEvent());
                finish();
            }
        });

        model = ViewModelHelper.getViewModel(this, ResetPwdModel.class);
        model.getResetPwdLiveData().observe(this, new Observer<ResetPwdResponse>() {
            @Override
            public void onChanged(@Nullable ResetPwdResponse resetPwdResponse) {
                // Status 0 is treated as success; any other status shows the server's toast text
                // and leaves the user on this page.
                if (resetPwdResponse.getStatus() == 0) {
                    ToolsUtil.showToast("密码修改成功");
                    // Only a positive user id triggers the automatic login. The id is sent as a
                    // decimal string together with the password still in the field, and the
                    // outcome arrives through the login observer above.
                    if (resetPwdResponse.getUserInfo().getUserId() > 0) {
                        mLoginModel.loginByAccount(resetPwdResponse.getUserInfo().getUserId() + "", ((ActivityResetPwdBinding) mBinding).etPassword.getText().toString());
                    }
                } else {
                    ToolsUtil.showToast(resetPwdResponse.getToastMsg());
                }
            }
        });
    }

    private void setListener() {
        ((ActivityResetPwdBinding) mBinding).etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtil.isEmpty(s.toString())) {
                    ((ActivityResetPwdBinding) mBinding).ivEyeOpen.setVisibility(View.INVISIBLE);
                } else {
                    ((ActivityResetPwdBinding) mBinding).ivEyeOpen.setVisibility(View.VISIBLE);
                }

                // More than five characters enables the button. For example, 6 characters turns it
                // on with white text, while 5 turns it off with the dimmed colour and disabled
                // background.
                if (s.length() > 5) {
                    ((ActivityResetPwdBinding) mBinding).btnCommit.setTextColor(UIUtils.getColor(R.color.white));
                    ((ActivityResetPwdBinding) mBinding).btnCommit.setEnabled(true);
                    ((ActivityResetPwdBinding) mBinding).btnCommit.setBackgroundResource(R.drawable.selector_common_btn48);
                } else {
                    ((ActivityResetPwdBinding) mBinding).btnCommit.setTextColor(UIUtils.getColor(R.color.white99));
                    ((ActivityResetPwdBinding) mBinding).btnCommit.setEnabled(false);
                    ((ActivityResetPwdBinding) mBinding).btnCommit.setBackgroundResource(R.mipmap.btn_bg_disable);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

}
