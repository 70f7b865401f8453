/*
 * Hold-to-record voice button. Pressing starts the shared RecorderHelper singleton with a 10 s
 * AMR-NB limit. Releasing inside the button's screen rectangle marks the take as finished, while
 * any other release marks it cancelled, and then recording stops. The recorder's completion
 * callback reads that shared receiveStat. Only takes that were not cancelled and are longer than
 * 3000 ms reach AudioListener.recordCommit. Time ticks redraw the hint with elapsed seconds, and
 * its wording and colour depend on whether the finger is still over the button.
 */
package com.yy.leopard.business.scenario.holder;

import android.graphics.Color;
import android.graphics.RectF;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;

import com.example.audiorecorder.model.AudioBean;
import com.example.audiorecorder.record.RecorderHelper;
import com.example.audiorecorder.record.inters.OnCompleteListener;
import com.example.audiorecorder.record.inters.RecordStatusListener;
import com.example.audiorecorder.record.inters.RecordTimeListener;
import com.example.audiorecorder.record.options.AudioEncoder;
import com.example.audiorecorder.record.options.AudioOutputFormat;
import com.example.audiorecorder.record.options.AudioRecorderOptions;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.databinding.HolderSceneAudioInfoBinding;

public class SceneAudioInfoHolder extends BaseHolder {

    private HolderSceneAudioInfoBinding binding;
    /**
     * Button bounds in screen coordinates, taken at each ACTION_DOWN. They are compared with raw
     * (screen) touch coordinates, so both use the same space.
     */
    private RectF mRectF;
    private FragmentActivity activity;
    private AudioListener mListener;
    /**
     * Last raw finger position. It stays 0 until the first touch, which is why the time listener
     * tests mRawX != 0.
     */
    private float mRawX;
    private float mRawY;
    /**
     * Latest elapsed time from the recorder. The hint shows mTimeMillis / 1000, so 4700 ms is
     * shown as "4s".
     */
    private int mTimeMillis;
    private  int RECEIVE_ING = 1;
    private  int RECEIVE_FINISH = 2;
    private  int RECEIVE_CANCEL = 3;
    /**
     * Set by the touch handler and read by the recorder callbacks. It starts at 0, which matches
     * none of the three states.
     */
    private  int receiveStat;
    /**
     * Only set for takes longer than 3000 ms.
     */
    private AudioBean audioResult;

    public SceneAudioInfoHolder(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    protected View initView() {
        binding = (HolderSceneAudioInfoBinding) inflate(R.layout.holder_scene_audio_info);
        setIvPlayImageResource(R.mipmap.icon_scene_voice_normal);
        initRecord();
        binding.ivRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stored before the action branches so that every branch and the time listener see
                // the latest finger position.
                mRawX = event.getRawX();
                mRawY = event.getRawY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    receiveStat = RECEIVE_ING;
                    // Measured again on every press, so layout changes since the last press are
                    // taken into account.
                    mRectF = calcViewScreenLocation(binding.ivRecord);
                    startRecord();
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    mTimeMillis = 0;
                    // receiveStat must be set before stopRecord, so that the complete listener can
                    // see a cancel and drop the result; a cancelled gesture never sends.
                    if (event.getAction() == MotionEvent.ACTION_UP && mRectF.contains(mRawX, mRawY)) {
                        receiveStat = RECEIVE_FINISH;
                    } else {
                        receiveStat = RECEIVE_CANCEL;
                    }
                    stopRecord();
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Moving only changes the hint. The send-or-cancel decision is made on
                    // release.
                    if (mRectF.contains(mRawX, mRawY)) {
                        binding.tvRecordHint.setText("滑出按钮取消 " + mTimeMillis / 1000 + "s");
                    } else {
                        binding.tvRecordHint.setText(Html.fromHtml("<font color='#FFDA47'>松手取消发送 " + mTimeMillis / 1000 + "s</font>"));
                    }
                    return true;
                } else {
                    // Any other action value resets the button UI and returns false, so the event
                    // is not consumed.
                    cancelVoice();
                    return false;
                }
            }
        });
        return  binding.getRoot();
    }

    /**
     * 计算指定的 View 在屏幕中的坐标。
     */
    public RectF calcViewScreenLocation(View view) {
        int[] location = new int[2];
        // 获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
        view.getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0] + view.getWidth(),
                location[1] + view.getHeight());
    }
    //初始化录音模块
    private void initRecord() {
        // Runs once from initView, so the callbacks are in place before the first press can start
        // a recording.
        RecorderHelper.getmInstances().setCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete(AudioBean result) {
                // The UI reset comes first, so it also runs for dropped or cancelled results.
                cancelVoice();
                if (result==null||receiveStat==RECEIVE_CANCEL){
                    return;
                }
                // Strictly longer than 3000 ms, which matches the "3s以上" hint. A take of exactly
                // 3000 ms gets the too-short toast.
                if (result.getLength()>3000){
                    audioResult = result;
                    if (mListener!=null){
                        mListener.recordCommit(audioResult);
                    }
                }else {
                    ToolsUtil.showToast("录制时间过短");
                }
            }
        });
        RecorderHelper.getmInstances().setStatusListener(new RecordStatusListener() {
            @Override
            public void recordStatus(int status) {
                // Status 1 starts the wave animation and status 2 stops it. Any other value is
                // ignored.
                if (status == 2) {
                    binding.voiceWaveView.stopAnim();
                } else if (status == 1) {
                    binding.voiceWaveView.startAnim();
                }
            }

            @Override
            public void error(int error) {
                // The wave stops before the error code is passed on, so the animation cannot keep
                // running after a failure.
                binding.voiceWaveView.stopAnim();
                if (mListener!=null){
                    mListener.error(error);
                }

            }
        });
        RecorderHelper.getmInstances().setTimeListener(new RecordTimeListener() {
            @Override
            public void time(int mills) {
                mTimeMillis = mills;
                // Ticks that arrive after release only reset the UI and skip the hint and the
                // limit check.
                if (receiveStat == RECEIVE_FINISH || receiveStat == RECEIVE_CANCEL) {
                    cancelVoice();
                    return;
                }
                if (mRawX != 0 && !mRectF.contains(mRawX, mRawY)) {
                    binding.tvRecordHint.setText(Html.fromHtml("<font color='#FFDA47'>松手取消发送 " + mTimeMillis / 1000 + "s</font>"));
                } else {
                    binding.tvRecordHint.setText("滑出按钮取消 " + mTimeMillis / 1000 + "s");
                }
                // This is a second stop at the same 10000 ms limit given to setMaxLength. Its tick
                // comes just before the recorder's own stop, so a cancel is marked first.
                if (mTimeMillis >= 10000) {
                    if (mRawX != 0 && !mRectF.contains(mRawX, mRawY)) {
                        receiveStat = RECEIVE_CANCEL;
                    }
                    stopRecord();
                }
            }
        });
    }

    /**
     * 开始录音
     */
    private void startRecord() {
        // Fresh options on every press: a 10000 ms cap, with AMR-NB used for both encoder and
        // container.
        AudioRecorderOptions options = new AudioRecorderOptions();
        options.setMaxLength(10000);
        options.setEncoder(AudioEncoder.AMR_NB);
        options.setOutputFormat(AudioOutputFormat.AMR_NB);
        RecorderHelper.getmInstances().startRecord(activity, options);

        // Pressed image while recording; cancelVoice switches back to the normal image.
        setIvPlayImageResource(R.mipmap.icon_scene_voice_pressed_bg);

    }

    /**
     * Also public, so callers can end a take. The result still arrives through the completion
     * listener, which decides by receiveStat.
     */
    public void stopRecord() {
        RecorderHelper.getmInstances().stopRecord(activity);
        cancelVoice();
    }

    /**
     * 取消录音
     */
    private void cancelVoice() {
        // Resets the text and sets it to white, because the out-of-button hint is drawn in another
        // colour through an HTML font tag.
        binding.tvRecordHint.setText("按住，3s以上");
        binding.tvRecordHint.setTextColor(Color.parseColor("#ffffff"));

        setIvPlayImageResource(R.mipmap.icon_scene_voice_normal);
    }


    private void setIvPlayImageResource(int source) {
        ImageLoaderHelper.getInstance().loadResId(binding.ivRecord.getContext(), source, binding.ivRecord);
    }

    @Override
    public void refreshView() {
    }
    public AudioBean  getAudioResult() {
        return audioResult;
    }

    public interface AudioListener{
        void recordCommit(AudioBean audio);
        void recordTime(long time);
        void error(int error);
    }

    /**
     * Without a listener, accepted takes are only kept in audioResult, and errors only stop the
     * wave.
     */
    public void setAudioListener(AudioListener listener){
        mListener  = listener;
    }

    @Override
    public void recycle() {

        // Releases the shared recorder for this activity.
        RecorderHelper.getmInstances().recycle(activity);
    }
}
