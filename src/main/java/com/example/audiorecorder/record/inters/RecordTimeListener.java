/*
 * A single callback that receives the elapsed recording time in milliseconds.
 */
package com.example.audiorecorder.record.inters;

/**
 * 已录制的时长，每秒一次，单位毫秒
 */
public interface RecordTimeListener {

    void time(int time);
}
