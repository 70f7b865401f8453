/*
 * Recording settings that start at their defaults; only maxLength, outputFormat and encoder have
 * setters. All fields are ints, Strings or enums, so the object can be serialized whole into an
 * Intent.
 */
package com.example.audiorecorder.record.options;

import android.os.Environment;

import java.io.File;
import java.io.Serializable;

/**
 * 录制参数，随启动录制的 Intent 传给 RecorderService。默认：麦克风、AMR_NB、单声道、8000 Hz、最长 60 秒，
 * 文件存放在外部存储的 AudioRecorder 目录。
 */
public class AudioRecorderOptions implements Serializable {

    /**
     * 60 * 1000 = 60000 ms, which is one minute.
     */
    private int maxLength = 60 * 1000;
    /**
     * Built once, when the object is created, from the external storage root plus the separator
     * and "AudioRecorder"; no setter changes it afterwards.
     */
    private String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "AudioRecorder";
    private AudioSource audioSource = AudioSource.MIC;
    /**
     * Format and encoder are set separately and both default to AMR_NB, so a caller that changes
     * one should keep the other matching.
     */
    private AudioOutputFormat outputFormat = AudioOutputFormat.AMR_NB;
    private AudioEncoder encoder = AudioEncoder.AMR_NB;
    private AudioChannel audioChannel = AudioChannel.MONO;
    private AudioRate audioRate = AudioRate.RATE_8000;

    /**
     * 最长录制时间，毫秒
     */
    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    /**
     * The directory is created here if missing, since the recorder cannot create it.
     */
    public String getFilePath() {
        // Runs on every call; if the directory already exists, mkdirs returns false and the same
        // path is still returned.
        new File(filePath).mkdirs();
        return filePath;
    }

    public AudioSource getAudioSource() {
        return audioSource;
    }

    public AudioOutputFormat getOutputFormat() {
        return outputFormat;
    }

    public void setOutputFormat(AudioOutputFormat outputFormat) {
        this.outputFormat = outputFormat;
    }

    public AudioEncoder getEncoder() {
        return encoder;
    }

    public void setEncoder(AudioEncoder encoder) {
        this.encoder = encoder;
    }

    public AudioChannel getAudioChannel() {
        return audioChannel;
    }

    public AudioRate getAudioRate() {
        return audioRate;
    }
}
