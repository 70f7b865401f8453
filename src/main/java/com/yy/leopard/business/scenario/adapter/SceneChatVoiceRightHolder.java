/*
 * Voice message row for the right-side layout. It binds nickname, avatar and duration, auto-plays
 * a message not yet played, and toggles playback on tap. Unlike the left holder it is itself the
 * AudioPlayStatusListener registered on the player, so both player callbacks and status payloads
 * forwarded by the adapter update the same animation and SceneAudioController state.
 */
package com.yy.leopard.business.scenario.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.example.audiorecorder.model.AudioBean;
import com.example.audiorecorder.play.AudioPlayError;
import com.example.audiorecorder.play.AudioPlayStatus;
import com.example.audiorecorder.play.AudioPlayStatusListener;
import com.example.audiorecorder.play.AudioPlayer;
import com.orhanobut.logger.Logger;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.scenario.SceneAudioController;
import com.yy.leopard.databinding.SceneItemVoiceRightHolderBinding;

public class SceneChatVoiceRightHolder extends SceneChatBaseHolder<SceneItemVoiceRightHolderBinding> implements AudioPlayStatusListener {
    private AudioPlayer audioPlayer;
    private AnimationDrawable anim;
    /**
     * Set only in audioPlayStatus; decides whether a tap stops or starts playback.
     */
    private AudioPlayStatus mStatus;

    public SceneChatVoiceRightHolder(AudioPlayer audioPlayer) {
        super(R.layout.scene_item_voice_right_holder);
        this.audioPlayer = audioPlayer;
    }

    @Override
    public void refreshView() {
        setNickName(mBinding.tvNickname, getData().getSenderName());
        setPortrait(mBinding.ivPortrait, getData().getSenderPortrait());
        mBinding.tvDuration.setText(getData().getDuration() + "″");
        anim = (AnimationDrawable) mBinding.ivVoice.getDrawable();

        if (!getData().isPlayed()) {
            // Setting the flag first means only the first bind of a message starts it
            // automatically.
            getData().setPlayed(true);
            playAudio();
        }

        mBinding.layoutVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStatus == AudioPlayStatus.PLAYING) {
                    audioPlayer.stop();
                } else {
                    playAudio();
                }
            }
        });

        // Registered again on every bind, with this holder as the listener.
        audioPlayer.setAudioPlayStatusListener(this);
    }

    @Override
    public void audioPlayStatus(AudioPlayStatus status, String msg) {
        // Logs the row position with each status change.
        Logger.e(getAdapterPosition() + " = " + status);
        mStatus = status;
        switch (status) {
            case PLAYING:
                anim.start();
                audioPlayer.setVolume(1f);
                // Playing pauses SceneAudioController; the pause and stop case below resumes it.
                SceneAudioController.getInstance().pause();
                break;
            case PAUSE:
            case STOPED:
                anim.selectDrawable(0);
                anim.stop();
                SceneAudioController.getInstance().resume();
                break;

        }
    }

    @Override
    public void onError(AudioPlayError e, String msg) {
        // Resets the icon to its idle frame and shows a toast; mStatus keeps its last value.
        anim.selectDrawable(0);
        anim.stop();
        ToolsUtil.showToast("播放错误");
    }

    private void playAudio() {
        // The clip is identified by its URL plus the row's adapter position as text.
        audioPlayer.start(new AudioBean(getData().getAudioUrl(), getAdapterPosition() + ""));
    }
}
