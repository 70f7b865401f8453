/*
 * Lists the three playback states that AudioPlayer stores and passes to its status listener.
 */
package com.example.audiorecorder.play;

public enum AudioPlayStatus {
    PLAYING,
    STOPED,
    PAUSE
}
