/*
 * Shows an incoming voice message and plays it through the AudioPlayer passed to the constructor.
 * refreshView binds the duration, the unread dot and the click handlers, and takes the wave
 * animation. A tap on the bubble marks the message read and saves it, then stops or starts
 * playback. The player reports back through audioPlayStatus and onError, which store the latest
 * status and run or reset the wave, so the next tap knows whether to stop or start.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.example.audiorecorder.model.AudioBean;
import com.example.audiorecorder.play.AudioPlayError;
import com.example.audiorecorder.play.AudioPlayStatus;
import com.example.audiorecorder.play.AudioPlayStatusListener;
import com.example.audiorecorder.play.AudioPlayer;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.databinding.ChatItemVoiceLeftHolderBinding;
import com.yy.leopard.db.utils.MessageBeanDaoUtil;
import com.yy.leopard.entities.MessageBean;

/**
 * 描述：left语音holder
 */
public class ChatItemVoiceLeftHolder extends ChatBaseHolder<ChatItemVoiceLeftHolderBinding> implements AudioPlayStatusListener {
    /**
     * Player handed in by the constructor; this holder only calls start and stop on it.
     */
    private AudioPlayer audioPlayer;
    /**
     * Last status reported through audioPlayStatus; it is null until the first report, which the
     * click handler treats as not playing.
     */
    private AudioPlayStatus mStatus;
    private AnimationDrawable anim;

    public ChatItemVoiceLeftHolder(AudioPlayer audioPlayer) {
        super(R.layout.chat_item_voice_left_holder);
        this.audioPlayer = audioPlayer;
    }

    @Override
    public void refreshView() {

        setPortrait(mBinding.portrait);
        // Duration from the message's ext object with a double-prime mark appended, so 5 shows as
        // 5″.
        mBinding.time.setText(getData().getExtObject().getTime() + "″");
        if (getData().getOtherReadState() == MessageBean.MSG_OTHER_UNREAD) {
            mBinding.newMsg.setVisibility(View.VISIBLE);
        } else {
            mBinding.newMsg.setVisibility(View.GONE);
        }
        mBinding.portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OtherSpaceActivity.openActivity(getActivity(),Long.parseLong(getData().getSendId()),OtherSpaceActivity.SOURCE_OTHER_SPACE_CHAT);
            }
        });
        // Assigned only here but used by both callbacks, so audioPlayStatus and onError expect
        // refreshView to have run first. The cast needs the wave view's drawable to be an
        // AnimationDrawable.
        anim = (AnimationDrawable) mBinding.voiceWave.getDrawable();
        mBinding.voiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The read state is changed and saved through MessageBeanDaoUtil before playback
                // starts, so the dot stays hidden after the row is rebound.
                if (getData().getOtherReadState() == MessageBean.MSG_OTHER_UNREAD) {
                    getData().setOtherReadState(MessageBean.MSG_OTHER_READED);
                    MessageBeanDaoUtil.saveMessage(getData());
                    mBinding.newMsg.setVisibility(View.GONE);
                }

                if (mStatus == AudioPlayStatus.PLAYING) {
                    audioPlayer.stop();
                } else {
                    // The play key is the adapter position as a string, so position 3 gives "3".
                    audioPlayer.start(new AudioBean(getData().getExtObject().getUrl(), getAdapterPosition() + ""));
                }
            }
        });

    }

    @Override
    public void audioPlayStatus(AudioPlayStatus mStatus, String key) {
        this.mStatus = mStatus;
        // STOPED and PAUSE share one branch that rewinds to frame 0 and stops. Any other status
        // leaves the animation as it is.
        switch (mStatus) {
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
    public void onError(AudioPlayError error, String key) {
        // Resets the wave the same way a stop does, then shows a toast.
        anim.selectDrawable(0);
        anim.stop();
        ToolsUtil.showToast("播放错误");
    }
}
