/*
 * Playback callbacks: one for status changes and one for errors, each carrying the tag of the
 * audio concerned.
 */
package com.example.audiorecorder.play;

/**
 * 播放状态监听，tag 为音频的标记
 */
public interface AudioPlayStatusListener {

    void audioPlayStatus(AudioPlayStatus status, String tag);

    void onError(AudioPlayError error, String tag);
}
