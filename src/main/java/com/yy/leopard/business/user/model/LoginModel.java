/*
 * Checks login inputs and hands them to a LoginRepository created in onCreate; the repository's
 * login results are copied into loginLiveData for the UI to observe. Each login method shows a
 * toast and returns without a request when a required field is empty or null. getAllUser returns
 * the repository's LiveData directly instead of a relayed copy.
 */
package com.yy.leopard.business.user.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.user.repository.LoginRepository;
import com.yy.leopard.business.user.response.LoginResponse;
import com.yy.leopard.entities.User;

import java.util.List;

public class LoginModel extends BaseViewModel {

    private LoginRepository repository;

    private MutableLiveData<LoginResponse> loginLiveData;

    @Override
    protected void onCreate() {
        repository = new LoginRepository();
        loginLiveData = new MutableLiveData<>();
        repository.getLoginLiveData().observe(this, new Observer<LoginResponse>() {
            @Override
            public void onChanged(@Nullable LoginResponse loginResponse) {
                loginLiveData.setValue(loginResponse);
            }
        });
    }

    public void loginByToken(String token){
        // An empty or null token stops here with a toast, and nothing reaches loginLiveData.
        if (TextUtils.isEmpty(token)) {
            ToolsUtil.showToast("token不能为空");
            return;
        }
        repository.loginByToken(token);
    }

    public void loginByAccount(String userId, String password){
        // The account is checked before the password, so only the first empty field is reported.
        if (TextUtils.isEmpty(userId)) {
            ToolsUtil.showToast("账号不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToolsUtil.showToast("密码不能为空");
            return;
        }
        repository.loginByAccount(userId, password);
    }

    public void loginByMobile(String mobile, String authCode){
        // Only emptiness is checked here, not the number's format; the mobile is checked before
        // the code.
        if (TextUtils.isEmpty(mobile)) {
            ToolsUtil.showToast("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(authCode)) {
            ToolsUtil.showToast("验证码不能为空");
            return;
        }
        repository.loginByMobile(mobile, authCode);
    }

    public LiveData<List<User>> getAllUser() {
        return repository.getAllUser();
    }

    public MutableLiveData<LoginResponse> getLoginLiveData() {
        return loginLiveData;
    }
}
