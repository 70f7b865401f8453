/*
 * Follows the same pick, preview, upload and answer flow as the photo screen, but the picker is
 * limited to videos without cropping. After the upload, the returned entries are packed into an
 * UploadVideoBean, serialized to JSON and submitted as answer type 3. A pick is stored in
 * imageBean, and setImage shows its preview with a play icon and enables the upload button. A
 * successful answer finishes the host activity with RESULT_OK.
 */
package com.yy.leopard.business.game.fragment;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.fastjson.JSON;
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
import com.yy.leopard.response.UploadVideoBean;
import com.yy.leopard.response.UploadVideoResponse;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

import java.util.ArrayList;
import java.util.List;

/**
 * 女用户编辑页面：视频答题界面
 */
public class GirlEditVideoFragment extends BaseFragment<FragmentGirlEditVideoOrImageBinding> implements View.OnClickListener {

    /**
     * Request code for the video picker, matched in onActivityResult so other results are ignored.
     */
    private final int IMAGE_PICK = 100;
    private GirlEditorModel model;
    /**
     * Holds the picked video despite its type name. It stays null until a pick succeeds, and
     * hasData and upload key off it.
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
        // With no question to answer, the host activity is closed and the labels are left unset.
        if (qaInfo == null) {
            getActivity().finish();
            return;
        }
        mBinding.tvSelect.setText("点击选择视频");
        mBinding.tvChange.setText("点击更换视频");
        mBinding.tvQuestion.setText(qaInfo.getQueInfo());
    }

    /**
     * True once a video is picked, whether or not it has been uploaded.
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
                //视频选择
                ImagePicker imagePicker = new ImagePicker();
                // Media type 1 together with setVideoOnly limits the picker to videos, and
                // cropping is turned off.
                imagePicker.setMediaType(1).setCropSize(1, 1, 0, 0).setVideoOnly(true).setCrop(false).start(this, IMAGE_PICK);
                break;
            case R.id.btn_upload:
                upload();
                break;
        }
    }

    private void upload() {
        if (imageBean != null) {
            // The loading dialog spans both the video upload and the answer request.
            LoadingDialogUitl.showLoading(null, getChildFragmentManager(), false);
            model.uploadVideo(imageBean).observe(this, new Observer<UploadVideoResponse>() {
                @Override
                public void onChanged(@Nullable UploadVideoResponse uploadResponse) {
                    if (uploadResponse != null) {
                        // The response list is read by position. Entry 1 supplies only the
                        // first-frame path, and entry 0 supplies the size, duration, id,
                        // dimensions and video path, so at least two entries must come back.
                        List<UploadVideoResponse.VideoDataBean> data = uploadResponse.getVideoData();
                        UploadVideoBean bean = new UploadVideoBean();
                        bean.setFirstFramePath(data.get(1).getRelativePath());
                        bean.setHeight(data.get(0).getHeight());
                        bean.setWidth(data.get(0).getWidth());
                        bean.setSize(data.get(0).getFileSize());
                        bean.setTime(data.get(0).getPlayTime());
                        bean.setVideoId(data.get(0).getGuid());
                        bean.setVedioPath(data.get(0).getRelativePath());
                        // The whole bean goes through fastjson as one string, so the content for
                        // answer type 3 is JSON rather than a plain id.
                        answerQa(qaInfo.getQueId(), 3, JSON.toJSONString(bean));
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or a result for another request code leaves the current selection
        // unchanged.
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
     * Same two states as the photo screen, plus a play icon that is shown only while a video is
     * selected.
     */
    private void setImage() {
        if (imageBean != null) {
            ImageLoaderHelper.getInstance().loadFileTransformedWithPlaceholder(getContext(), imageBean.getPath(), mBinding.ivPreview, 0, 0, 8);
            mBinding.tvChange.setVisibility(View.VISIBLE);
            mBinding.tvSelect.setVisibility(View.GONE);
            mBinding.btnUpload.setEnabled(true);
            mBinding.btnUpload.setTextColor(UIUtils.getColor(R.color.white));
            mBinding.ivPlay.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivPreview.setImageResource(0);
            mBinding.tvChange.setVisibility(View.GONE);
            mBinding.tvSelect.setVisibility(View.VISIBLE);
            mBinding.btnUpload.setEnabled(false);
            mBinding.btnUpload.setTextColor(UIUtils.getColor(R.color.white99));
            mBinding.ivPlay.setVisibility(View.GONE);
        }
    }

    private void answerQa(int queId, int answerType, String content) {
        model.answerQa(queId, answerType, content).observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(@Nullable BaseResponse baseResponse) {
                // On a non-null response the host activity gets RESULT_OK and is finished, so the
                // caller can tell the question was answered.
                if (baseResponse != null) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        });

    }


}
