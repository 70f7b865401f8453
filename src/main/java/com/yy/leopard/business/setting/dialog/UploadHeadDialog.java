/*
 * Asks the user to upload a profile photo. The upload button opens an image picker with cropping,
 * the picked image's path goes to UploadPortraitModel, and the model's live data reports the
 * outcome. A status of 0 shows a success toast and closes the dialog, while the close icon
 * dismisses it at once. UPLOAD_PORTRAIT ties the picker launch to its result in onActivityResult.
 */
package com.yy.leopard.business.setting.dialog;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.yjmandroid.imagepicker.ImagePicker;
import com.yjmandroid.imagepicker.data.ImageBean;
import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.user.model.UploadPortraitModel;
import com.yy.leopard.business.user.response.UploadPortraitResponse;

import java.util.ArrayList;

public class UploadHeadDialog extends BaseDialogFragment implements View.OnClickListener {
    private ImageView close;
    private Button upload;
    /**
     * Request code checked in onActivityResult so this picker's result is told apart from others.
     */
    private final int UPLOAD_PORTRAIT = 100;
    private UploadPortraitModel model;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_space_upload_head, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView(view);
        initDatas();
        initEvent();
        return view;
    }

    private void initView(View view) {
        close = view.findViewById(R.id.iv_upload_head_close);
        upload = view.findViewById(R.id.btn_upload_head);
    }

    private void initDatas() {
        // The observer is bound to this fragment's lifecycle, so it stops receiving updates once
        // the fragment is destroyed.
        model = ViewModelHelper.getViewModel(this, UploadPortraitModel.class);
        model.getUploadPortraitLiveData().observe(this, new Observer<UploadPortraitResponse>() {
            @Override
            public void onChanged(@Nullable UploadPortraitResponse uploadPortraitResponse) {
                // Any status other than 0 leaves the dialog open with no message.
                if (uploadPortraitResponse.getStatus() == 0) {
                    ToolsUtil.showToast("头像上传成功");
                    dismiss();
                }
            }
        });
    }

    private void initEvent() {
        close.setOnClickListener(this);
        upload.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == close) {
            dismiss();
        } else if (v == upload) {
            // Started with this fragment and UPLOAD_PORTRAIT, which onActivityResult matches.
            new ImagePicker()
                    .configure(1, 1, 0, 0)
                    .setCrop(true).start(UploadHeadDialog.this, UPLOAD_PORTRAIT);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Activity activity = getActivity();
        // Both checks must pass; cancelled picks and other request codes skip the upload and go
        // straight to super.
        if (resultCode == activity.RESULT_OK && requestCode == UPLOAD_PORTRAIT) {
            Log.e("TAG","ppppppppp");
            // Only the first image in the "ImageBeans" list is uploaded.
            ArrayList<ImageBean> images = data.getParcelableArrayListExtra("ImageBeans");
            model.upload(2, images.get(0).getImagePath());

        }
        // Runs for every result, whether handled here or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fixes the width at 300dp converted to pixels and lets the height wrap its content,
        // applied on every resume.
        getDialog().getWindow().setLayout(UIUtils.dip2px(300), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
