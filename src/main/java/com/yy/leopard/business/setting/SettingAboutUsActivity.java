/*
 * Shows the about-us page with the app version and a customer service number, which comes from
 * AppConfig or from a fixed fallback when that value is empty. Tapping the number opens a dialog
 * that receives the same number. A long press on textView opens GoSpaceDialog, and three quick
 * taps on the iv_setting_us image open VersionInfoDialog.
 */
package com.yy.leopard.business.setting;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.setting.dialog.CustomerServiceDialog;
import com.yy.leopard.business.setting.dialog.GoSpaceDialog;
import com.yy.leopard.business.setting.dialog.VersionInfoDialog;
import com.yy.leopard.config.AppConfig;
import com.yy.leopard.databinding.ActivitySettingAboutUsBinding;

public class SettingAboutUsActivity extends BaseActivity<ActivitySettingAboutUsBinding> implements View.OnClickListener {

    /**
     * Tap counter and timestamps for the triple-tap check in onClick. count returns to 0 after
     * every third tap, or after a gap of more than one second since start.
     */
    int count = 0;
    long start;
    long end;
    private String phoneNumber;

    public SettingAboutUsActivity() {
    }
    public static void openActivity(Activity activity){
        Intent intent = new Intent(activity, SettingAboutUsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting_about_us;
    }

    @Override
    public void initViews() {
        if (!TextUtils.isEmpty(AppConfig.customerServicePhone)) {
            phoneNumber = AppConfig.customerServicePhone;
        } else {
            phoneNumber = "000-00000000";
        }
        mBinding.phoneText.setText(phoneNumber);
        mBinding.versionText.setText("V " + ToolsUtil.getVersion());

        mBinding.textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new GoSpaceDialog().show(getSupportFragmentManager());
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @Override
    public void initEvents() {
        addClick(this, R.id.navi_left_btn, R.id.tv_setting_us_phone, R.id.iv_setting_us);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
            case R.id.iv_setting_us:
                // Example: taps at 0, 300 and 600 ms set start on the first tap and end on the
                // third; 600 is under 700, so the dialog opens. Taps at 0, 500 and 1200 ms fail
                // the 700 ms test and only reset the counter.
                count++;
                if(count==1){
                    start=System.currentTimeMillis();
                }
                if(count==3){
                    end=System.currentTimeMillis();
                }
                if(count>=3){
                    if(end-start<700){
                        //连续点击3次简单版本信息
                        Log.e("TAG","连续点击3次");
                        new VersionInfoDialog().show(getSupportFragmentManager());
                    }
                    count=0;
                }
                // If more than a second has passed since start, the counter is cleared and start
                // moves to now. So a second tap 1100 ms after the first drops count from 2 to 0
                // rather than counting toward three.
                if(System.currentTimeMillis()-start>1000){
                    count=0;
                    start=System.currentTimeMillis();
                }
                break;
            case R.id.tv_setting_us_phone:
                CustomerServiceDialog customerServiceDialog = new CustomerServiceDialog();
                customerServiceDialog.setPhoneNumser(phoneNumber);
                customerServiceDialog.show(getSupportFragmentManager());
                break;
            default:
                break;
        }
    }
}
