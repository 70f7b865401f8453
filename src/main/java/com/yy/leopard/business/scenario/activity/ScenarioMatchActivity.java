/*
 * Runs a couple-game matching screen through its phases: matching with a partner or an NPC,
 * picking a nickname for the partner, picking a love scene, then handing off to a SceneFragment.
 * The inviter flag from the intent splits the flow. The inviter sends a match request, then
 * replays the partner's recorded nickname and scene choices at their recorded timings. The invitee
 * (a friend, or an NPC when the intent carries no uid) makes those choices live and records them
 * in its own video bean. ScenarioModel LiveData responses drive most transitions and main-thread
 * RxJava timers drive the rest; every timer is stored in the single mDisposable field, and the
 * delayTime tick counter ties the countdowns to the seconds saved in the beans.
 */
package com.yy.leopard.business.scenario.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.example.audiorecorder.utils.PermissionsUtil;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.CheckClickEventUtils;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.msg.favor.swpie.AnimationUtils;
import com.yy.leopard.business.scenario.DataUtil;
import com.yy.leopard.business.scenario.SceneAudioController;
import com.yy.leopard.business.scenario.adapter.ScenarioListAdapter;
import com.yy.leopard.business.scenario.bean.LoveChoiceSceneBean;
import com.yy.leopard.business.scenario.bean.LoveScenarioBean;
import com.yy.leopard.business.scenario.bean.LoveScenarioVideoBean;
import com.yy.leopard.business.scenario.bean.ScenarioParcelableBean;
import com.yy.leopard.business.scenario.fragment.SceneFragment;
import com.yy.leopard.business.scenario.model.ScenarioModel;
import com.yy.leopard.business.scenario.response.LoveChoiceSceneResponse;
import com.yy.leopard.business.scenario.response.LoveMatchResponse;
import com.yy.leopard.business.scenario.response.LoveNpcInfoRespsonse;
import com.yy.leopard.business.scenario.response.LoveScenarioRespsonse;
import com.yy.leopard.comutils.RegexUtil;
import com.yy.leopard.comutils.SpanUtils;
import com.yy.leopard.databinding.ActivitySceneMatchBinding;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.widget.dialog.ContentDialog;
import com.yy.leopard.widget.dialog.ContentTwoButtonDialog;
import com.yy.leopard.widget.dialog.impl.CommonDialogListener;
import com.yy.leopard.widget.dialog.impl.DialogModelTwoClickListener;
import com.yy.leopard.widget.layoutmanager.GalleryLayoutManager;
import com.yy.leopard.widget.layoutmanager.ScaleTransformer;
import com.yy.util.ui.SoftKeyboardStateHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * 匹配页及场景选择
 */
public class ScenarioMatchActivity extends BaseActivity<ActivitySceneMatchBinding> implements View.OnClickListener, SoftKeyboardStateHelper.SoftKeyboardStateListener {
    /**
     * Keys written by both openActivity and generalIntent and read back in initExtraData;
     * EXTRA_IDENTIFY carries the inviter boolean, not an id.
     */
    public static final String EXTRA_OTHER_UID = "other_uid";
    public static final String EXTRA_OTHER_NICKNAME = "other_nickname";
    public static final String EXTRA_OTHER_PORTRAIT = "other_portrait";
    public static final String EXTRA_IDENTIFY = "other_identify";
    private String myNickName;
    private String otherNickName;
    private long myUid;
    private long otherUid;
    private String myProtrait;
    private String otherPortrait;
    /**
     * Set to true only by the inviter's match observer, and only when both the scenario bean and
     * the partner's video bean arrive; executeTimer polls it every tick.
     */
    private boolean matchResult;
    /**
     * Created in setSceneListData, so it stays null until the scene list response arrives;
     * enterSceneChoice checks this before touching the list.
     */
    private ScenarioListAdapter mAdapter;


    /**
     * Starts the screen directly from an Activity, using the same four extras as generalIntent.
     */
    public static void openActivity(Activity activity, long otherUid, String otherName, String otherPortrait, boolean isInviter) {
        Intent intent = new Intent(activity, ScenarioMatchActivity.class);
        intent.putExtra(EXTRA_OTHER_UID, otherUid);
        intent.putExtra(EXTRA_OTHER_NICKNAME, otherName);
        intent.putExtra(EXTRA_OTHER_PORTRAIT, otherPortrait);
        intent.putExtra(EXTRA_IDENTIFY, isInviter);
        activity.startActivity(intent);
    }

    /**
     * Builds an explicit intent by component name for the given package without starting it, so
     * the caller decides when and from which context to launch.
     */
    public static Intent generalIntent(String packageName, long otherUid, String otherName, String otherPortrait, boolean isInviter) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, ScenarioMatchActivity.class.getName()));
        intent.putExtra(EXTRA_OTHER_UID, otherUid);
        intent.putExtra(EXTRA_OTHER_NICKNAME, otherName);
        intent.putExtra(EXTRA_OTHER_PORTRAIT, otherPortrait);
        intent.putExtra(EXTRA_IDENTIFY, isInviter);
        return intent;
    }

    //是否是邀请者
    private boolean isInviter;
    /**
     * Obtained in initDataObserver, so it is only usable after that method has run.
     */
    private ScenarioModel scenarioModel;
    /**
     * The inviter receives this with the match response; the invitee receives it from the scenario
     * detail response. startSceneAnimate and enterReadyPager both stop with a toast while it is
     * null.
     */
    private LoveScenarioBean loveScenarioBean;
    /**
     * Assigned only in the inviter's match observer, so for an invitee it stays null; the inviter
     * reads the partner's recorded nickname, timings and scene id from it.
     */
    private LoveScenarioVideoBean otherLoveVideo;

    /**
     * Created lazily by getMyLoveVideo; only the invitee fills it with choices.
     */
    private LoveScenarioVideoBean myLoveVideo = null;

    /**
     * Registered in onCreate and unregistered and released in onDestroy.
     */
    SoftKeyboardStateHelper mKeyBroadManager;

    // 默认头像
    int myDefaultIcon = UserUtil.isMan() ? R.mipmap.icon_man_default : R.mipmap.icon_woman_default;
    /**
     * The partner's placeholder uses the opposite gender's default icon to the one used for the
     * current user.
     */
    int otherDefaultIcon = UserUtil.isMan() ? R.mipmap.icon_woman_default : R.mipmap.icon_man_default;
    /**
     * Must stay at least 3, because initSuccData reads indexes 0 to 2 of the generated list into
     * three nickname views.
     */
    private int RANDOM_NICKNAMELIST_LENGTH = 3;// 随机昵称个数
    /**
     * Both formats take the partner's nickname through String.format in initSuccData, one per
     * role.
     */
    private String inviterFormat = "%s 接受了你的恋爱请求";
    private String inviteeFormat = "即将与 %s 开始情侣游戏";
    /**
     * Durations in seconds, used as countdown lengths and as caps on the recorded seconds.
     */
    public static int MAX_TIME_5 = 5;
    public static int MAX_TIME_10 = 10;
    public static int MAX_TIME_15 = 15;
    public static int MAX_TIME_20 = 20;
    public static int MAX_TIME_30 = 30;
    public static int MAX_TIME_40 = 40;
    public static int MAX_TIME_300 = 300;
    /**
     * executeCountDown reads this on every tick, so assigning it just before calling
     * executeCountDown sets that countdown's length.
     */
    private int maxTime = MAX_TIME_40;//场景数据接口最大等待时间

    private DataUtil dataUtil = new DataUtil();

    /**
     * Holds the tick index of the current or most recent countdown. It is not cleared when the
     * timer stops, so enterSceneChoice and enterReadyPager can read how long the user took.
     */
    private int delayTime = 0;//每秒+1，记录每次倒计时时间

    /**
     * Phase marker sent with the exit analytics: 1 while matching, 2 on the nickname page, 6 on
     * scene choice. Once the scene fragment exists, its own value is used instead.
     */
    private int scene = 0;
    /**
     * Stays empty until a scenario bean arrives; it is reported on exit.
     */
    private String dramaid = "";//剧本id

    @Override
    public int getContentViewId() {
        return R.layout.activity_scene_match;
    }

    public LoveScenarioBean getLoveScenarioBean() {
        return loveScenarioBean;
    }

    /**
     * Returns null for an invitee, since only the inviter's match observer sets the field.
     */
    public LoveScenarioVideoBean getOtherLoveVideo() {
        return otherLoveVideo;
    }

    /**
     * The keyboard helper watches the root view so that nickname editing can swap layouts when the
     * keyboard opens or closes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mKeyBroadManager = new SoftKeyboardStateHelper(mBinding.getRoot());
        mKeyBroadManager.addSoftKeyboardStateListener(this);
    }

    /**
     * Request code that onRequestPermissionsResult matches on.
     */
    public static final int PERMISSION_CODE = 1001;

    /**
     * For PERMISSION_CODE, the two flags from PermissionsUtil decide whether a dialog offers to
     * open system settings; any other code only goes on to super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_CODE:
                boolean[] checkPermissions = PermissionsUtil.onRequestPermissionsResult(ScenarioMatchActivity.this, permissions, grantResults);
                // The dialog appears only when the first flag is false and the second is true;
                // every other combination shows nothing here.
                if (!checkPermissions[0] && checkPermissions[1]) {
                    ContentTwoButtonDialog twoButtonDialog = ContentTwoButtonDialog.newInstance(ContentTwoButtonDialog.createArguments("去设置", "取消", new SpanUtils().append("在 ").append("设置-应用程序-" + ToolsUtil.getAppName() + "-权限").setForegroundColor(Color.parseColor("#ff8383")).append(" 中开启\n麦克风，以正常使用语音功能").create()));
                    twoButtonDialog.setContentGravity(Gravity.CENTER);
                    twoButtonDialog.setDialogListener(new CommonDialogListener() {
                        @Override
                        public void onConfirm(DialogFragment dialog) {
                            dialog.dismiss();
                            // This action opens the system's general application settings screen,
                            // and the dialog text tells the user the path to follow from there.
                            Intent localIntent = new Intent("android.settings.APPLICATION_SETTINGS");
                            startActivity(localIntent);
                        }

                        @Override
                        public void onCancel(DialogFragment dialog) {
                            dialog.dismiss();
                        }
                    });
                    twoButtonDialog.showDialog(getSupportFragmentManager());
                }
                break;
            default:
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Releases the transformer's context, the keyboard listener, the WebView and any running timer
     * before the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        if (scaleTransformer != null) {
            scaleTransformer.setContext(null);
            scaleTransformer = null;
        }
        if (mKeyBroadManager != null) {
            mKeyBroadManager.removeSoftKeyboardStateListener(this);
            mKeyBroadManager = null;
        }
        clearWebView();
        disposable();
        super.onDestroy();
    }

    /**
     * Touches inside the nickname confirm button or the edit box go straight to the window and
     * then to onTouchEvent, the way the platform Activity dispatches. This skips any dispatch
     * logic in the superclasses for those two views; all other touches follow the normal path.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (CheckClickEventUtils.isTouchInView(ev, mBinding.layoutMatchSucc.btnNicknameConfirm) || CheckClickEventUtils.isTouchInView(ev, mBinding.layoutMatchSucc.layoutNicknameEdit)) {
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
            return onTouchEvent(ev);
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * Registers this Activity as the click listener for every id that onClick handles.
     */
    @Override
    public void initEvents() {
        addClick(this, R.id.iv_close_scene, R.id.btn_scene_fail_exit, R.id.btn_scene_succ_choice_name,
                R.id.btn_scene_succ_choice_scene, R.id.tv_scene_nickname1, R.id.tv_scene_nickname2, R.id.tv_scene_nickname3,
                R.id.tv_scene_nickname4, R.id.btn_scene_nickname_confirm);
    }

    /**
     * Disposes the current timer and clears the reference, so any timer can be stopped without
     * checking which phase started it.
     */
    private void disposable() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * Sets up the touch guard and background, then copies the intent data into fields.
     */
    @Override
    public void initViews() {
        // Returning keyboardShow consumes every touch on the content while the keyboard is open,
        // so the nickname views behind the edit box cannot be tapped.
        mBinding.layoutMatchSucc.layoutContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return keyboardShow;
            }
        });
        ImageLoaderHelper.getInstance().loadResId(this, R.mipmap.scene_love_match_bg, mBinding.ivBackground);
        // initDataObserver reads isInviter and otherUid, so these fields need to be filled before
        // it runs.
        initExtraData();
    }

    /**
     * The user's own data comes from UserUtil and the partner's from the intent. A missing uid
     * defaults to 0, which initDataObserver takes as the NPC case.
     */
    private void initExtraData() {
        myNickName = UserUtil.getUserNickname();
        myProtrait = UserUtil.getUserHeadIcon();
        myUid = UserUtil.getUid();
        isInviter = getIntent().getBooleanExtra(EXTRA_IDENTIFY, false);
        otherNickName = getIntent().getStringExtra(EXTRA_OTHER_NICKNAME);
        otherPortrait = getIntent().getStringExtra(EXTRA_OTHER_PORTRAIT);
        otherUid = getIntent().getLongExtra(EXTRA_OTHER_UID, 0);
    }

    /**
     * Picks the flow by role. The inviter starts a match and shows the matching screen at once;
     * the invitee either asks for an NPC first (uid 0) or goes straight to the nickname page for a
     * friend.
     */
    @Override
    protected void initDataObserver() {
        scenarioModel = ViewModelHelper.getViewModel(this, ScenarioModel.class);
        if (isInviter) {
            scenarioModel.getLoveMatchResLiveData().observe(this, new Observer<LoveMatchResponse>() {
                @Override
                public void onChanged(@Nullable LoveMatchResponse loveMatchRespsonse) {
                    // Status 0 is success. If either bean is missing, matchResult stays false and
                    // executeTimer shows the failure layout at tick 10.
                    if (loveMatchRespsonse.getStatus() == 0) {//success
                        loveScenarioBean = loveMatchRespsonse.getFiveMinLoveScenarioAndScene();
                        otherLoveVideo = loveMatchRespsonse.getLoveScenarioVideoView();
                        if (loveScenarioBean != null && otherLoveVideo != null) {
                            matchResult = true;
                            dramaid = loveScenarioBean.getScenarioId();
                        }
                    }
                }
            });
            // The request runs while initMatchData's timer polls matchResult, so a slow response
            // can still succeed before the deadline.
            scenarioModel.startLoveMatch(otherUid);
            initMatchData();
        } else {
            scenarioModel.getLoveScenarioResLiveData().observe(this, new Observer<LoveScenarioRespsonse>() {
                @Override
                public void onChanged(@Nullable LoveScenarioRespsonse loveScenarioRespsonse) {
                    // A null response or a non-zero status leaves the bean null, and
                    // startSceneAnimate then shows the no-data toast instead of animating.
                    loveScenarioBean = (loveScenarioRespsonse != null && loveScenarioRespsonse.getStatus() == 0)
                            ? loveScenarioRespsonse.getFiveMinLoveScenarioAndScene() : null;
                    if (loveScenarioBean != null) {
                        dramaid = loveScenarioBean.getScenarioId();
                    }
                    startSceneAnimate();
                }
            });
            if (otherUid == 0) {
                //NPC请求
                initNpcData();
            } else {
                //好友请求场景数据
                initSuccData();
            }
        }
        // Shared by both roles. Success stops the 40-second nickname countdown and moves on to
        // scene choice.
        scenarioModel.getSubmitNicknameResLiveData().observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(@Nullable BaseResponse baseResponse) {
                if (baseResponse.getStatus() == 0) {
                    disposable();
                    enterSceneChoice();
                } else {
                    // Clearing the choice makes the next automatic submit pick a random name
                    // instead of resending the rejected one.
                    selectNickname = "";
                    ToolsUtil.showToast(baseResponse.getToastMsg());
                }
            }
        });
    }

    /**
     * While true, countdown ticks update the NPC layout, and reaching zero moves to the match
     * screen instead of submitting or requesting a scene.
     */
    boolean isRequestNpcInfo = false;

    /**
     * The NPC response fills otherUid, the nickname and the portrait. executeTimer later treats a
     * non-zero otherUid as a match, so the NPC data only needs to arrive before its tick-10
     * deadline.
     */
    private void initNpcData() {
        isRequestNpcInfo = true;
        scenarioModel.getLoveNpcInfoResLiveData().observe(this, new Observer<LoveNpcInfoRespsonse>() {
            @Override
            public void onChanged(@Nullable LoveNpcInfoRespsonse loveNpcInfoRespsonse) {
                if (loveNpcInfoRespsonse != null && loveNpcInfoRespsonse.getStatus() == 0) {
                    otherUid = loveNpcInfoRespsonse.getNpcUserId();
                    otherNickName = loveNpcInfoRespsonse.getNpcNickName();
                    otherPortrait = loveNpcInfoRespsonse.getNpcUserIcon();
                }
            }
        });
        scenarioModel.getNpcSendReal();
        mBinding.layoutNpcMatching.getRoot().setVisibility(View.VISIBLE);
        ImageLoaderHelper.getInstance().loadResId(this, R.mipmap.icon_scene_matching_title, mBinding.ivMatchingTitle);
        // The NPC waiting screen counts down 5 seconds; when it reaches zero, executeCountDown
        // clears isRequestNpcInfo and calls initMatchData.
        maxTime = MAX_TIME_5;
        executeCountDown();
    }

    /**
     * Set when enterSceneChoice runs before the scene list exists, so that setSceneListData calls
     * enterSceneChoice again once the list arrives.
     */
    boolean isReloadSceneList;
    /**
     * Updated by the gallery's selection callback; startSceneAnimate falls back to a child lookup
     * when it is still null.
     */
    View mCurSelectedView;

    private void initMatchData() {
        scene = 1;
        // nextInt(8) + 3 gives a minimum wait of 3 to 10 ticks before success can show. For
        // example, 7 means a match already received still shows only at tick 7, about 7 seconds
        // in.
        executeTimer(new Random().nextInt(8) + 3);
        mBinding.layoutMatching.getRoot().setVisibility(View.VISIBLE);
        ImageLoaderHelper.getInstance().loadResId(this, R.mipmap.icon_scene_matching_title, mBinding.ivMatchingTitle);
        mBinding.layoutNpcMatching.getRoot().setVisibility(View.GONE);
        mBinding.layoutMatching.tvMyNickname.setText(myNickName);
        // The invitee's partner name is shown later in updateMatchData, because an NPC's name is
        // only known after its response.
        if (isInviter) {
            mBinding.layoutMatching.tvOtherNickname.setText(otherNickName);
            mBinding.layoutMatching.tvOtherNickname.setCompoundDrawablesWithIntrinsicBounds(0, 0, UserUtil.isMan() ? R.mipmap.iv_square_list_sex_girl : R.mipmap.iv_square_list_sex_boy, 0);
        }
        mBinding.layoutMatching.tvMyNickname.setCompoundDrawablesWithIntrinsicBounds(0, 0, UserUtil.isMan() ? R.mipmap.iv_square_list_sex_boy : R.mipmap.iv_square_list_sex_girl, 0);
        ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(this, myProtrait, mBinding.layoutMatching.ivMyPortrait, myDefaultIcon, myDefaultIcon);
        // Only a placeholder is shown for the partner at this point; updateMatchData loads the
        // real portrait.
        ImageLoaderHelper.getInstance().loadResIdWithTransform(this, otherDefaultIcon, mBinding.layoutMatching.ivOtherPortrait, otherDefaultIcon, otherDefaultIcon);
        WebSettings webSettings = mBinding.layoutMatching.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The bundled animation page is read as GBK text with JavaScript enabled.
        webSettings.setDefaultTextEncodingName("GBK");
        // Colour 0 is fully transparent, so the animation is drawn over the background image.
        mBinding.layoutMatching.webView.setBackgroundColor(0);//透明背景
        mBinding.layoutMatching.webView.loadUrl("file:///android_asset/lottie/scenematch.html");
    }

    /**
     * Shows the matched state, then moves to the nickname page after a fixed pause.
     */
    private void updateMatchData() {
        ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(this, otherPortrait, mBinding.layoutMatching.ivOtherPortrait, otherDefaultIcon, otherDefaultIcon);
        mBinding.layoutMatching.ivMatchState.setImageResource(R.drawable.drawable_scene_green_icon);
        if (!isInviter) {
            mBinding.layoutMatching.tvOtherNickname.setText(otherNickName);
            mBinding.layoutMatching.tvOtherNickname.setCompoundDrawablesWithIntrinsicBounds(0, 0, UserUtil.isMan() ? R.mipmap.iv_square_list_sex_girl : R.mipmap.iv_square_list_sex_boy, 0);
        }
        // The 3-second timer keeps the matched state on screen, then opens the nickname page; the
        // WebView is destroyed after the new layout is shown.
        mDisposable = Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        disposable();
                        initSuccData();

                        clearWebView();
                    }
                });
    }

    /**
     * Opens the nickname page: requests the scene list in the background and starts a 40-second
     * countdown that auto-submits a nickname when it ends.
     */
    private void initSuccData() {
        scene = 2;
        // Each response is passed to setSceneListData, which rebuilds the gallery from it.
        scenarioModel.getLoveChoiceSceneResLiveData().observe(this, new Observer<LoveChoiceSceneResponse>() {
            @Override
            public void onChanged(@Nullable LoveChoiceSceneResponse loveChoiceSceneResponse) {
                if (loveChoiceSceneResponse != null) {
                    setSceneListData(loveChoiceSceneResponse);
                }
            }
        });
        requestSceneList();
        maxTime = MAX_TIME_40;
        executeCountDown();
        ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(this, myProtrait, mBinding.layoutMatchSucc.ivMyPortrait, myDefaultIcon, myDefaultIcon);
        ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(this, otherPortrait, mBinding.layoutMatchSucc.ivOtherPortrait, otherDefaultIcon, otherDefaultIcon);
        if (isInviter) {
            mBinding.layoutMatchSucc.tvTitle.setText(String.format(inviterFormat, otherNickName));
            // The inviter takes its own in-scene name from the nickname stored in the partner's
            // video bean; for the invitee, see the next branch.
            myNickName = getOtherLoveVideo().getNickname();
        } else {
            mBinding.layoutMatchSucc.tvTitle.setText(String.format(inviteeFormat, otherNickName));
            // The invitee gets a random name for its own gender.
            myNickName = dataUtil.getRandomName(UserUtil.isMan());
        }
        mBinding.layoutMatching.getRoot().setVisibility(View.GONE);
        mBinding.ivMatchingTitle.setVisibility(View.GONE);
        mBinding.layoutMatchSucc.getRoot().setVisibility(View.VISIBLE);
        // The names offered are for the partner, so the opposite gender is requested (not isMan).
        nameList = dataUtil.getRandomNameList(RANDOM_NICKNAMELIST_LENGTH, !UserUtil.isMan());
        mBinding.layoutMatchSucc.tvNickname1.setText(nameList.get(0));
        mBinding.layoutMatchSucc.tvNickname2.setText(nameList.get(1));
        mBinding.layoutMatchSucc.tvNickname3.setText(nameList.get(2));
        // The fourth slot is the custom entry; confirming custom text replaces this label.
        mBinding.layoutMatchSucc.tvNickname4.setText("自定义");
    }

    List<String> nameList;

    private GalleryLayoutManager layoutManager;
    private ScaleTransformer scaleTransformer;
    int mCurSelectedPosition = 0;

    /**
     * Rebuilds the layout manager, transformer and adapter on every response, then finishes an
     * enterSceneChoice that was waiting for the list.
     */
    private void setSceneListData(@NonNull LoveChoiceSceneResponse response) {
        layoutManager = new GalleryLayoutManager(0);
        mBinding.layoutMatchSucc.rvScene.setLayoutManager(layoutManager);
        List<LoveChoiceSceneBean> loveChoiceSceneBeans = dataUtil.getLoveChoiceSceneList(response);
        // attach runs only while the RecyclerView has no fling listener, so a later reload reuses
        // the existing attachment.
        if (mBinding.layoutMatchSucc.rvScene.getOnFlingListener() == null) {
            layoutManager.attach(mBinding.layoutMatchSucc.rvScene, 0);
        }
        layoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
            @Override
            public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                // This position drives autoScrollPlay, the invitee's scene request and the image
                // shown in startSceneAnimate.
                mCurSelectedPosition = position;
                mCurSelectedView = item;
            }
        });
        scaleTransformer = new ScaleTransformer();
        scaleTransformer.setInviter(isInviter);
        layoutManager.setItemTransformer(scaleTransformer);
        mAdapter = new ScenarioListAdapter(loveChoiceSceneBeans);
        mAdapter.setInviter(isInviter);
        mAdapter.setOnItemClickListener(new ScenarioListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Clicking only scrolls the list; the selection callback then updates the current
                // position.
                mBinding.layoutMatchSucc.rvScene.smoothScrollToPosition(position);//设置当前点击item为选中item
            }
        });
        mBinding.layoutMatchSucc.rvScene.setAdapter(mAdapter);
        if (isReloadSceneList) {
            isReloadSceneList = false;
            enterSceneChoice();
        }
    }

    /**
     * 进入场景选择
     */
    private void enterSceneChoice() {
        // Moves from nickname choice to scene choice. If the list is not ready, it requests the
        // list again and returns, and setSceneListData calls back into this method.
        scene = 6;
        if (mAdapter == null || layoutManager == null) {
            isReloadSceneList = true;
            requestSceneList();
            return;
        }
        CheckClickEventUtils.hideSoftInput(getApplicationContext(), mBinding.layoutMatchSucc.etNickname);
        // The chosen nickname becomes the partner's displayed name from here on.
        otherNickName = selectNickname;
        disposable();
        mBinding.layoutMatchSucc.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        mBinding.layoutMatchSucc.btnChoiceName.setVisibility(View.GONE);
        mBinding.layoutMatchSucc.layoutNicknameChoice.setVisibility(View.GONE);
        mBinding.layoutMatchSucc.rvScene.setVisibility(View.VISIBLE);
        if (isInviter) {
            mBinding.layoutMatchSucc.btnChoiceScene.setVisibility(View.GONE);
            // delayTime still holds the final tick of the nickname countdown. For example, if the
            // partner took 12 seconds and this user took 5, the wait message shows for 7 seconds
            // before the 15-second scene countdown starts.
            int accureTime = getOtherLoveVideo().getNicknameSeconds();
            if (accureTime > delayTime) {
                mBinding.layoutMatchSucc.tvCountdown.setVisibility(View.GONE);
                mBinding.layoutMatchSucc.tvTitle.setText("正在等待 " + otherNickName + " 进入场景...");
                mDisposable = Observable.timer(accureTime - delayTime, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                updateInviterChoiceUI();
                            }
                        });
            } else {
                updateInviterChoiceUI();
            }
            // The inviter only watches the scenes scroll, so all touches on the list are blocked.
            interceptOnTouch();
        } else {
            getMyLoveVideo().setNickname(selectNickname);
            // Recorded seconds are capped at 30; for example, a delayTime of 34 is stored as 30.
            getMyLoveVideo().setNicknameSeconds(delayTime > MAX_TIME_30 ? MAX_TIME_30 : delayTime);
            //翻牌最多停留15秒
            maxTime = MAX_TIME_15;
            executeCountDown();
            mBinding.layoutMatchSucc.tvTitle.setText("请选择你要体验的恋爱场景");
            mBinding.layoutMatchSucc.btnChoiceScene.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts the inviter's 15-second scene countdown. During it, executeCountDown auto-scrolls the
     * list and stops at the partner's recorded scene time.
     */
    private void updateInviterChoiceUI() {
        maxTime = MAX_TIME_15;
        executeCountDown();
        mBinding.layoutMatchSucc.tvCountdown.setVisibility(View.VISIBLE);
        mBinding.layoutMatchSucc.tvTitle.setText(otherNickName + " 正在选择场景...");
    }

    /**
     * 功能说明: 倒计时主逻辑，1s执行一次
     */
    private void executeCountDown() {
        // Resetting here keeps delayTime valid from the first tick, because interval emits tick 0
        // immediately.
        delayTime = 0;
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Each tick is the elapsed seconds, and maxTime minus it is shown. For
                        // example, a maxTime of 15 goes from 15s down to 0s over 16 ticks.
                        delayTime = aLong.intValue();
                        int remain_seconds = maxTime - delayTime;
                        // 对方滚动选择场景剧本
                        if (isInviter && mBinding.layoutMatchSucc.rvScene.getVisibility() == View.VISIBLE) {
                            // This replays the partner's pace. For example, a recorded value of 6
                            // scrolls at ticks 2 and 4 and requests the scene at tick 6. Returning
                            // here skips that tick's countdown text update.
                            if (getOtherLoveVideo().getLoveScenarioSeconds() - delayTime == 0) {
                                disposable();
                                requsetSceneDetail();                       // 剧本详情
                                return;
                            } else if (delayTime != 0 && delayTime % 2 == 0) { //每2秒自动滚动1个item
                                autoScrollPlay();
                            }
                        }
                        // 更新倒计时
                        if (isRequestNpcInfo) {
                            // Only one countdown view is updated, chosen by phase.
                            mBinding.layoutNpcMatching.tvCountdown.setText(remain_seconds + "s");
                        } else {
                            mBinding.layoutMatchSucc.tvCountdown.setText(remain_seconds + "s");
                        }
                        // 倒计时结束
                        if (remain_seconds == 0) {
                            disposable();
                            // The NPC wait always ends in the match screen, whether or not the NPC
                            // data has arrived; executeTimer then decides between success and
                            // failure.
                            if (isRequestNpcInfo) {
                                isRequestNpcInfo = false;
                                initMatchData();
                                return;
                            }
                            // A visible nickname picker means the nickname countdown ran out, so a
                            // name is submitted; otherwise the scene countdown ran out and the
                            // current scene is used.
                            if (mBinding.layoutMatchSucc.layoutNicknameChoice.getVisibility() == View.VISIBLE) {
                                // 呢称选择中，则触发自动提交呢称
                                submitNickName();
                            } else {
                                requsetSceneDetail();                       // 剧本详情
                            }
                        }
                    }
                });
    }

    // 自动滚动播放剧本场景
    private void autoScrollPlay() {
        // Does nothing until the scene list has been built.
        if (layoutManager == null) {
            return;
        }
        // Wraps around to the start. For example, with 4 scenes selected at position 3, (3 + 1) %
        // 4 scrolls to 0.
        int index = (mCurSelectedPosition + 1) % mAdapter.getItemCount();
        mBinding.layoutMatchSucc.rvScene.smoothScrollToPosition(index);
    }

    /**
     * onClick function about views
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Both the close icon and the failure button leave the screen, since back presses are
        // ignored. The close icon first asks for confirmation and logs the exit; the failure
        // button finishes at once.
        switch (view.getId()) {
            case R.id.iv_close_scene:
                exitScene();
                break;
            case R.id.btn_scene_fail_exit:
                finish();
                break;
            case R.id.tv_scene_nickname1:
            case R.id.tv_scene_nickname2:
            case R.id.tv_scene_nickname3:
                // Choosing a preset name resets the custom slot's label.
                mBinding.layoutMatchSucc.tvNickname4.setText("自定义");
                changeNickSelectedStatus(view);
                break;
            case R.id.tv_scene_nickname4:
                // Opening the keyboard triggers onSoftKeyboardOpened, which shows the custom edit
                // box.
                CheckClickEventUtils.showSoftInput(this, mBinding.layoutMatchSucc.etNickname);
                break;
            case R.id.btn_scene_succ_choice_name:
                submitNickName();
                break;
            case R.id.btn_scene_succ_choice_scene:
                requsetSceneDetail();
                break;
            case R.id.btn_scene_nickname_confirm:
                String nickName = mBinding.layoutMatchSucc.etNickname.getText().toString();
                // Custom names must pass RegexUtil.isChinese; anything else is rejected with a
                // toast and the edit box stays open.
                if (!RegexUtil.isChinese(nickName)) {
                    ToolsUtil.showToast("昵称只能使用汉字");
                    return;
                }
                mBinding.layoutMatchSucc.tvNickname4.setText(nickName);
                changeNickSelectedStatus(mBinding.layoutMatchSucc.tvNickname4);
                CheckClickEventUtils.hideSoftInput(getApplicationContext(), view);
                break;
            default:
                break;
        }
    }


    /**
     * Exits only after confirmation. The left button confirms, logs the phase and scenario id, and
     * stops scene audio if the scene fragment is showing.
     */
    private void exitScene() {
        ContentDialog dialog = ContentDialog.newInstance(ContentDialog.createArguments("提示", 0, "要珍惜每一次互动的机会哦\n确定要退出吗？", "确定退出", "再想想"));
        dialog.setClickListener(new DialogModelTwoClickListener() {
            @Override
            public void leftButtonClick() {
                if (fragment != null) {
                    // Once the fragment exists, its current scene replaces the phase marker kept
                    // by this Activity.
                    scene = fragment.getCurrentScene();
                    SceneAudioController.getInstance().stop();
                }
                UmsAgentApiManager.trackScenarioExit(scene, dramaid, 1);
                dialog.dismiss();
                finish();
            }

            @Override
            public void rightButtonClick() {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * 功能说明:
     * 呢称选择状态机
     *
     * @param view
     */
    private void changeNickSelectedStatus(View view) {
        // Enables the confirm button and marks only the tapped child of the nickname container as
        // selected, saving its text as the choice.
        mBinding.layoutMatchSucc.btnChoiceName.setEnabled(true);
        for (int i = 0; i < mBinding.layoutMatchSucc.layoutNicknames.getChildCount(); i++) {
            View child = mBinding.layoutMatchSucc.layoutNicknames.getChildAt(i);
            if (child == view) {
                child.setSelected(true);
                selectNickname = ((TextView) child).getText().toString();
            } else {
                child.setSelected(false);
            }
        }
    }

    /**
     * Null until a name is chosen, and empty again after the server rejects one.
     */
    private String selectNickname;

    /**
     * With no choice made, one name is taken from nameList through DataUtil.getRandomInt before
     * submitting.
     */
    private void submitNickName() {
        if (TextUtils.isEmpty(selectNickname)) {
            selectNickname = nameList.get(DataUtil.getRandomInt(nameList.size()));
        }
        scenarioModel.submitLoveNickname(selectNickname);
    }

    /**
     * 功能说明: 根据邀请关系准备剧本数据
     */
    private void requsetSceneDetail() {
        // Stops the running countdown first, since both branches lead to the animation, which
        // starts its own timer.
        disposable();
        if (isInviter) {
            String sceneId = getOtherLoveVideo().getLoveScenarioId();
            // The inviter scrolls to the partner's recorded scene. The 500 ms delay gives the
            // smooth scroll time to update the selected position and view before the animation
            // reads them.
            int index = mAdapter.getPositionBySceneId(sceneId);
            mBinding.layoutMatchSucc.rvScene.smoothScrollToPosition(index);
            mDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            startSceneAnimate();
                        }
                    });
        } else {
            // The invitee asks for the detail of the selected scene; its response observer then
            // calls startSceneAnimate.
            scenarioModel.getLoveScenarioDetail(mAdapter.getSelectedSceneId(mCurSelectedPosition));
        }
    }

    /**
     * 功能说明: 执行动画，进入剧本
     */
    public void startSceneAnimate() {
        // Lifts the selected card into a full-screen overlay, scaling it 1.8x toward the screen
        // centre over 500 ms, then enters the scene after a 2-second pause.
        if (loveScenarioBean == null) {
            ToolsUtil.showToast("没有场景数据");
            return;
        }
        mBinding.layoutMatchSucc.btnChoiceScene.setBackgroundResource(R.mipmap.btn_bg_normal);
        // Blocks further list touches so that the selection cannot change while the card is
        // flying.
        interceptOnTouch();
        if (isInviter) {
            mBinding.layoutSceneItem.sceneCoverImage.setVisibility(View.VISIBLE);
            mBinding.layoutSceneItem.flItemBorder.setBackgroundResource(R.drawable.drawable_scene_list_item_inviter);
        } else {
            mBinding.layoutSceneItem.sceneCoverImage.setVisibility(View.GONE);
        }
        if (mAdapter != null) {
            ImageLoaderHelper.getInstance().loadUrlSourceOnlyWithPlaceholder(this,
                    mAdapter.getSelectedSceneImg(mCurSelectedPosition),
                    R.mipmap.default_scenario_bg, R.mipmap.default_scenario_bg, mBinding.layoutSceneItem.sceneImage);
        }
        // Falls back to a child lookup when no selection callback has fired yet.
        if (mCurSelectedView == null) {
            mCurSelectedView = mBinding.layoutMatchSucc.rvScene.getChildAt(mCurSelectedPosition);
        }
        View myItem = mCurSelectedView;
        int[] myItemPos = new int[2];
        myItem.getLocationOnScreen(myItemPos);
        float toScX = 1.8f;
        float toScY = 1.8f;
        // The centring uses integer division. For example, a 1080 px screen and a 400 px card give
        // (1080 - 400) / 2 = 340 as the target offset.
        float toX = (UIUtils.getScreenWidth() - myItem.getWidth()) / 2;
        float toY = (UIUtils.getScreenHeight() - myItem.getHeight()) / 2;
        PropertyValuesHolder pvhTX = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, myItemPos[0], toX);
        // The start Y is moved up by 24 dp to line the overlay up with the card's on-screen
        // position.
        PropertyValuesHolder pvhTY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, myItemPos[1] - UIUtils.dip2px(24), toY);
        PropertyValuesHolder pvhSX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1, toScX);
        PropertyValuesHolder pvhSY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1, toScY);
        // 放大动画
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(mBinding.layoutSceneItem.getRoot(), pvhTX, pvhTY, pvhSX, pvhSY);
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        // Hiding the original card leaves only the overlay visible while it moves.
        myItem.setVisibility(View.INVISIBLE);
        animator.addListener(new AnimationUtils.AnimationEndListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mBinding.viewSceneMask.setVisibility(View.VISIBLE);
                mBinding.layoutSceneItem.getRoot().setVisibility(View.VISIBLE);
            }

            // After the zoom ends, the animation holds for 2 seconds on the mmDisposable timer,
            // then calls enterReadyPager.
            @Override
            public void onAnimationEnd(Animator animation) {
                //放大动画播放完毕后暂停2秒
                mDisposable = Observable.timer(2, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                enterReadyPager();
                            }
                        });
            }
        });
        // 边框渐变动画
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = animation.getAnimatedFraction();
                // The border padding shrinks linearly from 2 dp to 0. For example, at a fraction
                // of 0.5 it is 1 dp in pixels, cut down to an int.
                int padding = (int) (UIUtils.dip2px(2) * (1 - progress));
                mBinding.layoutSceneItem.flItemBorder.setPadding(padding, padding, padding, padding);
                // On the last frame the border background becomes transparent, so only the scene
                // image remains.
                if (progress == 1) {
                    mBinding.layoutSceneItem.flItemBorder.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                }
            }
        });
        animator.start();
    }

    /**
     * The invitee records its scene choice, then both roles package the session data and add the
     * SceneFragment above the matching layouts.
     */
    private void enterReadyPager() {
        if (loveScenarioBean == null) {
            ToolsUtil.showToast("没有场景数据");
            return;
        }
        if (!isInviter) {
            // The recorded scene-choice time is capped at 10 seconds; for example, a delayTime of
            // 13 is stored as 10.
            getMyLoveVideo().setLoveScenarioSeconds(Math.min(delayTime, MAX_TIME_10));
            getMyLoveVideo().setLoveScenarioId(loveScenarioBean.getScenarioId());
            // otherUid here is either the friend's uid from the intent or the NPC uid set by the
            // NPC response.
            getMyLoveVideo().setNpcUserId(otherUid);
        }
        mBinding.layoutMatchSucc.layoutContent.setVisibility(View.GONE);
        mBinding.viewSceneMask.setVisibility(View.GONE);
        //需要传递的数据项目组装成一个实体
        ScenarioParcelableBean parcelableBean = new ScenarioParcelableBean();
        parcelableBean.setInviter(isInviter);
        parcelableBean.setMyLoveVideo(getMyLoveVideo());
        parcelableBean.setOtherLoveVideo(getOtherLoveVideo());
        parcelableBean.setLoveScenarioBean(loveScenarioBean);
        parcelableBean.setOtherName(otherNickName);
        // The partner's name from the intent is passed alongside the nickname chosen in this game.
        parcelableBean.setOtherRealName(getIntent().getStringExtra(EXTRA_OTHER_NICKNAME));
        parcelableBean.setOtherPortrait(otherPortrait);
        parcelableBean.setOtherUid(otherUid);
        parcelableBean.setMyName(myNickName);

        fragment = SceneFragment.newInstance(parcelableBean);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.scene_fragment_container, fragment, "scene");
        mBinding.sceneFragmentContainer.setVisibility(View.VISIBLE);
        // Allowing state loss lets the commit happen even if it arrives after the Activity has
        // saved its state, instead of throwing an IllegalStateException.
        transaction.commitAllowingStateLoss();
    }

    SceneFragment fragment;

    /**
     * 功能说明: 获取my数据VO类，用于上传视频倒计时及呢称
     *
     * @return
     */
    public LoveScenarioVideoBean getMyLoveVideo() {
        // Created on first use with the user's uid. The invitee fills in the nickname, timings,
        // scene id and NPC uid in later steps.
        if (myLoveVideo == null) {
            myLoveVideo = new LoveScenarioVideoBean();
            myLoveVideo.setUserId(myUid);
        }
        return myLoveVideo;
    }

    /**
     * 功能说明: 根据是否是邀请者确定请求参数顺序
     */
    private void requestSceneList() {
        // The inviter's uid always goes in the first (male) argument and the invitee's in the
        // second, whatever the users' actual genders.
        long male, female;
        male = isInviter ? UserUtil.getUid() : otherUid;
        female = !isInviter ? UserUtil.getUid() : otherUid;
        scenarioModel.getLoveSceneList(male, female);
    }

    /**
     * Set by the keyboard callbacks and read by the content touch guard.
     */
    private boolean keyboardShow;

    /**
     * Hides the confirm-name button and shows the custom edit box in its place.
     */
    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
        //打开键盘时显示自定义编辑框
        mBinding.layoutMatchSucc.btnChoiceName.setVisibility(View.GONE);
        mBinding.layoutMatchSucc.layoutNicknameEdit.setVisibility(View.VISIBLE);
        keyboardShow = true;
    }

    @Override
    public void onSoftKeyboardClosed() {
        //隐藏键盘恢复布局，显示确定按钮
        keyboardShow = false;
        // Closing the keyboard discards any unconfirmed custom text and restores the confirm
        // button.
        mBinding.layoutMatchSucc.etNickname.setText("");
        mBinding.layoutMatchSucc.btnChoiceName.setVisibility(View.VISIBLE);
        mBinding.layoutMatchSucc.layoutNicknameEdit.setVisibility(View.GONE);
    }

    /**
     * Leaving the body empty ignores the back key, so the close and failure buttons are the only
     * ways out.
     */
    @Override
    public void onBackPressed() {
        //DO NOTHING
    }

    /**
     * Called after a match succeeds or fails and again in onDestroy.
     */
    private void clearWebView() {
        mBinding.layoutMatching.webView.destroy();
    }

    /**
     * The single handle for every timer on this screen. Assigning a new timer replaces the
     * reference, so the code here calls disposable() before starting the next one.
     */
    private Disposable mDisposable;

    /**
     * Polls once a second for a match until tick 10. At tick 10 the success test runs first, so a
     * match that arrives in time wins over the failure branch.
     */
    private void executeTimer(int time) {
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        int nRetryCount = aLong.intValue();
                        // Success is tested on every tick from time onwards, so a match that
                        // arrives later still succeeds before tick 10. For the
                        // invitee, a non-zero otherUid (set from the intent or by the NPC info
                        // response) counts as a match.
                        if (nRetryCount >= time && (matchResult || !isInviter && otherUid != 0)) {
                            disposable();
                            updateMatchData();
                        } else if (MAX_TIME_10 == nRetryCount) {
                            //匹配失败
                            disposable();
                            clearWebView();
                            // Only the invitee gets this replacement message; the inviter sees the
                            // failure layout's own text.
                            if (!isInviter) {
                                mBinding.layoutMatchFail.tvFailTip.setText("不好意思，没有匹配到合适的人\n请再试一次吧");
                            }
                            mBinding.ivMatchingTitle.setVisibility(View.GONE);
                            mBinding.layoutMatching.getRoot().setVisibility(View.GONE);
                            mBinding.layoutMatchFail.getRoot().setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    //防止滚动选中item之后点击动画执行过程中再点击选中其他item
    private void interceptOnTouch() {
        // The listener is never removed and always returns true, so the list ignores every touch
        // from this point on.
        mBinding.layoutMatchSucc.rvScene.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }
}
