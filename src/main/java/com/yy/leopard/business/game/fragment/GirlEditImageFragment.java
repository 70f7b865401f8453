/*
 * Lets the user pick one cropped photo, preview it, upload it and submit the first returned photo
 * id as the answer to the question passed in under "QA_INFO". A pick arrives through
 * onActivityResult and is stored in imageBean. setImage then shows the preview and enables the
 * upload button. The button runs upload, whose success feeds answerQa, and a successful answer
 * finishes the host activity with RESULT_OK.
 */
package com.yy.leopard.business.game.fragment;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.yjmandroid.imagepicker.ImagePicker;
import com.yjmandroid.imagepicker.data.ImageBean;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseFragment;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.game.entity.QaInfo;
import com.yy.leopard.business.game.model.GirlEditorModel;
import com.yy.leopard.databinding.FragmentGirlEditVideoOrImageBinding;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.response.UploadResponse;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

import java.util.ArrayList;

/**
 * 女用户编辑页面：图片答题界面
 */
public class GirlEditImageFragment extends BaseFragment<FragmentGirlEditVideoOrImageBinding> implements View.OnClickListener {

    /**
     * Request code handed to the picker and checked in onActivityResult, so results for any other
     * request are ignored here.
     */
    private final int IMAGE_PICK = 100;
    private GirlEditorModel model;
    /**
     * Last picked image. It stays null until a pick succeeds, and both hasData and upload decide
     * on it.
     */
    private ImageBean imageBean;
    private QaInfo qaInfo;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_girl_edit_video_or_image;
    }

    @Override
    protected void initDataObserver() {
        model = ViewModelHelper.getViewModel(this, GirlEditorModel.class);
    }

    @Override
    public void initViews() {
        qaInfo = (QaInfo) getArguments().getSerializable("QA_INFO");
        // Without a question there is nothing to answer, so the host activity is closed and the
        // question label is never set.
        if (qaInfo == null) {
            getActivity().finish();
            return;
        }
        mBinding.tvSelect.setText("点击选择照片");
        mBinding.tvChange.setText("点击更换照片");
        mBinding.tvQuestion.setText(qaInfo.getQueInfo());
    }

    /**
     * True as soon as an image has been picked, even before it is uploaded.
     */
    public boolean hasData() {
        return imageBean != null;
    }

    @Override
    public void initEvents() {
        addClick(this, R.id.iv_preview, R.id.btn_upload);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_preview:
                //图片选择
                ImagePicker imagePicker = new ImagePicker();
                imagePicker.setCropSize(1, 1, 0, 0).setCrop(true).start(this, IMAGE_PICK);
                break;
            case R.id.btn_upload:
                upload();
                break;
        }
    }

    private void upload() {
        if (imageBean != null) {
            // The loading dialog covers both the upload and the answer request that follows it.
            // Only the failed-upload branch below dismisses it here.
            LoadingDialogUitl.showLoading(null, getChildFragmentManager(), false);
            model.uploadImage(imageBean).observe(this, new Observer<UploadResponse>() {
                @Override
                public void onChanged(@Nullable UploadResponse uploadResponse) {
                    if (uploadResponse != null) {
                        // Sent as answer type 1 with only the first photo id from the response, so
                        // the response must carry at least one id.
                        answerQa(qaInfo.getQueId(), 1, uploadResponse.getPhotoIds().get(0));
                    } else {
                        // Null is a failed upload, which the model has toasted; she can try again.
                        LoadingDialogUitl.dismissLoading();
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both checks are needed, so a cancelled pick or a result for another request code leaves
        // the current image unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == IMAGE_PICK) {
            ArrayList<ImageBean> imageBeans = data.getParcelableArrayListExtra("ImageBeans");
            // Only the first picked item is kept.
            imageBean = imageBeans.get(0);
            setImage();
        }
        // Called in every case, so results meant for the base class still reach it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * With an image, the card shows the preview and the change hint and enables the upload button
     * in white. Without one, it clears the preview, shows the select hint and disables the button
     * in the dimmer color.
     */
    private void setImage() {
        if (imageBean != null) {
            ImageLoaderHelper.getInstance().loadFileTransformedWithPlaceholder(getContext(), imageBean.getPath(), mBinding.ivPreview, 0, 0, 8);
            mBinding.tvChange.setVisibility(View.VISIBLE);
            mBinding.tvSelect.setVisibility(View.GONE);
            mBinding.btnUpload.setEnabled(true);
            mBinding.btnUpload.setTextColor(UIUtils.getColor(R.color.white));
        } else {
            mBinding.ivPreview.setImageResource(0);
            mBinding.tvChange.setVisibility(View.GONE);
            mBinding.tvSelect.setVisibility(View.VISIBLE);
            mBinding.btnUpload.setEnabled(false);
            mBinding.btnUpload.setTextColor(UIUtils.getColor(R.color.white99));
        }
    }

    private void answerQa(int queId, int answerType, String content) {
        // On a non-null response the host activity gets RESULT_OK and is finished, so the caller
        // can tell the question was answered.
        model.answerQa(queId, answerType, content).observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(@Nullable BaseResponse baseResponse) {
                if (baseResponse != null) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        });

    }


}
