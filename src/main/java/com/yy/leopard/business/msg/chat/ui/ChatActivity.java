/*
 * Chat screen for a single conversation partner, whose MessageInboxBean arrives in the intent. It
 * loads that partner's messages through ChatModel and shows them in a RecyclerView with time
 * separators and a bottom spacer, and it sends text, voice, image and gift messages. The input bar
 * switches between normal input and a pay-intercept mode, based on ChatModel and the bottom state
 * of the last message. After the VIP page has been opened from that mode, the VIP level is polled
 * on the next resume. initEvents hands mAdapter to the audio player, so initViews, which creates
 * mAdapter, has to run first.
 */
package com.yy.leopard.business.msg.chat.ui;

import android.animation.Animator;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.audiorecorder.play.AudioPlayError;
import com.example.audiorecorder.play.AudioPlayStatus;
import com.example.audiorecorder.play.AudioPlayStatusListener;
import com.example.audiorecorder.play.AudioPlayer;
import com.example.audiorecorder.record.RecorderHelper;
import com.example.audiorecorder.utils.PermissionsUtil;
import com.flyup.common.utils.CollectionUtils;
import com.yy.leopard.bizutils.UIUtils;
import com.yjmandroid.imagepicker.ImagePicker;
import com.yjmandroid.imagepicker.data.ImageBean;
import com.yjmandroid.imagepicker.data.ImagePickType;
import com.yy.leopard.R;
import com.yy.leopard.app.Constant;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.CheckClickEventUtils;
import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.friends.ChatTimeDecoration;
import com.yy.leopard.business.friends.MessageInboxBean;
import com.yy.leopard.business.friends.MessagesInboxDaoUtil;
import com.yy.leopard.business.friends.RefreshChatEvent;
import com.yy.leopard.business.friends.RefreshMessageInboxEvent;
import com.yy.leopard.business.game.holder.PokerInfoHolder;
import com.yy.leopard.business.game.model.PokerInfoModel;
import com.yy.leopard.business.game.response.PokerBean;
import com.yy.leopard.business.game.utils.PokerAnimatorHelper;
import com.yy.leopard.business.gift.GiftDialog;
import com.yy.leopard.business.msg.chat.ChatModel;
import com.yy.leopard.business.msg.chat.adapter.ChatAdapter;
import com.yy.leopard.business.msg.chat.input.ChatInputView;
import com.yy.leopard.business.msg.favor.swpie.AnimationUtils;
import com.yy.leopard.business.pay.PayInterceptH5Activity;
import com.yy.leopard.business.setting.model.SettingUserInfoModel;
import com.yy.leopard.business.setting.response.UserVipLevelResponse;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.databinding.ActivityChatBinding;
import com.yy.leopard.entities.MessageBean;
import com.yy.leopard.entities.User;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.widget.BaseFooterHolder;
import com.yy.leopard.widget.HeaderAndFooterWrapper;
import com.yy.util.ui.SoftKeyboardStateHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.renmevo.engine.core.viewmodel.ViewModelHelper;

public class ChatActivity extends BaseActivity<ActivityChatBinding> implements View.OnClickListener, SoftKeyboardStateHelper.SoftKeyboardStateListener {
    /**
     * Intent extra key for the parcelable inbox; initDataObserver finishes the screen when it is
     * missing.
     */
    public static final String MSG = "MSG";
    private final int PERMISSION_CODE = 100;//录音权限
    private final int REQUEST_IMAGE = 101;//选择图片

    private HeaderAndFooterWrapper adapterWrapper;
    private ChatAdapter mAdapter;

    private SoftKeyboardStateHelper mKeyBroadManager;

    private ChatModel chatModel;
    private SettingUserInfoModel mUserModel;
    /**
     * Conversation partner, read from the intent in initDataObserver; sending, gifting, space
     * navigation and event filtering all use its user id.
     */
    private MessageInboxBean inbox;
    /**
     * Holds the VIP-level polling subscription from reloadVipLevel; it is disposed in onDestroy,
     * or earlier once a changed level is observed.
     */
    Disposable disposable;
    /**
     * Maps adapter position to the send time shown as a separator. The same instance is handed to
     * ChatTimeDecoration, so getDecorationTimes must refill it in place rather than replace it.
     */
    private SparseArray<Long> times;


    private AudioPlayer audioPlayer;
    /**
     * Set when the pay intercept opens the VIP page, and consumed by the next onResume so polling
     * happens only once per visit.
     */
    private boolean isPayVip;

    /**
     * Builds the inbox and asks the DAO to update its unread count; RefreshMessageInboxEvent is
     * posted from the callback. The screen opens right away without waiting for that callback.
     */
    public static void openActivity(Activity activity, int requestCode, String uid, String name, String icon) {
        MessageInboxBean inbox = new MessageInboxBean(uid, name, icon);
        MessagesInboxDaoUtil.updateUnReadCount(inbox, new ResultCallBack<Integer>() {
            @Override
            public void result(Integer data) {
                EventBus.getDefault().post(new RefreshMessageInboxEvent());
            }
        });
        openActivity(activity, requestCode, inbox);
    }

    public static void openActivity(Activity activity, int requestCode, MessageInboxBean inbox) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra(MSG, inbox);
        // With CLEAR_TOP, an existing ChatActivity in the task has the activities above it
        // cleared. The Fragment overloads do not set this flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Fragment variant: the result is delivered to the fragment's onActivityResult, and the unread
     * count is not touched here.
     */
    public static void openActivity(Fragment fragment, int requestCode, MessageInboxBean inbox) {
        Intent intent = new Intent(fragment.getContext(), ChatActivity.class);
        intent.putExtra(MSG, inbox);
        fragment.startActivityForResult(intent, requestCode);

    }

    public static void openActivity(Fragment fragment, int requestCode, String uid, String name, String icon) {
        MessageInboxBean inbox = new MessageInboxBean(uid, name, icon);
        openActivity(fragment, requestCode, inbox);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_chat;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_CODE) {// 如果是请求录音权限
            // A false first flag is treated as the recording permission not being granted, and the
            // screen closes through back().
            boolean[] data = PermissionsUtil.onRequestPermissionsResult(this, permissions, grantResults, true,
                    R.string.permission_nerver_ask_cancel);
            if (!data[0]) {
                //无权限则退出
                back();
            }

        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Every exit path (back key, left navigation button, denied permission) returns RESULT_OK to
     * the caller.
     */
    public void back() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        reloadVipLevel();
    }

    private void reloadVipLevel() {
        if (isPayVip) {
            // intervalRange(1, 3, 0, 2, SECONDS) emits 1, 2 and 3 at 0 s, 2 s and 4 s, so
            // getUserLevel is requested up to three times, on the main thread.
            disposable = Observable.intervalRange(1, 3, 0, 2, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            mUserModel.getUserLevel();
                        }
                    });
            // Cleared right away so later resumes without a new pay intercept do not poll again.
            isPayVip = false;
        }
    }

    @Override
    protected void onDestroy() {
        if (mKeyBroadManager != null) {
            // The listener is detached and the helper dropped so keyboard callbacks stop reaching
            // a destroyed activity.
            mKeyBroadManager.removeSoftKeyboardStateListener(this);
            mKeyBroadManager = null;
        }
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
        disposable();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The static paramMap is emptied whenever a chat screen is destroyed.
        Constant.paramMap.clear();
    }

    /**
     * 拦截触摸事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // An ACTION_DOWN on the send button, the meme button or the meme layout goes straight to
        // the window's views and skips super.dispatchTouchEvent. If no view consumes it,
        // onTouchEvent gets it instead. All other touches take the normal path.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (CheckClickEventUtils.isTouchInView(ev, mBinding.inputView.findViewById(R.id.send))
                    || CheckClickEventUtils.isTouchInView(ev, mBinding.inputView.findViewById(R.id.meme))
                    || CheckClickEventUtils.isTouchInView(ev, mBinding.inputView.findViewById(R.id.meme_layout))) {
                if (getWindow().superDispatchTouchEvent(ev)) {
                    return true;
                }
                return onTouchEvent(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Disposes only a live subscription, so it can be called any number of times.
     */
    private void disposable() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void initViews() {
        // The guard avoids a second register call, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recycler.setLayoutManager(manager);
        // Created before the decoration so the decoration and getDecorationTimes share this one
        // instance.
        times = new SparseArray<>();
        mBinding.recycler.addItemDecoration(new ChatTimeDecoration(times));
        mAdapter = new ChatAdapter(this);
        // Notifications go through the wrapper, because the RecyclerView's adapter is the wrapper
        // and not ChatAdapter.
        adapterWrapper = new HeaderAndFooterWrapper(mAdapter);
        addFooter();

        mBinding.recycler.setAdapter(adapterWrapper);

        mKeyBroadManager = new SoftKeyboardStateHelper(mBinding.getRoot());
        mKeyBroadManager.addSoftKeyboardStateListener(this);
        mBinding.layoutPokerInfo.setOnClickListener(null);
    }


    private void addFooter() {
        View footer = new View(this);
        // Adds 80 dp of transparent space after the last message.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(80));
        footer.setLayoutParams(params);
        footer.setBackgroundColor(Color.TRANSPARENT);
        adapterWrapper.addFooterHolder(new BaseFooterHolder(footer));
    }


    @Override
    public void initEvents() {
        // Clicks on these ids are routed to onClick.
        addClick(this, R.id.navi_left_btn, R.id.send_gift, R.id.navi_center_bth);
        setInputHolder();
        audioPlayer = new AudioPlayer();
        // One player is shared with the adapter. Status and error callbacks carry the row position
        // as a string, which is parsed and passed as a payload to notifyItemChanged so only that
        // row rebinds. A non-numeric pos would throw NumberFormatException.
        mAdapter.setAudioPlayer(audioPlayer);
        audioPlayer.setAudioPlayStatusListener(new AudioPlayStatusListener() {
            @Override
            public void audioPlayStatus(AudioPlayStatus audioPlayStatus, String pos) {
                adapterWrapper.notifyItemChanged(Integer.parseInt(pos), audioPlayStatus);

            }

            @Override
            public void onError(AudioPlayError audioPlayError, String pos) {
                adapterWrapper.notifyItemChanged(Integer.parseInt(pos), audioPlayError);
            }
        });

        mBinding.ivGoSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The partner's user id is parsed to a long; a non-numeric id would throw here.
                OtherSpaceActivity.openActivity(ChatActivity.this, Long.parseLong(inbox.getUserId()), OtherSpaceActivity.SOURCE_OTHER_SPACE_DEFAULT);
            }
        });

    }

    private void setInputHolder() {
        mBinding.inputView.setSendMsgListener(new ChatInputView.SendMsgListener() {
            @Override
            public void onSendMsg(String msg) {
                sendMsg(msg);
            }
        });

        mBinding.inputView.setAddListener(new ChatInputView.AddListener() {
            @Override
            public void toAddImage() {
                // Multi-select with a camera option and at most nine images; the picks come back
                // in onActivityResult under REQUEST_IMAGE.
                new ImagePicker()
                        .showCamera(true)//显示拍照按钮
                        .maxCount(9)//允许选择图片最大数
                        .pickType(ImagePickType.MULTI)//设置为多选模式
                        .start(ChatActivity.this, REQUEST_IMAGE);
            }

            @Override
            public void toAddVideo() {

            }
        });

        mBinding.inputView.setInterceptListener(new ChatInputView.InterceptListener() {
            @Override
            public void payIntercept() {
                // Marks that the VIP page was opened, so onResume polls the level when the user
                // comes back.
                isPayVip = true;
                PayInterceptH5Activity.openVIP(ChatActivity.this);
            }
        });
        // Recording permission is requested as soon as the input is wired up; the answer arrives
        // in onRequestPermissionsResult with PERMISSION_CODE.
        RecorderHelper.getmInstances().requestPermission(this, PERMISSION_CODE);
        mBinding.inputView.setRecordListener(new ChatInputView.RecordListener() {
            @Override
            public void onComplete(String file, long duration) {
                sendVoice(file, duration);
            }
        });
    }

    @Override
    protected void initDataObserver() {
        inbox = getIntent().getParcelableExtra(MSG);
        // Without an inbox, no model is created and the screen closes.
        if (inbox == null) {
            finish();
            return;
        }

        mBinding.navigationBar.setmCenterTitleText(inbox.getNickName());
        chatModel = ViewModelHelper.getViewModel(this, ChatModel.class);
        mUserModel = ViewModelHelper.getViewModel(this, SettingUserInfoModel.class);
        // The model gets the inbox before any observers or requests, since sends and loads work
        // against it.
        chatModel.setInbox(inbox);

        chatModel.getMessages().observe(this, new Observer<List<MessageBean>>() {
            @Override
            public void onChanged(@Nullable List<MessageBean> messageBeansList) {
                // Null or empty lists are ignored, so the adapter keeps its previous data and
                // title.
                if (messageBeansList == null || messageBeansList.isEmpty()) {
                    return;
                }
                mAdapter.setmData(messageBeansList);
                adapterWrapper.notifyDataSetChanged();
                ((LinearLayoutManager) mBinding.recycler.getLayoutManager()).scrollToPositionWithOffset(messageBeansList.size() - 1, 0);
                //用消息中的昵称更新聊天ui的标题昵称
                MessageBean messageBean = messageBeansList.get(0);
                String nick = messageBean.getNickName();
                // The title switches to the first message's nickname only when that name is
                // non-empty and differs from the inbox name.
                if (!TextUtils.isEmpty(nick) && !nick.equals(inbox.getNickName())) {
                    mBinding.navigationBar.setmCenterTitleText(nick);
                }
                // Separators and input mode are recomputed here because both depend on the new
                // list; the input mode reads the adapter's last item.
                getDecorationTimes(messageBeansList);
                handleInputState();
            }
        });

        chatModel.getSendState().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer index) {
                // The index from the send state is passed directly as a wrapper position.
                adapterWrapper.notifyItemChanged(index);
            }
        });
        chatModel.requestAllMsg(inbox.getUserId() + "");

        //获取用户vip等级
        mUserModel.getUserLevel();
        mUserModel.getUserLevelData().observe(this, new Observer<UserVipLevelResponse>() {
            @Override
            public void onChanged(@Nullable UserVipLevelResponse data) {
                // Acts only when the fetched level differs from the stored one. It stops the
                // polling, stores the new level through a User that carries just vipLevel, and
                // re-evaluates the input mode.
                if (UserUtil.getUserVipLevel() != data.getVipLevel()) {
                    disposable();
                    User user = new User();
                    user.setVipLevel(data.getVipLevel());
                    UserUtil.updateUserInfo(user);
                    handleInputState();
                }
            }
        });
        // Runs before any messages arrive; with an empty adapter and the pay intercept on,
        // lastData is null and the pay intercept opens.
        handleInputState();
    }

    /**
     * Position 0 always gets a separator, and each later message gets one when its gap to the
     * previous message exceeds 1,800,000 ms. Example: times 0, 10 min and 50 min give separators
     * at positions 0 and 2 (gap 40 min). A gap of exactly 30 min gets none.
     */
    private void getDecorationTimes(List<MessageBean> results) {
        times.clear();
        for (int i = 0; i < results.size(); i++) {
            if (i > 0) {
                long dTime = results.get(i).getSendTime() - results.get(i - 1).getSendTime();
                if (dTime > 30 * 60 * 1000) {
                    times.append(i, results.get(i).getSendTime());
                }
            } else {
                times.append(i, results.get(i).getSendTime());
            }
        }
    }

    private void handleInputState() {
        // With the pay intercept on, the last message's bottom state decides the bar. State 1 sent
        // by self shows a waiting text; state 1 from the partner, state 0, any other state or no
        // usable last message open the pay intercept. With the pay intercept off, normal input is
        // shown.
        if (chatModel.isPayIntercept()) {
            MessageBean lastData = mAdapter.getLastData();
            if (lastData != null && lastData.getMessageType() != null) {
                switch (lastData.getMessageType().getBottomState()) {
                    case 0:
                        mBinding.inputView.openPayIntercept();
                        break;
                    case 1:
                        if (lastData.isSendFromSelf()) {
                            mBinding.inputView.openTvIntercept("等待对方领取礼物");
                        } else {
                            mBinding.inputView.openPayIntercept();
                        }
                        break;
                    default:
                        mBinding.inputView.openPayIntercept();
                        break;
                }
            } else {
                mBinding.inputView.openPayIntercept();
            }
        } else {
            mBinding.inputView.openInput();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the poker overlay is visible, every key, back included, is swallowed and super is
        // not called.
        if (mBinding.layoutPokerInfo.getVisibility() == View.VISIBLE) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // back() finishes the screen, and super.onKeyDown still runs afterwards.
            back();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDataEvent(RefreshChatEvent event) {
        // Only reloads when the event concerns this conversation's partner.
        if (inbox.getUserId().equals(event.uid)) {
            chatModel.requestAllMsg(inbox.getUserId());
        }
    }

    @Override
    public void onKeyBoardHide() {
        // Hides the meme panel whenever the keyboard is reported hidden.
        mBinding.inputView.hideMeme();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == REQUEST_IMAGE) {
            // Picked images come back under the "ImageBeans" key; a null or empty list sends
            // nothing.
            ArrayList<ImageBean> pictures = data.getParcelableArrayListExtra("ImageBeans");
            if (!CollectionUtils.isEmpty(pictures)) {
                //选择完图片后发送图片
                sendImg(pictures);
            }
        }
    }

    private void sendImg(final ArrayList<ImageBean> pictures) {
        if (CollectionUtils.isEmpty(pictures)) {
            return;
        }
        // Only the local file paths are passed to the model.
        List<String> imgs = new ArrayList<>();
        for (ImageBean bean : pictures) {
            imgs.add(bean.getImagePath());
        }

        chatModel.sendImg(imgs).observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(@Nullable BaseResponse baseResponse) {
                baseResponse.getStatus();
            }
        });

    }

    /**
     * True while the poker info overlay is shown.
     */
    private boolean showCard;

    public void showPokerDetail(@NonNull View view, long uid, String nickName, String icon, int gender, @NonNull PokerBean pokerBean) {

        // Animates the tapped card view into flAnimagePoker. When that ends, a PokerInfoHolder is
        // added to layoutPokerInfo and made visible. On dismiss, the overlay is hidden and
        // emptied, and the reverse animation plays back to the same view.
        Animator startAnim = PokerAnimatorHelper.startShowPokerAnim(mBinding.rootLayout, (FrameLayout) view, mBinding.flAnimagePoker, new AnimationUtils.AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                PokerInfoHolder holder = new PokerInfoHolder(ChatActivity.this);
                mBinding.layoutPokerInfo.addView(holder.getRootView());
                mBinding.layoutPokerInfo.setVisibility(View.VISIBLE);
                showCard = true;

                PokerInfoModel model = new PokerInfoModel(pokerBean, uid, nickName, icon, gender, "source_turnover_notice");
                holder.setData(model);
                holder.showAnimation();
                holder.setOnDismissListener(new PokerInfoHolder.OnDismissListener() {
                    @Override
                    public void onDismiss(int gender) {
                        mBinding.layoutPokerInfo.setVisibility(View.GONE);
                        // The views are removed so the next showPokerDetail starts with just one
                        // fresh holder in the layout.
                        mBinding.layoutPokerInfo.removeAllViews();
                        showCard = false;
                        Animator endAnimator = PokerAnimatorHelper.endShowPokerAnim((FrameLayout) view, mBinding.flAnimagePoker, new AnimationUtils.AnimationEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                            }
                        });
                        endAnimator.start();
                    }
                });
            }
        }, null);
        startAnim.start();
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
        // Scrolls to ChatAdapter's last position, which leaves out the footer spacer, so the
        // newest message stays visible above the keyboard. The meme panel is also closed.
        mBinding.recycler.scrollToPosition(mAdapter.getItemCount() - 1);
        mBinding.inputView.hideMeme();
    }

    @Override
    public void onSoftKeyboardClosed() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navi_left_btn:
                back();
                break;
            case R.id.send_gift:
                sendGift();
                break;
            default:
                break;
        }
    }

    private void sendGift() {
        // A new dialog is created for the partner on each tap.
        GiftDialog giftDialog = GiftDialog.newInstant(3, inbox.getUserId());
        if (!giftDialog.isAdded()) {
            giftDialog.show(getSupportFragmentManager());
        }
    }

    public void sendMsg(String msg) {
        // Each call observes a fresh LiveData tied to this activity's lifecycle, so observers stop
        // when the screen is destroyed.
        chatModel.sendMsg(inbox, msg).observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(@Nullable BaseResponse baseResponse) {
                baseResponse.getStatus();
            }
        });
    }

    private void sendVoice(String file, long duracang) {
        // Takes the recorded file path and duration from the recorder's onComplete and sends them
        // to the partner.
        chatModel.sendVoice(inbox, file, duracang).observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(@Nullable BaseResponse baseResponse) {
                baseResponse.getStatus();
            }
        });
    }

}
