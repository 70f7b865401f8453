/*
 * Voice message row for the left-side layout. Each bind fills nickname, avatar and duration, plays
 * a message not yet played, wires a tap to toggle playback, and registers an anonymous status
 * listener on the player the adapter handed over. That listener animates the voice icon while
 * playing and pauses SceneAudioController, resuming it on pause or stop. The holder does not
 * implement AudioPlayStatusListener itself, so the adapter's status payloads skip it.
 */
package com.yy.leopard.business.scenario.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.example.audiorecorder.model.AudioBean;
import com.example.audiorecorder.play.AudioPlayError;
import com.example.audiorecorder.play.AudioPlayStatus;
import com.example.audiorecorder.play.AudioPlayStatusListener;
import com.example.audiorecorder.play.AudioPlayer;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.scenario.SceneAudioController;
import com.yy.leopard.databinding.SceneItemVoiceLeftHolderBinding;

public class SceneChatVoiceLeftHolder extends SceneChatBaseHolder<SceneItemVoiceLeftHolderBinding> {
    /**
     * Same player instance the adapter passes to every voice holder.
     */
    private AudioPlayer audioPlayer;
    private AnimationDrawable anim;
    /**
     * Last status this holder's listener received; null until the first callback.
     */
    private AudioPlayStatus mStatus;

    public SceneChatVoiceLeftHolder(AudioPlayer audioPlayer) {
        super(R.layout.scene_item_voice_left_holder);
        this.audioPlayer = audioPlayer;

    }

    @Override
    public void refreshView() {
        setNickName(mBinding.tvNickname, getData().getSenderName());
        setPortrait(mBinding.ivPortrait, getData().getSenderPortrait());
        // The mark is appended to the raw duration value, so 5 shows as 5″.
        mBinding.tvDuration.setText(getData().getDuration() + "″");
        // The voice icon's drawable must be an AnimationDrawable, or this cast throws.
        anim = (AnimationDrawable) mBinding.ivVoice.getDrawable();
        // If this holder last saw playback running, it stops it before showing the newly bound
        // message.
        if (mStatus == AudioPlayStatus.PLAYING) {
            audioPlayer.stop();
        }
        if (!getData().isPlayed()) {
            // Marked played before starting, so a later rebind of the same message does not replay
            // it automatically.
            getData().setPlayed(true);
            playAudio();
        }

        mBinding.layoutVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap stops playback while playing; otherwise it starts this message's audio.
                if (mStatus == AudioPlayStatus.PLAYING) {
                    audioPlayer.stop();
                } else {
                    playAudio();
                }
            }
        });

        audioPlayer.setAudioPlayStatusListener(new AudioPlayStatusListener() {
            @Override
            public void audioPlayStatus(AudioPlayStatus status, String msg) {
                mStatus = status;
                switch (status) {
                    case PLAYING:
                        anim.start();
                        audioPlayer.setVolume(1f);

                        SceneAudioController.getInstance().pause();

                        break;
                    case PAUSE:
                    case STOPED:
                        // Frame 0 is left showing as the idle icon after stopping.
                        anim.selectDrawable(0);
                        anim.stop();

                        SceneAudioController.getInstance().resume();
                        break;
                }
            }

            @Override
            public void onError(AudioPlayError e, String msg) {
                anim.selectDrawable(0);
                anim.stop();
                ToolsUtil.showToast("播放错误");
            }
        });
    }

    private void playAudio() {
        // The clip is identified by its URL plus the row's adapter position as text.
        audioPlayer.start(new AudioBean(getData().getAudioUrl(), getAdapterPosition() + ""));
    }
}
