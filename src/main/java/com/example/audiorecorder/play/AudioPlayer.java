/*
 * Plays one AudioBean at a time through a single MediaPlayer and reports state changes and errors,
 * tagged with the audio's tag, to an AudioPlayStatusListener. start decides between resuming,
 * replaying and switching audio. play prepares the player asynchronously, and its prepared
 * callback starts playback and a 200 ms progress-polling loop on the Handler. nowStatus, mAudio
 * and mPlayer are shared by every method. stop releases the player and sets mPlayer to null, and
 * the next start creates a fresh one.
 */
package com.example.audiorecorder.play;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.example.audiorecorder.model.AudioBean;

import java.io.IOException;

public class AudioPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private MediaPlayer mPlayer; //音频播放器
    /**
     * What code for the self-rescheduling progress message; removeMessages in start uses it to
     * avoid running two polling loops.
     */
    private final int TIME_MSG_WHAT = 100;
    private final float DEFAULT_VOLUME = 0.7f;
    /**
     * Changed only through setStatus, so the listener hears every transition.
     */
    private AudioPlayStatus nowStatus = AudioPlayStatus.STOPED;
    private float mVolume = DEFAULT_VOLUME;
    /**
     * The audio last handed to play; start compares against it to choose resume, replay or switch.
     */
    private AudioBean mAudio;
    private boolean looping;

    /**
     * 音频播放状态监听
     */
    private AudioPlayStatusListener audioPlayStatusListener;
    /**
     * 播放进度监听
     */
    private AudioProgressListener progressListener;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The loop ends as soon as the status leaves PLAYING or no progress listener is set.
            // Pause therefore stops polling, and resuming in start posts a new first message.
            if (msg.what == TIME_MSG_WHAT && mPlayer != null && progressListener != null && nowStatus == AudioPlayStatus.PLAYING) {
                progressListener.progress(mPlayer.getCurrentPosition(), mPlayer.getDuration(), playProgress());
                handler.sendEmptyMessageDelayed(TIME_MSG_WHAT, 200);
            }
        }
    };

    //播放音频
    public void start(AudioBean audio) {


        if (TextUtils.isEmpty(audio.getPath())) {
            setError(AudioPlayError.PATH_ERROR, audio.getTag());
            return;
        }

        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        }

        // The same audio means an equal path and an equal tag, so the tag must be non-null. If the
        // same audio is already PLAYING, neither branch runs and the call does nothing.
        if (mAudio != null && audio.getPath().equals(mAudio.getPath()) && audio.getTag().equals(mAudio.getTag())) {

            if (nowStatus == AudioPlayStatus.PAUSE) {
                // Resumes from the paused position without preparing again.
                mPlayer.seekTo(mPlayer.getCurrentPosition());
                mPlayer.start();
                setStatus(AudioPlayStatus.PLAYING, mAudio.getTag());
                handler.removeMessages(TIME_MSG_WHAT);
                handler.sendEmptyMessageDelayed(TIME_MSG_WHAT, 200);
            } else if (nowStatus == AudioPlayStatus.STOPED) {
                mPlayer.reset();
                play(mAudio);
            }
        } else {

            // MediaPlayer only allows stop() in the started or paused states, so other states go
            // straight to reset().
            if (nowStatus == AudioPlayStatus.PLAYING || nowStatus == AudioPlayStatus.PAUSE) {
                mPlayer.stop();
                mPlayer.reset();
            } else {
                mPlayer.reset();
            }

            // The listener sees STOPED for the old tag before PLAYING arrives for the new one.
            if (mAudio != null) {
                setStatus(AudioPlayStatus.STOPED, mAudio.getTag());
            }

            play(audio);

        }

    }

    //设置错误信息
    public void setError(AudioPlayError error, String tag) {
        if (audioPlayStatusListener != null) {
            audioPlayStatusListener.onError(error, tag);
        }
    }

    //通知音频播放状态
    private void setStatus(AudioPlayStatus nowStatus, String tag) {
        this.nowStatus = nowStatus;
        if (audioPlayStatusListener != null) {
            audioPlayStatusListener.audioPlayStatus(nowStatus, tag);
        }
    }

    /**
     * 开始播放
     *
     * @param audio
     */
    private void play(final AudioBean audio) {
        try {
            // Volume and looping are copied from the fields on every play, so values set while
            // stopped take effect here.
            mPlayer.setVolume(mVolume, mVolume);
            mPlayer.setDataSource(audio.getPath());
            mPlayer.setLooping(looping);
            mPlayer.setOnCompletionListener(this);
            mPlayer.setOnErrorListener(this);
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {//异步准备播放
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Always starts from position 0, even when replaying the same audio.
                    mPlayer.seekTo(0);
                    mPlayer.start();
                    setStatus(AudioPlayStatus.PLAYING, audio.getTag());
                    handler.sendEmptyMessageDelayed(TIME_MSG_WHAT, 200);
                }
            });
            // Returns at once, and the status stays unchanged until onPrepared runs.
            mPlayer.prepareAsync();//异步准备播放
            // mAudio changes only after the data source was accepted. On IOException the player is
            // dropped, the previous audio kept and the error reported with this audio's tag.
            mAudio = audio;
        } catch (IOException e) {
            e.printStackTrace();
            mPlayer.release();
            mPlayer = null;
            setError(AudioPlayError.ERROR, audio.getTag());
        }
    }

    /**
     * 播放进度
     *
     * @return
     */
    public float playProgress() {
        if (mPlayer != null) {
            // Fraction of the track played, for example 1500 ms of 6000 ms gives 0.25.
            return (float) mPlayer.getCurrentPosition() / mPlayer.getDuration();
        }
        return 0f;
    }

    /**
     * 获取音频的当前播放位置
     *
     * @return
     */
    public int getCurrentPostion() {
        if (mPlayer != null) {
            return mPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * 获取当前播放的音频时长
     *
     * @return
     */
    public int getDuration() {
        if (mPlayer != null) {
            return mPlayer.getDuration();
        }
        return 0;
    }

    /**
     * 暂停播放
     */
    public void pause() {
        if (mPlayer != null) {
            mPlayer.pause();
        }

        // PAUSE is reported only when a player and an audio exist, and that status also ends the
        // progress loop.
        if (mPlayer != null && mAudio != null) {
            setStatus(AudioPlayStatus.PAUSE, mAudio.getTag());
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Once playback has ended, stop releases the player and reports STOPED for the current
        // tag.
        if (!mPlayer.isPlaying()) {
            stop();
        }
    }

    /**
     * 播放结束，释放资源
     */
    public void stop() {
        // Releasing the player makes the position and duration getters return 0 until the next
        // start.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        if (mAudio != null) {
            setStatus(AudioPlayStatus.STOPED, mAudio.getTag());
        }

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // The player is released before the error is reported, with the tag of the audio that
        // failed.
        stop();
        setError(AudioPlayError.ERROR, mAudio.getTag());
        return false;
    }

    //设置音量
    public void setVolume(float volume) {
        mVolume = volume;

        // In any other state only the field changes, and play applies it later.
        if (nowStatus == AudioPlayStatus.PLAYING || nowStatus == AudioPlayStatus.PAUSE) {
            mPlayer.setVolume(mVolume, mVolume);
        }
    }

    //获取音量
    public float getVolume() {
        return mVolume;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        // Applies at the next play call, not to audio already playing.
        this.looping = looping;
    }

    /**
     * 是否正在播放
     *
     * @return
     */
    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    public void setAudioPlayStatusListener(AudioPlayStatusListener audioPlayStatusListener) {
        this.audioPlayStatusListener = audioPlayStatusListener;
    }

    public void setProgressListener(AudioProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void start(String path) {
        // The path also serves as the tag, so two calls with the same path count as the same
        // audio.
        start(new AudioBean(path, path));
    }

}
