/*
 * Runs the male profile questionnaire one question at a time. initDataObserver asks
 * BoyCompleteInfoModel for the questions; each non-null result resets `step` to 1 and calls
 * showQuestion, which swaps a choice holder or a voice holder into flContainer with a 300 ms fade.
 * A choice answer is recorded with addAnswer and moves to the next question. A voice answer is
 * uploaded, recorded and then submitted at once, and the skip button also submits. The
 * canClickBack extra controls the back arrow and the back key, sets the 2/1 source value sent with
 * the upload and the submission, and decides whether finishing goes through MatchActivity.
 */
package com.yy.leopard.business.game.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.example.audiorecorder.model.AudioBean;
import com.example.audiorecorder.record.RecorderHelper;
import com.example.audiorecorder.utils.PermissionsUtil;
import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.game.entity.QaInfo;
import com.yy.leopard.business.game.holder.AudioInfoHolder;
import com.yy.leopard.business.game.holder.ChoiceQuestionHolder;
import com.yy.leopard.business.game.model.BoyCompleteInfoModel;
import com.yy.leopard.business.game.response.GetAllStatusResponse;
import com.yy.leopard.business.game.response.GetQAInfoResponse;
import com.yy.leopard.business.match.MatchActivity;
import com.yy.leopard.comutils.SpanUtils;
import com.yy.leopard.databinding.ActivityBoyCompleteInfoBinding;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.response.UploadVoiceResponse;
import com.yy.leopard.widget.dialog.ContentTwoButtonDialog;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;
import com.yy.leopard.widget.dialog.impl.CommonDialogListener;
import com.yy.util.date.DateUtil;

/**
 * 男生完善资料问卷
 */
public class BoyCompleteInfoActivity extends BaseActivity<ActivityBoyCompleteInfoBinding> implements View.OnClickListener {
    /**
     * One-based index of the current question, bounded by 1 and the question count; showQuestion
     * is always given step - 1.
     */
    private int step;
    private QaInfo qaInfo;// 当前题目
    private static final String CAN_CLICK_BACK = "CAN_CLICK_BACK";// 是否可以点击后退键
    private boolean canClickBack;
    private ChoiceQuestionHolder choiceQuestionHolder;
    private AudioInfoHolder audioInfoHolder;
    /**
     * Request code shared by every RecorderHelper permission request here and matched again in
     * onRequestPermissionsResult.
     */
    private int PERMISSION_CODE = 1001;// 相关权限

    public static void openActivity(Fragment fragment, boolean canClickBack) {
        Intent intent = new Intent(fragment.getActivity(), BoyCompleteInfoActivity.class);
        intent.putExtra(CAN_CLICK_BACK, canClickBack);
        fragment.startActivity(intent);
    }

    public static void openActivity(FragmentActivity fragmentActivity, boolean canClickBack) {
        Intent intent = new Intent(fragmentActivity, BoyCompleteInfoActivity.class);
        intent.putExtra(CAN_CLICK_BACK, canClickBack);
        fragmentActivity.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_boy_complete_info;
    }

    @Override
    public void initViews() {
        // Defaults to false when the extra is absent, which hides the back arrow and makes
        // onKeyDown swallow the back key.
        canClickBack = getIntent().getBooleanExtra(CAN_CLICK_BACK, false);
        mBinding.ivBack.setVisibility(canClickBack ? View.VISIBLE : View.GONE);
        mBinding.textView7.setText(com.yy.leopard.bizutils.ToolsUtil.getAppName() + "小助手");
    }

    @Override
    public void initEvents() {
        mBinding.tvPreview.setOnClickListener(this);
        mBinding.tvSkip.setOnClickListener(this);
        mBinding.ivBack.setOnClickListener(this);
    }

    private void addChoiceHolder() {
        // Created once and reused. The listener reads the `qaInfo` field when tapped, so the
        // answer goes to whichever question is showing at that moment.
        if (choiceQuestionHolder == null) {// 选择题布局的管理类
            choiceQuestionHolder = new ChoiceQuestionHolder(new ChoiceQuestionHolder.OnChooseListener() {
                @Override
                public void onChoose(int position) {// 选择题选择监听
                    UmsAgentApiManager.onQuestionChoose(qaInfo.getQueId(), position);
                    // Type 4 is the same value showQuestion treats as a choice question; the
                    // answer is the zero-based option position as a string, e.g. the third option
                    // gives "2".
                    model.addAnswer(qaInfo.getQueId(), 4, position + "");
                    nextQuestion();// 进入下一题
                }
            });
        }
        mBinding.tvNotify.setText("快来完善你的资料吧!\n能帮你更有效地获得女性的青睐哦");
        // Clearing the container detaches the audio holder's root, so its getParent() becomes
        // null, and showQuestion relies on that to know which layout is showing.
        mBinding.flContainer.removeAllViews();// 把布局容器的布局全部清除
        mBinding.flContainer.addView(choiceQuestionHolder.getRootView());
    }

    /**
     * 下一题
     */
    private void nextQuestion() {
        // At the last question `step` already equals the count, so nothing moves. With 3 questions
        // and step 3, only checkBtn runs and the skip button stays visible.
        if (step < model.getmData().getValue().getQaInfo().size()) {// 第几题 < 总题数 自增
            step++;
            // 设置问卷的进度
            mBinding.stepView.changeStep(step);
            showQuestion(step - 1);
        }
        checkBtn();// 判断是否显示上一题、跳过按钮
    }

    /**
     * 展示哪个题目
     */
    private void showQuestion(int index) {
        // 获取问题数据
        qaInfo = model.getmData().getValue().getQaInfo().get(index);
        // 问题文案替换
        if (TextUtils.isEmpty(mBinding.tvQuestion.getText().toString())) {
            // Only the first question finds the text view empty; it gets its text directly and is
            // revealed without a fade-out.
            mBinding.tvQuestion.setText(qaInfo.getQueInfo());
            showQuestionAnim(qaInfo);// 展示问题动画
        } else {
            // Every later question fades the old text out first; hideQuestionAnim sets the new
            // text only when that fade ends.
            hideQuestionAnim(qaInfo);
        }
        // Only queType 4 (choice) and 2 (voice) are handled; any other type leaves the container
        // and its options as they were.
        if (qaInfo.getQueType() == 4) {// 选择题
            // The choice layout is attached only after the audio root has faded out over 300 ms,
            // so the two never share the container.
            if (audioInfoHolder != null && audioInfoHolder.getRootView().getParent() != null) {
                // 语音题消失 添加选择题布局
                ObjectAnimator animator = ObjectAnimator.ofFloat(audioInfoHolder.getRootView(), "alpha", 1, 0).setDuration(300);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        addChoiceHolder();
                    }
                });
                animator.start();
            } else if (choiceQuestionHolder == null || choiceQuestionHolder.getRootView().getParent() == null) {
                addChoiceHolder();
            }
            // 展示不同题目的选项
            choiceQuestionHolder.setData(qaInfo.getQueItemList());
        } else if (qaInfo.getQueType() == 2) {// 语音题
            // Mirror of the choice branch: the choice root fades out first, and the voice layout
            // and its entry animation come in when the fade ends.
            if (choiceQuestionHolder != null && choiceQuestionHolder.getRootView().getParent() != null) {
                // 选择题消失 添加语音题布局
                ObjectAnimator animator = ObjectAnimator.ofFloat(choiceQuestionHolder.getRootView(), "alpha", 1, 0).setDuration(300);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        addAudioHolder();
                        audioInfoHolder.showAnim();
                    }
                });
                animator.start();
            } else {
                // Adds and animates the voice layout only when it is not already attached, so an
                // attached layout does not replay the animation.
                if (audioInfoHolder == null || audioInfoHolder.getRootView().getParent() == null) {
                    addAudioHolder();
                    audioInfoHolder.showAnim();
                }
            }
        }
    }

    /**
     * 上一题、跳过按钮的隐藏显示
     */
    private void checkBtn() {
        // Also called after nextQuestion and previewQuestion, so the buttons follow `step` after
        // each move.
        mBinding.tvPreview.setVisibility(step > 1 ? View.VISIBLE : View.GONE);// 第一题不显示上一题
        // Visible only on the final question, e.g. step 4 of 4; there it lets the user submit the
        // answers.
        mBinding.tvSkip.setVisibility(step == model.getmData().getValue().getQaInfo().size() ? View.VISIBLE : View.GONE);// 最后一题显示跳过（提交）
    }

    /**
     * 展示问题动画
     */
    private void showQuestionAnim(QaInfo qaInfo) {
        // Resets the mask to full width because the previous reveal left its scaleX at 0.
        mBinding.viewQuestionMask.setScaleX(1);// 缩放动画 x 轴
        // With the pivot at the right edge, scaling from 1 to 0 collapses the mask toward its
        // right side.
        mBinding.viewQuestionMask.setPivotX(mBinding.viewQuestionMask.getWidth());// 缩放中心设在右侧
        // Undoes the alpha 0 that hideQuestionAnim leaves behind after its fade-out.
        mBinding.tvQuestion.setAlpha(1);
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.viewQuestionMask, "scaleX", 1f, 0f);
        animator.setDuration(300);
        animator.start();
    }

    /**
     * 隐藏旧问题后展示新问题
     */
    private void hideQuestionAnim(QaInfo qaInfo) {
        // The fade-out runs first and the end listener swaps in the text of the passed qaInfo, so
        // the old and new questions are never blended.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.tvQuestion, "alpha", 1f, 0f).setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            // 隐藏问题
            @Override
            public void onAnimationEnd(Animator animation) {
                // 修改问题，让新问题展示
                mBinding.tvQuestion.setText(qaInfo.getQueInfo());
                // 展示问题
                showQuestionAnim(qaInfo);
            }
        });
        animator.start();
    }

    /**
     * Asks for the recording permission every time the voice layout is attached, not only when the
     * holder is first created.
     */
    private void addAudioHolder() {
        // 1、申请权限
        RecorderHelper.getmInstances().requestPermission(this, PERMISSION_CODE);
        if (audioInfoHolder == null) {
            audioInfoHolder = new AudioInfoHolder(this);
            // 2、录制完成需要做什么
            audioInfoHolder.setCommitListener(new AudioInfoHolder.OnCommitListener() {
                //录制完成
                @Override
                public void commit(AudioBean audioBean) {
                    uploadAudio(audioBean);
                }
            });

            // 3、获取当前录制时间
            audioInfoHolder.setRecorderTimeListener(new AudioInfoHolder.RecorderTimeListener() {
                // 录制时间回调
                @Override
                public void time(long time) {
                    Message message = new Message();
                    message.what = RECORDER_TIME;
                    message.obj = time;
                    // The handler is bound to the main looper, so the label is updated on the UI
                    // thread whatever thread reports the time.
                    handler.sendMessage(message);// 发送到主线程处理
                }
            });
            // 4、录音错误回调
            audioInfoHolder.setRecorderErrorListener(new AudioInfoHolder.RecorderErrorListener() {
                @Override
                public void error(int type) {
                    // Error type -3 asks for the permission again through the same request code;
                    // every other type only shows a toast.
                    if (type == -3) {//权限错误
                        RecorderHelper.getmInstances().requestPermission(BoyCompleteInfoActivity.this, PERMISSION_CODE);
                    } else {
                        com.yy.leopard.bizutils.ToolsUtil.showToast("录音错误");
                    }
                }
            });
        }
        mBinding.tvNotify.setText("唱一句歌或者说几句话！\n用你磁性的声音打动女生吧~");
        mBinding.flContainer.removeAllViews();
        // 水平居中
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The top margin is a negative 25 dp converted to pixels, which pulls the layout upward
        // inside the container.
        layoutParams.setMargins(0, UIUtils.dip2px(-25), 0, 0);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

        mBinding.flContainer.addView(audioInfoHolder.getRootView(), layoutParams);
    }

    /**
     * 上传语音
     */
    private void uploadAudio(AudioBean audioBean) {
        // commitAns runs after both success and failure, so a failed upload still submits the
        // answers already recorded, just without a voice answer.
        LoadingDialogUitl.showLoading(null, getSupportFragmentManager(), false);
        model.uploadAudio(audioBean).observe(this, new Observer<UploadVoiceResponse>() {
            @Override
            public void onChanged(@Nullable UploadVoiceResponse uploadVoiceResponse) {
                if (uploadVoiceResponse != null && !TextUtils.isEmpty(uploadVoiceResponse.getId())) {
                    // Source value 2 when opened with back allowed, otherwise 1; commitAns sends
                    // the same value.
                    UmsAgentApiManager.onVoiceUploadSuccess(canClickBack ? 2 : 1);
                    com.yy.leopard.bizutils.ToolsUtil.showToast("语音上传成功");
                    model.addAnswer(qaInfo.getQueId(), 2, uploadVoiceResponse.getId());// 答案id是语音id
                } else {
                    com.yy.leopard.bizutils.ToolsUtil.showToast("语音上传失败");
                }
                commitAns();
            }
        });
    }

    /**
     * Message code that the recorder-time listener sets and the handler matches.
     */
    private int RECORDER_TIME = 1002;
    // 显示录制时间
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == RECORDER_TIME) {
                long time = (long) msg.obj;
                // A positive time shows the label and a negative one hides it; zero leaves its
                // visibility unchanged, but the text is still updated.
                if (time > 0 && mBinding.tvRecordTime.getVisibility() != View.VISIBLE) {
                    mBinding.tvRecordTime.setVisibility(View.VISIBLE);
                } else if (time < 0 && mBinding.tvRecordTime.getVisibility() == View.VISIBLE) {
                    mBinding.tvRecordTime.setVisibility(View.GONE);
                }
                // The elapsed time is formatted as "mm:ss" and followed by the fixed text
                // "/00:30".
                mBinding.tvRecordTime.setText(DateUtil.format(time, "mm:ss") + "/00:30");
            }
        }
    };

    @Override
    protected void initDataObserver() {
        // `model` is assigned here and read by every other method, so none of them may run before
        // this.
        model = ViewModelHelper.getViewModel(this, BoyCompleteInfoModel.class);
        // 问题数据
        model.getmData().observe(this, new Observer<GetQAInfoResponse>() {
            @Override
            public void onChanged(@Nullable GetQAInfoResponse getQAInfoResponse) {
                // Every non-null emission restarts at question 1 and resets the dot count to the
                // number of questions.
                if (getQAInfoResponse != null) {
                    mBinding.stepView.setPointCount(getQAInfoResponse.getQaInfo().size());//问卷圆点数量
                    step = 1;
                    mBinding.stepView.setStep(step);
                    showQuestion(step - 1);// 展示下标是 0 的问卷
                }
            }
        });
        LoadingDialogUitl.showLoading(null, getSupportFragmentManager(), false);
        model.requestData();
    }

    private BoyCompleteInfoModel model;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_preview:
                previewQuestion();
                break;
            case R.id.tv_skip:
                skipQuestion();
                break;
        }
    }

    /**
     * 提交已经回答的问题
     */
    private void commitAns() {
        // Submits the answers added so far with addAnswer; the source value follows canClickBack
        // as in uploadAudio.
        model.answerQa(canClickBack ? 2 : 1).observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(@Nullable BaseResponse response) {
                // Status 0 is success; any other status shows the server's toast message and the
                // activity stays open.
                if (response.getStatus() == 0) {
                    com.yy.leopard.bizutils.ToolsUtil.showToast("提交成功");
                    //可以点击后退，请求匹配状态进行匹配
                    if (canClickBack) {
                        // Finishing waits for the status response, so MatchActivity is started
                        // with it before this screen closes.
                        model.requestAllStatus().observe(BoyCompleteInfoActivity.this, new Observer<GetAllStatusResponse>() {
                            @Override
                            public void onChanged(@Nullable GetAllStatusResponse getAllStatusResponse) {
                                MatchActivity.startActivity(BoyCompleteInfoActivity.this, getAllStatusResponse);
                                finish();
                            }
                        });
                    } else {
                        finish();
                    }
                } else {
                    com.yy.leopard.bizutils.ToolsUtil.showToast(response.getToastMsg());
                }
            }
        });
    }

    /**
     * 跳过剩余题目并提交
     */
    private void skipQuestion() {
        // Submits only the answers recorded so far; the questions that were skipped are sent
        // without answers.
        LoadingDialogUitl.showLoading(null, getSupportFragmentManager(), false);
        commitAns();
    }

    /**
     * 上一题
     */
    private void previewQuestion() {
        // The first question has no previous one, so step 1 is not reduced, while checkBtn still
        // refreshes the buttons.
        if (step > 1) {// 不是第一题则回退
            step--;
            mBinding.stepView.changeStep(step);
            showQuestion(step - 1);
        }
        checkBtn();// 判断是否显示上一题、跳过按钮
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_CODE) {// 当前权限是麦克风权限
            //权限回调
            boolean[] result = PermissionsUtil.onRequestPermissionsResult(this, permissions, grantResults);
            // The settings dialog appears only when PermissionsUtil returns false in its first
            // flag and true in its second.
            if (!result[0] && result[1]) {//权限被拒绝
                ContentTwoButtonDialog contentTwoButtonDialog = ContentTwoButtonDialog.newInstance(ContentTwoButtonDialog.createArguments("去设置", "取消", new SpanUtils().append("在 ").append("设置-应用程序-" + com.yy.leopard.bizutils.ToolsUtil.getAppName() + "-权限").setForegroundColor(Color.parseColor("#ff8383")).append(" 中开启\n麦克风，以正常使用语音功能").create()));
                contentTwoButtonDialog.setContentGravity(Gravity.CENTER);
                contentTwoButtonDialog.setDialogListener(new CommonDialogListener() {
                    @Override
                    public void onConfirm(DialogFragment dialogFragment) {
                        dialogFragment.dismiss();
                        // 跳转到应用设置界面
                        Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
                        startActivity(settingsIntent);
                    }

                    @Override
                    public void onCancel(DialogFragment dialogFragment) {
                        dialogFragment.dismiss();
                    }
                });
                contentTwoButtonDialog.showDialog(getSupportFragmentManager());
            }
        }
        // Runs for every request code, including after the dialog has been shown.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no voice question was ever shown, so there is nothing to release then.
        if (audioInfoHolder != null) {
            audioInfoHolder.recycle();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is consumed, and only when back is not allowed; all other keys go to
        // the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && !canClickBack) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
