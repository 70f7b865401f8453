/*
 * Shows another user's profile page, with stacked section holders, a title bar that fades in on
 * scroll and a bottom one-to-one bar that slides in and out. initViews reads the user id and
 * source from the intent, builds the holders and installs the scroll listener. initEvents uses
 * otherSpaceModel and scenarioModel, so initDataObserver must have assigned them first. The
 * observers share state with the scroll listener through mySpaceHeaderResponse, isShowOneVOne and
 * oneToOneBottomTime; the animation flags are shared with MyHandler. Clicks, follow callbacks and
 * SendGiftEvent lead to a follow request, the gift dialog or the chat screen.
 */
package com.yy.leopard.business.space;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.friends.RefreshRelationshipEvent;
import com.yy.leopard.business.gift.GiftDialog;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.business.msg.follow.model.FollowedModel;
import com.yy.leopard.business.scenario.activity.ScenarioMatchActivity;
import com.yy.leopard.business.scenario.model.ScenarioModel;
import com.yy.leopard.business.scenario.response.LoveMatchModuleResponse;
import com.yy.leopard.business.space.holder.SpaceAuthenticationHolder;
import com.yy.leopard.business.space.holder.SpaceDynamicHolder;
import com.yy.leopard.business.space.holder.SpaceGiftHolder;
import com.yy.leopard.business.space.holder.SpaceHeadHolder;
import com.yy.leopard.business.space.holder.SpaceInfoHolder;
import com.yy.leopard.business.space.holder.SpaceOneVOneHolder;
import com.yy.leopard.business.space.model.DynamicListModel;
import com.yy.leopard.business.space.model.OtherSpaceModel;
import com.yy.leopard.business.space.response.DynamicListResponse;
import com.yy.leopard.business.space.response.MySpaceHeaderResponse;
import com.yy.leopard.cache.UserInfoCache;
import com.yy.leopard.databinding.ActivityOtherPersonSpaceBinding;
import com.yy.leopard.event.ScenarioMatchSucessEvent;
import com.yy.leopard.event.SendGiftEvent;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.widget.MyScrollView;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Profile page for another user. Section holders are stacked into mBinding.llContainer in the order
 * addHolder sets, and the data observers fill them when responses arrive.
 */
public class OtherSpaceActivity extends BaseActivity<ActivityOtherPersonSpaceBinding> implements View.OnClickListener {

    /**
     * Source codes passed through openActivity as clickType and later sent to othersZone as
     * mSource to say where the page was opened from.
     */
    public static final int SOURCE_OTHER_SPACE_DEFAULT = 0;
    public static final int SOURCE_OTHER_SPACE_COMMONDETAILS = 1;
    public static final int SOURCE_OTHER_SPACE_COMMONDETAILS_COMMENT = 2;
    public static final int SOURCE_OTHER_SPACE_SQUARELIST = 3;
    public static final int SOURCE_OTHER_SPACE_NOTICE_PRAISEORVOTE = 4;

    public static final int SOURCE_OTHER_SPACE_FOLLOW = 5;
    public static final int SOURCE_OTHER_SPACE_FRIENDS = 6;
    public static final int SOURCE_OTHER_SPACE_CHAT = 7;
    public static final int SOURCE_OTHER_SPACE_TURNOVER = 8;
    public static final int SOURCE_ACT_DYNAMIC_DETAIL = 10;
    public static final int SOURCE_VOTE_WEEK_RANK = 11;
    public static final int SOURCE_VOTE_ALL_RANK = 12;
    public static final int SOURCE_GIFT_WEEK_RANK = 13;
    public static final int SOURCE_GIFT_ALL_RANK = 14;
    public static final int SOURCE_FAVOR_GRADE = 15;
    public static final int SOURCE_GANLIAO_LIST = 16;
    public static final int SOURCE_OLD_SHOW_LIST = 17;
    public static final int SOURCE_COSE_LIST_NORMAL = 18;
    public static final int SOURCE_COSE_LIST_ACT = 19;
    public static final int SOURCE_VISITOR_LIST = 20;
    public static final int SOURCE_TOPIC_DETAIL_NEW = 21;
    public static final int SOURCE_TOPIC_DETAIL_HOT = 22;
    public static final int SOURCE_DYNAMIC_DETAILS = 23;

    /**
     * Set only when the love-module response has its module-show flag equal to 1.
     */
    private LoveMatchModuleResponse oneVOneResponse;
    private boolean hasRunOnStop;//页面已停止时不跳转聊天界面

    private boolean isShowOneVOne;//是否显示一对一

    private SpaceHeadHolder headHolder;
    private SpaceDynamicHolder dynamicHolder;
    private SpaceInfoHolder infoHolder;
    private SpaceGiftHolder giftHolder;
    private SpaceAuthenticationHolder spaceAuthenticationHolder;

    /**
     * Opening one's own id is redirected to MySpaceActivity, so this page only ever shows other
     * users; the extras "userid" and "source" are read back in initViews.
     */
    public static void openActivity(Context mContext, long userid, int clickType) {
        if (UserInfoCache.getInstance().getUserInfo().getUserId() == userid) {
            MySpaceActivity.openActivity(mContext, userid);
        } else {
            Intent intent = new Intent(mContext, OtherSpaceActivity.class);
            intent.putExtra("userid", userid);
            intent.putExtra("source", clickType);
            mContext.startActivity(intent);
        }
    }

    private long userid;
    private int mSource = SOURCE_OTHER_SPACE_DEFAULT;

    private OtherSpaceModel otherSpaceModel;
    private FollowedModel followedModel;
    /**
     * Static and shared by every instance; assigned in initDataObserver and set to null in
     * onDestroy.
     */
    public static ScenarioModel scenarioModel;
    private DynamicListModel mDynamicListModel;
    private android.view.animation.Animation translateAnimationIn;
    private android.view.animation.Animation translateAnimationOut;


    @Override
    public int getContentViewId() {
        return R.layout.activity_other_person_space;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void initViews() {
        // Resets the bottom-bar animation flags so a new page starts with the bar hidden and no
        // out-animation pending.
        hasAnimationIn = false;
        isLoadingOutAnimation = false;
        // A missing extra gives user id 0 and the default source.
        userid = getIntent().getLongExtra("userid", 0);
        mSource = getIntent().getIntExtra("source", SOURCE_OTHER_SPACE_DEFAULT);
        mBinding.titleBar.setAlpha(0f);
        // The tag records the back-icon state: 0 is the white icon over the header image, 1 is the
        // dark icon on the opaque title bar.
        mBinding.ivBack.setTag(0);
        mBinding.scrollView.setScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScrollChange(int l, int t, int oldl, int oldt) {
                // The condition means t > 500 px; below that the alpha is t * 0.002, so t = 250
                // gives 0.5 and the bar reaches full opacity at 500, where this branch takes over.
                if (t * 0.001f > 0.5000) {
                    // The tag check makes the icon and nickname swap happen once per crossing of
                    // the threshold, not on every scroll event.
                    if ((int) mBinding.ivBack.getTag() == 0) {
                        //更改为浅色背景的
                        mBinding.ivBack.setTag(1);
                        mBinding.ivBack.setImageResource(R.mipmap.icon_back);
                        mBinding.tvNickname.setVisibility(View.VISIBLE);
                        // The talk button shows only once the header has loaded and the other
                        // user's sex differs from the current user's.
                        mBinding.llTalkSpace.setVisibility(mySpaceHeaderResponse != null && mySpaceHeaderResponse.getSex() != UserUtil.getUserSex() ? View.VISIBLE : View.GONE);
                    }
                    mBinding.titleBar.setAlpha(1f);
                } else {
                    if ((int) mBinding.ivBack.getTag() == 1) {
                        //更改为深色背景
                        mBinding.ivBack.setTag(0);
                        mBinding.ivBack.setImageResource(R.mipmap.icon_back_white);
                        mBinding.tvNickname.setVisibility(View.GONE);
                        mBinding.llTalkSpace.setVisibility(View.GONE);
                    }
                    mBinding.titleBar.setAlpha(t * 0.002f);
                }

                Log.e("spaceLog", "t:" + t);

                // Past oneToOneBottomTime the bar slides in once per entry, with hasAnimationIn
                // blocking restarts. Scrolling back starts the out animation once, guarded by
                // isLoadingOutAnimation, and message 1 hides the bar 500 ms later.
                if (isShowOneVOne) {
                    // oneToOneBottomTime stays 0 until onWindowFocusChanged computes it, so until
                    // then any positive scroll shows the bar.
                    if (t > oneToOneBottomTime) {
                        mBinding.btnOtherSpace.setVisibility(View.VISIBLE);
                        if (!hasAnimationIn) {
                            mBinding.btnOtherSpace.startAnimation(translateAnimationIn);
                            hasAnimationIn = true;
                            UmsAgentApiManager.onSpaceOneVOneBarShow();
                        }
                    } else {
                        if (mBinding.btnOtherSpace.getVisibility() == View.VISIBLE) {
                            if (!isLoadingOutAnimation) {
                                isLoadingOutAnimation = true;
                                mBinding.btnOtherSpace.startAnimation(translateAnimationOut);
                                hasAnimationIn = false;
                                // MyHandler's case 1 hides the bar and clears
                                // isLoadingOutAnimation, which lets a later scroll-up start a new
                                // out animation.
                                mHandler.sendEmptyMessageDelayed(1, 500);
                            }

                        } else {
                            Log.e("spaceLog", "View.GONE:1");
                            mBinding.btnOtherSpace.setVisibility(View.GONE);
                        }
                    }
                } else {
                    Log.e("spaceLog", "View.GONE:2");
                    mBinding.btnOtherSpace.setVisibility(View.GONE);
                }
            }
        });
        // Loaded after the listener is installed but before any scroll event can arrive, so the
        // listener always finds them set.
        translateAnimationIn = AnimationUtils.loadAnimation(this, R.anim.space_bottom_in);
        translateAnimationOut = AnimationUtils.loadAnimation(this, R.anim.space_bottom_out);
        translateAnimationIn.setAnimationListener(new android.view.animation.Animation.AnimationListener() {
            @Override
            public void onAnimationStart(android.view.animation.Animation animation) {

            }

            @Override
            public void onAnimationEnd(android.view.animation.Animation animation) {
                // Keeps the bar visible after the slide-in finishes.
                mBinding.btnOtherSpace.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(android.view.animation.Animation animation) {

            }
        });
        // Must exist before the first scroll up, where the listener posts message 1 to it.
        mHandler = new MyHandler(this);
        // The bar image depends on the current user's sex, 0 picking one image and any other value
        // the other.
        mBinding.btnOtherSpace.setBackgroundResource(UserUtil.getUserSex() == 0 ? R.mipmap.icon_1v1_spacebottom : R.mipmap.icon_1v1_spacebottom_nam);

        // Holders are built here, before any data arrives; the observers later fill only the
        // holders that exist.
        addHolder();
    }

    @Override
    public void initEvents() {
        // Starts the header and love-module requests, whose results reach the observers registered
        // in initDataObserver.
        otherSpaceModel.othersZone(userid, mSource);
        scenarioModel.fiveMinLoveModule(userid);

        // Routes these four views to onClick below.
        addClick(this, R.id.btn_other_space, R.id.iv_back, R.id.btn_space_follow, R.id.ll_talk_space);
    }

    /**
     * The call order sets the vertical order of sections; addOneVOne later inserts its view at
     * index 1, right under the head.
     */
    private void addHolder() {
        addHead();
        addDynamic();
        addAuthentication();
        addInfo();
        addGift();
    }

    private void addHead() {
        // The null check makes a repeat call add nothing; the head view is added without
        // createDivide, so it has no top gap.
        if (headHolder == null) {
            headHolder = new SpaceHeadHolder(this);
            headHolder.setFollowListener(new SpaceHeadHolder.FollowListener() {
                @Override
                public void onFollow() {
                    attention();
                }
            });
            mBinding.llContainer.addView(headHolder.getRootView());
        }
    }

    private void addDynamic() {
        if (dynamicHolder == null) {
            dynamicHolder = new SpaceDynamicHolder(this);
            mBinding.llContainer.addView(dynamicHolder.getRootView(), createDivide());
        }
    }

    private void addAuthentication() {
        if (spaceAuthenticationHolder == null) {
            spaceAuthenticationHolder = new SpaceAuthenticationHolder(this, 2);
            mBinding.llContainer.addView(spaceAuthenticationHolder.getRootView(), createDivide());
            // When the holder reports it should not be shown, its view is taken out of the
            // container again.
            spaceAuthenticationHolder.setOnHolderShowListener(new SpaceAuthenticationHolder.OnHolderShowListener() {
                @Override
                public void isShowHolder(boolean isShow) {
                    if (!isShow) {
                        mBinding.llContainer.removeView(spaceAuthenticationHolder.getRootView());
                    }
                }
            });
        }
    }

    private void addInfo() {
        if (infoHolder == null) {
            infoHolder = new SpaceInfoHolder();
            mBinding.llContainer.addView(infoHolder.getRootView(), createDivide());
        }
    }

    private void addGift() {
        // Unlike the other add methods this one has no null check and appends a new holder on
        // every call; addHolder calls it once.
        giftHolder = new SpaceGiftHolder();
        mBinding.llContainer.addView(giftHolder.getRootView(), createDivide());
    }

    /**
     * 关注用户
     */
    private void attention() {
        // Acts only when the model reports the user as not followed. On a response it broadcasts
        // the new relation, shows a toast, saves a flag and reloads the profile so the head shows
        // the new state.
        if (otherSpaceModel.isUnFollowed()) {
            UmsAgentApiManager.onFollowClick("3", userid + "");
            followedModel.follow(userid + "", 1).observe(this, new Observer<BaseResponse>() {
                @Override
                public void onChanged(@Nullable BaseResponse baseResponse) {
                    EventBus.getDefault().post(new RefreshRelationshipEvent(userid, 1));
                    ToolsUtil.showToast("关注成功");
                    ShareUtil.saveBoolean("SPACE_HAS_CLICKCLOSE_OR_ATTENTION", true);
                    //刷新个人空间界面
                    otherSpaceModel.othersZone(userid, mSource);
                }
            });
        }
    }

    private ViewGroup.LayoutParams createDivide() {
        // Full-width, wrap-content params with a 7dp top margin that separate each section from
        // the one above.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = UIUtils.dip2px(7);
        return layoutParams;
    }

    @Override
    protected void initDataObserver() {
        // These assignments must happen before initEvents, which calls otherSpaceModel and
        // scenarioModel.
        otherSpaceModel = ViewModelHelper.getViewModel(this, OtherSpaceModel.class);
        followedModel = ViewModelHelper.getViewModel(this, FollowedModel.class);
        scenarioModel = ViewModelHelper.getViewModel(this, ScenarioModel.class);
        mDynamicListModel = ViewModelHelper.getViewModel(this, DynamicListModel.class);
        // The loading dialog stays up until the first header value arrives, including a null one.
        LoadingDialogUitl.showLoading(null, getSupportFragmentManager(), true);
        otherSpaceModel.getHeaderResponseMutableLiveData().observe(this, new Observer<MySpaceHeaderResponse>() {
            @Override
            public void onChanged(@Nullable MySpaceHeaderResponse mySpaceHeaderResponse) {
                LoadingDialogUitl.dismissLoading();
                if (mySpaceHeaderResponse != null) {
                    setData(mySpaceHeaderResponse);
                    // Kept for the scroll listener, which decides mBinding.llTalkSpace visibility from it.
                    OtherSpaceActivity.this.mySpaceHeaderResponse = mySpaceHeaderResponse;

                    mBinding.tvNickname.setText(mySpaceHeaderResponse.getNickname());

                }
            }
        });

        scenarioModel.getLoveModuleResLiveData().observe(this, new Observer<LoveMatchModuleResponse>() {
            @Override
            public void onChanged(@Nullable LoveMatchModuleResponse loveMatchModuleResponse) {

                // The module holder is added whenever the show flag is 1, but the bottom bar is
                // allowed only when the shade flag is 0. With show 1 and shade 1 the holder
                // appears and the bar stays hidden.
                if (loveMatchModuleResponse != null && loveMatchModuleResponse.getFiveMinLoveModuleShow() == 1) {    //收到一对一消息
                    oneVOneResponse = loveMatchModuleResponse;
                    if (oneVOneResponse.getFiveMinLoveShadeShow() == 0) {
                        isShowOneVOne = true;
                    } else {
                        isShowOneVOne = false;
                    }
                    addOneVOne();
                    oneVOneHolder.setData(oneVOneResponse);

                } else {
                    // Clearing the flag makes the next scroll event hide the bottom bar.
                    isShowOneVOne = false;
                }

            }
        });

        mDynamicListModel = ViewModelHelper.getViewModel(this, DynamicListModel.class);
        mDynamicListModel.getDynamicListMutableLiveData().observe(this, new Observer<DynamicListResponse>() {
            @Override
            public void onChanged(@Nullable DynamicListResponse dynamicListResponse) {
                // dynamicHolder is built in initViews, so the check only matters if data arrives
                // before that.
                if (dynamicHolder != null) {
                    dynamicHolder.setData(dynamicListResponse.getDynamicList());
                }
            }
        });
        mDynamicListModel.getDynamicList(userid, 0);
    }

    /**
     * Caches the nickname and icon for toOneVOne and passes the response to every holder that
     * exists.
     */
    private void setData(MySpaceHeaderResponse mySpaceHeaderResponse) {
        if (mySpaceHeaderResponse == null) {
            return;
        }
        userName = mySpaceHeaderResponse.getNickname();
        userIcon = mySpaceHeaderResponse.getUserIconUrl();
        if (headHolder != null) {
            headHolder.setData(mySpaceHeaderResponse);
        }
        if (dynamicHolder != null) {
            dynamicHolder.setHeaderResponse(mySpaceHeaderResponse);
        }
        if (infoHolder != null) {
            infoHolder.setData(mySpaceHeaderResponse);
        }
        if (giftHolder != null) {
            giftHolder.setData(mySpaceHeaderResponse);
        }
        if (spaceAuthenticationHolder != null) {
            spaceAuthenticationHolder.setData(mySpaceHeaderResponse);
        }
    }

    private void addOneVOne() {
        // Runs once: the first call logs the module-show event and inserts the holder at index 1,
        // right under the head; later calls change nothing.
        if (oneVOneHolder == null) {
            UmsAgentApiManager.onOneVOneModuleShow(userid);
            oneVOneHolder = new SpaceOneVOneHolder();
            mBinding.llContainer.addView(oneVOneHolder.getRootView(), 1, createDivide());
            oneVOneHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toOneVOne();
                }
            });
        }
    }

    private void toOneVOne() {
        UmsAgentApiManager.onToOneVOne();
        // userName and userIcon come from the last header response and are null if it has not
        // arrived yet.
        ScenarioMatchActivity.openActivity(this, userid, userName, userIcon, true);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registration lasts until onDestroy, so events also arrive while the page is stopped;
        // hasRunOnStop lets onEvent tell the two apart.
        hasRunOnStop = false;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        hasRunOnStop = true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SendGiftEvent event) {
        // Marks the cached header's chat status as 2 so the next talk click opens chat instead of
        // the gift dialog. Chat opens at once only if the page has not stopped. This needs the
        // header value to be present.
        otherSpaceModel.getHeaderResponseMutableLiveData().getValue().setChatBtnStatus(2);
        if (!hasRunOnStop) {
            ChatActivity.openActivity(this, 0, userid + "", otherSpaceModel.getHeaderResponseMutableLiveData().getValue().getNickname(), otherSpaceModel.getHeaderResponseMutableLiveData().getValue().getUserIconUrl());
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_other_space:
                toOneVOne();
                UmsAgentApiManager.onSpaceOneVOneBarClick();
                break;
            case R.id.iv_back:  //返回
                finish();
                break;
            case R.id.btn_space_follow: //关注
                attention();
                break;
            case R.id.ll_talk_space: // 发消息
                toDate();
                break;
        }
    }

    /**
     * Read by the scroll listener; null until the first header response.
     */
    private MySpaceHeaderResponse mySpaceHeaderResponse;

    /**
     * Set in setData and passed to ScenarioMatchActivity by toOneVOne.
     */
    private String userName;
    private String userIcon;

    private SpaceOneVOneHolder oneVOneHolder;

    /**
     * Scroll offset in pixels beyond which the bottom one-to-one bar shows.
     */
    private int oneToOneBottomTime;

    /**
     * True while the bar is shown or sliding in, so the in animation runs once per entry.
     */
    private boolean hasAnimationIn;
    /**
     * True from the start of the out animation until MyHandler hides the bar.
     */
    private boolean isLoadingOutAnimation;

    private Handler mHandler;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Computed when focus changes, after layout, and only once both holders exist. For
        // example, head 600, module 200 and title bar 120 give 680: the bar appears once the
        // module has scrolled under the title bar.
        if (headHolder != null && oneVOneHolder != null) {

            //滚动超过该值时显示底部一对一入口
            oneToOneBottomTime = headHolder.getRootView().getHeight() + oneVOneHolder.getRootView().getHeight() - mBinding.titleBar.getHeight();
        }

    }

    /**
     * Reaches the activity through a weak reference and drops the message if the activity has been
     * collected.
     */
    public class MyHandler extends Handler {
        private WeakReference<OtherSpaceActivity> activityWeakReference;

        public MyHandler(OtherSpaceActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            OtherSpaceActivity mActivity = activityWeakReference.get();
            if (mActivity == null) {
                return;
            }
            switch (msg.what) {
                // Message 1 is posted 500 ms after the out animation starts; it clears the flag
                // and hides the bar.
                case 1:
                    mActivity.isLoadingOutAnimation = false;
                    Log.e("spaceLog", "View.GONE:3");
                    mActivity.mBinding.btnOtherSpace.setVisibility(View.GONE);
                    break;
            }
        }
    }

    private void toDate() {
        // 1 opens the gift dialog and 2 opens chat. 0 or any other value only hides mBinding.llTalkSpace.
        // Nothing happens until the header value is present.
        if (otherSpaceModel.getHeaderResponseMutableLiveData().getValue() == null) {
            return;
        }
        switch (otherSpaceModel.getHeaderResponseMutableLiveData().getValue().getChatBtnStatus()) {
            case 0:
                mBinding.llTalkSpace.setVisibility(View.GONE);
                break;
            case 1://送礼物
                mBinding.llTalkSpace.setVisibility(View.VISIBLE);
                GiftDialog giftDialog = GiftDialog.newInstant(1, userid + "");
                if (!giftDialog.isAdded()) {
                    giftDialog.show(getSupportFragmentManager());
                }
                UmsAgentApiManager.onSpaceTalkClick("1");
                break;
            case 2://私聊
                mBinding.llTalkSpace.setVisibility(View.VISIBLE);
                ChatActivity.openActivity(this, 0, userid + "", otherSpaceModel.getHeaderResponseMutableLiveData().getValue().getNickname(), otherSpaceModel.getHeaderResponseMutableLiveData().getValue().getUserIconUrl());
                UmsAgentApiManager.onSpaceTalkClick("2");
                break;
            default:
                mBinding.llTalkSpace.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in onStart, clears the shared static model and stops
        // both bar animations.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        scenarioModel = null;
        if (null != translateAnimationIn) {
            translateAnimationIn.cancel();
            translateAnimationIn = null;
        }
        if (null != translateAnimationOut) {
            translateAnimationOut.cancel();
            translateAnimationOut = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshShadow(ScenarioMatchSucessEvent event) {
        // Only logs the event; it changes no state.
        Log.e("TAG", "ScenarioMatchSucessEvent");
    }

}
