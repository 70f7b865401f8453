/*
 * Screen where the user picks a profile photo and uploads it. Setup may show the privacy dialog
 * and then lays out either the male or the female version of the screen. Either upload control
 * opens an image picker that crops to a square, and its result comes back through
 * onActivityResult. The first picked path goes to UploadPortraitModel while a loading dialog
 * shows. The model's LiveData observer hides the loading and, on a non-null response, returns
 * RESULT_OK and finishes. model is set only in initDataObserver, so that must run before a picker
 * result arrives.
 */
package com.yy.leopard.business.user.activity;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.yjmandroid.imagepicker.ImagePicker;
import com.yjmandroid.imagepicker.data.ImageBean;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.user.dialog.PrivacyDialog;
import com.yy.leopard.business.user.model.UploadPortraitModel;
import com.yy.leopard.business.user.response.UploadPortraitResponse;
import com.yy.leopard.config.AppConfig;
import com.yy.leopard.databinding.ActivityUploadPortraitBinding;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;
import com.renmevo.engine.core.viewmodel.ViewModelHelper;

import java.util.ArrayList;

/**
 * @Description 上传头像界面
 */
public class UploadPortraitActivity extends BaseActivity<ActivityUploadPortraitBinding> implements View.OnClickListener {
    private UploadPortraitModel model;
    /**
     * Request code used both to start the picker and to recognise its result in onActivityResult.
     */
    private final int UPLOAD_PORTRAIT = 100;

    @Override
    public void initViews() {
        // PrivacyDialog writes this flag as true when its view is created, so the dialog appears
        // here only until it has been shown once. The source argument tells the dialog it was
        // opened from this screen.
        if (!ShareUtil.getBoolean("USER_DIALOG_PRIVACY", false)) {
            PrivacyDialog dialog = new PrivacyDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("source", PrivacyDialog.DIALOG_SOURCE_UPLOADHEAD);
            dialog.setArguments(bundle);
            dialog.show(getSupportFragmentManager());
        }
        mBinding.tvUploadNotify.setText(Html.fromHtml("上传本人真实、清晰、五官可见的头像，交友<br>成功率<font color='#733FDB'>提升10倍</font>"));
        // Men get the notice and the explanation text, and iv_upload is hidden. Women get the
        // reverse.
        if(UserUtil.isMan()){
            //男用户
            mBinding.ivUploadExample.setImageResource(R.mipmap.upload_example_man);
            mBinding.tvUploadNotify.setVisibility(View.VISIBLE);
            mBinding.tvUploadText.setVisibility(View.VISIBLE);
            mBinding.ivUpload.setVisibility(View.GONE);
        }else {
            //女用户
            mBinding.ivUploadExample.setImageResource(R.mipmap.upload_example_woman);
            mBinding.tvUploadNotify.setVisibility(View.GONE);
            mBinding.tvUploadText.setVisibility(View.GONE);
            mBinding.ivUpload.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initEvents() {
        // Both ids go to onClick, which handles them the same way.
        addClick(this,R.id.btn_upload);
        addClick(this,R.id.iv_upload);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_upload_portrait;
    }

    @Override
    protected void initDataObserver(){
        // This is the only place model is assigned, and onActivityResult calls it directly.
        model = ViewModelHelper.getViewModel(this, UploadPortraitModel.class);
        model.getUploadPortraitLiveData().observe(this, new Observer<UploadPortraitResponse>() {
            @Override
            public void onChanged(@Nullable UploadPortraitResponse uploadPortraitResponse) {
                // The loading is hidden for null and non-null responses alike. A null response
                // leaves the user on this screen without a spinner.
                LoadingDialogUitl.dismissLoading();
                if (uploadPortraitResponse != null) {
                    // RESULT_OK reaches the caller that started this screen through openActivity.
                    UploadPortraitActivity.this.setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btn_upload){
            // setCrop(1, 1, 0, 0) with cropping enabled asks for a 1:1 crop. The result comes back
            // under UPLOAD_PORTRAIT.
            new ImagePicker()
                    .setCrop(1, 1, 0, 0)
                    .setCropEnabled(true)
                    .startForResult(this, UPLOAD_PORTRAIT);
        }else if(view.getId() == R.id.iv_upload){
            new ImagePicker()
                    .setCrop(1, 1, 0, 0)
                    .setCropEnabled(true)
                    .startForResult(this, UPLOAD_PORTRAIT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or another request code skips the upload but still reaches super.
        if (resultCode == RESULT_OK && requestCode == UPLOAD_PORTRAIT){
            LoadingDialogUitl.showLoading(null,getSupportFragmentManager(),true);
            // Only the first picked image is used. It is read from the "ImageBeans" extra.
            ArrayList<ImageBean> imageBeans = data.getParcelableArrayListExtra("ImageBeans");
            Log.e("TAG","图片上传的路径："+imageBeans.get(0).getPath());
            // The first argument, 1, is passed to the model as is. The loading shown above is
            // hidden later by the LiveData observer.
            model.upload(1,imageBeans.get(0).getPath());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * 复写物理按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When avatarInterceptCode is 2, the back key returns false without calling super, so
            // the default back handling is skipped. Otherwise RESULT_OK is set before the default
            // handling runs.
            if (AppConfig.avatarInterceptCode == 2) {
                return false;
            }
            setResult(Activity.RESULT_OK);
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * 打开此页面
     */
    public static void openActivity(Activity context) {
        // Uses request code 0 when the caller has none of its own.
        openActivity(context, 0);
    }


    public static void openActivity(Activity context, int requestCode) {
        Intent intent = new Intent(context, UploadPortraitActivity.class);
        context.startActivityForResult(intent, requestCode);
    }
}
