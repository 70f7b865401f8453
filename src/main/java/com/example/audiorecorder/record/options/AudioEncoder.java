/*
 * Encoder option wrapping a MediaRecorder.AudioEncoder constant, which getEncoder returns; AMR_NB
 * is its only value.
 */
package com.example.audiorecorder.record.options;

import android.media.MediaRecorder;

/**
 * 音频编码
 */
public enum AudioEncoder {
    AMR_NB(MediaRecorder.AudioEncoder.AMR_NB);

    private final int encoder;

    AudioEncoder(int encoder) {
        this.encoder = encoder;
    }

    /**
     * The MediaRecorder.AudioEncoder value.
     */
    public int getEncoder() {
        return encoder;
    }
}
