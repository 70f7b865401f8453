/*
 * Shows an outgoing voice message and plays it through the AudioPlayer given to the constructor,
 * in the same way as the incoming voice holder but without unread marking. refreshView binds the
 * duration and click handlers and takes the wave animation. The player's status callbacks store
 * the latest status, which a tap uses to choose stop or start, and they run or reset that
 * animation.
 */
package com.yy.leopard.business.msg.chat.holders;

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
import com.yy.leopard.databinding.ChatItemVoiceRightHolderBinding;

public class ChatItemVoiceRightHolder extends ChatBaseHolder<ChatItemVoiceRightHolderBinding> implements AudioPlayStatusListener {
    private AudioPlayStatus mStatus;
    private AudioPlayer audioPlayer;
    private AnimationDrawable anim;

    public ChatItemVoiceRightHolder(AudioPlayer audioPlayer) {
        super(R.layout.chat_item_voice_right_holder);
        this.audioPlayer = audioPlayer;
    }

    @Override
    public void refreshView() {
        setPortrait(mBinding.ivPortrait);
        mBinding.tvTime.setText(getData().getExtObject().getTime() + "″");
        mBinding.ivPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSpaceActivity(Long.parseLong(getData().getSendId()));
            }
        });
        // anim is set only here, so audioPlayStatus and onError rely on refreshView having run
        // first.
        anim = (AnimationDrawable) mBinding.voiceWave.getDrawable();
        mBinding.voiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mStatus is null before the first callback, so the first tap always starts
                // playback.
                if (mStatus == AudioPlayStatus.PLAYING) {
                    audioPlayer.stop();
                } else {
                    audioPlayer.start(new AudioBean(getData().getExtObject().getUrl(), getAdapterPosition() + ""));
                }
            }
        });

    }


    @Override
    public void audioPlayStatus(AudioPlayStatus status, String mPlayKey) {
        // Logs the adapter position and the new status at error level on every status change.
        Logger.e(getAdapterPosition() + " = " + status);
        this.mStatus = status;
        // A paused or stopped player rewinds the wave to frame 0, PLAYING runs it, and other
        // statuses change nothing.
        switch (status) {
            case STOPED:
            case PAUSE:
                anim.selectDrawable(0);
                anim.stop();
                break;
            case PLAYING:
                anim.start();
                break;
        }
    }

    @Override
    public void onError(AudioPlayError error, String mPlayKey) {
        anim.selectDrawable(0);
        anim.stop();
        ToolsUtil.showToast("播放错误");
    }


}
