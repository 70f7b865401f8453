/*
 * Shows a pull-to-refresh, paginated feed of posts in a single RecyclerView, with a banner header,
 * a hot-topic card and two kinds of guide cards mixed into the same item list. initEvents asks the
 * model for the first page, the banner and the hot topics. The LiveData observers registered in
 * initDataObserver then merge each response into squareRecommendList, which the adapter renders
 * directly; firstReqTime and lastDataTIme act as the cursors for refresh and load-more requests.
 * Guide cards are inserted as the adapter reports newly shown items, with running view counts kept
 * in ShareUtil and in id sets on MainActivity. EventBus events update like and comment counts,
 * prepend the user's own new posts and scroll back to the top. initEvents uses both model and
 * squareRecommendAdapter, so initDataObserver and initViews must have run before it.
 */
package com.yy.leopard.business.square;

import android.arch.lifecycle.Observer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.flyup.common.thread.UiThreadUtil;
import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.entity.MultiItemEntity;
import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseFragment;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.show.response.BannerListResponse;
import com.yy.leopard.business.space.MySpaceActivity;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.business.square.adapter.SquareRecommendAdapter;
import com.yy.leopard.business.square.bean.ChangeRecommendListEvent;
import com.yy.leopard.business.square.bean.list.DynamicList;
import com.yy.leopard.business.square.bean.list.DynamicListLiaoBean;
import com.yy.leopard.business.square.bean.list.DynamicListLikeBean;
import com.yy.leopard.business.square.bean.list.SquareHotTopicBean;
import com.yy.leopard.business.square.event.SquareGoToTopEvent;
import com.yy.leopard.business.square.event.SquareShowEvent;
import com.yy.leopard.business.square.holder.SquareRecommendHeadHolder;
import com.yy.leopard.business.square.model.SquareRecommendListModel;
import com.yy.leopard.business.square.response.SquareRecommentListResponse;
import com.yy.leopard.databinding.FragmentSquareRecommendListBinding;
import com.yy.leopard.event.AddSquareDynamicDataEvent;
import com.yy.leopard.widget.ScrollSpeedLinearLayoutManger2;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;
import com.yy.util.ui.ScreenUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Project Name: Leopard
 * Des: 社区 -- 动态（单一 Recycler View）
 */

public class SquareRecommendListFragment extends BaseFragment<FragmentSquareRecommendListBinding> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * Cursor sent with refresh requests; overwritten by every first-page response and every
     * non-empty refresh response.
     */
    private long firstReqTime;
    /**
     * Cursor sent with load-more requests; overwritten by first-page responses and by every
     * non-empty load-more response, even one whose items were all filtered out.
     */
    private long lastDataTIme;
    private SquareRecommendAdapter squareRecommendAdapter;
    /**
     * Posts prepended locally through AddSquareDynamicDataEvent, tracked so that a refresh can
     * remove them from the shown list before inserting server data.
     */
    private List<DynamicList> saveRecommendList;
    /**
     * The same list instance is handed to the adapter, so every change here must be followed by a
     * notify call. It mixes DynamicList posts, the hot-topic bean and guide beans, which is why
     * the event handlers check instanceof before casting.
     */
    private List<MultiItemEntity> squareRecommendList;
    private SquareRecommendListModel model;
    private MyHandler myHandler;
    /**
     * Number of hot topics requested from the model in initEvents.
     */
    public static final int HOT_TOPIC_NUM = 5;
    /**
     * Stored only once, from the first successful non-empty topic response; handleAllTopic keeps
     * moving this same object back to index 3.
     */
    private SquareHotTopicBean hotTopicBean;
    private SquareRecommendHeadHolder mHeadHolder;
    /**
     * Copied from each non-empty refresh response: 0 puts the new posts above the existing ones, 1
     * replaces the list.
     */
    private int isClear;
    /**
     * Set to 1 when the first-page request is sent and back to 0 when a network (non-cached)
     * first-page response arrives.
     */
    private int dataRequestStation;
    private int range;
    private int topicRange;
    private Animation translateAnimation;
    private Animation alphaAnimation;

    private int showLiaoTextStatus;//在使用新手引导过程中，如果没有点击或者关闭广告，重新进app重新获取固定的列表数据的时候用来标记一下，广告的文案是交替出现的
    private boolean showConflict;//是否同一条数据存在普通动态提示和聊这条动态提示冲突的情况

    /**
     * 普通动态点赞的位置
     */
    private int praisePosition;
    /**
     * What codes for MyHandler: 1 ends the move animation and starts the fade, 2 hides the faded
     * view, 3 hides the go-to-top button.
     */
    private final int MSG_FINISH = 1;
    private final int MSG_FINISH_ALPHA = 2;
    private final int MSG_UPDATE_TOP_TIME = 3;

    /**
     * Visibility of the containing screen, set through setParentUserVisibleHint; it is one of the
     * three conditions setHeaderLoop checks.
     */
    private boolean parentVisibleToUser;

    private boolean isResume = false;

    /**
     * Creates the lists, the handler and the animations, then builds the adapter around
     * squareRecommendList, wires the load-more callback and attaches the banner header as an
     * adapter header view.
     */
    @Override
    public void initViews() {
        dataRequestStation = 0;
        saveRecommendList = new ArrayList<>();
        squareRecommendList = new ArrayList<>();
        range = ScreenUtil.getScreenSize(getActivity());
        topicRange = 200;
        myHandler = new MyHandler(this);
        translateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.vote_translate);
        alphaAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.vote_alpha);
        isClear = 0;
        LinearLayoutManager linearLayoutManager = new ScrollSpeedLinearLayoutManger2(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recommendList.setLayoutManager(linearLayoutManager);
        // The adapter keeps this list instance, so later adds and removes on squareRecommendList
        // change what it shows once it is notified.
        squareRecommendAdapter = new SquareRecommendAdapter(squareRecommendList, getActivity());

        setAdapterChildClickListener();

        //上拉加载更多
        squareRecommendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the next page using lastDataTIme as the cursor; the result arrives in
                // the getListMoreResponseLiveData observer.
                model.getMoreSquareRecommentListData(lastDataTIme);
            }
        }, mBinding.recommendList);

        View emptyView = getLayoutInflater().inflate(R.layout.layout_rv_empty_square_recommend, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(layoutParams);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        mBinding.recommendList.setAdapter(squareRecommendAdapter);
        // getHeaderView creates the holder once, and the banner observer and setHeaderLoop both go
        // through that same mHeadHolder.
        squareRecommendAdapter.addHeaderView(getHeaderView());
        squareRecommendAdapter.notifyDataSetChanged();
    }

    /**
     * Starts the guide tracking, scroll and go-to-top handling, and EventBus, then fires the
     * first-page, banner and hot-topic requests and shows the refresh spinner until a response
     * stops it.
     */
    @Override
    public void initEvents() {
        //初始化聊天的使用引导
        handleGuide();

        //滑动监听,隐藏显示图片
        mBinding.recommendList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down (dy >= 0) hides the go-to-top button. Scrolling up shows it and
                // restarts the 3-second timer in resetTime, so the button disappears 3 s after the
                // last upward scroll.
                if (dy >= 0) {
                    mBinding.gotopImage.setVisibility(View.GONE);
                } else {
                    resetTime();
                    mBinding.gotopImage.setVisibility(View.VISIBLE);
                }
                // canScrollVertically(-1) is false once the list is at its top, so the button is
                // hidden there even during an upward scroll.
                if (!mBinding.recommendList.canScrollVertically(-1)) {
                    Log.e("TAG", "direction -1: " + false);//若返回true说明能向上滚动，可以往上滑动
                    mBinding.gotopImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        //点击回顶
        mBinding.gotopImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.recommendList.smoothScrollToPosition(0);
            }
        });

        // 加载结束后的文字
        squareRecommendAdapter.setLoadMoreEndText("没有更多啦");
        squareRecommendAdapter.setmLoadMoreEndHeight(80);

        // Registration enables the @Subscribe methods below; onDestroy unregisters.
        EventBus.getDefault().register(this);

        // First-page load; the getListResponseMutableLiveData2 observer handles the result and
        // tells cached responses apart from network ones.
        model.getSquareRecommentListData2();

        mBinding.recommendRefreshLayout.setOnRefreshListener(this);

        model.requestBanner();

        model.getTopicHot(HOT_TOPIC_NUM);

        dataRequestStation = 1;
        mBinding.recommendRefreshLayout.setRefreshing(true);
    }

    /**
     * 初始化聊天的使用引导
     */
    private void handleGuide() {
        //-------------------------propose----新手引导动态点聊----propose-------------------------------------------
        showLiaoTextStatus = 0;
        showConflict = false;
        // Baselines are read here, less the activity's id set sizes the stored values already
        // include. Later saves write the baseline plus the size of the activity's id set, so the
        // stored value grows only by ids that are new to that set.
        normalDynamicCount = ShareUtil.getInt("SQUARE_LIST_LIKE_COUNT", 0) - ((MainActivity) getActivity()).normalDynamicItemIdSet.size();
        // Example: a stored value of 30 with 5 ids already in dynamicItemIdSet gives a baseline of
        // 25. One new id makes the set size 6, so 31 is saved.
        dynamicCount = ShareUtil.getInt("SQUARE_DYNAMIC_COUNT", 0) - ((MainActivity) getActivity()).dynamicItemIdSet.size();
        // The adapter calls this with an item's id, position, view type and other fields; each id
        // is counted toward the chat guide at most once.
        squareRecommendAdapter.setNormalDynamicShowListener(new SquareRecommendAdapter.NormalDynamicShowListener() {
            @Override
            public void judgeNormaDynamicCount(String itemId, int pos, int itemViewType, int dynamicType, long shortId) {
                // The id sets live on MainActivity, so rebinding an item while scrolling, or
                // recreating this fragment within the same activity, does not count it again.
                if (((MainActivity) getActivity()).dynamicItemIdSet.contains(itemId)) {
                    return;
                }
                // Reset before the like-guide check, so only a like card inserted for this very
                // item can block a chat card for it.
                showConflict = false;
                ((MainActivity) getActivity()).dynamicItemIdSet.add(itemId);
                //表示每次在使用聊天的使用提示之前，已经浏览了这么多条动态----包括之前和当先阶段的数据
                int dynamicCountAll = dynamicCount + ((MainActivity) getActivity()).dynamicItemIdSet.size();
                ShareUtil.saveInt("SQUARE_DYNAMIC_COUNT", dynamicCountAll);
                Log.e("alldynamic", "浏览过的所有动态的数量：" + dynamicCountAll);

                // Only items of view type 0 count toward the like guide; every new id counts
                // toward the chat guide.
                if (itemViewType == 0) {
                    handleNormalDyanmicGuide(itemId, pos);
                }

                //浏览数量超出引导范围、已点击或关闭过引导、或与点赞引导冲突时不再提示
                if (dynamicCountAll > SIXTH_DYNAMIC_GUIDE_POSITION || ShareUtil.getBoolean("SQUARE_DYNAMIC_LIAO_HASCLICKED_OR_HASCLOSED", false) || showConflict) {
                    return;
                }

                //浏览数量到达指定位置时插入聊天引导
                if (dynamicCountAll == FIRST_DYNAMIC_GUIDE_POSITION || dynamicCountAll == SECOND_DYNAMIC_GUIDE_POSITION || dynamicCountAll == THIRD_DYNAMIC_GUIDE_POSITION
                        || dynamicCountAll == FOURTH_DYNAMIC_GUIDE_POSITION || dynamicCountAll == FIFTH_DYNAMIC_GUIDE_POSITION || dynamicCountAll == SIXTH_DYNAMIC_GUIDE_POSITION) {
                    // Reached when the total is exactly 8, 33, 80, 150, 200 or 300, the values of
                    // the six guide position constants.
                    DynamicListLiaoBean dynamicListLiaoBean = new DynamicListLiaoBean();
                    // Flips between 1 and 0 on each insertion, so the first chat card in this
                    // fragment gets status 1, the next 0, then 1 again.
                    if (showLiaoTextStatus == 0) {
                        showLiaoTextStatus = 1;
                    } else if (showLiaoTextStatus == 1) {
                        showLiaoTextStatus = 0;
                    }
                    dynamicListLiaoBean.setShowTextStatus(showLiaoTextStatus);
                    // Inserted at the reported position, so the card takes that slot and the item
                    // that was there moves down by one.
                    squareRecommendList.add(pos, dynamicListLiaoBean);
                    Map<String, String> map = new HashMap<>();
                    map.put("type", "3");
                    UmsAgentApiManager.onEvent("xqAdView", map);
                    // The refresh is posted to the handler, so it runs after the current adapter
                    // callback returns rather than in the middle of it.
                    myHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            squareRecommendAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
    }

    //-------------------------propose----新手引导动态点赞----propose-------------------------------------------
    public static final int FIRST_LIKE_GUIDE_POSITION = 20;
    public static final int SECOND_LIKE_GUIDE_POSITION = FIRST_LIKE_GUIDE_POSITION + 20;
    public static final int THIRD_LIKE_GUIDE_POSITION = SECOND_LIKE_GUIDE_POSITION + 20;

    //浏览过的普通动态的数量---恒定不变
    private int normalDynamicCount;

    /**
     * Uses the same baseline-plus-id-set counting as the chat guide, with normalDynamicItemIdSet
     * and the SQUARE_LIST_LIKE_COUNT key. When it inserts a like card it sets showConflict, so the
     * caller skips the chat card for the same item.
     */
    private void handleNormalDyanmicGuide(String itemId, int pos) {
        //表示普通的动态数据
        if (((MainActivity) getActivity()).normalDynamicItemIdSet.contains(itemId)) {
            return;
        }
        ((MainActivity) getActivity()).normalDynamicItemIdSet.add(itemId);
        //表示浏览过的所有普通动态数量
        int normalDynamicCountAll = normalDynamicCount + ((MainActivity) getActivity()).normalDynamicItemIdSet.size();
        ShareUtil.saveInt("SQUARE_LIST_LIKE_COUNT", normalDynamicCountAll);
        // Read back only for the log line, which compares the stored value with the value just
        // computed.
        int normal = ShareUtil.getInt("SQUARE_LIST_LIKE_COUNT", 0);
        Log.e("normalDynamic", "浏览过的普通动态的数量----在每次浏览动态之后+推荐：" + normal + "++++normalDynamicCountEveryJudge和normalDynamicCountAll是否相等" + (normalDynamicCountAll == normal));
        //浏览数量超出引导范围或已点击、关闭过点赞引导时不再提示
        if (normalDynamicCountAll > THIRD_LIKE_GUIDE_POSITION || ShareUtil.getBoolean("SQUARE_LIST_LIKE_HASCLICKED_OR_HASCLOSED", false)) {
            return;
        }
        // Example: with a baseline of 17, the third new normal post gives 20 and inserts a like
        // card; totals above 60 return early on the previous check.
        if (normalDynamicCountAll == FIRST_LIKE_GUIDE_POSITION || normalDynamicCountAll == SECOND_LIKE_GUIDE_POSITION || normalDynamicCountAll == THIRD_LIKE_GUIDE_POSITION) {
            DynamicListLikeBean dynamicListLikeBean = new DynamicListLikeBean();
            squareRecommendList.add(pos, dynamicListLikeBean);
            // Tells the caller, which reset this flag before calling, that a like card was just
            // placed here.
            showConflict = true;
            Map<String, String> map = new HashMap<>();
            map.put("type", "2");
            UmsAgentApiManager.onEvent("xqAdView", map);
            myHandler.post(new Runnable() {
                @Override
                public void run() {
                    squareRecommendAdapter.notifyDataSetChanged();
                }
            });
        }

    }

    /**
     * Chat guide thresholds: 8, 33, 80, 150, 200 and 300 posts viewed.
     */
    public static final int FIRST_DYNAMIC_GUIDE_POSITION = 8;
    public static final int SECOND_DYNAMIC_GUIDE_POSITION = FIRST_DYNAMIC_GUIDE_POSITION + 25;
    public static final int THIRD_DYNAMIC_GUIDE_POSITION = SECOND_DYNAMIC_GUIDE_POSITION + 47;
    public static final int FOURTH_DYNAMIC_GUIDE_POSITION = THIRD_DYNAMIC_GUIDE_POSITION + 70;
    public static final int FIFTH_DYNAMIC_GUIDE_POSITION = FOURTH_DYNAMIC_GUIDE_POSITION + 50;
    public static final int SIXTH_DYNAMIC_GUIDE_POSITION = FIFTH_DYNAMIC_GUIDE_POSITION + 100;
    //浏览过的全部动态的数量
    private int dynamicCount;

    
    /**
     * Sends firstReqTime so the getListRefreshResponseLiveData observer receives newer posts, and
     * reloads the banner. Hot topics are not requested again; handleAllTopic only repositions the
     * stored bean.
     */
    @Override
    public void onRefresh() {
        model.getRefreshSquareRecommentListData(firstReqTime);
        //刷新头部轮播图
        model.requestBanner();
    }


    /**
     * Creates the holder on first use and returns the same root view afterwards.
     */
    private View getHeaderView() {
        if (mHeadHolder == null) {
            mHeadHolder = new SquareRecommendHeadHolder(getActivity());
        }
        return mHeadHolder.getRootView();
    }

    /**
     * Each visibility change re-checks whether the banner loop may run.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        setHeaderLoop();
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
        setHeaderLoop();
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
        setHeaderLoop();
    }

    /**
     * The banner loop runs only when this fragment's visible hint, the parent's visibility and the
     * resumed state are all true. Any one of them false stops it, and each of the three change
     * points calls this method.
     */
    private void setHeaderLoop() {
        if (getUserVisibleHint() && parentVisibleToUser && isResume) {
            if (mHeadHolder != null) {
                mHeadHolder.startLoop();
            }
        } else {
            if (mHeadHolder != null) {
                mHeadHolder.stopLoop();
            }
        }
    }

    /**
     * Removes pending handler work so delayed hide and fade messages don't run after destruction,
     * and empties both lists.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消监听
        EventBus.getDefault().unregister(this);
        if (translateAnimation != null) {
            translateAnimation.cancel();
        }
        if (alphaAnimation != null) {
            alphaAnimation.cancel();
        }
        myHandler.removeCallbacksAndMessages(null);
        squareRecommendList.clear();
        saveRecommendList.clear();
        model.onCleared();
    }

    /**
     * Creates the model here, so this must run before anything that calls model, then subscribes
     * to the five LiveData streams.
     */
    @Override
    protected void initDataObserver() {
        model = ViewModelHelper.getViewModel(this, SquareRecommendListModel.class);
        model.getListResponseMutableLiveData2().observe(this, new Observer<SquareRecommentListResponse>() {
            @Override
            public void onChanged(@Nullable SquareRecommentListResponse squareRecommentListResponse) {
                //isLocalCache=false表明拉的是新的网络数据，而不是缓存
                if (!squareRecommentListResponse.isLocalCache()) {
                    mBinding.recommendRefreshLayout.setRefreshing(false);
                    Log.e("zly", "加载非缓存数据");
                    dataRequestStation = 0;
                    LoadingDialogUitl.dismissLoading();
                    handleFirstSquareListData(squareRecommentListResponse);
                } else {
                    handleFirstSquareListData(squareRecommentListResponse);
                }
            }
        });

        // 分页加载更多
        model.getListMoreResponseLiveData().observe(this, new Observer<SquareRecommentListResponse>() {
            @Override
            public void onChanged(@Nullable SquareRecommentListResponse squareRecommentListResponse) {
                // A null or empty page ends pagination through loadMoreEnd.
                if (squareRecommentListResponse.getDynamicList() != null && squareRecommentListResponse.getDynamicList().size() > 0) {
                    // beans is the same list object as getDynamicList(), so each removal shrinks
                    // the list the loop indexes into. The i-- makes the loop re-check the element
                    // that slid into slot i. Example: [a, bad, c] removes bad at i=1, c moves to
                    // index 1, and i returns to 1 for the next pass.
                    List<DynamicList> beans = squareRecommentListResponse.getDynamicList();
                    //删除异常数据
                    for (int i = 0; i < squareRecommentListResponse.getDynamicList().size(); i++) {
                        if (squareRecommentListResponse.getDynamicList().get(i).getDynamicInfoView() == null || squareRecommentListResponse.getDynamicList().get(i).getDynamicInfoView().getSimpleUserInfo() == null) {
                            //存在动态中信息为空并且userinfo为空的情况，直接删除掉
                            if (beans.contains(squareRecommentListResponse.getDynamicList().get(i))) {
                                beans.remove(squareRecommentListResponse.getDynamicList().get(i));
                                i--;
                            }
                        }
                    }
                    // Re-places the hot topic in the current list before the new page is appended
                    // at the end.
                    handleAllTopic();
                    lastDataTIme = squareRecommentListResponse.getLastDataTime();
                    // If every item of the page was filtered out, pagination ends just as for an
                    // empty page.
                    if (beans.size() > 0) {
                        squareRecommendList.addAll(beans);
                        squareRecommendAdapter.notifyDataSetChanged();
                        //要注意 setEnableLoadMore(true)的时候，一定要设置adapter的加载完成
                        squareRecommendAdapter.loadMoreComplete();
                    } else {
                        squareRecommendAdapter.loadMoreEnd();
                    }
                } else {
                    squareRecommendAdapter.loadMoreEnd();
                }
            }
        });

        model.getListRefreshResponseLiveData().observe(this, new Observer<SquareRecommentListResponse>() {
            @Override
            public void onChanged(@Nullable SquareRecommentListResponse squareRecommentListResponse) {
                //isClear :0 表示不清空，1 表示清空
                if ((squareRecommentListResponse.getDynamicList() != null) && (squareRecommentListResponse.getDynamicList().size() > 0)) {
                    isClear = squareRecommentListResponse.getIsClear();
                    List<DynamicList> beans = squareRecommentListResponse.getDynamicList();
                    //先移除本地添加的动态数据再重新添加
                    squareRecommendList.removeAll(saveRecommendList);
                    // An isClear value other than 0 or 1 leaves the list with only the local posts
                    // removed.
                    if (isClear == 0) {
                        squareRecommendList.addAll(0, beans);
                    } else if (isClear == 1) {
                        squareRecommendList.clear();
                        squareRecommendList.addAll(0, beans);
                    }
                    firstReqTime = squareRecommentListResponse.getFirstReqTime();
                    squareRecommendAdapter.notifyDataSetChanged();
                    handleAllTopic();
                }
                // Runs for empty responses too, so the spinner always stops.
                stopRefreshUI();
            }
        });

        model.getTopicBeanMutableLiveData().observe(this, new Observer<SquareHotTopicBean>() {
            @Override
            public void onChanged(@Nullable SquareHotTopicBean topicBean) {
                // Only a status-0 response with topics is taken, and only while no bean is stored,
                // so later topic responses are ignored.
                if (topicBean.getStatus() == 0) {
                    if (topicBean.getTopicList().size() > 0 && hotTopicBean == null) {
                        hotTopicBean = topicBean;
                        handleAllTopic();
                    }
                }
            }
        });

        model.getBannerListResponseMutableLiveData().observe(this, new Observer<BannerListResponse>() {
            @Override
            public void onChanged(@Nullable BannerListResponse bannerListResponse) {
                Log.e("TAG", "bannerListResponse.getDynamicTopicView()：" + bannerListResponse.getDynamicTopicView());
                // The header holder receives the whole banner response.
                mHeadHolder.setData(bannerListResponse);
            }
        });
    }

    /**
     * Sets both cursors from the response. A non-empty list replaces everything shown, including
     * local posts and guide cards, and then re-places the hot topic. An empty list with
     * firstReqTime 0 clears the list and calls loadMoreEnd(true); an empty list with any other
     * firstReqTime calls loadMoreEnd() and keeps the current items.
     */
    private void handleFirstSquareListData(SquareRecommentListResponse squareRecommentListResponse) {
        firstReqTime = squareRecommentListResponse.getFirstReqTime();
        lastDataTIme = squareRecommentListResponse.getLastDataTime();
        //是否清空服务器返回的列表数据
        if (squareRecommentListResponse.getDynamicList() != null && squareRecommentListResponse.getDynamicList().size() > 0) {
            squareRecommendList.clear();
            squareRecommendList.addAll(squareRecommentListResponse.getDynamicList());
            handleAllTopic();
            squareRecommendAdapter.notifyDataSetChanged();
        } else {
            if (firstReqTime == 0) {
                squareRecommendList.clear();
                //第一次获取不到数据firstReqTime=0表明服务器没数据，加载之前加一个终点
                squareRecommendAdapter.loadMoreEnd(true);
            } else {
                squareRecommendAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * 将热门话题放置到列表的第4个位置
     */
    private void handleAllTopic() {
        if (hotTopicBean != null) {
            if (squareRecommendList.size() > 0) {
                if (squareRecommendList.contains(hotTopicBean)) {
                    squareRecommendList.remove(hotTopicBean);
                }
                //列表数据多于3条时插入热门话题
                if (squareRecommendList.size() > 3) {
                    squareRecommendList.add(3, hotTopicBean);
                    squareRecommendAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Type 2 adds one like and marks the post liked; type 1 sets the comment count from the event.
     * The loop continues after a match, so every entry with that id is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeRecommendListNum(ChangeRecommendListEvent event) {
        if (event.getType() == 2) {
            if (!TextUtils.isEmpty(event.getThisDynamicId())) {
                for (int i = 0; i < squareRecommendList.size(); i++) {
                    // Skips the topic and guide beans, which are not DynamicList.
                    if (squareRecommendList.get(i) instanceof DynamicList) {
                        DynamicList dynamicList = (DynamicList) squareRecommendList.get(i);
                        if (dynamicList.getDynamicInfoView().getId().equals(event.getThisDynamicId())) {
                            dynamicList.getDynamicInfoView().setLikeNum(dynamicList.getDynamicInfoView().getLikeNum() + 1);
                            //0表示没有点赞，1表示点赞了
                            dynamicList.setLikeStatus(1);
                            squareRecommendAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        } else if (event.getType() == 1) {
            if (!TextUtils.isEmpty(event.getThisDynamicId())) {
                for (int i = 0; i < squareRecommendList.size(); i++) {
                    if (squareRecommendList.get(i) instanceof DynamicList) {
                        DynamicList dynamicList = (DynamicList) squareRecommendList.get(i);
                        if (dynamicList.getDynamicInfoView().getId().equals(event.getThisDynamicId())) {
                            dynamicList.getDynamicInfoView().setCommentsNum(event.getCommentCount());
                            squareRecommendAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addDataEvent(AddSquareDynamicDataEvent addSquareDynamicDataEvent) {
        if (addSquareDynamicDataEvent.getDynamicList() != null) {
            //把数据添加到第一条
            saveRecommendList.add(0, addSquareDynamicDataEvent.getDynamicList());
            squareRecommendList.add(0, addSquareDynamicDataEvent.getDynamicList());
            squareRecommendAdapter.notifyDataSetChanged();
            handleAllTopic();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickToSquareEvent(SquareShowEvent squareShowEvent) {
    }


    @Override
    public int getContentViewId() {
        return R.layout.fragment_square_recommend_list;
    }

    /**
     * Handles the three message codes. It holds the fragment only weakly and does nothing once
     * that reference is cleared.
     */
    private class MyHandler extends Handler {
        private final WeakReference<SquareRecommendListFragment> mActivty;

        public MyHandler(SquareRecommendListFragment activity) {
            mActivty = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mActivty.get() != null) {
                if (msg.what == MSG_FINISH) {//1:结束移动动画，等待数字淡出
                    translateAnimation.cancel();
                    TextView v = (TextView) msg.obj;
                    v.startAnimation(alphaAnimation);
                    Message m = new Message();
                    m.what = MSG_FINISH_ALPHA;
                    m.obj = v;
                    // After 250 ms the fade is treated as done and the TextView is hidden by code
                    // 2.
                    myHandler.sendMessageDelayed(m, 250);
                } else if (msg.what == MSG_FINISH_ALPHA) {//2:移动和渐变动画同时结束，设置不可见
                    ((TextView) msg.obj).setVisibility(View.GONE);
                } else if (msg.what == MSG_UPDATE_TOP_TIME) {
                    mBinding.gotopImage.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Stores the container's visibility and re-checks the banner loop.
     */
    public void setParentUserVisibleHint(boolean isVisibleToUser) {
        parentVisibleToUser = isVisibleToUser;
        setHeaderLoop();
    }

    /**
     * Any pending hide is cancelled before a new one is scheduled, so repeated upward scrolls keep
     * pushing the deadline. Example: upward scrolls at 0 s and 2 s hide the button at 5 s.
     */
    public void resetTime() {
        myHandler.removeMessages(MSG_UPDATE_TOP_TIME);
        Message msg = myHandler.obtainMessage(MSG_UPDATE_TOP_TIME);
        myHandler.sendMessageDelayed(msg, 3000);
    }

    /**
     * Routes child-view clicks by view id; position indexes squareRecommendList directly. Closing
     * a guide card removes it and saves its flag, and both listeners return early once their flag
     * is set, so that guide never appears again.
     */
    private void setAdapterChildClickListener() {
        squareRecommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.ll_square_list_liao:
                        Map<String, String> map = new HashMap<>();
                        map.put("type", "3");
                        UmsAgentApiManager.onEvent("xqAdClick", map);
                        break;
                    case R.id.tv_list_liao_close:
                        // Removes the card at the clicked position before notifying the adapter
                        // and persisting the closed flag.
                        squareRecommendList.remove(position);
                        squareRecommendAdapter.notifyDataSetChanged();
                        ShareUtil.saveBoolean("SQUARE_DYNAMIC_LIAO_HASCLICKED_OR_HASCLOSED", true);
                        Map<String, String> map3 = new HashMap<>();
                        map3.put("type", "3");
                        UmsAgentApiManager.onEvent("xqAdClose", map3);
                        break;
                    case R.id.ll_square_list_like:
                        Map<String, String> map1 = new HashMap<>();
                        map1.put("type", "2");
                        UmsAgentApiManager.onEvent("xqAdClick", map1);
                        break;
                    case R.id.tv_list_like_close:
                        squareRecommendList.remove(position);
                        squareRecommendAdapter.notifyDataSetChanged();
                        ShareUtil.saveBoolean("SQUARE_LIST_LIKE_HASCLICKED_OR_HASCLOSED", true);
                        Map<String, String> map2 = new HashMap<>();
                        map2.put("type", "2");
                        UmsAgentApiManager.onEvent("xqAdClose", map2);
                        break;
                    case R.id.ll_square_list:
                    case R.id.tv_square_list_activitytitle:
                        DynamicList dynamicList = (DynamicList) squareRecommendList.get(position);
                        SquareDetailsActivity.openActivity(getActivity(), dynamicList.getDynamicInfoView().getId(), SquareDetailsActivity.SOURCE_SQUARE_DETAILS_LIST);
                        break;
                    case R.id.rl_square_list_praise:
                        //判断该动态是否已经被点赞
                        DynamicList listBean = (DynamicList) squareRecommendList.get(position);
                        // Only unliked posts are handled. The count and status are updated locally
                        // at once, alongside the model request, and liking any post also turns off
                        // the like guide.
                        if (listBean.getLikeStatus() != 1) {
                            praisePosition = position;
                            model.normalDynamicPraise(listBean.getDynamicInfoView().getId(), SquareDetailsActivity.SOURCE_PRAISE_SQUARE);
                            listBean.getDynamicInfoView().setLikeNum(listBean.getDynamicInfoView().getLikeNum() + 1);
                            //0表示没有点赞，1表示点赞了
                            listBean.setLikeStatus(1);
                            squareRecommendAdapter.notifyDataSetChanged();
                            ShareUtil.saveBoolean("SQUARE_LIST_LIKE_HASCLICKED_OR_HASCLOSED", true);
                        }
                        break;
                    case R.id.rl_square_list_comment:
                        DynamicList listCommentBean = (DynamicList) squareRecommendList.get(position);
                        SquareDetailsActivity.openActivity(getActivity(), listCommentBean.getDynamicInfoView().getId(), SquareDetailsActivity.SOURCE_SQUARE_DETAILS_LIST_COMMENT);
                        break;
                    case R.id.iv_square_list_head:
                    case R.id.tv_square_list_nickname:
                        DynamicList listNicknameBean = (DynamicList) squareRecommendList.get(position);
                        long userId = listNicknameBean.getDynamicInfoView().getSimpleUserInfo().getUserId();
                        // The user's own id opens their own space page; any other id opens the
                        // other-user page.
                        if (userId == UserUtil.getUid()) {
                            MySpaceActivity.openActivity(getActivity(), userId);
                        } else {
                            OtherSpaceActivity.openActivity(getActivity(), userId, OtherSpaceActivity.SOURCE_OTHER_SPACE_SQUARELIST);
                        }
                        break;
                    case R.id.rl_media_one:
                        DynamicList listOptions = (DynamicList) squareRecommendList.get(position);
                        // The last argument selects which photo opens first: 0 for the first, 1
                        // for the second and 2 for the third image.
                        SquareUtils.showBigPhoto(getActivity(), listOptions.getDynamicInfoView().getDynamicFileList(), 0);
                        break;
                    case R.id.iv_media_two_left:
                        DynamicList listTwoLeftBean = (DynamicList) squareRecommendList.get(position);
                        SquareUtils.showBigPhoto(getActivity(), listTwoLeftBean.getDynamicInfoView().getDynamicFileList(), 0);
                        break;
                    case R.id.iv_media_two_right:
                        DynamicList listTwoRightBean = (DynamicList) squareRecommendList.get(position);
                        SquareUtils.showBigPhoto(getActivity(), listTwoRightBean.getDynamicInfoView().getDynamicFileList(), 1);
                        break;
                    case R.id.iv_media_three_first:
                        DynamicList listThreeFirstBean = (DynamicList) squareRecommendList.get(position);
                        SquareUtils.showBigPhoto(getActivity(), listThreeFirstBean.getDynamicInfoView().getDynamicFileList(), 0);
                        break;
                    case R.id.iv_media_three_second:
                        DynamicList listThreeSecondBean = (DynamicList) squareRecommendList.get(position);
                        SquareUtils.showBigPhoto(getActivity(), listThreeSecondBean.getDynamicInfoView().getDynamicFileList(), 1);
                        break;
                    case R.id.iv_media_three_third:
                        DynamicList listThreeThirdBean = (DynamicList) squareRecommendList.get(position);
                        SquareUtils.showBigPhoto(getActivity(), listThreeThirdBean.getDynamicInfoView().getDynamicFileList(), 2);
                        break;
                }
            }
        });
    }

    /**
     * Waits 100 ms and then clears the spinner, but only if it is still showing.
     */
    private void stopRefreshUI() {
        UiThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mBinding.recommendRefreshLayout != null && mBinding.recommendRefreshLayout.isRefreshing()) {
                    mBinding.recommendRefreshLayout.setRefreshing(false);
                }
            }
        }, 100);
    }

    /**
     * Handles SquareGoToTopEvent the same way as a tap on the go-to-top button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goTopEvent(SquareGoToTopEvent squareGoToTopEvent) {
        //回到顶部
        mBinding.recommendList.smoothScrollToPosition(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
}
