/*
 * Sample-rate option whose only value gives 8000 through getRate.
 */
package com.example.audiorecorder.record.options;

/**
 * 采样率，AMR_NB 只支持 8000 Hz
 */
public enum AudioRate {
    RATE_8000(8000);

    private final int rate;

    AudioRate(int rate) {
        this.rate = rate;
    }

    public int getRate() {
        return rate;
    }
}
