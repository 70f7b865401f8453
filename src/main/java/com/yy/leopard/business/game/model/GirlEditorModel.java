/*
 * View model that sends the editor's answers and media to the server: a voice clip, an image, a
 * video with a thumbnail, or a text answer to one question. Each public method builds a parameter
 * map, starts one request through the shared HttpApiManger instance and returns a new LiveData
 * that the request callback fills later. Callers must therefore observe the returned object rather
 * than read it at once. The audio, image and answer calls set the response on success and null on
 * their failure paths. The video and answer calls also close the shared loading dialog. No state
 * is kept between calls.
 */
package com.yy.leopard.business.game.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.example.audiorecorder.model.AudioBean;
import com.flyup.common.utils.CollectionUtils;
import com.flyup.common.utils.FileUtil;
import com.yjmandroid.imagepicker.data.ImageBean;
import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.http.utils.HttpMediaType;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.game.entity.AnswerQAInfo;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.db.utils.UserDaoUtil;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.BaseRequestCallBack;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.response.UploadResponse;
import com.yy.leopard.response.UploadVideoResponse;
import com.yy.leopard.response.UploadVoiceResponse;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;
import com.yy.util.common.SecretKeyUtil;
import com.yy.util.common.VideoUtil;

import java.io.File;
import java.util.HashMap;

public class GirlEditorModel extends BaseViewModel {
    /**
     * Nothing to set up, since every method keeps its state in locals and in the LiveData it
     * returns.
     */
    @Override
    protected void onCreate() {
    }

    /**
     * Uploads the recording at tempRecording's path as a multipart file under the field name
     * voice, together with its length and a fixed type code. The returned LiveData gets the parsed
     * response only when status is 0 and an id came back. Every other outcome shows a toast and
     * sets null, so a null value is the caller's failure signal.
     */
    public LiveData<UploadVoiceResponse> uploadAudio(AudioBean tempRecording) {
        final MutableLiveData<UploadVoiceResponse> liveData = new MutableLiveData<>();
        HashMap<String, Object> params = new HashMap<>(3);

        File tempFile = new File(tempRecording.getPath());
        params.put("voice", tempFile);
        params.put("voiceTime", tempRecording.getLength());
        params.put("type", "30003");


        HttpApiManger.getInstance().uploadFile("voice", "/upload/uploadAudio",
                HttpMediaType.NONE, params, tempFile, null, new GeneralRequestCallBack<UploadVoiceResponse>() {
                    @Override
                    protected void onSuccess(UploadVoiceResponse response) {
                        if (response != null) {
                            // Success needs both status 0 and a non-empty id, so a status-0 reply
                            // without an id falls to the toast branches. The server's toastMsg is
                            // preferred, with a fixed voice-upload-failed text as the fallback.
                            if (response.getStatus() == 0 && !TextUtils.isEmpty(response.getId())) {
                                // LiveData allows setValue only on the main thread, so this
                                // callback is expected to run there.
                                liveData.setValue(response);
                            } else if (!TextUtils.isEmpty(response.getToastMsg())) {
                                ToolsUtil.showToast(response.getToastMsg());
                                liveData.setValue(null);
                            } else {
                                ToolsUtil.showToast("语音上传失败");
                                liveData.setValue(null);
                            }
                        } else {
                            ToolsUtil.showToast("语音上传失败");
                            liveData.setValue(null);
                        }
                    }

                    @Override
                    protected void onFailure(int rspCode, String t) {
                        // Lets the base callback handle the error first, then sets null so
                        // observers stop waiting, and shows the raw error text t.
                        super.onFailure(rspCode, t);
                        liveData.setValue(null);
                        ToolsUtil.showToast(t);
                    }
                });


        return liveData;
    }


    /**
     * Same flow as uploadAudio for one picked image, sent under the field name images with its own
     * fixed type code. Here success means status 0 and at least one entry in photoIds.
     */
    public LiveData<UploadResponse> uploadImage(ImageBean item) {
        final MutableLiveData<UploadResponse> liveData = new MutableLiveData<>();
        HashMap<String, Object> params = new HashMap<>(3);
        File tempFile1 = new File(item.getImagePath());
        params.put("images", tempFile1);
        params.put("type", "20004");

        HttpApiManger.getInstance().uploadFile("images", "/upload/uploadImage",
                HttpMediaType.NONE, params, tempFile1, null, new GeneralRequestCallBack<UploadResponse>() {
                    @Override
                    protected void onSuccess(UploadResponse response) {
                        if (response != null) {
                            if (response.getStatus() == 0 && !CollectionUtils.isEmpty(response.getPhotoIds())) {
                                liveData.setValue(response);
                            } else if (!TextUtils.isEmpty(response.getToastMsg())) {
                                ToolsUtil.showToast(response.getToastMsg());
                                liveData.setValue(null);
                            } else {
                                ToolsUtil.showToast("图片上传失败");
                                liveData.setValue(null);
                            }
                        } else {
                            ToolsUtil.showToast("图片上传失败");
                            liveData.setValue(null);
                        }
                    }

                    @Override
                    protected void onFailure(int rspCode, String t) {
                        super.onFailure(rspCode, t);
                        liveData.setValue(null);
                        ToolsUtil.showToast(t);
                    }
                });

        return liveData;
    }

    /**
     * Uploads the video file and a thumbnail taken from it in one multipart request to /upload. It
     * needs a current user, because getUserId is called on it without a check. Only a reply with
     * at least one videoData entry reaches the LiveData; the other branches close the loading
     * dialog and show a toast.
     */
    public LiveData<UploadVideoResponse> uploadVideo(ImageBean item) {
        final MutableLiveData<UploadVideoResponse> liveData = new MutableLiveData<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("product", 9);
        params.put("playTime", item.getDuration());
        params.put("timeout", "0");
        params.put("height", item.getHeight());
        params.put("width", item.getWidth());
        params.put("userId", UserDaoUtil.getCurrentUser().getUserId());
        params.put("secretKey", SecretKeyUtil.getSecretKey(9));

        //视频跟截图
        Bitmap bitmap = VideoUtil.getVideoThumbnail(item.getVideoPath());
        File videoBitmap = null;
        // If no thumbnail could be taken, nothing is sent; the else branch below only closes the
        // dialog and shows a toast.
        if (bitmap != null) {
            videoBitmap = VideoUtil.saveBitmap(bitmap);
            // Index 0 holds the video file and index 1 the thumbnail file written by saveBitmap.
            File[] files = new File[2];
            files[0] = new File(item.getVideoPath());
            files[1] = videoBitmap;
            HttpApiManger.getInstance().uploadFiles("/upload",
                    HttpMediaType.VIDEO, params, files, null, new BaseRequestCallBack<UploadVideoResponse>() {
                        @Override
                        protected void onSuccess(UploadVideoResponse i) {
                            LogUtil.e("onSuccess video", "i = " + i);
                            if (i != null) {
                                if (i.getVideoData() != null && i.getVideoData().size() > 0) {
                                    liveData.setValue(i);
                                } else if (!TextUtils.isEmpty(i.getErrorMsg())) {
                                    LoadingDialogUitl.dismissLoading();
                                    ToolsUtil.showToast(i.getErrorMsg());
                                } else {
                                    LoadingDialogUitl.dismissLoading();
                                    ToolsUtil.showToast("上传视频失败");
                                }
                            } else {
                                LoadingDialogUitl.dismissLoading();
                                ToolsUtil.showToast("上传视频失败");
                            }
                        }

                        @Override
                        protected void onFailure(int rspCode, String t) {
                            ToolsUtil.showToast("上传视频失败 " + t);
                            LoadingDialogUitl.dismissLoading();
                        }

                        @Override
                        protected void onComplete() {
                            // When the request completes, removes the yy_file entry under external
                            // storage through FileUtil.deleteFile.
                            File videoFile = new File(Environment.getExternalStorageDirectory(), "yy_file");
                            FileUtil.deleteFile(videoFile);
                        }
                    });
        } else {
            LoadingDialogUitl.dismissLoading();
            ToolsUtil.showToast("上传视频失败");
        }

        return liveData;
    }


    /**
     * Sends one answer as a JSON array holding a single AnswerQAInfo built from the question type,
     * answer type and answer text, with from fixed at 2. It sets the response on status 0 and null
     * otherwise. The loading dialog is closed on every path, so callers can show it before
     * calling.
     */
    public LiveData<BaseResponse> answerQa(final int queType, final int ansType, String ansInfo) {
        final MutableLiveData<BaseResponse> liveData = new MutableLiveData<>();
        HashMap<String, Object> params = new HashMap<>(1);
        AnswerQAInfo answerQAInfo = new AnswerQAInfo(queType, ansType,
                ansInfo);
        // A single answer still becomes a one-element array, so the server receives [ {...} ]
        // rather than a bare object.
        params.put("jsonStr", JSON.toJSONString(new AnswerQAInfo[]{answerQAInfo}));
        params.put("from", 2);
        HttpApiManger.getInstance().post("/poker/answerQA", params, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                if (response != null) {
                    if (response.getStatus() == 0) {
                        liveData.setValue(response);
                    } else if (!TextUtils.isEmpty(response.getToastMsg())) {
                        liveData.setValue(null);
                        ToolsUtil.showToast(response.getToastMsg());
                    } else {
                        liveData.setValue(null);
                        ToolsUtil.showToast("回答问题失败");
                    }
                } else {
                    liveData.setValue(null);
                    ToolsUtil.showToast("回答问题失败");
                }

                // Runs after all three branches above, so the dialog closes whatever the reply.
                LoadingDialogUitl.dismissLoading();
            }

            @Override
            protected void onFailure(int rspCode, String t) {
                LoadingDialogUitl.dismissLoading();
                liveData.setValue(null);
                ToolsUtil.showToast(t);
            }
        });
        return liveData;
    }
}
