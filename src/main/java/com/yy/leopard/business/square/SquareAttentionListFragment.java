/*
 * Shows a paged feed of dynamics for the followed-users tab. Pages come from SquareAttendListModel
 * through a lastDataTIme cursor, and the value "0" marks a fresh first page. Swipe refresh, a tap
 * on the empty view and becoming visible all reload from the first page, and the adapter's
 * load-more callback fetches the next page. Like taps go through the same model, and its
 * CommonResponse observer updates the tapped row in place. As rows are shown, distinct dynamic ids
 * are counted in sets held by the MainActivity host and in ShareUtil counters, and at fixed counts
 * a like-guide or chat-guide row is inserted into the list. A Handler hides the go-to-top button
 * three seconds after the last upward scroll, and EventBus is registered from onCreate to
 * onDestroy.
 */
package com.yy.leopard.business.square;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.entity.MultiItemEntity;
import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseFragment;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.dynamic.TopicDetailsActivity;
import com.yy.leopard.business.dynamic.model.DynamicModel;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.business.square.adapter.SquareAttendAdapter;
import com.yy.leopard.business.square.adapter.SquareRecommendAdapter;
import com.yy.leopard.business.square.bean.list.DynamicListLiaoBean;
import com.yy.leopard.business.square.bean.list.DynamicListLikeBean;
import com.yy.leopard.business.square.event.RefreshAttentionStateEvent;
import com.yy.leopard.business.square.event.SquareGoToTopEvent;
import com.yy.leopard.business.square.model.SquareAttendListModel;
import com.yy.leopard.business.square.model.SquareRecommendDetailsModel;
import com.yy.leopard.business.square.response.CommonResponse;
import com.yy.leopard.business.square.response.SquareAttendListResponse;
import com.yy.leopard.databinding.FragmentSquareAttentionListBinding;
import com.yy.leopard.widget.ScrollSpeedLinearLayoutManger2;
import com.yy.util.ui.ScreenUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SquareAttentionListFragment extends BaseFragment<FragmentSquareAttentionListBinding> implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Built over mListBeans in initViews; every change below to that list is followed by
     * notifyDataSetChanged so the adapter redraws.
     */
    SquareAttendAdapter mSquareAttendAdapter;
    /**
     * Holds server rows (DynamicListBean) mixed with inserted guide rows (DynamicListLiaoBean,
     * DynamicListLikeBean), so an index is not always a dynamic; the casts in the click handler
     * depend on the clicked view belonging to a dynamic row.
     */
    private List<MultiItemEntity> mListBeans = new ArrayList<>();
    /**
     * Paging cursor: "0" tells the list observer to replace the list, and any other value makes it
     * append; after each page it becomes the server's lastDataTime.
     */
    private String lastDataTIme = "0";
    private boolean hasNext = true;
    private SquareAttendListModel mModel;
    private DynamicModel mDynamicModel;
    private SquareRecommendDetailsModel detailsModel;
    private int range;
    /**
     * Index of the row whose like was last sent; the like observer recomputes it from praiseItem,
     * because guide inserts or a refresh can shift rows before the response arrives.
     */
    private int praisePosition;
    private MultiItemEntity praiseItem;
    /**
     * Persisted viewed-count baselines set in handleGuide; each excludes the matching session id
     * set so that base plus set size gives the running total.
     */
    private int normalDynamicCount;
    private int actDynamicCount;
    private int dynamicCount;
    /**
     * True once a like guide was inserted for the current dynamic, which stops a chat guide for
     * that same dynamic; cleared when the next new dynamic is seen.
     */
    private boolean showConflict;
    /**
     * Flips between 0 and 1 on each chat-guide insert, so consecutive chat guides get alternating
     * text states; the first one after handleGuide gets 1.
     */
    private int showLiaoTextStatus;


    /**
     * Registration here pairs with the unregister in onDestroy and enables goTopEvent and
     * refreshAttentionList.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Creates the adapter, handler and animations; initEvents and handleGuide use the adapter
     * built here, so this has to run before them.
     */
    @Override
    public void initViews() {
        range = ScreenUtil.getScreenHeight(getActivity());
        myHandler = new MyHandler(this);
        translateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.vote_translate);
        alphaAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.vote_alpha);
        LinearLayoutManager mManager = new ScrollSpeedLinearLayoutManger2(getActivity());
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.attendList.setLayoutManager(mManager);
        mSquareAttendAdapter = new SquareAttendAdapter(mListBeans, getActivity());
        setAdapterChildClickListener();
        // Requests the next page with the current cursor; since that cursor is no longer "0", the
        // list observer appends the result.
        mSquareAttendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mModel.getSquareAttendList(lastDataTIme);
            }
        });
        //EmptyView
        View emptyView = getLayoutInflater().inflate(R.layout.layout_rv_empty_square, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mSquareAttendAdapter.setEmptyView(emptyView);
        ImageView bgEmpty = (ImageView) emptyView.findViewById(R.id.bg_empty);
        bgEmpty.setBackgroundResource(R.mipmap.icon_empty_box);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
        mBinding.attendList.setAdapter(mSquareAttendAdapter);
    }

    @Override
    public void initEvents() {
        // dy >= 0 means the content is moving toward later items, so the button hides. dy < 0
        // means a scroll back toward the start, so the button shows and the three-second hide
        // timer restarts. Reaching the very top hides it either way. Example: a scroll with dy =
        // -40 mid-list shows the button, and it hides 3 s later unless another upward scroll
        // restarts the timer.
        mBinding.attendList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (dy >= 0) {
                    //手指向上滑动
                    mBinding.gotopImage.setVisibility(View.GONE);
                } else {
                    resetTime();
                    mBinding.gotopImage.setVisibility(View.VISIBLE);
                }
                if (!mBinding.attendList.canScrollVertically(-1)) {
                    Log.e("TAG", "direction -1: false");
                    mBinding.gotopImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Returns to the first item with a smooth scroll, whose speed is set by the
        // ScrollSpeedLinearLayoutManger2 installed in initViews.
        mBinding.gotopImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.attendList.smoothScrollToPosition(0);
            }
        });
        // Installs the row-shown listener; it casts the host to MainActivity, so this fragment
        // only works inside that activity.
        handleGuide();
        // Footer text and height used once loadMoreEnd is called for the last page.
        mSquareAttendAdapter.setLoadMoreEndText("已经到底了");
        mSquareAttendAdapter.setmLoadMoreEndHeight(80);
        mBinding.attendRefreshLayout.setOnRefreshListener(this);



    }

    @Override
    protected void initDataObserver() {
        // The list model is obtained with the activity as owner, while the other two models use
        // this fragment.
        mModel = ViewModelHelper.getViewModel(getActivity(), SquareAttendListModel.class);
        mDynamicModel = ViewModelHelper.getViewModel(this, DynamicModel.class);
        detailsModel = ViewModelHelper.getViewModel(this, SquareRecommendDetailsModel.class);
        // One observer serves both refresh and load more; which case applies is decided by the
        // cursor value when the response arrives.
        mModel.getListAttendMutableLiveData().observe(this, new Observer<SquareAttendListResponse>() {
            @Override
            public void onChanged(@Nullable SquareAttendListResponse squareMainListResponse) {
                // The spinner is stopped before the null check, so a null response still ends a
                // pull-to-refresh.
                setRefreshStatus();
                if (null == squareMainListResponse) {
                    return;
                }
                // Example: onRefresh sets "0", and a response with 10 rows clears the list
                // (dropping any inserted guide rows) and puts those 10 in; the cursor then takes
                // the response's lastDataTime, so the next load-more appends.
                if (lastDataTIme.equals("0")) {
                    mBinding.attendRefreshLayout.setRefreshing(false);
                    mListBeans.clear();
                    mListBeans.addAll(squareMainListResponse.getDynamicList());
                } else {
                    mListBeans.addAll(squareMainListResponse.getDynamicList());
                }
                mSquareAttendAdapter.notifyDataSetChanged();
                lastDataTIme = squareMainListResponse.getLastDataTime();
                // hasNext 0 ends paging and shows the end footer; any other value re-enables the
                // load-more trigger for the next page.
                if (0 == squareMainListResponse.getHasNext()) {
                    mSquareAttendAdapter.loadMoreEnd();
                } else {
                    mSquareAttendAdapter.loadMoreComplete();
                }

            }
        });
        mModel.getCommonResponseLiveData().observe(this, new Observer<CommonResponse>() {
            @Override
            public void onChanged(@Nullable CommonResponse commonResponse) {
                // Status 0 is success; any other status only shows the server's toast text and
                // leaves the row unchanged.
                if (commonResponse.getStatus() == 0) {
                    // praiseItem is the row that was tapped when the like request went out; its
                    // current index is looked up here. On success that row's like count is raised
                    // by one and it is marked liked locally, without reloading the page.
                    praisePosition = mListBeans.indexOf(praiseItem);
                    // indexOf returns -1 when the remembered row is no longer in the list, for
                    // example after a refresh replaced it; then nothing is updated.
                    if (praisePosition < 0) {
                        return;
                    }
                    SquareAttendListResponse.DynamicListBean dynamicListBean = (SquareAttendListResponse.DynamicListBean) mListBeans.get(praisePosition);
                    // Example: a row with likeNum 5 shows 6 and is flagged liked, without a
                    // reload.
                    int likeNum = dynamicListBean.getDynamicInfoView().getLikeNum() + 1;
                    dynamicListBean.getDynamicInfoView().setLikeNum(likeNum);
                    dynamicListBean.setLikeStatus(1);
                    mSquareAttendAdapter.notifyDataSetChanged();
                    // A successful like also sets the like-guide flag, which stops
                    // handleNormalDyanmicGuide from inserting more like guides.
                    ShareUtil.saveBoolean("SQUARE_LIST_LIKE_HASCLICKED_OR_HASCLOSED", true);

                } else {
                    ToolsUtil.showToast(commonResponse.getToastMsg());
                }
            }
        });
        // Loads the first page at once when already visible; otherwise setUserVisibleHint triggers
        // the load later.
        if (getUserVisibleHint()) {
            onRefresh();
        }
    }

    /**
     * Only switches the spinner off when it is running.
     */
    private void setRefreshStatus() {
        if (mBinding.attendRefreshLayout.isRefreshing()) {
            mBinding.attendRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Called by swipe, by the empty view, on becoming visible and at setup; resetting the cursor
     * makes the list observer replace rather than append.
     */
    @Override
    public void onRefresh() {
        lastDataTIme = "0";
        mModel.getSquareAttendList(lastDataTIme);
    }


    private Animation translateAnimation;
    private Animation alphaAnimation;
    /**
     * MSG_FINISH starts the alpha animation on the TextView in msg.obj and, 250 ms later,
     * MSG_FINISH_ALPHA hides that view; MSG_UPDATE_TOP_TIME hides the go-to-top button.
     */
    private final int MSG_FINISH = 1;
    private final int MSG_FINISH_ALPHA = 2;
    private final int MSG_UPDATE_TOP_TIME = 3;
    private MyHandler myHandler;

    /**
     * Unregisters from EventBus first, then cancels the guide animations loaded in initViews.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (null != translateAnimation) {
            translateAnimation.cancel();
        }
        if (null != alphaAnimation) {
            alphaAnimation.cancel();
        }
    }


    /**
     * This can be called before initDataObserver has set mModel, and the null check skips the
     * request then. Each later time the tab becomes visible, the list reloads from the first page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && null != mModel) {
            onRefresh();
            Log.e("TAG", "请求关注数据，哈哈哈哈哈哈");
        }
    }


    /**
     * 统计浏览过的动态数量，并插入聊天引导和点赞引导
     */
    private void handleGuide() {
        // Per-fragment guide state is reset and the persisted counters are read here, less the
        // session set sizes they already include; later saves always write base plus set size.
        showLiaoTextStatus = 0;
        showConflict = false;
        // Example: the stored count is 25 and the session set already holds 5 ids, so the base is
        // 20; one more new id makes the set 6 and 26 is saved.
        normalDynamicCount = ShareUtil.getInt("SQUARE_LIST_LIKE_COUNT", 0) - ((MainActivity) getActivity()).normalDynamicItemIdSet.size();
        actDynamicCount = ShareUtil.getInt("SQUARE_ACT_DYNAMIC_COUNT", 0);
        dynamicCount = ShareUtil.getInt("SQUARE_DYNAMIC_COUNT", 0) - ((MainActivity) getActivity()).dynamicItemIdSet.size();
        Log.e("TAG", "浏览过的普通动态的数量--每次打开Fragment的时候+关注：" + normalDynamicCount);
        // The adapter calls this when a row is shown, passing its dynamic id, position and type;
        // type 0 is a normal dynamic.
        mSquareAttendAdapter.setNormalDynamicShowListener(new SquareRecommendAdapter.NormalDynamicShowListener() {
            @Override
            public void judgeNormaDynamicCount(String dynamicId, int position, int type, int showCount, long showtime) {
                Log.e("TAG", "浏览过的动态但是没有排重：+attention");
                // Ids are deduplicated through a set on the host activity, so a dynamic is counted
                // once however often it scrolls back into view, and the set outlives handleGuide's
                // reset.
                if (((MainActivity) getActivity()).dynamicItemIdSet.contains(dynamicId)) {
                    return;
                }
                // Cleared before the like-guide step so that only a like guide inserted for this
                // dynamic can block the chat guide.
                showConflict = false;
                ((MainActivity) getActivity()).dynamicItemIdSet.add(dynamicId);
                int allDynamicCount = dynamicCount + ((MainActivity) getActivity()).dynamicItemIdSet.size();
                ShareUtil.saveInt("SQUARE_DYNAMIC_COUNT", allDynamicCount);
                Log.e("alldynamic", "浏览过的所有动态的数量：+attention" + allDynamicCount);

                // The like-guide step runs first, so when it inserts a row it wins over a chat
                // guide for the same dynamic.
                if (type == 0) {
                    //普通动态
                    handleNormalDyanmicGuide(dynamicId, position);

                }
                // Chat guides stop for good once more than 300 dynamics were seen or the chat
                // guide was closed.
                if (allDynamicCount > 300 || ShareUtil.getBoolean("SQUARE_DYNAMIC_LIAO_HASCLICKED_OR_HASCLOSED", false)) {
                    //如果大于300，或者已经点击和关闭了，就不再显示
                    return;
                }
                if (showConflict) {
                    //说明如果为true，则点赞和聊天里面有一个显示就不再显示了
                    return;
                }
                // Example: base 7, and the first new id makes the set size 1, so the total is 8
                // and a chat guide is inserted; totals of 9 to 32 insert nothing.
                if (allDynamicCount == 8 || allDynamicCount == 33 || allDynamicCount == 80 || allDynamicCount == 150 || allDynamicCount == 200 || allDynamicCount == 300) {
                    //聊天的引导
                    DynamicListLiaoBean dynamicListLiaoBean = new DynamicListLiaoBean();
                    if (showLiaoTextStatus == 0) {
                        showLiaoTextStatus = 1;
                    } else if (showLiaoTextStatus == 1) {
                        showLiaoTextStatus = 0;
                    }
                    dynamicListLiaoBean.setShowTextStatus(showLiaoTextStatus);
                    // Inserted at the shown row's index, which pushes that dynamic and every later
                    // row down by one.
                    mListBeans.add(position, dynamicListLiaoBean);
                    Map<String, String> map = new HashMap<>();
                    // Type "3" tags chat-guide analytics and "2" tags like-guide analytics, for
                    // view, close and click events alike.
                    map.put("type", "3");
                    UmsAgentApiManager.onEvent("xqAdView", map);
                    // The redraw is posted to the handler, so it runs after the adapter's callback
                    // returns rather than inside it.
                    myHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mSquareAttendAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
    }

    /**
     * Counts only normal dynamics, with its own session set and counter. It inserts a like guide
     * when the total reaches exactly 20, 40 or 60, unless the like flag is already set. Example:
     * base 19 plus a set of size 1 gives 20, so a like guide is inserted at the row's position.
     */
    private void handleNormalDyanmicGuide(String dynamicId, int position) {
        if (((MainActivity) getActivity()).normalDynamicItemIdSet.contains(dynamicId)) {
            return;
        }
        ((MainActivity) getActivity()).normalDynamicItemIdSet.add(dynamicId);
        int allnormalDynamicCount = normalDynamicCount + ((MainActivity) getActivity()).normalDynamicItemIdSet.size();
        ShareUtil.saveInt("SQUARE_LIST_LIKE_COUNT", allnormalDynamicCount);
        Log.e("TAG", "浏览过的普通动态的数量----在每次浏览动态之后+关注：" + ShareUtil.getInt("SQUARE_LIST_LIKE_COUNT", 0));
        // 60 passes this check and still matches the last threshold below; from 61 on, like guides
        // stop.
        if (allnormalDynamicCount > 60 || ShareUtil.getBoolean("SQUARE_LIST_LIKE_HASCLICKED_OR_HASCLOSED", false)) {
            //如果大于60，或者已经点击和关闭了，就不再显示
            return;
        }
        if (allnormalDynamicCount == 20 || allnormalDynamicCount == 40 || allnormalDynamicCount == 60) {
            DynamicListLikeBean dynamicListLikeBean = new DynamicListLikeBean();
            mListBeans.add(position, dynamicListLikeBean);
            //说明这两个显示是冲突了，只能显示其中一个
            showConflict = true;
            Map<String, String> map = new HashMap<>();
            map.put("type", "2");
            UmsAgentApiManager.onEvent("xqAdView", map);
            myHandler.post(new Runnable() {
                @Override
                public void run() {
                    mSquareAttendAdapter.notifyDataSetChanged();
                }
            });
        }
    }


    /**
     * Drops any pending hide and schedules a new one 3000 ms out, so the button hides three
     * seconds after the last upward scroll.
     */
    public void resetTime() {
        myHandler.removeMessages(MSG_UPDATE_TOP_TIME);
        Message message = myHandler.obtainMessage(MSG_UPDATE_TOP_TIME);
        myHandler.sendMessageDelayed(message, 3000);
    }

    /**
     * Runs on the thread that created it in initViews; a message is handled only while the weakly
     * referenced fragment is still reachable.
     */
    private class MyHandler extends Handler {
        private final WeakReference<SquareAttentionListFragment> mActivty;

        public MyHandler(SquareAttentionListFragment activity) {
            mActivty = new WeakReference<SquareAttentionListFragment>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SquareAttentionListFragment activity = mActivty.get();
            if (null != activity) {
                // The fade chain: cancel the translate animation, run the alpha animation on the
                // view, then hide it 250 ms later with MSG_FINISH_ALPHA.
                if (msg.what == MSG_FINISH) {
                    translateAnimation.cancel();
                    TextView view = (TextView) msg.obj;
                    view.startAnimation(alphaAnimation);
                    Message message = new Message();
                    message.what = MSG_FINISH_ALPHA;
                    message.obj = view;
                    myHandler.sendMessageDelayed(message, 250L);
                } else if (msg.what == MSG_FINISH_ALPHA) {
                    ((TextView) msg.obj).setVisibility(View.GONE);
                } else if (msg.what == MSG_UPDATE_TOP_TIME) {
                    mBinding.gotopImage.setVisibility(View.GONE);
                }
            }
        }
    }

    private void setAdapterChildClickListener() {
        // The position is used directly as an index into mListBeans. Any exception from a bad
        // cast, an out-of-range index or an unparsable topic id is caught below and turned into an
        // error toast.
        mSquareAttendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.renmevo.engine.core.adapter.BaseQuickAdapter adapter, View view, int position) {
                try {
                    switch (view.getId()) {
                        // Closing the like guide removes that row and sets a persisted flag, so no
                        // like guide is inserted again.
                        case R.id.tv_list_like_close:
                            Log.e("TAG", "点赞关闭关闭关闭");
                            mListBeans.remove(position);
                            mSquareAttendAdapter.notifyDataSetChanged();
                            //第一次关闭或者点击后，点赞夸夸就再也不展示了
                            ShareUtil.saveBoolean("SQUARE_LIST_LIKE_HASCLICKED_OR_HASCLOSED", true);
                            Map<String, String> map = new HashMap<>();
                            map.put("type", "2");
                            UmsAgentApiManager.onEvent("xqAdClose", map);
                            break;
                        // Clicks on a guide body only send analytics; the list does not change.
                        case R.id.ll_square_list_like:
                            Map<String, String> map1 = new HashMap<>();
                            map1.put("type", "2");
                            UmsAgentApiManager.onEvent("xqAdClick", map1);
                            break;
                        // Closing the chat guide removes its row and sets a persisted flag, which
                        // the row-shown listener checks before any further chat guide.
                        case R.id.tv_list_liao_close:
                            Log.e("TAG", "撩他关闭关闭关闭");
                            mListBeans.remove(position);
                            mSquareAttendAdapter.notifyDataSetChanged();
                            //关闭后，聊天引导就再也不展示了
                            ShareUtil.saveBoolean("SQUARE_DYNAMIC_LIAO_HASCLICKED_OR_HASCLOSED", true);
                            Map<String, String> map2 = new HashMap<>();
                            map2.put("type", "3");
                            UmsAgentApiManager.onEvent("xqAdClose", map2);
                            break;
                        case R.id.ll_square_list_liao:
                            Map<String, String> map3 = new HashMap<>();
                            map3.put("type", "3");
                            UmsAgentApiManager.onEvent("xqAdClick", map3);
                            break;
                        case R.id.tv_square_list_activitytitle:
                            SquareAttendListResponse.DynamicListBean dynamicListBean4 = (SquareAttendListResponse.DynamicListBean) mListBeans.get(position);
                            // The topic id is parsed with Integer.parseInt, so a non-numeric id
                            // throws and ends in the catch below.
                            TopicDetailsActivity.openActivity(getActivity(), Integer.parseInt(dynamicListBean4.getDynamicInfoView().getTopicId()), dynamicListBean4.getDynamicInfoView().getTopicName(), TopicDetailsActivity.SOURCE_SQUARE_TITLE);
                            break;
                        // Both the avatar and the nickname open the author's space.
                        case R.id.iv_square_list_head:
                        case R.id.tv_square_list_nickname:
                            SquareAttendListResponse.DynamicListBean dynamicListBean3 = (SquareAttendListResponse.DynamicListBean) mListBeans.get(position);
                            long userId = dynamicListBean3.getDynamicInfoView().getSimpleUserInfo().getUserId();
                            OtherSpaceActivity.openActivity(getActivity(), userId, OtherSpaceActivity.SOURCE_OTHER_SPACE_SQUARELIST);
                            break;
                        // A tap on the row body and a tap on the comment area open the same
                        // details screen but pass different source constants.
                        case R.id.ll_square_list:
                            SquareAttendListResponse.DynamicListBean dynamicListBean2 = (SquareAttendListResponse.DynamicListBean) mListBeans.get(position);
                            SquareDetailsActivity.openActivity(getActivity(), dynamicListBean2.getDynamicInfoView().getId(), SquareDetailsActivity.SOURCE_ATTENTION);
                            break;
                        case R.id.rl_square_list_comment:
                            SquareAttendListResponse.DynamicListBean dynamicListBean5 = (SquareAttendListResponse.DynamicListBean) mListBeans.get(position);
                            SquareDetailsActivity.openActivity(getActivity(), dynamicListBean5.getDynamicInfoView().getId(), SquareDetailsActivity.SOURCE_SQUARE_DETAILS_LIST_COMMENT);
                            break;
                        // Sends the like request and remembers the row object, so the like
                        // observer can find that row even if rows shift before the response
                        // arrives.
                        case R.id.rl_square_list_praise:
                            SquareAttendListResponse.DynamicListBean dynamicListBean1 = (SquareAttendListResponse.DynamicListBean) mListBeans.get(position);
                            mModel.normalDynamicPraise(dynamicListBean1.getDynamicInfoView().getId(), 1);
                            praisePosition = position;
                            praiseItem = dynamicListBean1;
                            break;
                        // Each image view opens the viewer at the index of that image: 0 for a
                        // single image, 0 or 1 for two, 0 to 2 for three. The later cases reuse
                        // the variable declared here, because a switch body is one scope.
                        case R.id.rl_media_one:
                            SquareAttendListResponse.DynamicListBean dynamicListBean = (SquareAttendListResponse.DynamicListBean) mListBeans.get(position);
                            SquareUtils.showBigPhoto(getActivity(), dynamicListBean.getDynamicInfoView().getDynamicFileList(), 0);
                            break;
                        case R.id.iv_media_two_left:
                            dynamicListBean = (SquareAttendListResponse.DynamicListBean) mListBeans.get(position);
                            SquareUtils.showBigPhoto(getActivity(), dynamicListBean.getDynamicInfoView().getDynamicFileList(), 0);
                            break;
                        case R.id.iv_media_two_right:
                            dynamicListBean = (SquareAttendListResponse.DynamicListBean) mListBeans.get(position);
                            SquareUtils.showBigPhoto(getActivity(), dynamicListBean.getDynamicInfoView().getDynamicFileList(), 1);
                            break;
                        case R.id.iv_media_three_first:
                            dynamicListBean = (SquareAttendListResponse.DynamicListBean) mListBeans.get(position);
                            SquareUtils.showBigPhoto(getActivity(), dynamicListBean.getDynamicInfoView().getDynamicFileList(), 0);
                            break;
                        case R.id.iv_media_three_second:
                            dynamicListBean = (SquareAttendListResponse.DynamicListBean) mListBeans.get(position);
                            SquareUtils.showBigPhoto(getActivity(), dynamicListBean.getDynamicInfoView().getDynamicFileList(), 1);
                            break;
                        case R.id.iv_media_three_third:
                            dynamicListBean = (SquareAttendListResponse.DynamicListBean) mListBeans.get(position);
                            SquareUtils.showBigPhoto(getActivity(), dynamicListBean.getDynamicInfoView().getDynamicFileList(), 2);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToolsUtil.showErrorToast("数据有异常，请找开发哥哥查看....");
                }
            }
        });
    }

    /**
     * Layout inflated by BaseFragment for mBinding.
     */
    @Override
    public int getContentViewId() {
        return R.layout.fragment_square_attention_list;
    }

    /**
     * Delivered on the main thread, so it can scroll the RecyclerView directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goTopEvent(SquareGoToTopEvent squareGoToTopEvent) {
        mBinding.attendList.smoothScrollToPosition(0);
    }

    /**
     * Receives the attention-state event but does nothing with it, so the list is not reloaded
     * when it arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAttentionList(RefreshAttentionStateEvent event) {
        //关注状态变化时暂不处理
    }
}
