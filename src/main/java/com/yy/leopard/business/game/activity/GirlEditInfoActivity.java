/*
 * Hosts a single editing fragment for the QaInfo passed in the intent, choosing the fragment by
 * question type. Types 0, 2 and 5 use the text/voice fragment and request the recorder permission
 * when the screen opens. Type 1 uses the image fragment and type 3 the video fragment. Any other
 * type, or a missing extra, closes the screen. Leaving through the navigation button or the back
 * key asks for confirmation when the fragment reports edited data. A permission result can show a
 * dialog leading to the system settings.
 */
package com.yy.leopard.business.game.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import com.example.audiorecorder.record.RecorderHelper;
import com.example.audiorecorder.utils.PermissionsUtil;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.game.entity.QaInfo;
import com.yy.leopard.business.game.fragment.GirlEditImageFragment;
import com.yy.leopard.business.game.fragment.GirlEditTextOrVoiceFragment;
import com.yy.leopard.business.game.fragment.GirlEditVideoFragment;
import com.yy.leopard.comutils.SpanUtils;
import com.yy.leopard.databinding.ActivityGirlEditInfoBinding;
import com.yy.leopard.widget.dialog.ContentTwoButtonDialog;
import com.yy.leopard.widget.dialog.impl.CommonDialogListener;

public class GirlEditInfoActivity extends BaseActivity<ActivityGirlEditInfoBinding> {
    public static final String QA_INFO = "QA_INFO";
    public static final int PERMISSION_CODE = 1001;
    private QaInfo qaInfo;
    private Fragment fragment;

    /**
     * Started for result, so the caller's onActivityResult receives the given requestCode. The
     * item travels as a Serializable extra under QA_INFO.
     */
    public static void openActivity(FragmentActivity activity, QaInfo qaInfo, int requestCode) {
        Intent intent = new Intent(activity, GirlEditInfoActivity.class);
        intent.putExtra(QA_INFO, qaInfo);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_girl_edit_info;
    }

    @Override
    public void initViews() {
        // Without the extra the screen finishes at once, and the return skips adding any fragment.
        qaInfo = (QaInfo) getIntent().getSerializableExtra(QA_INFO);
        if (qaInfo == null) {
            finish();
            return;
        }
        switch (qaInfo.getQueType()) {
            case 0:
            case 2:
                fragment = new GirlEditTextOrVoiceFragment();
                // Uses PERMISSION_CODE so that onRequestPermissionsResult picks up the answer.
                RecorderHelper.getmInstances().requestPermission(this, PERMISSION_CODE);
                break;
            case 1:
                fragment = new GirlEditImageFragment();
                break;
            case 3:
                fragment = new GirlEditVideoFragment();
                break;
            case 5:
                fragment = new GirlEditTextOrVoiceFragment();
                RecorderHelper.getmInstances().requestPermission(this, PERMISSION_CODE);
                break;
            // Unknown types return before the fragment is used, so fragment is non-null from here
            // on.
            default:
                finish();
                return;
        }
        Bundle bundle = new Bundle();
        // The fragment receives the same item under the same QA_INFO key.
        bundle.putSerializable(QA_INFO, qaInfo);
        fragment.setArguments(bundle);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.edit_container, fragment);
        ft.commit();
    }

    @Override
    public void initEvents() {
        mBinding.navigationBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

    }

    /**
     * Asks the current fragment's type-specific hasData. If fragment is null or of another type,
     * hasData stays false and the screen closes directly.
     */
    private void back() {
        boolean hasData = false;
        if (fragment instanceof GirlEditTextOrVoiceFragment) {
            hasData = ((GirlEditTextOrVoiceFragment) fragment).hasData();
        } else if (fragment instanceof GirlEditImageFragment) {
            hasData = ((GirlEditImageFragment) fragment).hasData();
        } else if (fragment instanceof GirlEditVideoFragment) {
            hasData = ((GirlEditVideoFragment) fragment).hasData();
        }
        if (hasData) {
            ContentTwoButtonDialog contentTwoButtonDialog = ContentTwoButtonDialog.newInstance(ContentTwoButtonDialog.createArguments("确定", "取消","退出将丢失已编辑的内容\n确定继续退出？"));
            contentTwoButtonDialog.setContentGravity(Gravity.CENTER);

            contentTwoButtonDialog.setDialogListener(new CommonDialogListener() {
                @Override
                public void onConfirm(DialogFragment dialogFragment) {
                    dialogFragment.dismiss();
                    // The dialog is dismissed before finishing, so it is not left attached to a
                    // finishing activity.
                    finish();
                }

                @Override
                public void onCancel(DialogFragment dialogFragment) {
                    dialogFragment.dismiss();
                }
            });
            contentTwoButtonDialog.showDialog(getSupportFragmentManager());
        }else{
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, and back() decides whether to finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_CODE) {
            // The settings dialog appears only when the first returned flag is false and the
            // second is true. Other combinations show nothing.
            boolean[] booleans = PermissionsUtil.onRequestPermissionsResult(this, permissions, grantResults);
            if (!booleans[0] && booleans[1]) {
                ContentTwoButtonDialog contentTwoButtonDialog = ContentTwoButtonDialog.newInstance(ContentTwoButtonDialog.createArguments("去设置", "取消", new SpanUtils().append("在 ").append(
                        "设置-应用程序-" + ToolsUtil.getAppName() + "-权限").setForegroundColor(Color.parseColor("#ff8383")).append(" 中开启\n麦克风，以正常使用语音功能").create()));
                contentTwoButtonDialog.setContentGravity(Gravity.CENTER);

                contentTwoButtonDialog.setDialogListener(new CommonDialogListener() {
                    @Override
                    public void onConfirm(DialogFragment dialogFragment) {
                        dialogFragment.dismiss();
                        // This action string opens the system's application settings list, not
                        // this app's own page.
                        Intent intent = new Intent("android.settings.APPLICATION_SETTINGS");
                        startActivity(intent);
                    }

                    @Override
                    public void onCancel(DialogFragment dialogFragment) {
                        dialogFragment.dismiss();
                    }
                });
                contentTwoButtonDialog.showDialog(getSupportFragmentManager());
            }
        }

        // super is called for every request code, including PERMISSION_CODE.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
