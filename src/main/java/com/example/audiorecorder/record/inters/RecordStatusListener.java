package com.example.audiorecorder.record.inters;

/**
 * 录制状态：1 开始，2 结束；错误码：-1 通话中，-2 初始化失败，-3 可能没有权限
 */
public interface RecordStatusListener {

    void recordStatus(int status);

    void error(int errorCode);
}
