package com.example.audiorecorder.play;

/**
 * 播放进度监听
 */
public interface AudioProgressListener {

    /**
     * @param current  当前位置，毫秒
     * @param duration 总时长，毫秒
     * @param progress current / duration
     */
    void progress(int current, int duration, float progress);
}
