/*
 * Shows the account-and-password login screen, with links to register, phone-code login and forgot
 * password. The two text fields enable the login button only when both are non-empty. LoginModel
 * supplies stored users to pre-fill the fields and a login result that either opens the main
 * screen or shows a toast. The screen subscribes to RegisterFinishEvent between onCreate and
 * onDestroy, so it closes when any flow posts that event, including InputPhoneCodeActivity.
 */
package com.yy.leopard.business.user.activity;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.flyup.common.utils.CollectionUtils;
import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.user.event.RegisterFinishEvent;
import com.yy.leopard.business.user.model.LoginModel;
import com.yy.leopard.business.user.response.LoginResponse;
import com.yy.leopard.databinding.ActivityLoginBinding;
import com.yy.leopard.entities.User;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;
import com.yy.util.common.StringUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> implements View.OnClickListener {
    private LoginModel model;

    @Override
    public int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so the subscriber is not left
        // registered after the screen is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initViews() {
        mBinding.navigationBar.setmLeftImageVisiable(false);
        mBinding.tvPhone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mBinding.tvPhone.getPaint().setAntiAlias(true);

    }

    @Override
    public void initEvents() {
        addClick(this, R.id.btn_login, R.id.iv_delete, R.id.iv_visible, R.id.navi_left_btn, R.id.navi_right_btn, R.id.tv_forget, R.id.tv_phone);

        // The underline under each field turns purple while that field has focus and grey when it
        // loses it.
        mBinding.etPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    mBinding.linePwd.setBackgroundColor(Color.parseColor("#6638c2"));
                } else {
                    mBinding.linePwd.setBackgroundColor(Color.parseColor("#cccccc"));
                }
            }
        });

        mBinding.etUid.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    mBinding.lineUid.setBackgroundColor(Color.parseColor("#6638c2"));
                } else {
                    mBinding.lineUid.setBackgroundColor(Color.parseColor("#cccccc"));
                }
            }
        });

        // Both watchers recheck the button after every edit, including text set in code by the
        // stored-user observer.
        mBinding.etUid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkLoginBtn();
            }
        });
        mBinding.etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkLoginBtn();
            }
        });
    }

    private void checkLoginBtn() {
        // Whitespace counts as content; only completely empty fields keep the button disabled.
        if (!TextUtils.isEmpty(mBinding.etUid.getText().toString()) && !TextUtils.isEmpty(mBinding.etPwd.getText().toString())) {

            mBinding.btnLogin.setEnabled(true);
        } else {
            mBinding.btnLogin.setEnabled(false);

        }
    }

    @Override
    protected void initDataObserver() {
        model = ViewModelHelper.getViewModel(this, LoginModel.class);
        model.getLoginLiveData().observe(this, new Observer<LoginResponse>() {
            @Override
            public void onChanged(@Nullable LoginResponse loginResponse) {
                // Status 0 means success; it passes the first-login task, free-gift flag and
                // red-dot list to the main screen.
                if (loginResponse.getStatus() == 0) {
                    Bundle b = new Bundle();
                    b.putParcelable("TASK", loginResponse.getFirstLoginTask());
                    b.putInt("IS_GETFREE_GIFT", loginResponse.getIsGetFreeGift());
                    b.putParcelableArrayList("RED_DOT", loginResponse.getTagRedViewList());

                    MainActivity.openActivity(LoginActivity.this, b);
                    // This screen also subscribes to the event it posts here, so
                    // finishThisActivity runs too.
                    EventBus.getDefault().post(new RegisterFinishEvent());
                    finish();
                } else {
                    // Falls back to the status number when there is no message, e.g. status 5 with
                    // an empty message shows "5".
                    ToolsUtil.showToast(StringUtil.isEmpty(loginResponse.getToastMsg())? loginResponse.getStatus()+"" : loginResponse.getToastMsg());
                }
                // Closes the loading dialog opened by the login click, whether login succeeded or
                // failed.
                LoadingDialogUitl.dismissLoading();

            }
        });
        // Only the first stored user fills the fields; an empty or null list leaves them as they
        // are.
        model.getAllUser().observe(this, new Observer<List<User>>() {
            @Override
            public void onChanged(@Nullable List<User> users) {
                if (!CollectionUtils.isEmpty(users)) {
                    User user = users.get(0);
                    if (user != null) {
                        mBinding.etUid.setText(user.getUserId() + "");
                        mBinding.etPwd.setText(user.getPassword());
                        // Moves the cursor to the end of each filled field; any exception here is
                        // ignored.
                        try {
                            mBinding.etUid.setSelection(mBinding.etUid.getText().toString().length());
                            mBinding.etPwd.setSelection(mBinding.etPwd.getText().toString().length());
                        } catch (Exception e) {
                        }
                    }
                }
                // Runs even when no user was found, so the button state always matches the fields.
                checkLoginBtn();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
            case R.id.navi_right_btn:
                // Logs the analytics event, opens registration and closes this screen.
                UmsAgentApiManager.onEvent("xqClickRegLogin");
                RegisterActivity.openActivity(this);
                finish();
                break;
            case R.id.tv_phone:
                InputPhoneActivity.openActivity(this, InputPhoneActivity.FROM_LOGIN);
                break;
            case R.id.iv_delete:
                mBinding.etUid.setText("");
                break;
            case R.id.iv_visible:
                passwordVisibleChange();
                break;
            case R.id.tv_forget:
                InputPhoneActivity.openActivity(this, InputPhoneActivity.FROM_FORGET_PWD);
                break;
            case R.id.btn_login:
                // The loading dialog shown here is closed by the login result observer.
                LoadingDialogUitl.showLoading("", getSupportFragmentManager(), false);
                model.loginByAccount(mBinding.etUid.getText().toString(), mBinding.etPwd.getText().toString());
                break;
        }
    }


    private void passwordVisibleChange() {
        // The masked type is the one the else branch sets. Any other input type counts as visible
        // and switches back to masked.
        if (mBinding.etPwd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            mBinding.etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            mBinding.ivVisible.setImageResource(R.mipmap.icon_input_show);
        } else {
            mBinding.etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mBinding.ivVisible.setImageResource(R.mipmap.icon_input_hide);

        }
        // Keeps the cursor at the end of the password after the input type changes; any exception
        // is ignored.
        try {
            mBinding.etPwd.setSelection(mBinding.etPwd.getText().toString().length());
        } catch (Exception e) {
        }
    }


    @Override
    public void onBackPressed() {
        // Back press is ignored on this screen.
    }

    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));

    }

    /**
     * NEW_TASK with CLEAR_TASK starts login in a fresh task with the earlier activities removed,
     * and allows calling from a non-Activity context.
     */
    public static void openActivityClearTask(Context context){
        Intent intent =new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Handled on the main thread, so finish runs on the UI thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishThisActivity(RegisterFinishEvent event) {
        finish();
    }

}
