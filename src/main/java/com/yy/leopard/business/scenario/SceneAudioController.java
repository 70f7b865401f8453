/*
 * Plays one looping scene audio track through a lazily created AudioPlayer held by a process-wide
 * instance. play routes the URL through the application's proxy and keeps the proxied URL so
 * resume can restart it. A progress listener fades the volume up over the first ten seconds and
 * down over the last ten. Silent mode forces the player to 0 but keeps currentVolume, so leaving
 * it restores the level. stop discards both player and instance, so the next getInstance starts
 * over with the default volume.
 */
package com.yy.leopard.business.scenario;

import android.text.TextUtils;

import com.example.audiorecorder.play.AudioPlayStatusListener;
import com.example.audiorecorder.play.AudioPlayer;
import com.example.audiorecorder.play.AudioProgressListener;
import com.yy.leopard.app.LeopardApp;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 场景播放音频控制类，内部封装了AudioPlayer，对AudioPlayer的方法进行一层包装处理
 */

public class SceneAudioController {

    /**
     * Serves both as the starting volume and as the step added per second by the fade.
     */
    private final float DEFAULT_VOLUME = 0.05f;
    /**
     * Last volume chosen by the fade, kept even while muted so it can be re-applied when silent
     * mode ends.
     */
    private float currentVolume = DEFAULT_VOLUME;
    private AudioPlayer mAudioPlayer;
    private boolean isSilentMode;
    /**
     * Proxied URL from the last play, reused by resume.
     */
    private String audioUrl;

    private static SceneAudioController instance;

    /**
     * Attached only when initPlayer creates the player, so it must be set before the first play to
     * take effect.
     */
    private AudioPlayStatusListener mAudioPlayStatusListener;

    private SceneAudioController() {
    }

    /**
     * Created lazily on first request and recreated after stop has cleared it.
     */
    public static SceneAudioController getInstance() {
        if (instance == null) {
            instance = new SceneAudioController();
        }
        return instance;
    }

    public void play(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The player is built once and reused, so later play calls switch the track while keeping
        // the looping and the listeners.
        if (mAudioPlayer == null) {
            initPlayer();
        }
        if (mAudioPlayer != null) {
            audioUrl = LeopardApp.getInstance().getProxy().getProxyUrl(url);
            mAudioPlayer.start(audioUrl);
        }
    }

    private void initPlayer() {
        mAudioPlayer = new AudioPlayer();
        mAudioPlayer.setLooping(true);//默认循环播放
        mAudioPlayer.setVolume(currentVolume);
        if (mAudioPlayStatusListener != null) {
            mAudioPlayer.setAudioPlayStatusListener(mAudioPlayStatusListener);
        }
        mAudioPlayer.setProgressListener(new AudioProgressListener() {
            @Override
            public void progress(int millisecond, int totalMillisecond, float progress) {
                // Integer division truncates to whole seconds, for example 4500 ms gives time 4
                // and a volume of 0.25. When a track is twenty seconds or shorter, the fade-in
                // branch wins wherever both windows overlap.
                int time = millisecond / 1000;
                int lastTime = (totalMillisecond - millisecond) / 1000;
                float volume = currentVolume;
                if (time <= 10) {//前10s进行声音渐变处理
                    volume = getChangeVolume(time);
                } else if (lastTime <= 10) {//结尾10s进行声音渐变处理
                    volume = getChangeVolume(lastTime);
                }
                // The player is updated only when the rounded volume changes, which happens at
                // most once per whole second.
                if (volume != currentVolume) {
                    currentVolume = volume;
                    setVolume(currentVolume);
                }
            }
        });
    }

    public void setVolume(float volume) {
        if (mAudioPlayer != null) {
            // currentVolume is left untouched, so switching silent mode off can restore it.
            if (isSilentMode) {//如果静音，就不设置新的音量
                mAudioPlayer.setVolume(0);
            } else {
                mAudioPlayer.setVolume(volume);
            }
        }
    }

    //恢复播放
    public void resume() {
        // Restarts from the stored proxied URL, so nothing happens before the first successful
        // play or after stop.
        if (mAudioPlayer != null && !TextUtils.isEmpty(audioUrl)) {
            mAudioPlayer.start(audioUrl);
        }
    }

    //暂停播放器
    public void pause() {
        if (mAudioPlayer != null) {
            mAudioPlayer.pause();
        }
    }

    /**
     * 停止播放器并销毁
     */
    public void stop() {
        setAudioPlayStatusListener(null);
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
        // Clearing the static instance here means callers still holding the old controller work on
        // an object with no player.
        mAudioPlayer = null;
        instance = null;
    }

    /**
     * 设置是否静音模式（false播放，true静音）
     *
     * @param silentMode 是否静音模式（false播放，true静音）
     */
    public void setSilentMode(boolean silentMode) {
        isSilentMode = silentMode;
        //重新设置下音量
        setVolume(currentVolume);
    }


    /**
     * Returns 0.05 plus 0.05 per second, rounded to two decimals, so 0 gives 0.05, 3 gives 0.20
     * and 10 gives 0.55. US symbols keep the decimal point a dot so that parseFloat can read the
     * formatted text in any device locale.
     */
    public float getChangeVolume(int time) {
        //每秒增加0.05，保留两位小数
        String decimal = "0.00";
        DecimalFormat decimalFormat = new DecimalFormat(decimal, DecimalFormatSymbols.getInstance(Locale.US));
        return Float.parseFloat(decimalFormat.format(DEFAULT_VOLUME + DEFAULT_VOLUME * time));
    }


    public boolean isSilentMode() {
        return isSilentMode;
    }

    /**
     * Replaces the stored listener only; a player that already exists keeps the listener it was
     * given when it was built.
     */
    public void setAudioPlayStatusListener(AudioPlayStatusListener audioPlayStatusListener) {
        this.mAudioPlayStatusListener = audioPlayStatusListener;
    }
}
