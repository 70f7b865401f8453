/*
 * Runs audio recording as a started service controlled by intents that carry an action number.
 * start builds a MediaRecorder from the options and writes to a file named by the start time in
 * milliseconds. It then starts a Timer that adds 1000 ms each second and posts ticks to a
 * main-looper Handler. The Handler forwards the time to RecorderHelper and stops recording once
 * maxLength is reached. Every result goes through the RecorderHelper singleton: status 1 on start,
 * status 2 and the finished AudioBean on stop, or an error code.
 */
package com.example.audiorecorder.record;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;

import com.example.audiorecorder.model.AudioBean;
import com.example.audiorecorder.record.options.AudioRecorderOptions;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class RecorderService extends Service implements MediaRecorder.OnErrorListener {

    private final String TAG = RecorderService.class.getSimpleName();

    /**
     * 音频录制开始
     */
    private static final int ACTION_START = 1;
    /**
     * 音频录制结束
     */
    private static final int ACTION_STOP = 2;

    /**
     * 服务命令Key常量
     */
    private static final String SERVICE_ACTION = "SERVICE_ACTION";

    /**
     * 录制中的时间统计
     */
    private static final int RECORDER_TIME = 1111;
    /**
     * 录制结束
     */
    private static final int RECORDER_STOP = 1112;

    /**
     * Static, so the recorder and file outlive a single service instance.
     */
    private static MediaRecorder mRecorder;//音频录制器
    private static File file;//音频文件

    /**
     * Milliseconds counted by the timer thread and read on the main thread through the handler.
     */
    private int audioLength = 0;    //音频的当前录制时间
    private boolean isRecording = false;
    /**
     * Bound to the main looper, so listener callbacks and timer-driven stops run on the main
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RECORDER_TIME:
                    RecorderHelper.getmInstances().time(audioLength);
                    break;
                case RECORDER_STOP:
                    stop();
                    break;
            }
        }
    };
    private Timer timer;
    private AudioBean audioBean;
    private int maxLength;


    public static void recycle(Context context){
        // Stopping the service leads to onDestroy, which releases the recorder and timer.
        context.stopService(new Intent(context,RecorderService.class));
    }


    public static void startRecord(Context context, AudioRecorderOptions options) {

        if (context == null) {
            return;
        }
        if (options == null) {
            options = new AudioRecorderOptions();
        }
        Intent intent = new Intent(context, RecorderService.class);
        // The value 1 matches ACTION_START, which onStartCommand switches on.
        intent.putExtra(SERVICE_ACTION, 1);
        // Read back with getSerializableExtra, so the options travel serialized inside the intent.
        intent.putExtra("AUDIO_OPTIONS", options);
        context.startService(intent);

    }

    public static void stopRecord(Context context) {
        Intent intent = new Intent(context, RecorderService.class);
        // The value 2 matches ACTION_STOP, and the command reaches the running service through
        // onStartCommand.
        intent.putExtra(SERVICE_ACTION, 2);
        context.startService(intent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null) {
            // An intent without the extra yields 0 and is ignored.
            int action = intent.getIntExtra(SERVICE_ACTION, 0);
            switch (action) {
                case ACTION_START:
                    // A start request during recording is dropped rather than replacing the
                    // current recording.
                    if (!isRecording)
                        start((AudioRecorderOptions) intent.getSerializableExtra("AUDIO_OPTIONS"));
                    break;
                case ACTION_STOP:
                    stop();
                    break;
            }
        }
        // START_STICKY can make the system restart the service with a null intent, which the check
        // above skips.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        recycleRecorder();
    }

    /**
     * 音频录制开始
     */
    private void start(AudioRecorderOptions options) {

        try {
            // In milliseconds, and the timer compares it with audioLength.
            maxLength = options.getMaxLength();

            long now = System.currentTimeMillis();
            // The name is the millisecond timestamp followed by the format's postfix, and the same
            // timestamp becomes the bean's name.
            file = new File(options.getFilePath(), now + options.getOutputFormat().getOutputFormatPostfix());
            audioBean = new AudioBean();
            audioBean.setName(now + "");
            audioBean.setPath(file.getAbsolutePath());
            mRecorder = new MediaRecorder();
            // MediaRecorder requires the source, then the output format, then the encoder, and
            // prepare before start.
            mRecorder.setAudioSource(options.getAudioSource().getSource());
            mRecorder.setOutputFormat(options.getOutputFormat().getOutputFormat());
            mRecorder.setAudioEncoder(options.getEncoder().getEncoder());
            //设置多个声道
            mRecorder.setAudioChannels(options.getAudioChannel().getChannel());
            //设置采样率
            mRecorder.setAudioSamplingRate(options.getAudioRate().getRate());
            mRecorder.setOutputFile(file.getAbsolutePath());
            mRecorder.setOnErrorListener(this);
            mRecorder.prepare();
            mRecorder.start();
            // Set only after start succeeds, so failures below leave the service accepting a new
            // start.
            isRecording = true;
            RecorderHelper.getmInstances().recordStatus(1); //录制开始
            startTimer();
        } catch (IOException e) {
            e.printStackTrace();
            recycleRecorder();
            RecorderHelper.getmInstances().error(-2); //初始化失败
        } catch (RuntimeException e) {
            e.printStackTrace();
            recycleRecorder();
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // A runtime failure during a call is reported as -1 before the message check.
            boolean isInCall = audioManager.getMode() == AudioManager.MODE_IN_CALL;
            if (isInCall) {
                RecorderHelper.getmInstances().error(-1); //通话中
            } else {
                if ("setAudioSource failed.".equals(e.getMessage())) {
                    Log.e(getClass().getSimpleName(), e.getMessage() + " 有可能是权限问题，试着先调用一下RecorderHelper的requestPermission()方法");
                    RecorderHelper.getmInstances().error(-3); //权限问题
                } else {
                    RecorderHelper.getmInstances().error(-2); //初始化失败
                }
            }
        }

    }

    /**
     * 音频录制结束，释放资源
     */
    private void stop() {
        // Both a stop intent and the timer can reach here, and this guard makes the completion
        // report only once.
        if (!isRecording) {
            return;
        }
        recycleRecorder();
        isRecording = false;
        if (audioBean != null) {
            // Counts whole timer ticks only, so stopping after 3.5 s records 3000.
            audioBean.setLength(audioLength);
        }
        RecorderHelper.getmInstances().complete(audioBean);
        RecorderHelper.getmInstances().recordStatus(2); //录制结束
    }

    /**
     * 启动计时器，不断更新录制的时间
     */
    private void startTimer() {
        // Reset for each recording. The first tick comes after 1 s, then one follows every second.
        audioLength = 0;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                audioLength = audioLength + 1000;
                handler.sendEmptyMessage(RECORDER_TIME);
                // With maxLength 60000, the 60th tick posts RECORDER_STOP, and stop runs on the
                // main thread.
                if (audioLength >= maxLength) {
                    handler.sendEmptyMessage(RECORDER_STOP);
                }
            }
        }, 1000, 1000);
    }


    //释放AudioRecorder并停止录制和计时器计时
    private void recycleRecorder() {
        if (mRecorder != null) {
            try {
                // MediaRecorder.stop can throw a RuntimeException, for example right after start,
                // so it is caught and release still runs.
                mRecorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mRecorder.release();
            mRecorder = null;
        }

        if (timer != null) {
            // Cancelling ends the ticks, so no further time or stop messages are posted.
            timer.cancel();
            timer = null;
        }
    }


    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        // Reports -2 through the helper, the same code as a failed setup.
        RecorderHelper.getmInstances().error(-2);
    }
}
