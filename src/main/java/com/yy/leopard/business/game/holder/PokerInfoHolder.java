/*
 * Shows one card's answer (image, audio, video or text) with the poster's avatar and name, and
 * closes it after a countdown. refreshView copies fields from the model and fills the header
 * views. showAnimation scales the root view in, and only when that finishes do initData load the
 * media and countDownEvent start a once-per-second RxJava timer observed on the main thread. Each
 * tick works out the seconds left from the audio holder, the video player or a fixed 10-second
 * budget, shows the countdown once 10 or fewer seconds remain, and closes the view at 0 or when
 * the tick reaches delayedTime. finish stops the timer, releases the audio, stops the video and
 * reports the elapsed seconds to the dismiss listener, which is then cleared so it is called once.
 */
package com.yy.leopard.business.game.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.example.audiorecorder.model.AudioBean;
import com.hym.hymvideoview.CustomVideoView;
import com.renmevo.engine.bridge.socketio.temporary.TextSpanUtil;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.game.model.PokerInfoModel;
import com.yy.leopard.business.game.response.PokerBean;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.space.bean.MultiMediaBean;
import com.yy.leopard.comutils.RegexUtil;
import com.yy.leopard.databinding.FragmentPokerInfoBinding;
import com.yy.util.date.DateUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * 查看扑克详情
 *
 */
public class PokerInfoHolder extends BaseHolder<PokerInfoModel> implements View.OnClickListener, CustomVideoView.OnExtendVideoViewCallBack{

    private static final String EXTRA_SOURCE_FROM = "source_from";
    public static final String SOURCE_TURNOVER_NOTICE = "source_turnover_notice";//通知翻牌子页面
    public static final String SOURCE_HUDONG_GAME = "source_hudong_game";//互动游戏页面点击查看

    private FragmentPokerInfoBinding mBinding;
    /**
     * Countdown budget for images, text and unknown types; each tick shows maxSeconds minus the
     * number of ticks elapsed.
     */
    private int maxSeconds = 10;
    /**
     * Tick count at which the timer closes the view whatever the media; -1 never matches, because
     * ticks start at 0.
     */
    private int delayedTime = -1;  //延时关闭时间
    private float volume = 0.0F;  // 0.5f 声音开   0.0f 声音关
    private Disposable disposable;
    private PokerBean pokerBean;
    private String sourceFrom;
    private String userIcon;
    private long userId;
    private String userName;
    private int userSex;
    private AudioInfoHolder audioInfoHoler;
    /**
     * Holds the last seconds-left value from updataVideoProgress; a stored 1 makes later ticks
     * report 0.
     */
    int progress = 0;
    /**
     * Set when the first video frame renders; video ticks are skipped until then, so buffering
     * time does not consume the countdown.
     */
    private boolean videoBufferEnd;
    private OnDismissListener mListener;
    /**
     * Index of the latest timer tick, passed to the dismiss listener as the number of seconds
     * shown.
     */
    private int showTime;
    private FragmentActivity activity;
    /**
     * Set by finish, so showAnimation can skip starting the timer when initData has already closed
     * the view.
     */
    private boolean finished;

    public PokerInfoHolder(FragmentActivity activity) {
        this.activity=activity;
    }

    @Override
    protected View initView() {
        mBinding = (FragmentPokerInfoBinding) inflate(R.layout.fragment_poker_info);
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        pokerBean = getData().getPokerBean();
        sourceFrom = getData().getSourceFrom();
        userIcon = getData().getUserIcon();
        userId = getData().getUserId();
        userName = getData().getUserName();
        userSex = getData().getUserSex();

        // When the owner views the card from the interactive-game page, the close button is hidden
        // and only the countdown closes the view.
        if (userId == UserUtil.getUid() && SOURCE_HUDONG_GAME.equals(sourceFrom)) {
            mBinding.closeImage.setVisibility(View.GONE);
        } else {
            mBinding.closeImage.setVisibility(View.VISIBLE);
        }
        // A sex of 0 picks the male placeholder and any other value the female one; the same image
        // serves for both loading and error.
        int defalutImgRes = userSex == 0 ? R.mipmap.icon_man_default : R.mipmap.icon_woman_default;
        ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(activity, userIcon, mBinding.userPortraitImage, defalutImgRes, defalutImgRes);
        mBinding.usernameText.setText(userName);
        if(pokerBean!=null){
            mBinding.pokerDesText.setText(pokerBean.getQueName());
        }
    }

    /**
     * 注册点击事件
     */
    private void initData() {
        // initData runs only from showAnimation's end callback, so the media loads after the card
        // has scaled in.
        mBinding.videoVoiceImage.setOnClickListener(this);// 音量
        mBinding.closeImage.setOnClickListener(this);
        // 加载富媒体

        if(pokerBean!=null){
            // Types 0 and 4 both show ansInfo as text, and types 1 to 3 use ansFile; an unknown
            // type shows nothing, and the timer then uses the fixed 10-second budget.
            switch (pokerBean.getAnsType()) {
                case 1:
                    //0文字 1图片 2音频 3视频 4纯文本
                    loadImg(pokerBean.getAnsFile());
                    break;
                case 2:
                    loadAudio(pokerBean.getAnsFile());
                    break;
                case 3:
                    loadVideo(pokerBean.getAnsFile());
                    break;
                case 0:
                case 4:
                    loadTxt(pokerBean.getAnsInfo());
                    break;
                default:
                    break;
            }
        }

    }
    /**
     * 用来播放音频
     */
    private void loadAudio(final MultiMediaBean multiMediaBean) {
        // A null file shows a toast and closes at once; finish sets finished, so showAnimation
        // does not start the timer.
        if (multiMediaBean == null) {
            ToolsUtil.showErrorToast("富媒体文件为空");
            finish();
            return;
        }
        // A new holder is created on each call, and removeAllViews below drops any view added
        // earlier.
        audioInfoHoler = new AudioInfoHolder(activity);
        mBinding.audioLayout.removeAllViews();
        mBinding.audioLayout.setVisibility(View.VISIBLE);
        mBinding.audioLayout.setOnClickListener(this);
        // 音频
        View aView = audioInfoHoler.getRootView();
        // The play button loses its click handler, and the touch listener below makes the layout
        // consume any touch that reaches it.
        aView.findViewById(R.id.iv_play).setOnClickListener(null);
        mBinding.audioLayout.addView(aView);
        mBinding.audioLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        AudioBean audioBean = new AudioBean();
        audioBean.setLength((int) multiMediaBean.getTime());
        audioBean.setPath(multiMediaBean.getFileUrl());
        // Passes mode 1, and takes the length from the media's time cast to int.
        audioInfoHoler.setAudioResult(1, audioBean);

    }

    private void loadVideo(final MultiMediaBean multiMediaBean) {
        if (multiMediaBean == null) {
            ToolsUtil.showErrorToast("富媒体文件为空");
            finish();
            return;
        }
        mBinding.pokerVideoLayout.setVisibility(View.VISIBLE);
        // 封面
        mBinding.pokerVideoView.setThumbnail(activity, multiMediaBean.getFirstImagePath(),
                R.color.color_eaeaea);
        mBinding.pokerVideoView.setOnExtendVideoViewCallBack(this);
        mBinding.pokerVideoView.setVideoPath(multiMediaBean.getFileUrl());
        mBinding.pokerVideoView.startPlayback();

        mBinding.pokerVideoView.setNoBottomController(true);// 影藏底部显示栏
        mBinding.pokerVideoView.setReplayEnabled(false);
        // Playback starts muted; onRenderingStart applies the current toggle value once frames
        // appear.
        mBinding.pokerVideoView.setVolume(0.0f);
    }

    private void loadImg(final MultiMediaBean multiMediaBean) {
        if (multiMediaBean == null) {
            // A null image returns quietly, unlike audio and video, which close the view; the
            // timer still runs the 10-second budget.
            return;
        }

        String imgUrl = multiMediaBean.getFileUrl();
        mBinding.pokerPicImage.setVisibility(View.VISIBLE);
        ImageLoaderHelper.getInstance().loadFileTransformedWithPlaceholder(this.activity,imgUrl,mBinding.pokerPicImage,R.drawable.poker_img_default_bg,R.drawable.poker_img_default_bg,16);
    }

    private void loadTxt(final String txt) {
        mBinding.pokerContentText.setVisibility(View.VISIBLE);
        // Text longer than 5 chars that is not emoji gets 20dp, left-aligned; anything else gets
        // 40dp, centred, with 45dp top padding, so "hello" (exactly 5 chars) takes the large
        // style.
        if (txt.length() > 5 && !RegexUtil.isEmoji(txt)) {
            mBinding.pokerContentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0f);
            mBinding.pokerContentText.setGravity(Gravity.LEFT);
        } else {
            mBinding.pokerContentText.setPadding(0, UIUtils.dip2px(45), 0, 0);
            mBinding.pokerContentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 40f);//设置字体大小
            mBinding.pokerContentText.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        mBinding.pokerContentText.setText(txt);
   }


    /**
     * 倒计时事件
     */
    private void countDownEvent() {
        // Emits 0, 1, 2 and so on once a second, starting at once; results arrive on the main
        // thread, so the views can be changed in the consumer.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Recorded before any early return, so the dismiss callback gets the
                        // latest tick even while audio or video has not started.
                        showTime = aLong.intValue();
                        // The Long is unboxed for the comparison, so tick 5 matches a delayedTime
                        // of 5.
                        if (aLong == delayedTime) {
                            finish();
                            return;
                        }
                        int remaingTime = 0;
                        if (pokerBean != null && pokerBean.getAnsType() == 2) {
                            if (audioInfoHoler == null) {
                                return;
                            }
                            // Ticks are skipped until the audio is playing, so its countdown waits
                            // for playback.
                            if (!audioInfoHoler.isPlaying()) {
                                return;
                            }
                            remaingTime = audioInfoHoler.getRemaingTime();
                        } else if (pokerBean != null && pokerBean.getAnsType() == 3) {
                            remaingTime = updataVideoProgress();
                            // Skipped until the first frame has rendered, or while the duration is
                            // still unknown (-1).
                            if (!videoBufferEnd || remaingTime == -1) {
                                return;
                            }
                        } else {
                            // Fixed budget: tick 0 shows 10, and tick 10 shows 0, which triggers
                            // the delayed close.
                            remaingTime = (int) (maxSeconds - aLong);
                        }
                        // Longer audio or video shows no countdown until 10 or fewer seconds
                        // remain.
                        if (remaingTime <= 10) {
                            setCountDown(remaingTime);
                        }
                    }
                });
    }

    private int updataVideoProgress() {
        int current = mBinding.pokerVideoView.getCurrentPostion();
        int total = mBinding.pokerVideoView.getDuration();

        if (total == -1) {
            return -1;
        }
        // Both values are cut to whole seconds before subtracting: a total of 15000 and a current
        // of 12400 give 15 - 12 = 3.
        int sePosition = total / 1000 - current / 1000;
        // Once a tick has seen 1 second left, later ticks report 0, so the countdown reaches 0
        // even if the position stops short of the end.
        if (progress == 1) {// 播完了，等于0
            sePosition = 0;
        } else {
            progress = sePosition;// 正常播放
        }
        // At 0 the label reads total/total, so playback appears complete.
        if (sePosition == 0) {
            mBinding.videoTimeText.setText(DateUtil.formatTime(total, "mm:ss") + "/"
                    + DateUtil.formatTime(total, "mm:ss"));
        } else {
            mBinding.videoTimeText.setText(DateUtil.formatTime(current, "mm:ss") + "/"
                    + DateUtil.formatTime(total, "mm:ss"));
        }
        return sePosition;
    }

    /**
     * 动画显示
     */
    public void showAnimation() {
        PropertyValuesHolder scaleXProperty = PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f);
        PropertyValuesHolder scaleYProperty = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f);
        ObjectAnimator animation = ObjectAnimator.ofPropertyValuesHolder(getRootView(), scaleXProperty, scaleYProperty);
        // Camera distance is 16000 times the screen density, which is 32000 at density 2.
        float distance = 8000 * getRootView().getContext().getResources().getDisplayMetrics().density * 2;
        getRootView().setCameraDistance(distance);
        animation.setDuration(300);
        animation.setInterpolator(new LinearInterpolator());
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The root must already sit inside a ViewGroup parent; that parent is made visible
                // and kept transparent while the card scales in.
                super.onAnimationStart(animation);
                ((ViewGroup) getRootView().getParent()).setVisibility(View.VISIBLE);
                ((ViewGroup) getRootView().getParent()).setBackgroundResource(android.R.color.transparent);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ((ViewGroup) getRootView().getParent()).setBackgroundResource(R.color.color_9a000000);
                // The dim background is applied after scaling. finished is reset here so that a
                // media load in initData that closes the view can be detected before the timer
                // starts.
                finished = false;
                initData();
                if (!finished) {
                    countDownEvent();
                }
            }
        });
        animation.start();
    }

    /**
     * 设置倒计时文字
     *
     * @param countDown 倒计时的秒
     */
    private void setCountDown(int countDown) {
        mBinding.countdownText.setVisibility(View.VISIBLE);
        String str = countDown + "s 后窗口自动关闭";
        int start = 0;
        // Colours the digits plus "s": "9s ..." colours 2 chars and "10s ..." colours 3.
        int end = countDown >= 10 ? 3 : 2;
        mBinding.countdownText.setText(TextSpanUtil.getColorSpan(str, start, end, R.color.color_ffe509));
        if (countDown == 0) {
            // At 0 the view closes 500 ms later, so the final "0s" stays visible; new Handler()
            // binds to the current thread's looper, which is the main thread here.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 500);
        }
    }

    private void finish() {
        // Can be reached more than once (close click, timer tick, delayed post); the disposable,
        // audio holder and listener are nulled, so later calls do not dispose them or notify
        // again.
        finished = true;
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        if(null != audioInfoHoler) {
            audioInfoHoler.recycle();
            audioInfoHoler = null;
        }
        mBinding.pokerVideoView.stopPlay();
        if (null != mListener){
            // showTime is the last tick index, for example 7 after ticks 0 through 7.
            mListener.onDismiss(showTime);
            mListener = null;
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.iv_video_voice:// 声音
                // Switches between 0 and 0.5; the same field is reapplied in onRenderingStart.
                if (volume == 0.0f) {
                    volume = 0.5f;
                    mBinding.videoVoiceImage.setImageResource(R.mipmap.icon_voice_on);
                } else {
                    volume = 0.0f;
                    mBinding.videoVoiceImage.setImageResource(R.mipmap.icon_voice_off);
                }
                mBinding.pokerVideoView.setVolume(volume);

                break;
            case R.id.iv_close_pokerinfo:// 关闭
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart(MediaPlayer mp) {
    }

    /**
     * 缓冲开始
     */
    @Override
    public void onBufferingStart(MediaPlayer mp) {
    }

    /**
     * 缓冲结束
     */
    @Override
    public void onBufferingEnd(MediaPlayer mp) {
        // Muted here; the chosen volume returns in onRenderingStart.
        mBinding.pokerVideoView.setVolume(0.0f);
    }

    @Override
    public void onRenderingStart(MediaPlayer mp) {
        mBinding.pokerVideoView.setVolume(volume);
        // Lets video ticks in countDownEvent proceed.
        videoBufferEnd = true;
    }

    @Override
    public void onPause(MediaPlayer mp) {

    }

    @Override
    public void onScaleChange(boolean isFullscreen) {

    }

    public int getDelayedTime() {
        return delayedTime;
    }

    /**
     * Read on every tick, so a value set while the card is showing takes effect at that tick; a
     * tick count already passed never matches.
     */
    public void setDelayedTime(int delayedTime) {
        this.delayedTime = delayedTime;
    }

    public void setOnDismissListener(OnDismissListener listener){
        mListener = listener;
    }

    public interface OnDismissListener {
        /**
         * 关闭时回调
         * @param showTime 显示时长-->秒
         */
        void onDismiss(int showTime);
    }
}
