/*
 * Records a voice message while the user holds a button in a centered dialog, and passes the
 * finished clip to a listener set by the caller. Touch events on the record button start and stop
 * the recorder helper returned by RecorderHelper.getmInstances() and set receiveStat. The helper's
 * time, completion and status callbacks, registered in initRecord, update the hint, stop at the
 * time limit and drop clips that are cancelled or too short. The touch handler and the time
 * callback share the last pointer position, the button's screen bounds and the elapsed time. The
 * helper's listeners are cleared when the view is destroyed.
 */
package com.yy.leopard.business.gift;

import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.example.audiorecorder.model.AudioBean;
import com.example.audiorecorder.record.RecorderHelper;
import com.example.audiorecorder.record.inters.OnCompleteListener;
import com.example.audiorecorder.record.inters.RecordStatusListener;
import com.example.audiorecorder.record.inters.RecordTimeListener;
import com.example.audiorecorder.record.options.AudioEncoder;
import com.example.audiorecorder.record.options.AudioOutputFormat;
import com.example.audiorecorder.record.options.AudioRecorderOptions;
import com.renmevo.engine.core.base.BaseDialog;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.databinding.DialogVoiceReceiveGiftBinding;

public class VoiceReceiveGiftDialog extends BaseDialog<DialogVoiceReceiveGiftBinding> {

    /**
     * Screen bounds of the record button, captured on each ACTION_DOWN; a move or release counts
     * as inside only if the raw pointer position falls in this rectangle.
     */
    private RectF mRectF;
    /**
     * Last raw screen position of the pointer, written on every touch event and read by the time
     * callback to pick the hint; mRawX stays 0 until the first touch.
     */
    private float mRawY;
    private float mRawX;
    /**
     * Latest elapsed time reported by the recorder, shown in whole seconds in the hint; reset to 0
     * on release.
     */
    private int mTimeMillis;

    private OnReceiveCompleteListener mListener;


    /**
     * Values for receiveStat, which starts at 0, the same as RECEIVE_WAIT; FINISH and CANCEL are
     * set on release, and CANCEL makes the completion callback drop the clip.
     */
    private int RECEIVE_WAIT = 0;
    private int RECEIVE_ING = 1;
    private int RECEIVE_FINISH = 2;
    private int RECEIVE_CANCEL = 3;

    private int receiveStat;

    /**
     * initViews reads the tip back from the arguments; a null or empty tip hides the tip view.
     */
    public static VoiceReceiveGiftDialog newInstance(String toTips) {
        VoiceReceiveGiftDialog dialog = new VoiceReceiveGiftDialog();
        Bundle args = new Bundle();
        args.putString("toTips", toTips);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void initViews() {
        String toTips = getArguments().getString("toTips");
        if (!TextUtils.isEmpty(toTips)) {
            ((DialogVoiceReceiveGiftBinding) mBinding).tvTips.setText(toTips);
        }
        ((DialogVoiceReceiveGiftBinding) mBinding).viewTips.setVisibility(TextUtils.isEmpty(toTips) ? View.GONE : View.VISIBLE);
        // Registering the recorder callbacks here puts them in place before the first press starts
        // a recording.
        initRecord();
    }

    @Override
    public void initEvents() {
        ((DialogVoiceReceiveGiftBinding) mBinding).ivRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.e("TAG__", "MotionEvent: " + event.getAction());
                mRawX = event.getRawX();
                mRawY = event.getRawY();
                // Down starts a new recording and captures the button bounds that later moves and
                // the release are tested against.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    receiveStat = RECEIVE_ING;
                    UmsAgentApiManager.onEvent("xqClickRecording");
                    mRectF = calcViewScreenLocation(((DialogVoiceReceiveGiftBinding) mBinding).ivRecord);
                    startRecord();
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    mTimeMillis = 0;

                    // Only a release inside the button counts as finished, while a release outside
                    // or a system cancel marks the clip cancelled; receiveStat is set before
                    // stopRecord so the completion callback sees the final state.
                    if (event.getAction() == MotionEvent.ACTION_UP && mRectF.contains(mRawX, mRawY)) {
                        receiveStat = RECEIVE_FINISH;
                    } else {
                        receiveStat = RECEIVE_CANCEL;
                    }
                    stopRecord();
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Integer division shows whole seconds, e.g. 5800 becomes 5s; outside the
                    // bounds the hint switches to the release-to-cancel text in the highlighted
                    // colour.
                    if (mRectF.contains(mRawX, mRawY)) {
                        ( (DialogVoiceReceiveGiftBinding) mBinding).tvHint.setText("滑出按钮取消 " + mTimeMillis / 1000 + "s");
                    } else {
                        ( (DialogVoiceReceiveGiftBinding) mBinding).tvHint.setText(Html.fromHtml("<font color='#FF16B5'>松手取消发送 " + mTimeMillis / 1000 + "s</font>"));
                    }

                    return true;
                } else {
                    // Other actions, such as extra pointers, reset the hint and return false so
                    // the event is not consumed.
                    cancelVoice();
                    Log.e("TAG__", "MotionEvent: " + event.getAction());
                    return false;
                }
            }
        });

        ((DialogVoiceReceiveGiftBinding) mBinding).tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmsAgentApiManager.onEvent("xqClickCancel");
                dismiss();
            }
        });
    }

    /**
     * Screen coordinates let the rectangle be compared directly with getRawX and getRawY, which
     * are also screen-relative; e.g. a 100x100 view at (50,300) gives (50,300,150,400).
     */
    public RectF calcViewScreenLocation(View view) {
        int[] location = new int[2];
        // 获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
        view.getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0] + view.getWidth(),
                location[1] +  view.getHeight());
    }




    ////////////////////////////////////////////////////////////////////////
    //////录制语音
    ////////////////////////////////////////////////////////////////////////
    private void startRecord() {
        // Caps each recording at 60 * 1000, the same limit the time callback checks, and encodes
        // AMR-NB.
        AudioRecorderOptions audioRecorderOptions = new AudioRecorderOptions();
        audioRecorderOptions.setMaxLength(60 * 1000);
        audioRecorderOptions.setEncoder(AudioEncoder.AMR_NB);
        audioRecorderOptions.setOutputFormat(AudioOutputFormat.AMR_NB);
        RecorderHelper.getmInstances().startRecord(getActivity(), audioRecorderOptions);
        ( (DialogVoiceReceiveGiftBinding) mBinding).ivRecord.setImageResource(R.mipmap.icon_voice_receive_click);
    }


    private void initRecord() {
        //录制完成回调
        RecorderHelper.getmInstances().setCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete(final AudioBean bean) {
                // The hint is reset first so it is cleared even when the clip is dropped.
                cancelVoice();
                // A null result or a release marked cancelled discards the clip without notifying
                // the listener.
                if (bean == null || receiveStat == RECEIVE_CANCEL) {
                    return;
                }
                // A length of exactly 2000 is rejected as too short, while 2001 is passed on if a
                // listener is set.
                if (bean.getLength() <= 2000) {
                    UmsAgentApiManager.onEvent("xqSendFailureRecording");
                    ToolsUtil.showToast("录制时间过短");
                } else {
                    if (mListener != null) {
                        mListener.onComplete(bean);
                    }
                }
            }
        });
        RecorderHelper.getmInstances().setTimeListener(new RecordTimeListener() {
            @Override
            public void time(int totalTime) {
                Log.e("TAG__", "time-- " + totalTime + "receiveStat " + receiveStat);
                //如果用户录制时间已经大于60秒 自动执行 发送操作
                mTimeMillis = totalTime;
                // Ticks arriving after release only reset the hint, so they cannot overwrite it
                // with a running time.
                if (receiveStat == RECEIVE_FINISH || receiveStat == RECEIVE_CANCEL) {
                    cancelVoice();
                    return;
                }
                // The mRawX != 0 test skips the bounds check before any touch, keeping the inside
                // hint.
                if (mRawX != 0 && !mRectF.contains(mRawX, mRawY)) {
                    Log.e("TAG", "控件外");
                    ( (DialogVoiceReceiveGiftBinding) mBinding).tvHint.setText(Html.fromHtml("<font color='#FF16B5'>松手取消发送 " + mTimeMillis / 1000 + "s</font>"));
                } else {
                    ( (DialogVoiceReceiveGiftBinding) mBinding).tvHint.setText("滑出按钮取消 " + mTimeMillis / 1000 + "s");
                }
                // A second stop at the 60 * 1000 max length set in startRecord. Its tick comes just
                // before the recorder's own stop, so a cancel is marked first.
                if (mTimeMillis >= 60 * 1000) {
                    if (mRawX != 0 && !mRectF.contains(mRawX, mRawY)) {
                        receiveStat = RECEIVE_CANCEL;
                    }
                    stopRecord();
                }
            }
        });

        RecorderHelper.getmInstances().setStatusListener(new RecordStatusListener() {
            @Override
            public void recordStatus(int stat) {


                // Status 2 stops and 1 starts the animation view; any other value leaves it
                // unchanged.
                if (stat == 2) {
                    (( DialogVoiceReceiveGiftBinding) mBinding).animView.stopAnim();
                } else if (stat == 1) {
                    (( DialogVoiceReceiveGiftBinding) mBinding).animView.startAnim();
                }

            }

            @Override
            public void error(int errorCode) {

                (( DialogVoiceReceiveGiftBinding) mBinding).animView.stopAnim();
            }
        });
    }


    /**
     * Restores the idle hint and its base colour; the highlighted text carries its own colour
     * inside the HTML font span.
     */
    private void cancelVoice() {
        ((DialogVoiceReceiveGiftBinding) mBinding).tvHint.setText("按住，2s以上");
        ((DialogVoiceReceiveGiftBinding) mBinding).tvHint.setTextColor(Color.parseColor("#666666"));
    }


    /**
     * Restores the idle button image before asking the helper to stop; whether the clip is kept is
     * decided later by receiveStat in the completion callback.
     */
    public void stopRecord() {
        ( (DialogVoiceReceiveGiftBinding) mBinding).ivRecord.setImageResource(R.mipmap.icon_voice_receive_normal);
        RecorderHelper.getmInstances().stopRecord(getActivity());
        cancelVoice();
    }


    @Override
    protected void setDialogStyle() {
        // Centers the dialog in its window; the layout attributes are written back unchanged.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams winLp = window.getAttributes();
        window.setAttributes(winLp);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_voice_receive_gift;
    }
    /**
     * Replaces any earlier listener; with none set, a clip that passes the length check is not
     * delivered anywhere.
     */
    public void setOnReceiveCompleteListener(OnReceiveCompleteListener listener) {
        mListener = listener;
    }

    @Override
    public void onDestroyView() {
        // The listeners are held by the helper instance, so clearing them keeps later callbacks
        // from reaching this dialog's released views.
        RecorderHelper.getmInstances().setCompleteListener(null);
        RecorderHelper.getmInstances().setTimeListener(null);
        RecorderHelper.getmInstances().setStatusListener(null);
        super.onDestroyView();
    }

    /**
     * 录音完成监听
     */
    public interface OnReceiveCompleteListener {
        void onComplete(AudioBean bean);
    }
}
