/*
 * Publishes user posts with images or video, and also loads a post's details, sends votes and
 * pages through comments with replies. Publishing happens in two steps. uploadImageFiles uploads
 * the files and passes the returned photo ids to publishDynamic. uploadVideoFile extracts a first
 * frame, uploads video and frame together, then goPublishVideo builds a video description and
 * calls publishDynamic. Every outcome of these chains is posted to the shared mPublishLiveData:
 * the server response, a status -1 marker, or an upload status with its toast text. Several
 * callbacks dismiss the shared loading dialog, so callers are expected to have shown it before
 * starting an upload.
 */
package com.yy.leopard.business.dynamic.repository;

import android.arch.lifecycle.MutableLiveData;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.flyup.common.utils.FileUtil;
import com.yjmandroid.imagepicker.data.ImageBean;
import com.yy.http.utils.HttpMediaType;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.dynamic.response.ActDynamicDetailResponse;
import com.yy.leopard.business.dynamic.response.MoreReplyResponse;
import com.yy.leopard.business.dynamic.response.PublishDynamicResponse;
import com.yy.leopard.business.square.bean.VoteResponse;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.db.utils.UserDaoUtil;
import com.yy.leopard.event.VoteEvent;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.BaseRequestCallBack;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.response.UploadResponse;
import com.yy.leopard.response.UploadVideoBean;
import com.yy.leopard.response.UploadVideoResponse;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;
import com.yy.util.common.SecretKeyUtil;
import com.yy.util.common.VideoUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;

/**
 * @类名：动态
 */
public class DynamicRespository {
    /**
     * Singleton holder, null before first use and after clear().
     */
    private static AtomicReference<DynamicRespository> INSTANCE_REFERENCE = new AtomicReference<DynamicRespository>();

    /**
     * 单例模式
     */
    public static DynamicRespository getInstance() {
        // If two threads race, compareAndSet lets only one instance win; the other is dropped and
        // the loop returns the stored one.
        for (; ; ) {
            DynamicRespository repository = INSTANCE_REFERENCE.get();
            if (repository != null) {
                return repository;
            }
            repository = new DynamicRespository();
            if (INSTANCE_REFERENCE.compareAndSet(null, repository)) {
                return repository;
            }
        }
    }

    /**
     * 活动内容详情
     */
    private MutableLiveData<ActDynamicDetailResponse> mActDynamicDetail = new MutableLiveData<>();

    /**
     * Only a successful response reaches mActDynamicDetail; on failure observers receive nothing.
     */
    public void getActDynamicDetailData(String dynamicId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("dynamicId", dynamicId);
        HttpApiManger.getInstance().requestWithParams("/dynamic/getShowInfo", params, new GeneralRequestCallBack<ActDynamicDetailResponse>() {
            @Override
            protected void onSuccess(ActDynamicDetailResponse response) {
                mActDynamicDetail.setValue(response);
            }
        });
    }

    public MutableLiveData<ActDynamicDetailResponse> getActDynamicDetail() {
        return mActDynamicDetail;
    }


    /**
     * 动态图片
     */
    private MutableLiveData<PublishDynamicResponse> mPublishLiveData = new MutableLiveData<>();

    /**
     * The image path is uploadImageFiles, then publishDynamic. dataType is not read here.
     */
    public void uploadImageFiles(int dataType, String themeId, String content, int mediaType, ArrayList<ImageBean> file, int sorceFrom) {
        HashMap<String, Object> params = new HashMap<>();
        // Fixed type code sent with every image upload.
        params.put("type", 20002);
        // The File array keeps the list's order and length. An empty list sends an upload with no
        // files.
        File[] f = new File[file.size()];
        for (int i = 0; i < file.size(); i++) {
            f[i] = new File(file.get(i).getImagePath());
        }
        HttpApiManger.getInstance().uploadFiles("/upload/uploadImage", HttpMediaType.NONE, params, f, null, new GeneralRequestCallBack<UploadResponse>() {
            @Override
            protected void onSuccess(UploadResponse i) {
                LogUtil.e("onSuccess", "i = " + i);
                // Status 0 continues to the publish step with the photo ids serialized as a JSON
                // array string in filePath. Any other status ends the chain here: a synthetic
                // response carrying the upload's status (via setAacStatus) and toastMsg is posted
                // instead.
                if (i.getStatus() == 0) {
                    publishDynamic(themeId, content, mediaType, JSON.toJSONString(i.getPhotoIds()), sorceFrom);
                } else {
                    PublishDynamicResponse response = new PublishDynamicResponse();
                    response.setAacStatus(i.getStatus());
                    response.setToastMsg(i.getToastMsg());
                    mPublishLiveData.setValue(response);
                }

            }

            // On transport failure a response with status -1 is posted, so observers can tell the
            // upload itself failed.
            @Override
            protected void onFailure(int statusCode, String msg) {
                super.onFailure(statusCode, msg);
                PublishDynamicResponse response = new PublishDynamicResponse();
                response.setStatus(-1);
                mPublishLiveData.setValue(response);
            }
        });
    }

    /**
     * 发布动态
     */
    private void goPublishDynamic(String themeId, String content, int fileType, List<String> imagePaths) {
        // The image path list is sent as one JSON array string in the filePath form field.
        String filePath = JSON.toJSONString(imagePaths);
        HashMap<String, Object> params = new HashMap<>();
        params.put("themeId", themeId);
        params.put("content", content);
        params.put("fileType", fileType);
        params.put("filePath", filePath);
        HttpApiManger.getInstance().requestWithParams("/dynamic/publishShow", params, new GeneralRequestCallBack<PublishDynamicResponse>() {
            @Override
            protected void onSuccess(PublishDynamicResponse publishDynamicResponse) {
                mPublishLiveData.setValue(publishDynamicResponse);
            }
        });
    }

    /**
     * 视频发布动态
     */
    private void goPublishVideoDynamic(String themeId, String content, int fileType, UploadVideoResponse next) {
        // Exactly two entries are required. Entry 0 supplies the video's size, dimensions, play
        // time, guid and path, and entry 1 supplies only the first-frame path. Any other count, or
        // null, posts status -1 with the server's errorMsg.
        List<UploadVideoResponse.VideoDataBean> videoData = next.getVideoData();
        if (videoData != null && videoData.size() == 2) {
            UploadVideoBean videoBean = new UploadVideoBean();
            videoBean.setFirstFramePath(videoData.get(1).getRelativePath());
            videoBean.setHeight(videoData.get(0).getHeight());
            videoBean.setWidth(videoData.get(0).getWidth());
            videoBean.setSize(videoData.get(0).getFileSize());
            videoBean.setTime(videoData.get(0).getPlayTime());
            videoBean.setVideoId(videoData.get(0).getGuid());
            videoBean.setVedioPath(videoData.get(0).getRelativePath());
            String filePath = JSON.toJSONString(videoBean);
            HashMap<String, Object> params = new HashMap<>();
            params.put("themeId", themeId);
            params.put("content", content);
            params.put("fileType", fileType);
            params.put("filePath", filePath);
            HttpApiManger.getInstance().requestWithParams("/dynamic/publishShow", params, new GeneralRequestCallBack<PublishDynamicResponse>() {
                @Override
                protected void onSuccess(PublishDynamicResponse publishDynamicResponse) {
                    // The dialog is dismissed here and again in onComplete.
                    LoadingDialogUitl.dismissLoading();
                    mPublishLiveData.setValue(publishDynamicResponse);
                }

                @Override
                protected void onComplete() {
                    super.onComplete();
                    LoadingDialogUitl.dismissLoading();
                }
            });
        } else {
            PublishDynamicResponse response = new PublishDynamicResponse();
            response.setStatus(-1);
            response.setToastMsg(next.getErrorMsg());
            mPublishLiveData.setValue(response);
        }

    }

    public MutableLiveData<PublishDynamicResponse> getPublishLiveData() {
        return mPublishLiveData;
    }

    /**
     * 投票
     */
    private MutableLiveData<VoteResponse> mVotesData = new MutableLiveData<>();

    /**
     * Sends the vote count for one post. A positive countVote in the response is also broadcast as
     * a VoteEvent so other screens can refresh that post's likes. Zero or less only updates
     * mVotesData.
     */
    public void goVotes(int voteCountNumber, String dynamicId, int sourceFrom) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("dynamicId", dynamicId);
        params.put("count", voteCountNumber);
        params.put("sourceFrom", sourceFrom);
        HttpApiManger.getInstance().requestWithParams("/dynamic/vote", params, new GeneralRequestCallBack<VoteResponse>() {
            @Override
            protected void onSuccess(VoteResponse votesData) {
                mVotesData.setValue(votesData);
                if (votesData.getCountVote() > 0) {
                    //刷新点赞信息
                    EventBus.getDefault().post(new VoteEvent(dynamicId, votesData.getCountVote()));
                }
            }
        });
    }


    public MutableLiveData<VoteResponse> getVotesData() {
        return mVotesData;
    }

    /**
     * 动态视频
     */
    public void uploadVideoFile(int dataType, String themeId, String content, int mediaType, ImageBean imageBean, int sorceFrom) {
        // The upload form carries the video's duration and size from the picked ImageBean, the
        // current user's id, and a secret key obtained for the same product code sent above.
        HashMap<String, Object> params = new HashMap<>();
        params.put("product", 9);
        params.put("playTime", imageBean.getDuration());
        params.put("timeout", "0");
        params.put("height", imageBean.getHeight());
        params.put("width", imageBean.getWidth());
        params.put("userId", UserDaoUtil.getCurrentUser().getUserId());
        params.put("secretKey", SecretKeyUtil.getSecretKey(9));

        // When no frame can be taken from the video, no upload is made; the loading dialog is
        // dismissed and status -1 is posted.
        Bitmap bitmap = VideoUtil.getFrameBitmap(imageBean.getVideoPath());
        // Frame extraction happens on the calling thread, before any request is made.
        if (bitmap != null) {
            File frameFile = VideoUtil.saveBitmapToFile(bitmap);
            // The video goes first and the frame second. goPublishVideo reads entry 0 for video
            // fields and entry 1 for the frame path.
            File[] f = {new File(imageBean.getVideoPath()), frameFile};
            HttpApiManger.getInstance().uploadFilesRaw("/upload", HttpMediaType.VIDEO, params, f, null, new BaseRequestCallBack<UploadVideoResponse>() {

                @Override
                protected void onSuccess(UploadVideoResponse i) {
                    LogUtil.e("onSuccess video", "i = " + i);
                    // The publish step runs before any errorMsg is toasted. goPublishVideo itself
                    // posts status -1 when the response lacks two entries.
                    goPublishVideo(themeId, content, mediaType, i, sorceFrom);
                    if (!TextUtils.isEmpty(i.getErrorMsg())) {
                        ToolsUtil.showToast(i.getErrorMsg());
                    }
                }

                @Override
                protected void onComplete() {
                    super.onComplete();

                    // Deletes the yy_file directory under external storage once the upload request
                    // completes.
                    FileUtil.deleteFile(new File(Environment.getExternalStorageDirectory(), "yy_file"));
                }

                @Override
                protected void onFailure(int statusCode, String msg) {
                    super.onFailure(statusCode, msg);
                    // This override dismisses the dialog but posts nothing to mPublishLiveData, so
                    // observers get no result for a failed video upload.
                    LoadingDialogUitl.dismissLoading();
                }
            });
        } else {
            LoadingDialogUitl.dismissLoading();
            PublishDynamicResponse response = new PublishDynamicResponse();
            response.setStatus(-1);
            mPublishLiveData.setValue(response);
        }
    }

    /**
     * 视频发布吐槽
     */
    private void goPublishVideoMoment(String themeId, String content, int fileType, UploadVideoResponse next) {
        // Builds the same video description as goPublishVideo, but sends it to the moment endpoint
        // via goPublishMoment. A bad entry count posts status -1 with errorMsg.
        List<UploadVideoResponse.VideoDataBean> videoData = next.getVideoData();
        if (videoData != null && videoData.size() == 2) {
            UploadVideoBean videoBean = new UploadVideoBean();
            videoBean.setFirstFramePath(videoData.get(1).getRelativePath());
            videoBean.setHeight(videoData.get(0).getHeight());
            videoBean.setWidth(videoData.get(0).getWidth());
            videoBean.setSize(videoData.get(0).getFileSize());
            videoBean.setTime(videoData.get(0).getPlayTime());
            videoBean.setVideoId(videoData.get(0).getGuid());
            videoBean.setVedioPath(videoData.get(0).getRelativePath());
            String filePath = JSON.toJSONString(videoBean);
            goPublishMoment(themeId, content, fileType, filePath);
        } else {
            PublishDynamicResponse response = new PublishDynamicResponse();
            response.setStatus(-1);
            response.setToastMsg(next.getErrorMsg());
            mPublishLiveData.setValue(response);
        }

    }

    /**
     * 视频发布动态
     */
    private void goPublishVideo(String themeId, String content, int fileType, UploadVideoResponse next, int sourceFrom) {
        // The video path reached from uploadVideoFile. fileType is the caller's mediaType, and the
        // serialized UploadVideoBean becomes filePath.
        List<UploadVideoResponse.VideoDataBean> videoData = next.getVideoData();
        if (videoData != null && videoData.size() == 2) {
            UploadVideoBean videoBean = new UploadVideoBean();
            videoBean.setFirstFramePath(videoData.get(1).getRelativePath());
            videoBean.setHeight(videoData.get(0).getHeight());
            videoBean.setWidth(videoData.get(0).getWidth());
            videoBean.setSize(videoData.get(0).getFileSize());
            videoBean.setTime(videoData.get(0).getPlayTime());
            videoBean.setVideoId(videoData.get(0).getGuid());
            videoBean.setVedioPath(videoData.get(0).getRelativePath());
            String filePath = JSON.toJSONString(videoBean);
            // From here the video follows the same publish request as images, so both end in
            // mPublishLiveData.
            publishDynamic(themeId, content, fileType, filePath, sourceFrom);
        } else {
            PublishDynamicResponse response = new PublishDynamicResponse();
            response.setStatus(-1);
            response.setToastMsg(next.getErrorMsg());
            mPublishLiveData.setValue(response);
        }

    }

    /**
     * 发布
     */
    private void goPublishMoment(String themeId, String content, int fileType, String filePath) {
        HashMap<String, Object> params = new HashMap<>();
        // The themeId argument is sent under the topicId key.
        params.put("topicId", themeId);
        params.put("content", content);
        params.put("fileType", fileType);
        params.put("filePath", filePath);
        // The loading dialog is dismissed in onComplete whatever the outcome, while only success
        // is posted.
        HttpApiManger.getInstance().requestWithParams("/dynamic/publishMoment", params, new GeneralRequestCallBack<PublishDynamicResponse>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                LoadingDialogUitl.dismissLoading();
            }

            @Override
            protected void onSuccess(PublishDynamicResponse publishDynamicResponse) {
                mPublishLiveData.setValue(publishDynamicResponse);
            }
        });
    }

    /**
     * 获得更多回复
     */
    private MutableLiveData<MoreReplyResponse> mMoreReplyData = new MutableLiveData<>();

    public void getMoreReply(String showId, long time) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("showId", showId);
        // Same paging scheme as the comment list: lastTime is the cursor and 5 is the page size.
        params.put("lastTime", time);
        params.put("limit", 5);
        HttpApiManger.getInstance().requestWithParams("/comment/getCommentsWithReply", params, new GeneralRequestCallBack<MoreReplyResponse>() {
            @Override
            protected void onSuccess(MoreReplyResponse response) {
                mMoreReplyData.setValue(response);
            }
        });
    }

    public MutableLiveData<MoreReplyResponse> getMoreReplyData() {
        return mMoreReplyData;
    }

    /**
     * 发布动态
     */
    private void publishDynamic(String themeId, String content, int fileType, String filePath, int sourceFrom) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("topicId", themeId);
        params.put("content", content);
        params.put("fileType", fileType);
        params.put("filePath", filePath);
        params.put("sourceFrom", sourceFrom);
        HttpApiManger.getInstance().requestWithParams("/dynamic/publishDynamic", params, new GeneralRequestCallBack<PublishDynamicResponse>() {
            @Override
            protected void onSuccess(PublishDynamicResponse publishDynamicResponse) {
                mPublishLiveData.setValue(publishDynamicResponse);
                Log.e("TAG", "发布成功");
            }

            // Dismisses the loading dialog after the request completes.
            @Override
            protected void onComplete() {
                super.onComplete();
                LoadingDialogUitl.dismissLoading();
            }

            // A failure shows a fixed toast and dismisses the dialog, but posts nothing to
            // mPublishLiveData.
            @Override
            protected void onFailure(int statusCode, String msg) {
                super.onFailure(statusCode, msg);
                ToolsUtil.showToast("发布失败");
                LoadingDialogUitl.dismissLoading();
            }
        });
    }

    /**
     * 图片吐槽
     */
    private void goPublishImageMoment(String themeId, String content, int fileType, List<String> imagePaths) {
        // Serializes the image paths to a JSON array and publishes them as a moment.
        String filePath = JSON.toJSONString(imagePaths);
        goPublishMoment(themeId, content, fileType, filePath);
    }

    /**
     * Drops the singleton. The next getInstance creates fresh LiveData, and existing observers
     * stay bound to the old objects.
     */
    public void clear() {
        INSTANCE_REFERENCE.set(null);
    }

}
