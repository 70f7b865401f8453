/*
 * The two kinds of playback failure passed to AudioPlayStatusListener.onError, together with the
 * audio's tag.
 */
package com.example.audiorecorder.play;

/**
 * 播放错误：路径为空，或播放器出错
 */
public enum AudioPlayError {
    PATH_ERROR,
    ERROR
}
