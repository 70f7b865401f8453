/*
 * Shows one user's answer to a poker-card question in a full-screen, non-cancellable dialog that
 * closes itself when a countdown runs out. newInstance packs the card and user fields into
 * arguments. onCreateView configures the window, then runs initViews, initData and initEvents in
 * that order, so views exist before data is bound and the timer starts last. initData picks a
 * text, image, audio or video presenter from the answer type, and the one-second timer derives the
 * remaining seconds from that same type, reading the audio holder or the video view. On destroy
 * the timer and players are released and the listener receives the last tick index.
 */
package com.yy.leopard.business.game.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.audiorecorder.model.AudioBean;
import com.hym.hymvideoview.CustomVideoView;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.game.holder.AudioInfoHolder;
import com.yy.leopard.business.game.response.PokerBean;
import com.yy.leopard.business.space.bean.MultiMediaBean;
import com.yy.leopard.comutils.RegexUtil;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.util.date.DateUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * 扑克牌回答内容弹窗
 */
public class PokerinfoFragment extends BaseDialogFragment implements View.OnClickListener, CustomVideoView.OnExtendVideoViewCallBack {
    private static final String EXTRA_SOURCE_FROM = "source_from";

    /**
     * Values for the source_from argument; only SOURCE_HUDONG_GAME changes behaviour, by hiding
     * the close button when the answer belongs to the current user.
     */
    public static final String SOURCE_TURNOVER_NOTICE = "source_turnover_notice";
    public static final String SOURCE_HUDONG_GAME = "source_hudong_game";

    private TextView tvUserName;
    private ImageView ivUserPortrait;
    private TextView tvPokerContent;
    private TextView tvPokerDes;
    private ImageView ivPokerPic;
    private TextView tvCountdown;
    private FrameLayout layoutAudio;
    private View layoutVideo;
    private TextView tvVideoTime;
    private ImageView ivVideoVoice;
    private CustomVideoView customVideoView;
    private ImageView ivClose;

    // 牌最大答题时间
    private int maxSeconds = 10;
    // 倒计时到此秒数时关闭弹窗
    private int delayedTime = -1;
    /**
     * Index of the latest timer tick, which starts at 0 one second after opening; it is reported
     * to mListener on destroy, so a dialog closed after five ticks reports 4.
     */
    private int showTime;   //当前牌展示时间
    private String sourceFrom;

    private long userId;
    private String userName;
    private String userIcon;
    private int userSex;

    /**
     * Volume applied to the video once rendering starts; the voice icon toggles it between 0 and
     * 0.5.
     */
    private float volume = 0f;

    private AudioInfoHolder audioInfoHoler;    //语音播放播放功能类
    /**
     * Arguments go through a Bundle so they survive fragment recreation; initData reads them back
     * under the same keys.
     */
    public static PokerinfoFragment newInstance(PokerBean pokerBean, long userId,
                                                String userName, String userIcon,
                                                int userSex, String sourceFrom) {

        PokerinfoFragment pokerinfoFragment = new PokerinfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("pokerBean", pokerBean);
        bundle.putLong("userId", userId);
        bundle.putString("userName", userName);
        bundle.putString("userIcon", userIcon);
        bundle.putInt("userSex", userSex);
        bundle.putString(EXTRA_SOURCE_FROM, sourceFrom);
        pokerinfoFragment.setArguments(bundle);
        return pokerinfoFragment;
    }

    private PokerBean pokerBean;
    private OnDismissListener mListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#9A000000")));

        // Together with the back-key listener in initEvents, this leaves only the close icon, the
        // countdown, delayedTime or a missing media file to close the dialog.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.polerInfoAnim;
        View view = inflater.inflate(R.layout.fragment_poker_info, container, false);
        initViews(view);
        initData();
        initEvents();
        return view;
    }

    @Override
    public void onResume() {
        // The window is stretched to match parent in both directions on every resume, before
        // super.onResume runs.
        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes(); //获取对话框当前的参数值
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);
        super.onResume();
    }

    public void initViews(View view) {
        tvUserName = view.findViewById(R.id.tv_username);
        ivUserPortrait = view.findViewById(R.id.iv_user_portrait);

        tvPokerContent = view.findViewById(R.id.tv_poker_content);
        tvPokerDes = view.findViewById(R.id.tv_poker_des);
        ivPokerPic = view.findViewById(R.id.iv_poker_pic);

        tvCountdown = view.findViewById(R.id.tv_countdown);

        layoutAudio = view.findViewById(R.id.layout_audio);

        layoutVideo = view.findViewById(R.id.layout_poker_video);
        tvVideoTime = view.findViewById(R.id.tv_video_time);
        ivVideoVoice = view.findViewById(R.id.iv_video_voice);
        customVideoView = view.findViewById(R.id.vv_poker_video);

        ivClose = view.findViewById(R.id.iv_close_pokerinfo);
    }

    private void initData() {
        Bundle bundle = getArguments();
        // Without arguments there is nothing to show, so the dialog dismisses and returns before
        // any field is read.
        if (bundle == null) {
            dismiss();
            return;
        }
        pokerBean = bundle.getParcelable("pokerBean");
        userId = bundle.getLong("userId");
        userName = bundle.getString("userName");
        userIcon = bundle.getString("userIcon");
        userSex = bundle.getInt("userSex");
        sourceFrom = bundle.getString(EXTRA_SOURCE_FROM);

        // A viewer looking at their own answer inside the game cannot close it early and must wait
        // out the countdown.
        if (userId == UserUtil.getUid() && SOURCE_HUDONG_GAME.equals(sourceFrom)) {
            ivClose.setVisibility(View.GONE);
        } else {
            ivClose.setVisibility(View.VISIBLE);
        }

        int manDefault=R.mipmap.icon_man_default;
        int womanDefault=R.mipmap.icon_woman_default;

        // Sex 0 uses the male placeholder and every other value uses the female one; the same id
        // serves as both the loading and the error image.
        int defaultIconId=userSex==0 ? manDefault : womanDefault;

        ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(getContext(),userIcon,ivUserPortrait,defaultIconId,defaultIconId);
        tvUserName.setText(userName);
        if (pokerBean != null) {
            tvPokerDes.setText(pokerBean.getQueName());
            //展示答案内容
            switch (pokerBean.getAnsType()) {
                // Types 0 and 4 both render ansInfo as text, and types 1 to 3 read ansFile; any
                // other type leaves the card body empty while the timer runs the plain ten-second
                // countdown.
                case 0: //文字
                case 4:
                    loadTxt(pokerBean.getAnsInfo());
                    break;
                case 1: //图片
                    loadImg(pokerBean.getAnsFile());
                    break;
                case 2: //语音
                    loadAudio(pokerBean.getAnsFile());
                    break;
                case 3: //视频
                    loadVideo(pokerBean.getAnsFile());
                    break;
                default:
                    break;
            }
        }
    }

    public void initEvents() {
        countDownEvent();
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key for both press and release, so it never
                // reaches the dialog; other keys pass through.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        ivVideoVoice.setOnClickListener(this);
        ivClose.setOnClickListener(this);

    }


    //展示语音
    private void loadAudio(MultiMediaBean multiMediaBean) {
        if (multiMediaBean != null) {
            audioInfoHoler = new AudioInfoHolder(getActivity());
            layoutAudio.removeAllViews();
            layoutAudio.setVisibility(View.VISIBLE);
            layoutAudio.setOnClickListener(this);
            View view = audioInfoHoler.getRootView();
            View playView = view.findViewById(R.id.iv_play);
            playView.setOnClickListener(null);
            layoutAudio.addView(view);
            layoutAudio.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
            // The bean's time is cast to int for the audio length; while the audio plays, the
            // holder's remaining time drives the countdown.
            AudioBean audioBean = new AudioBean();
            audioBean.setLength((int) multiMediaBean.getTime());
            audioBean.setPath(multiMediaBean.getFileUrl());
            audioInfoHoler.setAudioResult(1, audioBean);
        } else {
            // A missing audio or video file shows a tip and closes the dialog at once.
            ToolsUtil.showTip("\u5bcc\u5a92\u4f53\u6587\u4ef6\u4e3a\u7a7a");
            dismiss();
        }
    }

    //展示视频
    private void loadVideo(MultiMediaBean multiMediaBean) {
        if (multiMediaBean != null) {
            // Playback starts muted and without a bottom controller; the countdown stays idle
            // until onRenderingStart sets videoBufferEnd.
            layoutVideo.setVisibility(View.VISIBLE);
            //设置缩略图
            customVideoView.setThumbnail(getContext(), multiMediaBean.getFirstImagePath(), R.color.color_eaeaea);
            //监听缓存状态回调
            customVideoView.setOnExtendVideoViewCallBack(this);
            //视频地址
            String videoPath = multiMediaBean.getFileUrl();
            //设置视频要播放的路径
            customVideoView.setVideoPath(videoPath);
            customVideoView.startPlayback();
            customVideoView.setNoBottomController(true);
            customVideoView.setOpenAudio(false);
            customVideoView.setVolume(0);
        } else {
            ToolsUtil.showTip("\u5bcc\u5a92\u4f53\u6587\u4ef6\u4e3a\u7a7a");
            dismiss();
        }
    }

    //展示图片
    private void loadImg(MultiMediaBean multiMediaBean) {
        // Unlike audio and video, a missing image leaves the dialog open with an empty card body.
        if (multiMediaBean == null) {
            return;
        }
        String url = multiMediaBean.getFileUrl();
        ivPokerPic.setVisibility(View.VISIBLE);
        ImageLoaderHelper.getInstance().loadFileTransformedWithPlaceholder(getContext(),url,ivPokerPic,(R.drawable.poker_img_default_bg),(R.drawable.poker_img_default_bg),16);
    }


    //展示文字
    private void loadTxt(String text) {
        // text must be non-null. For example, "hello" has length 5, so it gets the large, centred
        // 40 dip style with 45 dp of top padding; a six-character sentence drops to 20 dip,
        // left-aligned; emoji text of any length stays large and centred.
        tvPokerContent.setVisibility(View.VISIBLE);
        //内容长度大于5，并且不匹配规则时
        if (text.length() > 5 && !RegexUtil.isEmoji(text)) {
            //当文字内容太长时。让文字靠左处理
            tvPokerContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tvPokerContent.setGravity(Gravity.LEFT);
        } else {
            tvPokerContent.setPadding(0, UIUtils.dip2px(45), 0, 0);
            tvPokerContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 40);
            tvPokerContent.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        tvPokerContent.setText(text);
    }

    private Disposable disposable;

    /**
     * 每秒更新倒计时
     */
    private void countDownEvent() {
        // interval(1, 1, SECONDS) emits 0 after one second, then 1, 2 and so on each second,
        // delivered on the main thread; the disposable is kept so onDestroy can stop it.
        disposable = Observable.interval(1, 1, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // delayedTime defaults to -1, which no tick index matches, so this close stays off
                // until setDelayedTime supplies an index; with 3, the dialog closes on the fourth
                // tick, about four seconds in.
                showTime = aLong.intValue();
                //到达指定秒数时关闭弹窗
                if (aLong == delayedTime) {
                    PokerinfoFragment.this.dismiss();
                }
                int countdownTime = 0;
                if (pokerBean != null && pokerBean.getAnsType() == 2) {
                    // Audio ticks are skipped while the holder is absent or paused, so the
                    // countdown freezes rather than advancing.
                    if (audioInfoHoler == null) return;
                    if (!audioInfoHoler.isPlaying()) return;

                    //如果是音频，仅在播放中时计时
                    countdownTime = audioInfoHoler.getRemaingTime();

                } else if (pokerBean != null && pokerBean.getAnsType() == 3) {
                    //在视频"开始播放"时开始计时
                    countdownTime = updataVideoProgress();
                    // Ticks are skipped until rendering has started and the duration is known.
                    if(!videoBufferEnd || countdownTime==-1){
                        return;
                    }
                } else {
                    // Plain countdown: tick 0 shows 10, and tick 10 shows 0 and schedules the
                    // close, so a text or image card closes about 11.5 s after opening.
                    countdownTime = (int) (maxSeconds - aLong);
                }
                // Longer audio or video remainders are not shown until they fall to ten seconds.
                if (countdownTime <= 10) {
                    setCountDown(countdownTime);
                }
            }
        });
    }


    /**
     * Remaining-seconds value latched by updataVideoProgress; once it holds 1, it is never
     * overwritten.
     */
    int progress = 0;

    /**
     * Returns the video's remaining whole seconds and refreshes the elapsed/total label; it
     * returns -1 while the duration is unknown.
     */
    private int updataVideoProgress() {
        int time = customVideoView.getCurrentPostion();
        int total = customVideoView.getDuration();
        if(total==-1){
            return -1;
        }

        // Both positions are truncated to whole seconds before subtracting: a total of 15400 ms
        // and a position of 6200 ms give 15 - 6 = 9.
        int currtTime = total / 1000 - time / 1000;

        // After one call has returned 1, every later call returns 0, so the countdown reaches 0
        // and the dialog closes even if the reported position stops short of the duration; with a
        // total of 15400 ms, position 14200 ms gives 1 and the next tick gives 0.
        if (progress == 1) {
            currtTime = 0;
        } else {
            progress = currtTime;
        }

        // At zero the label shows the total on both sides, so it reads as finished.
        if (currtTime == 0) {
            tvVideoTime.setText(DateUtil.format(total, "mm:ss") + "/" + DateUtil.format(total, "mm:ss"));
        } else {
            tvVideoTime.setText(DateUtil.format(time, "mm:ss") + "/" + DateUtil.format(total, "mm:ss"));
        }
        return currtTime;
    }



    /**
     * 设置倒计时显示时间
     */
    private void setCountDown(int time) {
        tvCountdown.setVisibility(View.VISIBLE);
        String content = time + "s \u540e\u7a97\u53e3\u81ea\u52a8\u5173\u95ed";
        // Number of digits to highlight; the coloured span covers the digits plus the following
        // "s", for example 0 to 2 for 9 and 0 to 3 for 10.
        int prefixLength = 1;
        if (time >= 10) {
            prefixLength = 2;
        }

        CharSequence spannableString = com.renmevo.engine.bridge.socketio.temporary.TextSpanUtil.getColorText(content, 0, prefixLength + 1, R.color.color_ffe509);
        tvCountdown.setText(spannableString);
        // Reaching zero closes the dialog after a short delay, so the final 0 stays visible; the
        // Handler binds to the current thread, which is the main thread here because of observeOn.
        if (time == 0) {
            //延迟500毫秒关闭窗口
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 500);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close_pokerinfo:
                dismiss();
                break;
            case R.id.iv_video_voice://音量切换
                // Volume toggles between mute and half, and the new value goes straight to the
                // player.
                if (volume == 0) {
                    volume = 0.5f;
                    ivVideoVoice.setImageResource(R.mipmap.icon_voice_on);
                } else {
                    volume = 0f;
                    ivVideoVoice.setImageResource(R.mipmap.icon_voice_off);
                }
                customVideoView.setVolume(volume);
                break;
        }
    }

    @Override
    public void onStart(MediaPlayer mp) {

    }

    @Override
    public void onPause(MediaPlayer mp) {

    }

    @Override
    public void onScaleChange(boolean isFullscreen) {

    }

    /**
     * 监听视频播放缓存状态
     */

    private boolean videoBufferEnd;

    @Override
    public void onRenderingStart(MediaPlayer mp) {
        //当视频缓冲完毕，就可以进行 视频播放进度的计算
       customVideoView.setVolume(volume);
       // Video countdown ticks are ignored until this flag is set; the chosen volume is applied
       // here because playback began muted.
       videoBufferEnd = true;
    }

    @Override
    public void onBufferingStart(MediaPlayer mp) {

    }

    @Override
    public void onBufferingEnd(MediaPlayer mp) {
        customVideoView.setVolume(0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Tick index at which the timer closes the dialog; it takes effect only if set before the
     * timer reaches that index.
     */
    public int getDelayedTime() {
        return delayedTime;
    }

    public void setDelayedTime(int delayedTime) {
        this.delayedTime = delayedTime;
    }

    @Override
    public void onDestroy() {
        // Teardown order: stop the timer so no tick touches released views, free the audio holder,
        // report showTime, then stop video playback.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (audioInfoHoler!=null){
            audioInfoHoler.recycle();
        }
        if (mListener != null) {
            mListener.onDismiss(showTime);
        }
        //手动停止播放
        customVideoView.stopPlay();
        super.onDestroy();
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.mListener = listener;
    }

    public interface OnDismissListener {
        void onDismiss(int time);
    }
}
