/*
 * Shows the last step of a love scene, where the user can record a voice reply for the other
 * person or leave. initViews reads the ScenarioParcelableBean passed by openActivity and fills the
 * topic and background from the last scene in the list. Tapping agree places a
 * SceneAudioInfoHolder in the record layout, and its commit callback uploads the audio through
 * SceneModel. The upload LiveData observer then swaps in the success view and stores the returned
 * id on the user's own love video. Mute state is shared with the SceneAudioController singleton,
 * and finish stops playback and saves that love video, so every exit path passes through it.
 */
package com.yy.leopard.business.scenario.activity;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.example.audiorecorder.model.AudioBean;
import com.example.audiorecorder.play.AudioPlayError;
import com.example.audiorecorder.play.AudioPlayStatus;
import com.example.audiorecorder.play.AudioPlayStatusListener;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.scenario.DataUtil;
import com.yy.leopard.business.scenario.SceneAudioController;
import com.yy.leopard.business.scenario.bean.LoveSceneBean;
import com.yy.leopard.business.scenario.bean.ScenarioParcelableBean;
import com.yy.leopard.business.scenario.holder.SceneAudioInfoHolder;
import com.yy.leopard.business.scenario.model.SceneModel;
import com.yy.leopard.databinding.ActivitySceneFinalChooseBinding;
import com.yy.leopard.response.UploadVoiceResponse;
import com.yy.leopard.widget.dialog.ContentDialog;
import com.yy.leopard.widget.dialog.impl.DialogModelTwoClickListener;

import java.util.List;

public class SceneFinalChooseActivity extends BaseActivity<ActivitySceneFinalChooseBinding>
        implements View.OnClickListener {
    private String mToUserId;
    /**
     * The user's own mute choice: voiceHolderVisibility changes the controller's mode without
     * touching this field, which lets it restore the user's setting after recording.
     */
    private boolean isSilent;
    private LoveSceneBean loveSceneBean;
    private ScenarioParcelableBean scenarioBean;
    private SceneModel sceneModel;
    /**
     * Non-null only from addVoiceHolder until a successful upload recycles it.
     */
    private SceneAudioInfoHolder audioInfoHolder;

    /**
     * A null context starts nothing, and the extra key must match the one read back in initViews.
     */
    public static void openActivity(Context context, ScenarioParcelableBean scenarioParcelableBean) {
        if (context != null) {
            Intent intent = new Intent(context, SceneFinalChooseActivity.class);
            intent.putExtra("scenarioParcelableBean", scenarioParcelableBean);
            context.startActivity(intent);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_scene_final_choose;
    }

    @Override
    public void initViews() {
        // Assumes the extra was supplied, because the bean is used at once and again in finish.
        scenarioBean = getIntent().getParcelableExtra("scenarioParcelableBean");
        mToUserId = scenarioBean.getOtherUid() + "";

        List<LoveSceneBean> loveSceneBeanList = scenarioBean.getLoveScenarioBean().getFiveMinLoveSceneList();
        if (loveSceneBeanList != null && !loveSceneBeanList.isEmpty()) {
            // The last entry is the current scene, so with three scenes index 2 is shown; when the
            // list is null or empty, loveSceneBean stays null, the layout defaults remain and
            // addVoiceHolder skips the tip text.
            loveSceneBean = loveSceneBeanList.get(loveSceneBeanList.size() - 1);
            mBinding.tvSceneTopic.setText(loveSceneBean.getInviteeTopic());

            ImageLoaderHelper.getInstance()
                    .loadFileWithPlaceholder(this, loveSceneBean.getScenePicUrl(), mBinding.ivSceneBg, R.mipmap.iv_scene_bg,
                            R.mipmap.iv_scene_bg);

        }
        ImageLoaderHelper.getInstance()
                .loadResId(this, R.mipmap.btn_scene_final_record, mBinding.layoutFinalChoose.ivAgreeIcon);
        // The label uses the pronoun of the opposite sex to the current user.
        mBinding.layoutFinalChoose.agreeChildText.setText(UserUtil.isMan() ? "给她留言" : "给他留言");

        ImageLoaderHelper.getInstance().loadResIdIntoView(this, R.mipmap.fragment_scene_bottom_bg,
                mBinding.viewBottomBg);

        // The icon and isSilent both start from the controller's current mode.
        isSilent = SceneAudioController.getInstance().isSilentMode();
        setSilentResouce(isSilent);

        SceneAudioController.getInstance()
                .setAudioPlayStatusListener(new AudioPlayStatusListener() {
                    @Override
                    public void audioPlayStatus(@NonNull AudioPlayStatus audioPlayStatus, @NonNull String audioId) {
                        // PAUSE falls through to STOPED, so both disable the mute toggle, and only
                        // PLAYING enables it; playback errors are ignored.
                        switch (audioPlayStatus) {
                            case PAUSE:

                            case STOPED:
                                mBinding.ivSwitchSilent.setEnabled(false);
                                break;
                            case PLAYING:
                                mBinding.ivSwitchSilent.setEnabled(true);
                                break;
                        }
                    }

                    @Override
                    public void onError(@NonNull AudioPlayError audioPlayError, @NonNull String audioId) {

                    }
                });
    }

    @Override
    public void initEvents() {
        mBinding.layoutFinalChoose.ivSceneFinalAgree.setOnClickListener(this);
        mBinding.layoutFinalChoose.ivSceneFinalRefuse.setOnClickListener(this);
        // These three ids reach onClick through addClick, while the two scene buttons are wired
        // directly above.
        addClick(this, R.id.tv_confirm, R.id.iv_switch_silent, R.id.iv_close);
    }

    private void setSilentResouce(boolean silent) {
        if (silent) {
            ImageLoaderHelper.getInstance().loadResId(this, R.mipmap.scene_music_silent, mBinding.ivSwitchSilent);
        } else {
            ImageLoaderHelper.getInstance().loadResId(this, R.mipmap.scene_music_normal, mBinding.ivSwitchSilent);
        }
    }

    @Override
    protected void initDataObserver() {
        sceneModel = ViewModelHelper.getViewModel(this, SceneModel.class);

        sceneModel.getUploadVoiceLiveData().observe(this, new Observer<UploadVoiceResponse>() {
            @Override
            public void onChanged(@Nullable UploadVoiceResponse uploadVoiceResponse) {
                if (uploadVoiceResponse != null) {
                    // Status 0 means success, any other status shows the server's message, and a
                    // null value is ignored.
                    if (uploadVoiceResponse.getStatus() == 0) {
                        uploadSucc(uploadVoiceResponse);
                    } else {
                        ToolsUtil.showToast(uploadVoiceResponse.getToastMsg());
                    }
                }
            }
        });
    }

    private void uploadSucc(@NonNull UploadVoiceResponse response) {
        // The recorder container is emptied before the holder is recycled, so no recycled view
        // stays attached.
        mBinding.layoutVoiceRecord.recordHolderContainer.removeAllViews();
        mBinding.layoutVoiceRecord.getRoot().setVisibility(View.GONE);
        mBinding.tvVoiceDes.setText(String.format(getString(R.string.scene_final_voice_des), UserUtil.isMan() ? "她" : "他"));
        // Passing false re-enables the toggle and unmutes the controller again if the user had not
        // muted it.
        voiceHolderVisibility(false);
        mBinding.layoutUploadSuccess.setVisibility(View.VISIBLE);
        audioInfoHolder.recycle();;
        audioInfoHolder = null;

        // Setting the id here means the save in finish carries the uploaded audio reference.
        scenarioBean.getMyLoveVideo().setFinalAudioMongoId(response.getId());
    }

    /**
     * While recording (voice true), the toggle is disabled and an unmuted controller is muted;
     * afterwards it is unmuted, and a user who had already muted is left untouched in both steps.
     */
    private void voiceHolderVisibility(boolean voice) {
        mBinding.ivSwitchSilent.setEnabled(!voice);
        if (!isSilent) {
            setSilentResouce(voice);
            SceneAudioController.getInstance().setSilentMode(voice);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Confirm and refuse both leave without the exit dialog.
            case R.id.tv_confirm: // 留言
            case R.id.iv_scene_final_refuse: // 退出
                finish();
                break;

            case R.id.iv_close: // 关闭
                exitScene();
                break;

            case R.id.iv_switch_silent: // 开关
                switchSilentClick();
                break;

            case R.id.iv_scene_final_agree: // 语音问题
                addVoiceHolder();
                break;
        }
    }

    private void exitScene() {
        // The left button confirms and finishes, and the right button only closes the dialog.
        ContentDialog contentDialog = ContentDialog.newInstance(
                ContentDialog.createArguments("提示", 0, "要珍惜每一次互动的机会哦\n确定要退出吗？", "确定退出",
                        "再想想"));
        contentDialog.setClickListener(new DialogModelTwoClickListener() {
            @Override
            public void leftButtonClick() {
                contentDialog.dismiss();
                finish();
            }

            @Override
            public void rightButtonClick() {
                contentDialog.dismiss();
            }
        });
        contentDialog.show(getSupportFragmentManager());
    }

    private void addVoiceHolder() {
        // A new holder is built on each tap, and only recordCommit is acted on; error and time
        // callbacks do nothing.
        audioInfoHolder = new SceneAudioInfoHolder(this);

        audioInfoHolder.setAudioListener(new SceneAudioInfoHolder.AudioListener() {
            @Override
            public void error(int errCode) {

            }

            @Override
            public void recordTime(long time) {

            }

            @Override
            public void recordCommit(AudioBean audioBean) {
                uploadAudio(audioBean);
            }
        });

        // setOnClickListener makes the view clickable even with a null listener, so the overlay
        // absorbs taps instead of passing them to the views beneath.
        mBinding.layoutVoiceRecord.getRoot().setOnClickListener(null);
        mBinding.layoutVoiceRecord.getRoot().setVisibility(View.VISIBLE);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;

        mBinding.layoutVoiceRecord.recordHolderContainer.addView(audioInfoHolder.getRootView(), params);

        voiceHolderVisibility(true);
        if (loveSceneBean != null) {
            // The tip text comes from the scene's invitee answer tips.
            mBinding.layoutVoiceRecord.recordTipContentText.setText(DataUtil.getInviteeRandomTips(loveSceneBean.getInviteeAnswrTips(), 0));
        }
    }

    /**
     * Left empty so the back key does nothing and the screen can only be left through its buttons.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void finish() {
        // Stopping audio and saving come before super.finish, so the final audio id and seconds,
        // when set, are saved on every exit.
        SceneAudioController.getInstance().stop();
        sceneModel.saveLoveVideo(scenarioBean.getMyLoveVideo());
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void switchSilentClick() {
        // Flips the user's choice, then updates both the icon and the controller to match it.
        isSilent = !isSilent;
        setSilentResouce(isSilent);
        SceneAudioController.getInstance().setSilentMode(isSilent);
    }

    private void uploadAudio(AudioBean audioBean) {
        // A null recording is treated as a failure and offers the exit dialog instead of
        // uploading.
        if (audioBean == null) {
            exitScene();
            return;
        }
        // The length is in milliseconds and integer division truncates it, so 4500 ms is stored as
        // 4 seconds.
        scenarioBean.getMyLoveVideo().setFinalRecordSeconds(audioBean.getLength() / 1000);
        sceneModel.uploadAudioFinal(audioBean);
    }
}
