/*
 * Shows a dialog for answering a gift either with typed text or with a voice clip recorded while a
 * button is held. newInstance stores the tip text and the starting send way in the arguments.
 * initViews applies them and registers recorder callbacks, and initEvents wires the touch and
 * click handlers. A press starts recording on the shared RecorderHelper, and the release sets
 * receiveStat to say whether the clip is sent or dropped. The completion callback hands kept clips
 * longer than 2000 to the OnCommitListener, typed text goes to the same listener on confirm, and
 * neither commit path dismisses the dialog.
 */
package com.yy.leopard.business.gift;

import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.yy.leopard.cache.UserInfoCache;
import com.yy.leopard.databinding.DialogReceiveGiftBinding;
import com.yy.util.common.KeyboardUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Description :   领取礼物对话框
 */

public class ReceiveGiftDialog extends BaseDialog<DialogReceiveGiftBinding> implements View.OnClickListener {
    /**
     * Receives typed text and finished voice clips; it may stay null, and commits are then
     * skipped.
     */
    private OnCommitListener mListener;
    /**
     * Recording states held in receiveStat: 1 while the button is held, 2 after a release inside
     * it, 3 after a release outside or a cancelled gesture.
     */
    private int RECEIVE_ING=1;
    private int RECEIVE_FINISH=2;
    private int RECEIVE_CANCEL=3;

    /**
     * Send-way values used for the type argument and changeSendWay; any value other than
     * VOICE_TYPE is treated as text.
     */
    public static int TEXT_TYPE=1;//文字
    public static int VOICE_TYPE=2;//语音
    /**
     * Read by the completion and time callbacks to decide whether a clip is kept or discarded.
     */
    private int receiveStat;
    /**
     * Screen bounds of the record button, captured at each press and compared against the raw
     * touch coordinates in mRawX and mRawY.
     */
    private RectF mRectF;
    private float mRawX, mRawY;
    /**
     * Last elapsed time reported by the recorder, used for the seconds counter in the hint; reset
     * to 0 on release.
     */
    private int mTimeMillis;

    /**
     * The arguments are read back in initViews, so they survive the fragment being recreated.
     */
    public static ReceiveGiftDialog newInstance(String toTips, int sendWay) {
        ReceiveGiftDialog f = new ReceiveGiftDialog();
        Bundle args = new Bundle();
        args.putString("toTips", toTips);
        args.putInt("type", sendWay);
        f.setArguments(args);
        return f;
    }



    @Override
    public int getContentViewId() {
        return R.layout.dialog_receive_gift;

    }

    @Override
    public void initViews() {
        String toTtips = getArguments().getString("toTips");
        // Runs before the tips are set and also logs the switch analytics event with the initial
        // send way.
        changeSendWay(getArguments().getInt("type"));
        if (!TextUtils.isEmpty(toTtips)) {
            mBinding.tvTips.setText(toTtips);
            mBinding.textTvTips.setText(toTtips);
        }
        // Both the voice and text tip rows hide when there is no tip, so a null or empty tip
        // leaves neither visible.
        mBinding.textLlTips.setVisibility(TextUtils.isEmpty(toTtips) ? View.GONE : View.VISIBLE);
        mBinding.llTips.setVisibility(TextUtils.isEmpty(toTtips) ? View.GONE : View.VISIBLE);

        // Registers callbacks on the shared recorder before any press can start a recording.
        initRecord();
        //性别为0时隐藏切换按钮
        if (UserInfoCache.getInstance().getUserInfo().getSex() == 0) {
            // With both switch buttons gone, the user keeps the send way given by the type
            // argument.
            mBinding.tvChangeText.setVisibility(View.GONE);
            mBinding.tvChangeVoice.setVisibility(View.GONE);
        }
    }

    @Override
    public void initEvents() {
        mBinding.ivRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.e("TAG__","MotionEvent: "+event.getAction());
                // Raw coordinates are screen-based, matching the screen rectangle from
                // calcViewScreenLocation.
                mRawX = event.getRawX();
                mRawY = event.getRawY();

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    receiveStat = RECEIVE_ING;
                    UmsAgentApiManager.onEvent("xqClickRecording");
                    // The rectangle is taken fresh on each press, so it follows any change in the
                    // button's position.
                    mRectF = calcViewScreenLocation(mBinding.ivRecord);
                    startRecord();
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP|| event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // A release counts as a send only inside the button; a cancelled gesture
                    // never sends.
                    mTimeMillis = 0;
                    // Example: with the button at screen (100, 800) sized 200 by 200, a release at
                    // (150, 900) sends, while one at (150, 1100) cancels.
                    if (event.getAction() == MotionEvent.ACTION_UP && mRectF.contains(mRawX, mRawY)) {
                        receiveStat = RECEIVE_FINISH;
                    } else {
                        receiveStat = RECEIVE_CANCEL;
                    }
                    // receiveStat is set before stopping so the recorder callbacks see the final
                    // decision.
                    stopRecord();
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

                    // While dragging, inside the button the hint offers slide-out cancelling,
                    // outside it warns in pink that releasing cancels; both show whole seconds, so
                    // 5400 ms shows 5s.
                    if (mRectF.contains(mRawX, mRawY)) {
                        mBinding.tvRecordHint.setText("滑出按钮取消 " + (mTimeMillis / 1000) + "s");
                    } else {
                        mBinding.tvRecordHint.setText(Html.fromHtml("<font color='#FF16B5'>松手取消发送 " + (mTimeMillis / 1000) + "s</font>"));
                    }
                    return true;
                } else {
                    // Any other action resets the hint and returns false, so the event is not
                    // consumed.
                    cancelVoice();
                    Log.e("TAG__","MotionEvent: "+event.getAction());
                }
                return false;
            }
        });

        mBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the background changes; the confirm button still accepts clicks with an
                // empty box.
                if (!TextUtils.isEmpty(s)) {
                    mBinding.btnConfirm.setBackgroundResource(R.drawable.selector_all_btn_43dp);
                } else {
                    mBinding.btnConfirm.setBackgroundResource(R.mipmap.btn_43dp_disable);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mBinding.closeImage.setOnClickListener(this);
        mBinding.textClose.setOnClickListener(this);
        mBinding.btnConfirm.setOnClickListener(this);
        mBinding.btnCancel.setOnClickListener(this);
        mBinding.tvChangeText.setOnClickListener(this);
        mBinding.tvChangeVoice.setOnClickListener(this);
        mBinding.voiceLayout.setOnClickListener(this);


    }

    /**
     * 计算指定的 View 在屏幕中的坐标。
     */
    public RectF calcViewScreenLocation(View view) {
        int[] location = new int[2];
        // 获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
        view.getLocationOnScreen(location);
        // Left and top come from getLocationOnScreen, and right and bottom add the view's current
        // width and height.
        return new RectF(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    /**
     * Starts an AMR-NB recording on the shared RecorderHelper and shows the pressed button image;
     * stopRecord restores the normal image.
     */
    private void startRecord() {

        AudioRecorderOptions audioRecorderOptions = new AudioRecorderOptions();

        // 60000 ms caps a clip at 60 s; the time listener's tick at that point stops it first.
        audioRecorderOptions.setMaxLength(60000);
        audioRecorderOptions.setEncoder(AudioEncoder.AMR_NB);
        audioRecorderOptions.setOutputFormat(AudioOutputFormat.AMR_NB);

        RecorderHelper.getmInstances().startRecord(getActivity(), audioRecorderOptions);
        mBinding.ivRecord.setImageResource(R.mipmap.icon_scene_voice_pressed_bg);

    }

    /**
     * Installs the three recorder callbacks that turn recorder events into hint text, animation
     * and commits; onDestroyView removes them again.
     */
    private void initRecord() {


        RecorderHelper.getmInstances()
                .setCompleteListener(new OnCompleteListener() {
                    @Override
                    public void onComplete(AudioBean audioBean) {//完成
                        // The hint is reset whatever happens to the clip.
                        cancelVoice();
                        // A clip is dropped when the recorder returns none or the gesture ended as
                        // a cancel; RECEIVE_ING still counts as kept, which matters after the
                        // 60000 ms stop.
                        if (audioBean == null || receiveStat == RECEIVE_CANCEL) {
                            return;
                        }
                        int length = audioBean.getLength();
                        // Clips with a length of 2000 or less are rejected, so exactly 2000 fails
                        // while 2001 is committed.
                        if(length<=2000){//录制时间太短
                            UmsAgentApiManager.onEvent("xqSendFailureRecording");
                            ToolsUtil.showToast("录制时间过短");
                        }else{
                            if(mListener!=null) {
                                mListener.onCommitVoice(ReceiveGiftDialog.this,audioBean);
                            }
                        }




                    }
                });
        RecorderHelper.getmInstances()
                .setTimeListener(new RecordTimeListener() {
                    @Override
                    public void time(int timeMillis) {//录制时间
                        Log.e("TAG__","time-- "+timeMillis+"receiveStat "+receiveStat);
                        // Stored so the drag handler can show the same seconds counter between
                        // ticks.
                        mTimeMillis = timeMillis;
                        // Ticks arriving after a release only reset the hint instead of redrawing
                        // the counter.
                        if (receiveStat == RECEIVE_FINISH || receiveStat == RECEIVE_CANCEL) {
                            cancelVoice();
                            return;
                        }
                        // An mRawX of 0 is taken as no touch position yet, so the in-button hint
                        // is shown.
                        if (mRawX != 0 && !mRectF.contains(mRawX, mRawY)) {
                            Log.e("TAG", "控件外");
                            mBinding.tvRecordHint.setText(Html.fromHtml("<font color='#FF16B5'>松手取消发送 " + (mTimeMillis / 1000) + "s</font>"));
                        } else {
                            mBinding.tvRecordHint.setText("滑出按钮取消 " + (mTimeMillis / 1000) + "s");
                        }

                        // At 60000 ms the recording is stopped here: a finger outside the button
                        // marks a cancel, otherwise receiveStat stays RECEIVE_ING and the
                        // completion callback keeps the clip.
                        if (timeMillis >= 60000) {
                            if (mRawX != 0 && !mRectF.contains(mRawX, mRawY)) {
                                receiveStat = RECEIVE_CANCEL;
                            }
                            stopRecord();
                        }
                    }
                });
        RecorderHelper.getmInstances()
                .setStatusListener(new RecordStatusListener() {
                    @Override
                    public void recordStatus(int aacStatus) {//录制状态
                        // Status 2 stops the animation and resets the button image, status 1
                        // starts the animation, and other values are ignored.
                        if (aacStatus == 2) {
                            mBinding.recordAnimView.stopAnim();
                            mBinding.ivRecord.setImageResource(R.mipmap.icon_scene_voice_normal);
                        } else if (aacStatus == 1) {
                            mBinding.recordAnimView.startAnim();

                        }
                    }
                    @Override
                    public void error(int aacStatus) {//录制失败
                        // A failure only stops the animation; the hint and button image are left
                        // as they are.
                        mBinding.recordAnimView.stopAnim();
                    }
                });
    }

    /**
     * Restores the idle hint text and its grey color, replacing the pink text shown while dragging
     * outside.
     */
    private void cancelVoice() {
        mBinding.tvRecordHint.setText("按住，2s以上");
        mBinding.tvRecordHint.setTextColor(Color.parseColor("#666666"));
    }

    public void stopRecord() {
        mBinding.ivRecord.setImageResource(R.mipmap.icon_scene_voice_normal);
        RecorderHelper.getmInstances().stopRecord(getActivity());
        cancelVoice();
    }

    @Override
    protected void setDialogStyle() {
        // The window attributes are written back unchanged; only the gravity is changed, centering
        // the dialog.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setAttributes(wlp);
        window.setGravity(Gravity.CENTER);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The close and text_close ids log a cancel event before dismissing; btn_cancel
            // dismisses without logging.
            case R.id.close:
                UmsAgentApiManager.onEvent("xqClickCancel");
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                // The trimmed text is passed even when empty, and the dialog stays open.
                KeyboardUtil.hideSoftInput(getActivity(), mBinding.etContent);
                if (mListener != null) {
                    mListener.onCommitText(this,mBinding.etContent.getText().toString().trim());
                }
                break;
            case R.id.tv_change_voice:
                changeSendWay(VOICE_TYPE);
                break;
            case R.id.text_close:
                UmsAgentApiManager.onEvent("xqClickCancel");
                dismiss();
                break;
            case R.id.tv_change_text:
                changeSendWay(TEXT_TYPE);
                break;
            // Other ids, including the voice layout registered in initEvents, do nothing here.
            default:
                break;
        }
    }

    /**
     * Hides the keyboard and shows the voice layout for VOICE_TYPE or makes it INVISIBLE
     * otherwise, keeping its space, then logs the switch with source 1 for voice and 0 for text.
     */
    private void changeSendWay(int sendWay) {
        KeyboardUtil.hideSoftInput(getActivity(), mBinding.etContent);
        Map<String, String> umsParams = new HashMap<>();
        if (sendWay == VOICE_TYPE) {
            umsParams.put("source", "1");
            mBinding.voiceLayout.setVisibility(View.VISIBLE);
        } else {
            umsParams.put("source", "0");
            mBinding.voiceLayout.setVisibility(View.INVISIBLE);

        }
        UmsAgentApiManager.onEventWithParams("xqClickSwitch", umsParams);
    }

    public void setOnCommitListener(OnCommitListener listener) {
        this.mListener=listener;
    }

    @Override
    public void onDestroyView() {
        // RecorderHelper is a shared instance, so the callbacks, which touch this dialog's
        // binding, are cleared before the view goes away.
        RecorderHelper.getmInstances().setCompleteListener(null);
        RecorderHelper.getmInstances().setTimeListener(null);
        RecorderHelper.getmInstances().setStatusListener(null);
        super.onDestroyView();
    }

    /**
     * Both methods receive the dialog itself, which stays open after a commit.
     */
    public interface OnCommitListener{
        void onCommitText(ReceiveGiftDialog dialog,String toTips);
        void onCommitVoice(ReceiveGiftDialog dialog,AudioBean audioBean);

    }

}
