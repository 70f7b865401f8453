/*
 * A hold-to-talk button that drives the shared RecorderHelper. ACTION_DOWN clears the cancel flag,
 * claims the recorder's completion callback and starts an AMR-NB recording capped at MAX_LENGTH.
 * Each move sets the flag by whether the finger is inside the view, and up or cancel stops the
 * recording. The recorder then calls onComplete. It drops the clip when cancelled or shorter than
 * MIN_LENGTH; otherwise it reports the path and whole seconds to the listener.
 */
package com.yy.leopard.business.msg.chat.input;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.example.audiorecorder.model.AudioBean;
import com.example.audiorecorder.record.RecorderHelper;
import com.example.audiorecorder.record.inters.OnCompleteListener;
import com.example.audiorecorder.record.options.AudioEncoder;
import com.example.audiorecorder.record.options.AudioOutputFormat;
import com.example.audiorecorder.record.options.AudioRecorderOptions;
import com.yy.leopard.bizutils.ToolsUtil;

/**
 * 按住说话：按下开始录音，松开发送，滑出按钮后松开取消。不足 1 秒的录音不发送，最长 60 秒。
 */
public class ChatRecordButton extends AppCompatTextView implements OnCompleteListener {
    /**
     * Both limits are in milliseconds, the unit of AudioBean.getLength.
     */
    private static final int MIN_LENGTH = 1000;
    private static final int MAX_LENGTH = 60000;

    private RecordEventListener recordEventListener;
    /**
     * Set by the latest move or by ACTION_CANCEL, and read when onComplete runs after stopRecord.
     */
    private boolean cancelled;

    public ChatRecordButton(Context context) {
        super(context);
    }

    public ChatRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatRecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelled = false;
                setPressed(true);
                setText("松手发送");
                // The recorder is shared, so this button takes its completion callback on every
                // press.
                RecorderHelper.getmInstances().setCompleteListener(this);
                AudioRecorderOptions options = new AudioRecorderOptions();
                options.setMaxLength(MAX_LENGTH);
                options.setEncoder(AudioEncoder.AMR_NB);
                options.setOutputFormat(AudioOutputFormat.AMR_NB);
                RecorderHelper.getmInstances().startRecord(getContext(), options);
                if (recordEventListener != null) {
                    recordEventListener.onStartRecord();
                }
                // Returning true on ACTION_DOWN keeps the MOVE and UP events of this gesture
                // coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only the latest position counts, so sliding out and back in clears the flag.
                // Coordinates are relative to the view, so a negative value or one past the width
                // or height means outside.
                cancelled = event.getX() < 0 || event.getY() < 0 || event.getX() > getWidth() || event.getY() > getHeight();
                setText(cancelled ? "松手取消发送" : "松手发送");
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // |= keeps a slide-out cancel from the last move, and also treats a system
                // ACTION_CANCEL as a cancel.
                cancelled |= event.getAction() == MotionEvent.ACTION_CANCEL;
                setPressed(false);
                setText("按住说话");
                RecorderHelper.getmInstances().stopRecord(getContext());
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void onComplete(AudioBean audioBean) {
        if (audioBean == null || cancelled) {
            return;
        }
        if (audioBean.getLength() < MIN_LENGTH) {
            ToolsUtil.showToast("录制时间过短");
            return;
        }
        if (recordEventListener != null) {
            // Integer division truncates: 1999 ms reports 1 second and 60000 ms reports 60.
            recordEventListener.onFinishedRecord(audioBean.getPath(), audioBean.getLength() / 1000);
        }
    }

    public void setRecordEventListener(RecordEventListener recordEventListener) {
        this.recordEventListener = recordEventListener;
    }

    public interface RecordEventListener {
        void onStartRecord();

        /**
         * recordTime in whole seconds.
         */
        void onFinishedRecord(String audioPath, int recordTime);
    }
}
