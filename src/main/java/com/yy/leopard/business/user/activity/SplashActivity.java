/*
 * Decides at launch whether to log in automatically or open registration. initDataObserver
 * attaches two observers, then fires appConfig, a one-time activate call and requestUserInfo. A
 * stored user with a token logs in by token; otherwise it logs in by user id and password. A null
 * user or id -10000 opens registration after one second. A status-0 login opens MainActivity and
 * finishes; any other status opens registration with a toast, and the is_exit preference sends the
 * user straight to registration.
 */
package com.yy.leopard.business.user.activity;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.user.event.RegisterFinishEvent;
import com.yy.leopard.business.user.model.LoginModel;
import com.yy.leopard.business.user.model.SplashModel;
import com.yy.leopard.business.user.response.LoginResponse;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.comutils.PreferenceUtil;
import com.yy.leopard.databinding.ActivitySplashBinding;
import com.yy.leopard.entities.User;
import com.renmevo.engine.core.viewmodel.ViewModelHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> implements View.OnClickListener {
    /**
     * Preference key; activate() is called only while this flag reads false.
     */
    public static String SPLASH_ACTIVATE = "splash_activite";
    private SplashModel model;
    private LoginModel loginModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initDataObserver() {
        // loginModel is assigned after this observer is attached but before any request is fired,
        // so it is ready when the user arrives.
        model = ViewModelHelper.getViewModel(this, SplashModel.class);
        model.getUserMutableLiveData().observe(this, new Observer<User>() {
            @Override
            public void onChanged(@Nullable User user) {
                // While is_exit is set, the stored user is ignored and no automatic login happens.
                if (PreferenceUtil.getDefaultBoolean("is_exit", false)) {
                    return;
                }
                // An id of -10000 is handled the same as having no stored user.
                if (user == null || user.getUserId() == -10000) {
                    // Opens registration 1000 ms later instead of right away.
                    UIUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showLoginRegister();
                        }
                    }, 1000);
                } else {
                    // The token is preferred; an empty or null token falls back to logging in with
                    // id and password.
                    if (!TextUtils.isEmpty(user.getToken())) {
                        loginModel.loginByToken(user.getToken());
                    } else {
                        loginModel.loginByAccount(user.getUserId() + "", user.getPassword());
                    }
                }
            }
        });
        loginModel = ViewModelHelper.getViewModel(this, LoginModel.class);
        loginModel.getLoginLiveData().observe(this, new Observer<LoginResponse>() {
            @Override
            public void onChanged(@Nullable LoginResponse loginResponse) {
                // Status 0 is the only success value; every other status ends at registration.
                if (loginResponse.getStatus() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("TASK", loginResponse.getFirstLoginTask());
                    bundle.putInt("IS_GETFREE_GIFT", loginResponse.getIsGetFreeGift());
                    // Unlike the register path, the red-dot tag list is also passed to
                    // MainActivity.
                    bundle.putParcelableArrayList("RED_DOT", loginResponse.getTagRedViewList());
                    MainActivity.openActivity(SplashActivity.this, bundle);
                    finish();
                } else {
                    // Registration opens first, then the server message or a fixed fallback is
                    // toasted.
                    showLoginRegister();
                    if (!TextUtils.isEmpty(loginResponse.getToastMsg())) {
                        ToolsUtil.showToast(loginResponse.getToastMsg());
                    } else {
                        ToolsUtil.showToast("登录不成功");
                    }
                }
            }
        });
        // This is_exit check runs before the requests below, which still go out.
        if (PreferenceUtil.getDefaultBoolean("is_exit", false)) {
            showLoginRegister();
        }
        model.appConfig();
        // Once the preference is true, later launches skip activate().
        if (!PreferenceUtil.getDefaultBoolean(SPLASH_ACTIVATE, false)) { //下次登录不自动激活
            //激活接口
            model.activate();
        }
        model.requestUserInfo();
    }

    @Override
    public void onClick(View view) {
        // Stays null for fl_root, so that tap sends no analytics event.
        String cmd = null;
        switch (view.getId()) {
            case R.id.btn_register:
                // "0" marks register and "1" marks login, sent as the "type" parameter of
                // xqClickReg.
                cmd = "0";
                toRegister();
                break;
            case R.id.btn_login:
                cmd = "1";
                toLogin();
                break;
            case R.id.fl_root:
                break;
        }
        if (!TextUtils.isEmpty(cmd)) {
            Map<String, String> params = new HashMap<>();
            params.put("type", cmd);
            UmsAgentApiManager.onEvent("xqClickReg", params);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    void checkReadPhoneState() {
        // Both rationale branches make the same request with code 105 and differ only in their log
        // text.
        if (ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(SplashActivity.this, Manifest.permission.READ_PHONE_STATE)) {
                LogUtil.info("AAAA", "onClick: 解释一下");
                ActivityCompat.requestPermissions(SplashActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE},
                        105);
            } else {
                ActivityCompat.requestPermissions(SplashActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE},
                        105);
                LogUtil.info("AAAA", "onClick: 申请权限");
            }
        } else { //有权限，直接去获取信息就行
            // With permission already granted, the task runs at once without a request.
            doTaskNeedThisPermission();
            LogUtil.e("AAAA", "onClick: 权限校验我有，我做任务了");
        }
    }

    /**
     * Runs after READ_PHONE_STATE is granted; the body is empty.
     */
    void doTaskNeedThisPermission() {
        //自己的任务
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 105:
                // Only the first result is read because one permission is requested; an empty
                // array, as when the dialog is cancelled, counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    doTaskNeedThisPermission();
                    Log.e("AAAA", "onRequestPermissionsResult: 我做任务了");

                } else {
                    Log.e("AAAA", "onRequestPermissionsResult: 功能没有权限不好使用");
                    //拒绝了，我可以继续使用，但是不能进行什么操作
                }
                break;
        }
    }

    private void showLoginRegister() {
        // Always goes to registration, never to login.
        toRegister();
    }

    private void toLogin() {
        LoginActivity.openActivity(SplashActivity.this);
    }

    private void toRegister() {
        RegisterActivity.openActivity(SplashActivity.this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishThisActivity(RegisterFinishEvent event) {
        finish();
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initViews() {
    }


    @Override
    public void initEvents() {
        // fl_root is registered, but onClick does nothing for it.
        addClick(this, R.id.btn_login, R.id.btn_register, R.id.fl_root);
    }


}
