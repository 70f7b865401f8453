/*
 * Output-format option pairing a MediaRecorder.OutputFormat constant with the file suffix for that
 * format; AMR_NB is its only value.
 */
package com.example.audiorecorder.record.options;

import android.media.MediaRecorder;

/**
 * 音频文件格式及其后缀
 */
public enum AudioOutputFormat {
    AMR_NB(MediaRecorder.OutputFormat.AMR_NB, ".amr");

    private final int outputFormat;
    private final String outputFormatPostfix;

    AudioOutputFormat(int outputFormat, String outputFormatPostfix) {
        this.outputFormat = outputFormat;
        this.outputFormatPostfix = outputFormatPostfix;
    }

    /**
     * The MediaRecorder.OutputFormat value.
     */
    public int getOutputFormat() {
        return outputFormat;
    }

    /**
     * The suffix includes the leading dot, so it can be appended straight to a base name, for
     * example a base name followed by ".amr".
     */
    public String getOutputFormatPostfix() {
        return outputFormatPostfix;
    }
}
