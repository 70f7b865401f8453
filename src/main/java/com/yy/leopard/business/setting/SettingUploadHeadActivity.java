/*
 * Lets the user pick and crop a new profile picture and upload it. initViews reads the source from
 * the intent, defaulting to SETTING, and shows the current head icon with a gender-based default
 * image. Tapping the upload button opens the image picker. Its result in onActivityResult stores
 * the picked path in iconUrl, starts the upload through the view model with that source, and
 * previews the image. The upload response observer then saves iconUrl to the local user and closes
 * with RESULT_OK, or shows the error, and hides the loading dialog either way.
 */
package com.yy.leopard.business.setting;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.yjmandroid.imagepicker.data.ImageBean;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.user.model.UploadPortraitModel;
import com.yy.leopard.business.user.response.UploadPortraitResponse;
import com.yy.leopard.databinding.ActivitySettingUploadHeadBinding;
import com.yy.leopard.entities.User;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

import java.util.ArrayList;

public class SettingUploadHeadActivity extends BaseActivity<ActivitySettingUploadHeadBinding> implements View.OnClickListener {
    private static final String KEY_SOURCE = "KEY_SOURCE";
    /**
     * Source values callers pass under KEY_SOURCE; the value is forwarded to the upload request as
     * it is.
     */
    public static final int COSE_DIALOG = 0;
    public static final int SETTING = 2;
    public static final int ADMIN_CHAT = 3;
    private UploadPortraitModel model;

    /**
     * Request code that identifies the image picker's result in onActivityResult.
     */
    private final int UPLOAD_PORTRAIT = 100;

    private int defaultIcon = 0;
    private int source = 0;
    private String iconUrl;

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting_upload_head;
    }

    public static void openActivity(Activity activity, int source) {
        Intent intent = new Intent(activity, SettingUploadHeadActivity.class);
        intent.putExtra(KEY_SOURCE, source);
        activity.startActivity(intent);
    }

    public static void openActivity(Activity activity, int source, int requestCode) {
        Intent intent = new Intent(activity, SettingUploadHeadActivity.class);
        intent.putExtra(KEY_SOURCE, source);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    public void initViews() {
        source = getIntent().getIntExtra(KEY_SOURCE, SETTING);
        // The placeholder and error image depend on the user's gender.
        defaultIcon = UserUtil.isMan() ? R.mipmap.iv_head_default112fang : R.mipmap.iv_head_default112girlfang;
        mBinding.uploadButton.setEnabled(true);
        ImageLoaderHelper.getInstance().loadFileWithPlaceholder(this, UserUtil.getUserHeadIcon(), mBinding.headImage, defaultIcon, defaultIcon);
    }

    @Override
    protected void initDataObserver() {
        model = ViewModelHelper.getViewModel(this, UploadPortraitModel.class);
        model.getUploadPortraitLiveData().observe(this, new Observer<UploadPortraitResponse>() {
            @Override
            public void onChanged(@Nullable UploadPortraitResponse uploadPortraitResponse) {
                // On status 0 the local user is updated at once with the picked file path and icon
                // status 0, so other screens can read the new icon before closing.
                if (uploadPortraitResponse.getStatus() == 0) {
                    ToolsUtil.showToast("头像上传成功，审核结果稍后通知");
                    setResult(RESULT_OK);
                    User user = new User();
                    user.setUserIcon(iconUrl);
                    user.setIconStatus(0);
                    UserUtil.updateUserInfo(user);
                    finish();
                } else {
                    ToolsUtil.showErrorToast(TextUtils.isEmpty(uploadPortraitResponse.getToastMsg()) ? "头像上传失败" : uploadPortraitResponse.getToastMsg());
                }

                // Runs after both branches, so the dialog opened in onActivityResult always
                // closes.
                LoadingDialogUitl.dismissLoading();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
            case R.id.btn_setting_upload_head:
                new com.yjmandroid.imagepicker.ImagePicker().setCrop(1, 1, 0, 0).setCropEnabled(true).startForResult(this, UPLOAD_PORTRAIT);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the picker is handled; a cancelled pick leaves the screen as it
        // is.
        if (resultCode == Activity.RESULT_OK && requestCode == UPLOAD_PORTRAIT) {
            LoadingDialogUitl.showLoading(null, getSupportFragmentManager(), true);
            ArrayList<ImageBean> imageList = data.getParcelableArrayListExtra("ImageBeans");
            // Only the first picked image is used; its path is kept for the local user update
            // after a successful upload.
            iconUrl = imageList.get(0).getPath();
            model.upload(source, iconUrl);
            ImageLoaderHelper.getInstance().loadFile2(this, imageList.get(0).getPath(), mBinding.headImage);
        }
        // Called for every result, so results for other request codes still reach the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initEvents() {
        addClick(this, R.id.btn_setting_upload_head, R.id.navi_left_btn);
    }
}
