/*
 * Source option wrapping a MediaRecorder.AudioSource constant, which getSource returns; MIC is its
 * only value.
 */
package com.example.audiorecorder.record.options;

import android.media.MediaRecorder;

/**
 * 音频来源
 */
public enum AudioSource {
    MIC(MediaRecorder.AudioSource.MIC);

    private final int source;

    AudioSource(int source) {
        this.source = source;
    }

    /**
     * The MediaRecorder.AudioSource value.
     */
    public int getSource() {
        return source;
    }
}
