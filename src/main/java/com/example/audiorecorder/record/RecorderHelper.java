/*
 * Acts as a process-wide singleton between the app and RecorderService. startRecord and stopRecord
 * send commands to the service. The service calls back into complete, error, recordStatus and
 * time, and each callback forwards to its listener only if one is set. recycle clears all three
 * listeners and stops the service.
 */
package com.example.audiorecorder.record;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;

import com.example.audiorecorder.R;
import com.example.audiorecorder.model.AudioBean;
import com.example.audiorecorder.record.inters.OnCompleteListener;
import com.example.audiorecorder.record.inters.RecordStatusListener;
import com.example.audiorecorder.record.inters.RecordTimeListener;
import com.example.audiorecorder.record.options.AudioRecorderOptions;
import com.example.audiorecorder.utils.PermissionsUtil;

public class RecorderHelper {

    private OnCompleteListener completeListener;
    private RecordStatusListener statusListener;
    private RecordTimeListener timeListener;

    /**
     * Creates the instance lazily under the class lock. The second null check keeps two racing
     * threads from each creating one.
     */
    public static RecorderHelper getmInstances() {
        if (mInstances == null) {
            synchronized (RecorderHelper.class) {
                if (mInstances == null) {
                    mInstances = new RecorderHelper();
                }
            }
        }
        return mInstances;
    }

    private static RecorderHelper mInstances;

    private RecorderHelper() {
    }

    public void requestPermission(Activity context, int requestCode) {
        // Requests the storage-write and audio-record permissions together under one request code.
        PermissionsUtil.checkPermissions(context,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO},
                requestCode, R.string.permission_record_message);
    }

    public void setCompleteListener(OnCompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    public void setStatusListener(RecordStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public void setTimeListener(RecordTimeListener timeListener) {
        this.timeListener = timeListener;
    }

    /**
     * Called by the service with the finished recording, including its length in milliseconds.
     */
    public void complete(AudioBean audioBean) {
        if (completeListener != null) {
            completeListener.onComplete(audioBean);
        }
    }

    /**
     * Codes from the service: -1 during a call, -3 when setAudioSource failed, and -2 for other
     * failures.
     */
    public void error(int errorCode) {
        if (statusListener != null) {
            statusListener.error(errorCode);
        }
    }

    /**
     * The service sends 1 when recording starts and 2 when it ends.
     */
    public void recordStatus(int status) {
        if (statusListener != null) {
            statusListener.recordStatus(status);
        }
    }

    public void recycle(Context context) {
        // The listeners are cleared first so that later service callbacks are dropped. The
        // service's onDestroy releases the recorder without calling stop, so no completion is
        // reported either way.
        completeListener = null;
        statusListener = null;
        timeListener = null;
        RecorderService.recycle(context);
    }

    public void startRecord(Context context, @Nullable AudioRecorderOptions options) {
        // A null options value is allowed, and RecorderService then uses default
        // AudioRecorderOptions.
        RecorderService.startRecord(context, options);
    }

    public void stopRecord(Context context) {
        RecorderService.stopRecord(context);
    }

    /**
     * Elapsed recording time in milliseconds, in steps of 1000.
     */
    public void time(int time) {
        if (timeListener != null) {
            timeListener.time(time);
        }
    }
}
