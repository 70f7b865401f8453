/*
 * Shows and flips an in-app notification switch stored through ShareUtil under "NOTICER_SWITCH",
 * which defaults to true when never saved. initViews sets the button's selected state from the
 * stored value. Each click inverts the value, saves it, updates the button and reports it to
 * analytics as "1" or "0". When the switch is turned on while system notifications are disabled, a
 * dialog offers to open the system notification settings.
 */
package com.yy.leopard.business.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.databinding.ActivitySettingNoticeBinding;
import com.yy.leopard.socketio.utils.NotificationUtil;
import com.yy.leopard.widget.dialog.ContentOneButtonDialog;
import com.yy.leopard.widget.dialog.impl.CommonDialogListener;

public class SettingNoticeActivity extends BaseActivity<ActivitySettingNoticeBinding> {
    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, SettingNoticeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initDataObserver() {

    }

    @Override
    public void initViews() {
        judgementState();
    }

    @Override
    public void initEvents() {
        mBinding.navigationBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read before the flip; isChecked is the old value and the new value is its
                // inverse.
                boolean isChecked = ShareUtil.getBoolean("NOTICER_SWITCH", true);
                boolean isNotifyOpen = NotificationUtil.isNotificationEnabled(SettingNoticeActivity.this);
                ShareUtil.saveBoolean("NOTICER_SWITCH", !isChecked);
                mBinding.switchButton.setSelected(!isChecked);
                // The dialog appears only when the switch goes from off to on and the system
                // setting is off; turning it off never prompts.
                if (!isChecked) {
                    if (!isNotifyOpen) {
                        showNotifyDialog();
                    }
                }
                // Re-reads the value just saved. Example: old value true gives a saved false,
                // which is tracked as "0".
                if (ShareUtil.getBoolean("NOTICER_SWITCH", true)) {
                    UmsAgentApiManager.trackNotifySwitch("1");
                } else  {
                    UmsAgentApiManager.trackNotifySwitch("0");
                }
            }
        });
    }

    private void judgementState() {
        // Never saved counts as on, so the button starts selected.
        if (ShareUtil.getBoolean("NOTICER_SWITCH", true)) {
            mBinding.switchButton.setSelected(true);
        } else {
            mBinding.switchButton.setSelected(false);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting_notice;
    }


    /**
     * Confirm dismisses the dialog, opens the system notification settings and tracks the tap.
     * Cancel only dismisses. The show event is tracked right after the dialog is shown.
     */
    private void showNotifyDialog() {

        Bundle arguments = ContentOneButtonDialog.createArguments("提示", "立即去设置", "系统通知目前为关闭状态\n开启后可及时收到消息");
        ContentOneButtonDialog contentCenterDialog = ContentOneButtonDialog.newInstance(arguments);
        contentCenterDialog.setDialogListener(new CommonDialogListener() {
            @Override
            public void onConfirm(DialogFragment fragment) {
                fragment.dismiss();
                NotificationUtil.openNotificationSettings(getBaseContext());
                UmsAgentApiManager.trackNotifyDialogConfirm();
            }

            @Override
            public void onCancel(DialogFragment fragment) {
                fragment.dismiss();
            }
        });
        contentCenterDialog.setContentGravity(Gravity.CENTER);
        contentCenterDialog.setDialogCancelable(true);
        contentCenterDialog.show(getSupportFragmentManager());
        UmsAgentApiManager.trackNotifyDialogShow();
    }

}
