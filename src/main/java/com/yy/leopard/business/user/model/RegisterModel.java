/*
 * Signs up a new user and, on success, turns the response into the stored current user and starts
 * the push connection. The request always carries sex and birthday, and mobile and SMS code only
 * when non-empty; the two-argument overload passes nulls for those. On a success status the
 * response is published on registerLiveData before the user is saved, and the socket settings are
 * filled only after UserUtil.updateUserInfo calls back. Both success branches and the failure
 * callback dismiss the loading dialog.
 */
package com.yy.leopard.business.user.model;

import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.analytics.UmsAgent;
import com.yy.leopard.app.LeopardApp;
import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.user.response.RegisterResponse;
import com.yy.leopard.comutils.PreferenceUtil;
import com.yy.leopard.config.AppConfig;
import com.yy.leopard.entities.User;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.socketio.IMConnect;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;
import com.yy.util.config.SocketConfig;

import java.util.HashMap;

public class RegisterModel extends BaseViewModel {
    private MutableLiveData<RegisterResponse> registerLiveData;

    public void register(int sex, String birthday, String mobile, String smsAuthCode) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sex", sex);
        map.put("birthday", birthday);
        // TextUtils.isEmpty is true for null, so the two-argument overload leaves out both keys.
        if (!TextUtils.isEmpty(mobile)) {
            map.put("mobile", mobile);
        }
        if (!TextUtils.isEmpty(smsAuthCode)) {
            map.put("smsAuthCode", smsAuthCode);
        }

        HttpApiManger.getInstance().request("/register/signUp", map, new GeneralRequestCallBack<RegisterResponse>() {
                @Override
                protected void onSuccess(RegisterResponse data) {

                    User mUser = data.getUserInfo();
                    // Status 0 with a user object counts as success; any other response only shows
                    // the server's toast message.
                    if (data.getStatus() == 0 && mUser != null) {
                        // Password and token come from the top level of the response and are
                        // copied onto the user before saving.
                        mUser.setPassword(data.getPassword());
                        mUser.setToken(data.getToken());
                        mUser.setIsCurrentUser(1);
                        // Server times of zero or less are replaced with the current time.
                        if (mUser.getRegTime() <= 0) {
                            mUser.setRegTime(System.currentTimeMillis());
                        }
                        if (mUser.getLoginTime() <= 0) {
                            mUser.setLoginTime(System.currentTimeMillis());
                        }
                        // logout set is_exit; a successful sign-up clears it
                        PreferenceUtil.putBoolean("is_exit", false);
                        // Stored globally before observers are notified, so they can read it.
                        AppConfig.avatarInterceptCode = data.getAvatarInterceptCode();
                        // Published before the user is saved, so observers may run before
                        // updateUserInfo finishes.
                        registerLiveData.setValue(data);
                        // Socket settings wait for this callback, and the uid is read back from
                        // UserUtil only after the save.
                        UserUtil.updateUserInfo(mUser, new ResultCallBack<long[]>() {
                                @Override
                                public void result(long[] obj) {
                                    //取出列表的服务器IP
                                    SocketConfig.pushServers = data.getPushServers();
                                    SocketConfig.uid = UserUtil.getUidString();
                                    IMConnect.startService();
                                }
                            });

                        // Analytics gets 1 for a VIP user and 0 otherwise.
                        int isVip = 0;
                        if (UserUtil.isVip()) {//是否是vip
                            isVip = 1;
                        }
                        UmsAgent.reportUserInfo(LeopardApp.getInstance(), false, mUser.getRegTime() + "", data.getUserInfo().getSex(), data.getUserInfo().getUserId() + "", isVip);
                    } else {
                        ToolsUtil.showToast(data.getToastMsg());
                    }
                    LoadingDialogUitl.dismissLoading();
                }

                @Override
                protected void onFailure(int errorCode, String errorMsg) {
                    super.onFailure(errorCode, errorMsg);
                    LoadingDialogUitl.dismissLoading();
                }
            });
    }

    public MutableLiveData<RegisterResponse> getRegisterLiveData() {
        return registerLiveData;
    }

    @Override
    protected void onCreate() {
        registerLiveData = new MutableLiveData<>();
    }

    /**
     * Registration without a phone number; the null values are skipped when the map is built.
     */
    public void register(int sex, String birthday){
        register(sex, birthday, null, null);
    }
}
