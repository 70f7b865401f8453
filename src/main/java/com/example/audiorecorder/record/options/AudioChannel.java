/*
 * Channel-count option whose only value, MONO, gives 1 through getChannel.
 */
package com.example.audiorecorder.record.options;

/**
 * 声道数
 */
public enum AudioChannel {
    MONO(1);

    private final int channel;

    AudioChannel(int channel) {
        this.channel = channel;
    }

    public int getChannel() {
        return channel;
    }
}
