/*
 * Stacks two answer cards, a text editor and a voice recorder, in one FrameLayout and submits
 * whichever the user completes as the answer to the question from "QA_INFO". The front card sits
 * shifted down by OFFSET_HEIGHT while the covered back card shows above it. Tapping the back card
 * runs switchCard, and if the front card already holds content, a confirm dialog warns that
 * switching discards it. Text goes straight to answerQa as type 0, while a recording is uploaded
 * first and its returned id is sent as type 2. Recorder time ticks reach the time label through
 * the main-looper handler.
 */
package com.yy.leopard.business.game.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.example.audiorecorder.model.AudioBean;
import com.example.audiorecorder.record.RecorderHelper;
import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseFragment;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.game.entity.QaInfo;
import com.yy.leopard.business.game.holder.AudioInfoHolder;
import com.yy.leopard.business.game.holder.GirlEditAudioHolder;
import com.yy.leopard.business.game.holder.GirlEditTextHolder;
import com.yy.leopard.business.game.model.GirlEditorModel;
import com.yy.leopard.databinding.FragmentGirlEditTextOrVoiceBinding;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.response.UploadVoiceResponse;
import com.yy.leopard.widget.dialog.ContentTwoButtonDialog;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;
import com.yy.leopard.widget.dialog.impl.CommonDialogListener;
import com.yy.util.ui.SoftKeyboardStateHelper;
import com.yy.util.date.DateUtil;

/**
 * 女用户编辑页面：文字、语音界面
 */
public class GirlEditTextOrVoiceFragment extends BaseFragment<FragmentGirlEditTextOrVoiceBinding> {


    /**
     * Text card. It is created first, so it starts at index 0 of the container as the back card.
     */
    private GirlEditTextHolder textHolder;
    /**
     * Voice card. It is added second, so it starts as the front card.
     */
    private GirlEditAudioHolder audioHolder;
    private GirlEditorModel model;
    private QaInfo qaInfo;
    /**
     * Message code that routes recorder time updates from the holder's listener to the handler.
     */
    private final int RECORDER_TIME = 1112;
    /**
     * Vertical shift of the front card, computed once from UIUtils.dip2px(66); switchCard animates
     * cards to and from this value.
     */
    private int OFFSET_HEIGHT = UIUtils.dip2px(66);

    /**
     * Bound to the main looper, so label updates posted from the recorder listener always run on
     * the UI thread, whichever thread sends them.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RECORDER_TIME:
                    long time = (long) msg.obj;
                    // A positive time reveals the label and a negative time hides it. Zero leaves
                    // the visibility as it is, and the text is refreshed in every case.
                    if ((time > 0) && mBinding.tvRecordTime.getVisibility() != View.VISIBLE) {
                        mBinding.tvRecordTime.setVisibility(View.VISIBLE);
                    } else if ((time < 0) && mBinding.tvRecordTime.getVisibility() == View.VISIBLE) {
                        mBinding.tvRecordTime.setVisibility(View.GONE);
                    }
                    // Shows the elapsed time as mm:ss, followed by a fixed "/00:30".
                    mBinding.tvRecordTime.setText((DateUtil.formatTime(time, "mm:ss")) + "/00:30");
                    break;
            }
        }
    };

    @Override
    public int getContentViewId() {
        return R.layout.fragment_girl_edit_text_or_voice;
    }

    @Override
    protected void initDataObserver() {
        model = ViewModelHelper.getViewModel(this, GirlEditorModel.class);
    }

    @Override
    public void initViews() {
        qaInfo = (QaInfo) getArguments().getSerializable("QA_INFO");
        // Order matters: the text card is added first and ends up behind. The voice card is then
        // pushed down by OFFSET_HEIGHT as the front card, and the cover goes on the text card as
        // the back one.
        addTextHolder();
        textHolder.setData(qaInfo);
        addAudioHolder();
        audioHolder.setData(qaInfo);
        audioHolder.getRootView().setTranslationY(OFFSET_HEIGHT);
        textHolder.showCover(true);
        keyBoard();
    }

    /**
     * 文字编辑view
     */
    private void addTextHolder() {
        textHolder = new GirlEditTextHolder(new GirlEditTextHolder.OnCommitTextListener() {
            @Override
            public void onCommit(String text) {
                // Text needs no upload step, so the loading dialog here covers only the answer
                // request.
                LoadingDialogUitl.showLoading(null, getChildFragmentManager(), false);
                // Answer type 0 carries the typed text itself as content.
                answerQa(qaInfo.getQueId(), 0, text);
            }
        });

        mBinding.flContainer.addView(textHolder.getRootView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    private void addAudioHolder() {
        //实例化声音编辑view
        audioHolder = new GirlEditAudioHolder(getActivity(), new AudioInfoHolder.RecorderTimeListener() {
            @Override
            public void time(long time) {
                // Each tick gets its own Message carrying the time boxed as a Long, which
                // handleMessage casts back to long.
                Message message = new Message();
                message.what = RECORDER_TIME;
                message.obj = time;
                handler.sendMessage(message);
            }
        }, new AudioInfoHolder.OnCommitListener() {

            @Override
            public void commit(AudioBean audioBean) {
                // This loading dialog spans both the audio upload and the answer request. Only the
                // failed-upload branch dismisses it here.
                LoadingDialogUitl.showLoading(null, getChildFragmentManager(), false);
                model.uploadAudio(audioBean).observe(GirlEditTextOrVoiceFragment.this, new Observer<UploadVoiceResponse>() {
                    @Override
                    public void onChanged(@Nullable UploadVoiceResponse uploadVoiceResponse) {
                        if (uploadVoiceResponse != null) {
                            // Answer type 2 carries the id returned by the voice upload, not the
                            // recording.
                            answerQa(qaInfo.getQueId(), 2, uploadVoiceResponse.getId());
                        } else {
                            // Null is a failed upload, which the model has toasted; she can try again.
                            LoadingDialogUitl.dismissLoading();
                        }
                    }
                });
            }
        }, new AudioInfoHolder.RecorderErrorListener() {
            @Override
            public void error(int state) {
                // State -3 is met by requesting recording permission with request code 1001. Every
                // other state only shows a generic error toast.
                if (state == -3) {
                    RecorderHelper.getmInstances().requestPermission(getActivity(), 1001);
                } else {
                    ToolsUtil.showToast("录音错误");
                }
            }
        });
        mBinding.flContainer.addView(audioHolder.getRootView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * 监听软键盘
     */
    private void keyBoard() {
        // While the soft keyboard is open, the text card is pinned to the top of the container and
        // the bottom spacer is hidden. Closing the keyboard pins the card back to the bottom and
        // shows the spacer again.
        new SoftKeyboardStateHelper(mBinding.getRoot()).addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeight) {
                //显示
                if (textHolder != null) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textHolder.getRootView().getLayoutParams();
                    params.gravity = Gravity.TOP;
                    textHolder.getRootView().setLayoutParams(params);
                }
                mBinding.viewBottom.setVisibility(View.GONE);
            }

            @Override
            public void onSoftKeyboardClosed() {
                if (textHolder != null) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textHolder.getRootView().getLayoutParams();
                    params.gravity = Gravity.BOTTOM;
                    textHolder.getRootView().setLayoutParams(params);
                }
                mBinding.viewBottom.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void initEvents() {
        // Tapping the text card moves it to the front and the voice card behind. If the text card
        // is already in front, switchCard returns at once and only the covers are set again.
        textHolder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断语音编辑器是否已填写完毕，填写完毕则弹出dialog
                if (audioHolder.getAudioResult() == null) {
                    switchCard(audioHolder.getRootView(), textHolder.getRootView());
                    textHolder.showCover(false);
                    audioHolder.showCover(true);
                } else {
                    ContentTwoButtonDialog contentTwoButtonDialog = ContentTwoButtonDialog.newInstance(ContentTwoButtonDialog.createArguments("确定", "取消", "切换回答模式，将丢失已编辑的内容\n确定继续切换吗？"));
                    contentTwoButtonDialog.setContentGravity(Gravity.CENTER);
                    contentTwoButtonDialog.setDialogListener(new CommonDialogListener() {
                        @Override
                        public void onConfirm(DialogFragment dialog) {
                            dialog.dismiss();
                            // The recording is cleared before the switch, so hasData and later
                            // taps see the voice card as empty.
                            audioHolder.setAudioResult(null);
                            switchCard(audioHolder.getRootView(), textHolder.getRootView());
                            textHolder.showCover(false);
                            audioHolder.showCover(true);
                        }

                        @Override
                        public void onCancel(DialogFragment dialog) {
                            dialog.dismiss();
                        }
                    });
                    contentTwoButtonDialog.showDialog(getChildFragmentManager());
                }
            }
        });
        // Mirror of the text card handler: tapping the voice card brings it forward, and non-empty
        // typed text triggers the same confirm dialog.
        audioHolder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断文字编辑器是否已填写完毕，填写完毕则弹出dialog
                if (TextUtils.isEmpty(textHolder.getContent())) {
                    switchCard(textHolder.getRootView(), audioHolder.getRootView());
                    textHolder.showCover(true);
                    audioHolder.showCover(false);
                } else {
                    ContentTwoButtonDialog contentTwoButtonDialog = ContentTwoButtonDialog.newInstance(ContentTwoButtonDialog.createArguments("确定", "取消", "切换回答模式，将丢失已编辑的内容\n确定继续切换吗？"));
                    contentTwoButtonDialog.setContentGravity(Gravity.CENTER);
                    contentTwoButtonDialog.setDialogListener(new CommonDialogListener() {
                        @Override
                        public void onConfirm(DialogFragment dialog) {
                            dialog.dismiss();
                            // The text is emptied before the switch, so hasData no longer counts
                            // it.
                            textHolder.setContent("");
                            switchCard(textHolder.getRootView(), audioHolder.getRootView());
                            textHolder.showCover(true);
                            audioHolder.showCover(false);
                        }

                        @Override
                        public void onCancel(DialogFragment dialog) {
                            dialog.dismiss();
                        }
                    });
                    contentTwoButtonDialog.showDialog(getChildFragmentManager());
                }
            }
        });
    }

    /**
     * @param outCard 移出的view
     * @param inCard  移入的view
     */
    public void switchCard(View outCard, View inCard) {
        // FrameLayout draws index 0 first, so that child is the back card. With the two cards
        // added in initViews, an outgoing card already at index 0 means the incoming card is
        // already in front, so nothing animates.
        if (mBinding.flContainer.getChildAt(0) == outCard) {
            return;
        }
        //设置由外到内进入
        ObjectAnimator animator_in = ObjectAnimator.ofFloat(inCard, "translationY", 0, OFFSET_HEIGHT).setDuration(300);
        //设置由里到外进入
        ObjectAnimator animator_out_in = ObjectAnimator.ofFloat(outCard, "translationY", outCard.getHeight(), 0).setDuration(300);
        //设置由里到外移出
        ObjectAnimator animator_out = ObjectAnimator.ofFloat(outCard, "translationY", OFFSET_HEIGHT, outCard.getHeight()).setDuration(300);
        // Runs in two 300 ms phases. First, the outgoing card slides from OFFSET_HEIGHT down by
        // its own height. When that ends, it is re-added at index 0 behind the other card. Then
        // the incoming card moves from 0 down to OFFSET_HEIGHT while the outgoing card rises from
        // its height back to 0, leaving the new front card shifted and the back card showing above
        // it.
        animator_out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing and re-adding at index 0 is what changes the drawing order; changing
                // the translation alone would leave the card on top.
                mBinding.flContainer.removeView(outCard);
                mBinding.flContainer.addView(outCard, 0);
                animator_in.start();
                animator_out_in.start();
            }
        });
        // Only the first phase starts here; the listener above starts the second phase when this
        // one ends.
        animator_out.start();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // recycle is called on the voice card only if it was created.
        if (audioHolder != null) {
            audioHolder.recycle();
        }
    }

    /**
     * True when there is typed text or a finished recording. A holder that is null counts as
     * having no data.
     */
    public boolean hasData() {
        String text = null;
        AudioBean audioBean = null;
        if (textHolder != null) {
            text = textHolder.getContent();
        }
        if (audioHolder != null) {
            audioBean = audioHolder.getAudioResult();
        }
        return !TextUtils.isEmpty(text) || audioBean != null;
    }

    private void answerQa(int queId, int answerType, String content) {
        // Shared by both answer paths. On a non-null response it sets RESULT_OK and finishes the
        // host activity.
        model.answerQa(queId, answerType, content).observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(@Nullable BaseResponse baseResponse) {
                if (baseResponse != null) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        });

    }
}
