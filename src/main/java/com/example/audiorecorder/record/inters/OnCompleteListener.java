/*
 * A single callback that receives the finished recording as an AudioBean.
 */
package com.example.audiorecorder.record.inters;

import com.example.audiorecorder.model.AudioBean;

/**
 * 录制完成，文件已关闭
 */
public interface OnCompleteListener {

    void onComplete(AudioBean audioBean);
}
