/*
 * Holds one voice clip. While no clip is held, pressing and releasing the play image records
 * through the shared RecorderHelper, and a finished recording of length 3000 or more becomes
 * audioResult. Once a clip is held, tapping the image plays or stops it through the AudioPlayer,
 * and the cancel and commit buttons discard the clip or hand it to the OnCommitListener. Whether
 * audioResult is null decides which of these two behaviours applies and what checkBtn shows.
 * setAudioResult loads a clip from outside; in MODE_ONLAY_PLAY it hides the buttons and plays the
 * clip at once with a frame animation instead of icons. binding and player are created in
 * initView, so the other methods rely on it having run.
 */
package com.yy.leopard.business.game.holder;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import com.example.audiorecorder.model.AudioBean;
import com.example.audiorecorder.play.AudioPlayError;
import com.example.audiorecorder.play.AudioPlayStatus;
import com.example.audiorecorder.play.AudioPlayStatusListener;
import com.example.audiorecorder.play.AudioPlayer;
import com.example.audiorecorder.play.AudioProgressListener;
import com.example.audiorecorder.record.RecorderHelper;
import com.example.audiorecorder.record.inters.OnCompleteListener;
import com.example.audiorecorder.record.inters.RecordStatusListener;
import com.example.audiorecorder.record.inters.RecordTimeListener;
import com.example.audiorecorder.record.options.AudioEncoder;
import com.example.audiorecorder.record.options.AudioOutputFormat;
import com.example.audiorecorder.record.options.AudioRecorderOptions;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.databinding.HolderAudioInfoBinding;
import com.yy.util.date.DateUtil;

public class AudioInfoHolder extends BaseHolder implements View.OnClickListener {

    private HolderAudioInfoBinding binding;
    /**
     * The held clip. Null means recording mode, and each touch, click and button handler checks it
     * to choose between recording and playback.
     */
    private AudioBean audioResult;
    private OnCommitListener commitListener;
    private FragmentActivity activity;

    /**
     * Optional. It receives 1 when recording starts, -1 when it stops, and the recorder's running
     * time in between.
     */
    private RecorderTimeListener recorderTimeListener;
    private RecorderErrorListener recorderErrorListener;

    private AudioPlayer player;

    public final static int MODE_DEFAULT = 0;
    public final static int MODE_ONLAY_PLAY = 1;

    /**
     * Chooses how player callbacks update the view. Only setAudioResult changes it.
     */
    private int mode = MODE_DEFAULT;

    public AudioInfoHolder(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    protected View initView() {
        binding = (HolderAudioInfoBinding) inflate(R.layout.holder_audio_info);

        binding.commitButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);

        //设置录音
        initRecord();

        //设置播放
        initPlay();

        checkBtn();

        // Returning true on press and on release consumes the gesture, so the click listener below
        // does not fire while recording. Returning false once a clip is held lets the tap reach
        // that listener.
        binding.playImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (audioResult != null) {
                    //如果为显示播放了，就不录音了
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startRecord();
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    stopRecord();
                    return true;
                }

                return false;
            }
        });

        // Acts only when a clip is held, and then toggles playback of that clip.
        binding.playImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (audioResult != null) {
                    if (player.isPlaying()) {
                        player.stop();
                    } else {
                        player.start(audioResult);
                    }
                }
            }
        });
        return binding.getRoot();
    }

    /**
     * Stops playback and releases the shared recorder for this activity.
     */
    @Override
    public void recycle() {
        player.stop();
        RecorderHelper.getmInstances().recycle(activity);
    }

    private void initRecord() {
        // These callbacks are set on the shared RecorderHelper instance, so the holder that last
        // ran initRecord is the one that receives them.
        RecorderHelper.getmInstances().setCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete(AudioBean bean) {
                // Short clips are rejected. For example, length 2500 shows the too-short toast and
                // restores the record prompt, leaving audioResult null. Length 3000 or more is
                // kept and enables the buttons.
                if (bean.getLength() >= 3000) {
                    audioResult = bean;

                    binding.messageText.setText(DateUtil.formatTime(bean.getLength(), "mm:ss"));
                    binding.playImage.setImageResource(R.mipmap.icon_voice_play);
                    checkBtn();
                } else {
                    ToolsUtil.showToast("录制时间过短");
                    binding.messageText.setText("按住录音，3s以上");
                    binding.playImage.setImageResource(R.mipmap.icon_voice_record);
                }
            }
        });


        RecorderHelper.getmInstances().setStatusListener(new RecordStatusListener() {
            @Override
            public void recordStatus(int status) {
                // Status 2 stops the wave and reports -1 to the time listener. Status 1 starts the
                // wave, shows the recording text and reports 1. Any other value changes nothing.
                if (status == 2) {
                    binding.waveView.stopAnim();

                    if (recorderTimeListener != null) {
                        recorderTimeListener.time(-1L);
                    }

                } else if (status == 1) {
                    binding.waveView.startAnim();
                    binding.messageText.setText("录音中...");

                    if (recorderTimeListener != null) {
                        recorderTimeListener.time(1L);
                    }

                }
            }

            // An error only stops the wave and passes the code on; the message text is left as it
            // was.
            @Override
            public void error(int errorCode) {
                binding.waveView.stopAnim();
                if (recorderErrorListener != null) {
                    recorderErrorListener.error(errorCode);
                }
            }
        });

        RecorderHelper.getmInstances().setTimeListener(new RecordTimeListener() {
            @Override
            public void time(int time) {
                // The recorder's int time is widened to the listener's long.
                if (recorderTimeListener != null) {
                    recorderTimeListener.time(time);
                }
            }
        });


    }

    private void initPlay() {
        player = new AudioPlayer();

        player.setAudioPlayStatusListener(new AudioPlayStatusListener() {
            @Override
            public void audioPlayStatus(AudioPlayStatus status, String message) {
                // Any status other than PLAYING is handled as stopped.
                if (status == AudioPlayStatus.PLAYING) {
                    //播放动画
                    binding.waveView.startAnim();
                    // In play-only mode the play image's background must be the AnimationDrawable
                    // set by setAudioResult; it is cast and started here.
                    if (mode == MODE_ONLAY_PLAY) {
                        ((AnimationDrawable) binding.playImage.getBackground()).start();
                    } else {
                        binding.playImage.setImageResource(R.mipmap.icon_voice_pause);
                    }

                } else {
                    // On stop the text is reset to the full clip length, which is read from
                    // audioResult.
                    binding.waveView.stopAnim();
                    if (mode == MODE_ONLAY_PLAY) {
                        binding.messageText.setText("00:00/"+DateUtil.formatTime(audioResult.getLength(), "mm:ss"));
                        ((AnimationDrawable) binding.playImage.getBackground()).stop();
                    } else {
                        binding.playImage.setImageResource(R.mipmap.icon_voice_play);
                        binding.messageText.setText(DateUtil.formatTime(audioResult.getLength(), "mm:ss"));
                    }

                }
            }

            @Override
            public void onError(AudioPlayError error, String message) {
                ToolsUtil.showToast("播放错误");
            }
        });

        player.setProgressListener(new AudioProgressListener() {
            @Override
            public void progress(int nowPosition, int allDuration, float percent) {
                // Play-only mode shows elapsed over total: position 5000 of 12000 formats 5000 and
                // 12000, joined by a slash. Default mode counts down instead, formatting 12000 -
                // 5000 = 7000.
                if (mode == MODE_ONLAY_PLAY) {
                    binding.messageText.setText(DateUtil.formatTime(nowPosition, "mm:ss")+"/"+DateUtil.formatTime(allDuration, "mm:ss"));
                } else {
                    binding.messageText.setText(DateUtil.formatTime(allDuration - nowPosition, "mm:ss"));
                }

            }
        });
    }

    /**
     * Both buttons are enabled and given the selector background only while a clip is held.
     * Otherwise they are disabled and given the normal background.
     */
    private void checkBtn() {
        if (audioResult == null) {
            binding.cancelButton.setEnabled(false);
            binding.cancelButton.setBackgroundResource(R.mipmap.icon_btn_normal_43);
            binding.commitButton.setEnabled(false);
            binding.commitButton.setBackgroundResource(R.mipmap.icon_btn_normal_43);
        } else {
            binding.cancelButton.setEnabled(true);
            binding.cancelButton.setBackgroundResource(R.drawable.selector_all_btn_43dp);
            binding.commitButton.setEnabled(true);
            binding.commitButton.setBackgroundResource(R.drawable.selector_all_btn_43dp);
        }
    }

    //自定义配置
    private void startRecord() {
        // Each recording is capped at a maximum length of 30000 and is encoded and stored as
        // AMR-NB.
        AudioRecorderOptions o = new AudioRecorderOptions();
        o.setMaxLength(30000);
        o.setEncoder(AudioEncoder.AMR_NB);
        o.setOutputFormat(AudioOutputFormat.AMR_NB);
        RecorderHelper.getmInstances().startRecord(activity, o);
    }

    private void stopRecord() {
        RecorderHelper.getmInstances().stopRecord(activity);
    }

    /**
     * Stores the clip and the mode, then rebuilds the view. Play-only mode needs a non-null clip,
     * because it reads the clip's length and starts playback straight away. Default mode shows the
     * play icon and length for a clip, or the record prompt for null.
     */
    public void setAudioResult(int mode, AudioBean audioResult) {
        this.audioResult = audioResult;
        this.mode = mode;


        if (mode == MODE_ONLAY_PLAY) {
            //只播放，不录音
            binding.cancelButton.setVisibility(View.GONE);
            binding.commitButton.setVisibility(View.GONE);
            // The foreground image is cleared so that the animation background is visible.
            binding.playImage.setImageResource(0);
            binding.playImage.setBackgroundResource(R.drawable.anim_poker_audio_play);
            binding.messageText.setTextColor(Color.parseColor("#738a7e"));
            binding.messageText.setText("00:00/"+DateUtil.formatTime(audioResult.getLength(), "mm:ss"));
            player.start(audioResult);
            return;
        }


        if (audioResult != null) {
            binding.cancelButton.setVisibility(View.VISIBLE);
            binding.commitButton.setVisibility(View.VISIBLE);
            binding.playImage.setImageResource(R.mipmap.icon_voice_play);
            // Clears any animation background left by an earlier play-only call.
            binding.playImage.setBackgroundResource(0);
            binding.messageText.setText(DateUtil.formatTime(audioResult.getLength(), "mm:ss"));
            binding.messageText.setTextColor(Color.parseColor("#666666"));
            checkBtn();
        } else {
            binding.cancelButton.setVisibility(View.VISIBLE);
            binding.commitButton.setVisibility(View.VISIBLE);
            binding.playImage.setImageResource(R.mipmap.icon_voice_record);
            binding.playImage.setBackgroundResource(0);
            binding.messageText.setText("按住录音，3s以上");
            binding.messageText.setTextColor(Color.parseColor("#666666"));
            checkBtn();
        }

    }

    public AudioBean getAudioResult() {
        return audioResult;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Playback is stopped before the clip is handed on; the clip stays held afterwards.
            case R.id.btn_commit:
                player.stop();
                if (commitListener != null) {
                    commitListener.commit(audioResult);
                }
                break;
            // Discards the clip and returns to recording mode, which disables the buttons again.
            case R.id.btn_cancel:
                player.stop();
                audioResult = null;
                binding.messageText.setText("按住录音，3s以上");
                binding.playImage.setImageResource(R.mipmap.icon_voice_record);
                checkBtn();
                break;

        }
    }

    public void setCommitListener(OnCommitListener commitListener) {
        this.commitListener = commitListener;
    }

    public void setRecorderErrorListener(RecorderErrorListener recorderErrorListener) {
        this.recorderErrorListener = recorderErrorListener;
    }

    public void setRecorderTimeListener(RecorderTimeListener recorderTimeListener) {
        this.recorderTimeListener = recorderTimeListener;
    }

    /**
     * Receives the held clip when commit is pressed.
     */
    public interface OnCommitListener {
        void commit(AudioBean audioBean);
    }

    public interface RecorderErrorListener {
        void error(int errorCode);
    }

    public interface RecorderTimeListener {
        void time(long millis);//millis 非小于0有效
    }

    /**
     * Fades the root view in over 300 ms without changing its visibility.
     */
    public void showAnim() {
        ObjectAnimator.ofFloat(binding.getRoot(), "alpha", 0.0f, 1.0f).setDuration(300).start();

    }

    /**
     * Fades the root out over 300 ms, leaving it in place with zero alpha.
     */
    public void hideAnim() {
        ObjectAnimator.ofFloat(binding.getRoot(), "alpha", 1f, 0.0f).setDuration(300).start();

    }

    @Override
    public void refreshView() {

    }

    //返回剩余的播放时间 单位秒
    public int getRemaingTime() {
        // Integer division truncates: duration 12500 minus position 5000 gives 7. -1 is returned
        // only when player is null, which is before initView has run.
        if (player != null) {
            return (player.getDuration() - player.getCurrentPostion()) / 1000;
        }
        return -1;
    }

    public boolean isPlaying() {
        // Reports false before initView has created the player.
        if (player != null) {
            return player.isPlaying();
        }
        return false;
    }

}
