/*
 * Shows the settings menu, where each row opens another settings or account screen, and the logout
 * row asks for confirmation before signing out. On confirm, logout clears the cached user,
 * disconnects IM and cancels pending HTTP calls. It then stores IS_EXIT_KEY as true in preferences
 * and restarts at SplashActivity in a fresh task. No step runs until the user confirms.
 */
package com.yy.leopard.business.setting;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.business.user.activity.ModifyPwdShowActivity;
import com.yy.leopard.business.user.activity.SplashActivity;
import com.yy.leopard.cache.UserInfoCache;
import com.yy.leopard.comutils.PreferenceUtil;
import com.yy.leopard.databinding.ActivitySettingBinding;
import com.yy.leopard.db.utils.VisitorDatabase;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.socketio.IMConnect;
import com.yy.leopard.widget.dialog.ContentTwoButtonDialog;
import com.yy.leopard.widget.dialog.impl.CommonDialogListener;
import com.yy.util.common.CommonUtil;

/**
 * description ：设置页面
 */
public class SettingActivity extends BaseActivity<ActivitySettingBinding> implements View.OnClickListener {

    /**
     * Preference key that is set to true on every confirmed logout.
     */
    public final static String IS_EXIT_KEY = "is_exit";

    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initViews() {
        CommonUtil.init();
    }

    @Override
    protected void initDataObserver() {
        super.initDataObserver();
    }

    @Override
    public void initEvents() {
        addClick(this,R.id.navi_left_btn,R.id.rl_setting_loginout, R.id.rl_setting_help,R.id.rl_setting_notice,R.id.rl_setting_ours,R.id.rl_setting_password, R.id.rl_setting_user_protocol, R.id.rl_setting_privacy_protocol, R.id.navi_center_bth);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_setting_loginout:
                //点退出永远是登出
                handleExitLogin();
                break;
            case R.id.navi_left_btn:
                finish();
                break;
            case R.id.rl_setting_help:
                SettingHelpActivity.openActivity(this);
                break;
            case R.id.rl_setting_notice:
                SettingNoticeActivity.openActivity(this);
                // The notice row is the only row here that also records an analytics event.
                UmsAgentApiManager.trackSettingNotice();
                break;
            case R.id.rl_setting_ours:
                SettingAboutUsActivity.openActivity(this);
                break;
            case R.id.rl_setting_password:
                ModifyPwdShowActivity.openActivity(this);
                break;
            case R.id.rl_setting_user_protocol:
                SettingUserProtocolActivity.openActivity(this);
                break;
            case R.id.rl_setting_privacy_protocol:
                SettingPrivacyProtocolActivity.openActivity(this);
                break;
        }
    }

    /**
     * Nothing is cleared until the user confirms; cancel only dismisses the dialog.
     */
    private void handleExitLogin() {
        ContentTwoButtonDialog contentTwoButtonDialog = ContentTwoButtonDialog.newInstance(
                ContentTwoButtonDialog.createArguments("确定", "取消", "确定要退出当前账号吗，退出后将无法收到信息"));
        contentTwoButtonDialog.setDialogListener(new CommonDialogListener() {
            @Override
            public void onConfirm(DialogFragment dialog) {
                dialog.dismiss();

                //清除用户信息
                UserInfoCache.getInstance().clear();
                VisitorDatabase.countVisitors(null);
                //断开IM连接
                IMConnect.disconnect();
                HttpApiManger.getInstance().cancelAll();
                // Local user data is cleared and the connections are closed before this flag is
                // stored and the splash screen starts, so that screen opens with the session
                // already torn down.
                PreferenceUtil.putBoolean(IS_EXIT_KEY, true);
                Intent intent = new Intent(SettingActivity.this, SplashActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so
                // Back from SplashActivity cannot return to settings or any earlier screen. The
                // finish() below also ends this activity explicitly.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }

            @Override
            public void onCancel(DialogFragment dialog) {
                dialog.dismiss();
            }
        });
        contentTwoButtonDialog.showDialog(getSupportFragmentManager());
    }
}
