/*
 * Shows one topic's feed as two switchable lists, latest and hottest, each with its own
 * RecyclerView, adapter, backing list, view model and paging timestamps. initViews builds both
 * lists and their header views, initDataObserver wires each view model's LiveData to append,
 * prepend or replace items, and initEvents attaches listeners and fires the first loads.
 * initEvents reads the view models and the header-view fields, so both must already be set before
 * it runs. Scrolling a list fades in a shared compact top bar and shows a go-to-top button, which
 * a handler hides again three seconds after the last upward scroll. Tapping a tab label swaps the
 * visible list and restores that tab's bar state, and the publish button opens the compose screen
 * with a type chosen from the topic's theme status.
 */
package com.yy.leopard.business.dynamic;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyup.common.thread.UiThreadUtil;
import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.entity.MultiItemEntity;
import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.dynamic.model.TopicDetailsModel;
import com.yy.leopard.business.dynamic.model.TopicDetailsModel2;
import com.yy.leopard.business.dynamic.response.TopicDetailsResponse;
import com.yy.leopard.business.space.MySpaceActivity;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.business.square.SquareDetailsActivity;
import com.yy.leopard.business.square.SquareUtils;
import com.yy.leopard.business.square.adapter.SquareRecommendAdapter2;
import com.yy.leopard.business.square.adapter.SquareRecommendNewAdapter;
import com.yy.leopard.business.square.bean.list.DynamicList;
import com.yy.leopard.business.square.response.CommonResponse;
import com.yy.leopard.business.square.response.SquareRecommentListResponse;
import com.yy.leopard.databinding.ActivityTopicDetailsBinding;
import com.yy.leopard.widget.ScrollSpeedLinearLayoutManger2;
import com.yy.util.ui.ScreenUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity for one topic; it is also the refresh listener for both swipe layouts and the click
 * listener for the back, tab and publish controls, which it tells apart by view id.
 */
public class TopicDetailsActivity extends BaseActivity<ActivityTopicDetailsBinding> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * Posts the delayed messages that hide the go-to-top buttons; it is created at the start of
     * initViews, before any scroll listener can call resetTimeNew or resetTimeHot.
     */
    private MyHandler myHandler;
    //最新相关 variable
    private SquareRecommendNewAdapter squareRecommendAdapter;
    /**
     * Backing list of the latest adapter: the adapter reads this same list, so each change here is
     * followed by notifyDataSetChanged or a load-more call to show it.
     */
    private List<MultiItemEntity> squareRecommendList = new ArrayList<>();
    private int range;// 距离顶部的距离
    private int topicRange;// 距离顶部题目的距离
    /**
     * Paging cursor for the latest list, sent with each load-more request and replaced by the
     * lastDataTime of every first-page and load-more response.
     */
    private long lastDataTIme;

    //最热相关 variable
    private SquareRecommendAdapter2 squareRecommendAdapter2;
    private List<MultiItemEntity> squareRecommendList2 = new ArrayList<>();
    private int rangeHot;// 距离顶部的距离
    private int topicRangeHot;// 距离顶部题目的距离
    private long lastDataTIme2;
    /**
     * Only the list whose index matches showPage may show, hide or fade the shared top bar in its
     * scroll listener; onClick sets it when a tab is tapped.
     */
    private int showPage = 0;//（showPage=0显示的是最新，showPage=1显示的是最热）
    /**
     * Together with newShowTopScale this keeps the latest tab's bar visibility and alpha, so
     * onClick can put the bar back exactly as it was when the user returns to this tab.
     */
    private boolean isNewShowTop = false;//默认不显示
    private float newShowTopScale = 0.0f;//0.0到1.0的alpha值
    private boolean isHotShowTop = false;//默认不显示
    private float hotShowTopScale = 0.0f;//0.0到1.0的alpha值
    /**
     * Taken from the topic details response; 0 opens the publisher with type 3, 1 with type 2, and
     * any other value opens nothing.
     */
    private int themeStatus = 0;//话题类型，决定发布动态时的类型
    //页面action
    private int source;
    /**
     * Source codes 1 to 3 are each reported to analytics when the screen opens; SOURCE_ACTION and
     * unknown values report nothing.
     */
    public static final int SOURCE_SQUARE_TITLE = 1;
    public static final int SOURCE_SQUARE_CARD = 2;
    public static final int SOURCE_ALLTOPIC_CARD = 3;
    public static final int SOURCE_ACTION = 4;

    //mvvm
    private TopicDetailsModel model;
    private TopicDetailsModel2 model2;
    private int topicId;
    private String topicName;
    /**
     * Copied from each latest refresh response: 0 prepends the new items and 1 replaces the whole
     * list.
     */
    private int isClear;// 0：插在前面  1：全部清空
    /**
     * Newest-item cursor for the latest list, sent with each pull-to-refresh request and updated
     * from the first-page and refresh responses.
     */
    private long firstReqTime;
    private long firstReqTime2;
    private int isClearHot;// 0：插在前面  1：全部清空
    /**
     * Written by whichever tab's like button was tapped last, then read by each like-response
     * observer to find the item whose count it raises.
     */
    private int praisePosition;//点赞操作的position

    //头部最新
    private ImageView ivBackDeploy;
    private TextView tvTopicNameDeploy;
    private TextView tvTopicContentDeploy;
    private LinearLayout llNewDeploy;
    private TextView tvNewDeploy;
    private ImageView ivNewDeploy;
    private LinearLayout llHotDeploy;
    private TextView tvHotDeploy;
    private ImageView ivHotDeploy;
    private RelativeLayout rlEmptyDeploy;
    //头部最热
    private ImageView ivBackDeploy2;
    private TextView tvTopicNameDeploy2;
    private TextView tvTopicContentDeploy2;
    private LinearLayout llNewDeploy2;
    private TextView tvNewDeploy2;
    private ImageView ivNewDeploy2;
    private LinearLayout llHotDeploy2;
    private TextView tvHotDeploy2;
    private ImageView ivHotDeploy2;
    private RelativeLayout rlEmptyDeploy2;

    /**
     * Starts this screen with an optional dynamic that initViews places at the head of the latest
     * list before any loaded data; FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
     */
    public static void openActivity(Context context, int topicId, String topicName, int source, DynamicList dynamic) {
        Intent intent = new Intent(context, TopicDetailsActivity.class);
        intent.putExtra("topicId", topicId);
        intent.putExtra("topicName", topicName);
        intent.putExtra("source", source);
        intent.putExtra("dynamic", dynamic);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same as the other overload but with no seed item, so the latest list starts empty until its
     * first page arrives.
     */
    public static void openActivity(Context context, int topicId, String topicName, int source) {
        Intent intent = new Intent(context, TopicDetailsActivity.class);
        intent.putExtra("topicId", topicId);
        intent.putExtra("topicName", topicName);
        intent.putExtra("source", source);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        myHandler = new MyHandler(this);
        // The field is still 0 at this point, so a missing extra yields 0 and matches no case.
        source = getIntent().getIntExtra("source", source);
        switch (source) {
            case SOURCE_SQUARE_TITLE:
                UmsAgentApiManager.onTopicDetailsOpen(1);
                break;
            case SOURCE_SQUARE_CARD:
                UmsAgentApiManager.onTopicDetailsOpen(2);
                break;
            case SOURCE_ALLTOPIC_CARD:
                UmsAgentApiManager.onTopicDetailsOpen(3);
                break;
            case SOURCE_ACTION:
                break;
            default:
                break;
        }
        // The hottest list starts hidden, so its go-to-top button starts hidden as well.
        mBinding.ivSquareGotop2.setVisibility(View.GONE);
        //最新
        topicId = getIntent().getIntExtra("topicId", topicId);
        topicName = getIntent().getStringExtra("topicName");
        // A dynamic passed through openActivity is added before any response, so first-page items
        // are appended after it.
        DynamicList dynamic = getIntent().getParcelableExtra("dynamic");
        if (dynamic != null) {
            squareRecommendList.add(dynamic);
        }
        Log.e("TAG", "topicId:" + topicId);

        range = ScreenUtil.getScreenHeight(this);
        topicRange = 200;
        isClear = 0;
        // ScrollSpeedLinearLayoutManger2 is used for both lists; the smoothScrollToPosition calls
        // of the go-to-top buttons go through it.
        LinearLayoutManager layoutManager = new ScrollSpeedLinearLayoutManger2(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rlNew.setLayoutManager(layoutManager);
        squareRecommendAdapter = new SquareRecommendNewAdapter(squareRecommendList, this);
        setAdapterChildClickListener();
        // Called when the list reaches its end; it asks for items older than lastDataTIme, and the
        // result comes back through the load-more observer set up in initDataObserver.
        squareRecommendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                model.getMoreSquareRecommentListData(lastDataTIme, topicId);

            }
        }, mBinding.rlNew);

        mBinding.rlNew.setAdapter(squareRecommendAdapter);
        // The header is added after the adapter is attached; initHeaderView then searches this
        // header layout, so it has to run after this line.
        squareRecommendAdapter.addHeaderView(getHeaderView());
        squareRecommendAdapter.notifyDataSetChanged();
        initHeaderView();

        //最热
        rangeHot = ScreenUtil.getScreenHeight(this);
        topicRangeHot = 200;
        isClearHot = 0;
        LinearLayoutManager layoutManager2 = new ScrollSpeedLinearLayoutManger2(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rlHot.setLayoutManager(layoutManager2);
        squareRecommendAdapter2 = new SquareRecommendAdapter2(squareRecommendList2, this);
        setAdapterChildClickListener2();
        squareRecommendAdapter2.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                model2.getMoreSquareRecommentListData(lastDataTIme2, topicId);

            }
        }, mBinding.rlHot);

        mBinding.rlHot.setAdapter(squareRecommendAdapter2);
        squareRecommendAdapter2.addHeaderView(getHeaderView2());
        squareRecommendAdapter2.notifyDataSetChanged();
        initHeaderView2();

        //初始化为最新
        mBinding.rlNewlayout.setVisibility(View.VISIBLE);
        mBinding.rlHotlayout.setVisibility(View.GONE);
        squareRecommendAdapter.notifyDataSetChanged();
    }

    @Override
    public void initEvents() {
        mBinding.rlDynamicPublish.setOnClickListener(this);
        ivBackDeploy2.setOnClickListener(this);
        tvNewDeploy2.setOnClickListener(this);
        tvHotDeploy2.setOnClickListener(this);
        ivBackDeploy.setOnClickListener(this);
        tvNewDeploy.setOnClickListener(this);
        tvHotDeploy.setOnClickListener(this);
        mBinding.ivBackShrink.setOnClickListener(this);
        mBinding.tvHot.setOnClickListener(this);
        mBinding.tvNew.setOnClickListener(this);
        mBinding.llTopicDetailsToplayout.setOnClickListener(this);
        // Drives the latest list's go-to-top button and, while the latest tab is shown, the fade
        // of the shared top bar.
        mBinding.rlNew.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("TopicDetails", "newState:" + newState + "-----------------当前的isNewShowTop的值：" + isNewShowTop);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Vertical scroll offset of the latest list from SquareUtils; it is compared with
                // topicRange below.
                int distance = SquareUtils.getScollYDistance(mBinding.rlNew);
                // A scroll down hides the button; a scroll up shows it and restarts the
                // three-second hide timer, so the button stays only while the user keeps scrolling
                // up.
                if (dy >= 0) {//向下滑动
                    mBinding.ivSquareGotop.setVisibility(View.GONE);
                } else {//向上滚动
                    resetTimeNew();
                    mBinding.ivSquareGotop.setVisibility(View.VISIBLE);
                }
                // canScrollVertically(-1) is false when the list is already at its top, and there
                // the button is hidden whatever the scroll direction.
                boolean isCanScrollVertically = mBinding.rlNew.canScrollVertically(-1);
                if (!isCanScrollVertically) {
                    Log.e("TAG", "direction -1: " + false);
                    mBinding.ivSquareGotop.setVisibility(View.GONE);
                }
                //最新-topic的滚动
                if (showPage == 0) {
                    // Within topicRange pixels of the top the bar is hidden and the tab records
                    // that it is off.
                    if (distance <= topicRange) {
                        mBinding.llTopicDetailsToplayout.setVisibility(View.GONE);
                        isNewShowTop = false;
                    } else {
                        // The bar is made visible only when crossing from hidden, so isNewShowTop
                        // is set once per crossing.
                        if (mBinding.llTopicDetailsToplayout.getVisibility() == View.GONE) {
                            mBinding.llTopicDetailsToplayout.setVisibility(View.VISIBLE);
                            isNewShowTop = true;
                        }
                        //渐变透明度从0-1
                        if (distance - topicRange < 40) {
                            newShowTopScale = (distance - topicRange) / 40f;
                            mBinding.llTopicDetailsToplayout.setAlpha(newShowTopScale);
                        } else {
                            newShowTopScale = 1.0f;
                            mBinding.llTopicDetailsToplayout.setAlpha(newShowTopScale);
                        }
                    }
                }
            }
        });

        // Mirrors the latest listener for the hottest list, with its own button, timer and saved
        // bar state, and it changes the shared bar only while showPage is 1.
        mBinding.rlHot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //计算列表的滚动距离
                int distance = SquareUtils.getScollYDistance2(mBinding.rlHot);
                if (dy >= 0) {//向下滑动
                    mBinding.ivSquareGotop2.setVisibility(View.GONE);
                } else {//向上滚动
                    resetTimeHot();
                    mBinding.ivSquareGotop2.setVisibility(View.VISIBLE);
                }
                boolean isCanScrollVertically = mBinding.rlHot.canScrollVertically(-1);
                if (!isCanScrollVertically) {
                    Log.e("TAG", "direction -1: " + false);
                    mBinding.ivSquareGotop2.setVisibility(View.GONE);
                }

                //最热-顶部-topic的滚动
                if (showPage == 1) {
                    if (distance <= topicRange) {
                        mBinding.llTopicDetailsToplayout.setVisibility(View.GONE);
                        isHotShowTop = false;
                    } else {
                        if (mBinding.llTopicDetailsToplayout.getVisibility() == View.GONE) {
                            mBinding.llTopicDetailsToplayout.setVisibility(View.VISIBLE);
                            isHotShowTop = true;
                        }
                        //渐变透明度从0-1
                        if (distance - topicRange < 40) {
                            hotShowTopScale = (distance - topicRange) / 40f;
                            mBinding.llTopicDetailsToplayout.setAlpha(hotShowTopScale);
                        } else {
                            hotShowTopScale = 1.0f;
                            mBinding.llTopicDetailsToplayout.setAlpha(hotShowTopScale);
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // Each go-to-top button smooth-scrolls its own list back to the first position, the
        // header.
        mBinding.ivSquareGotop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //滚动置顶
                mBinding.rlNew.smoothScrollToPosition(0);
            }
        });
        mBinding.ivSquareGotop2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //滚动置顶
                mBinding.rlHot.smoothScrollToPosition(0);
            }
        });
        //最新
        squareRecommendAdapter.setLoadMoreEndText("没有更多啦");
        squareRecommendAdapter.setmLoadMoreEndHeight(80);
        // With topicId 0, the default when the extra is missing, the first-page request is skipped
        // and the list keeps only any seed item.
        if (topicId != 0) {
            model.getSquareRecommentListData2(topicId);
        }
        // Both swipe layouts call the same onRefresh, which refreshes both lists.
        mBinding.srlSquareRecommend.setOnRefreshListener(this);

        //最热
        mBinding.srlSquareRecommend2.setOnRefreshListener(this);
        squareRecommendAdapter2.setLoadMoreEndText("没有更多啦");
        squareRecommendAdapter2.setmLoadMoreEndHeight(80);
        if (topicId != 0) {
            model2.getSquareRecommentListData2(topicId);
        }
        //获取话题信息,根据id
        model.getTopicById(topicId);
    }

    /**
     * Pulls each view out of the latest adapter's header layout; returns nulls if called before
     * addHeaderView.
     */
    private void initHeaderView() {
        ivBackDeploy = squareRecommendAdapter.getHeaderLayout().findViewById(R.id.iv_back_deploy);
        tvTopicNameDeploy = squareRecommendAdapter.getHeaderLayout().findViewById(R.id.tv_topic_name_deploy);
        tvTopicContentDeploy = squareRecommendAdapter.getHeaderLayout().findViewById(R.id.tv_topic_content_deploy);
        llNewDeploy = squareRecommendAdapter.getHeaderLayout().findViewById(R.id.ll_new_deploy);
        tvNewDeploy = squareRecommendAdapter.getHeaderLayout().findViewById(R.id.tv_new_deploy);
        ivNewDeploy = squareRecommendAdapter.getHeaderLayout().findViewById(R.id.iv_new_deploy);
        llHotDeploy = squareRecommendAdapter.getHeaderLayout().findViewById(R.id.ll_hot_deploy);
        tvHotDeploy = squareRecommendAdapter.getHeaderLayout().findViewById(R.id.tv_hot_deploy);
        ivHotDeploy = squareRecommendAdapter.getHeaderLayout().findViewById(R.id.iv_hot_deploy);
        // Both headers use rl_empty, but each lookup is scoped to its own header layout, so the
        // two fields hold different views.
        rlEmptyDeploy = squareRecommendAdapter.getHeaderLayout().findViewById(R.id.rl_empty);
    }

    private void initHeaderView2() {
        ivBackDeploy2 = squareRecommendAdapter2.getHeaderLayout().findViewById(R.id.iv_back_deploy2);
        tvTopicNameDeploy2 = squareRecommendAdapter2.getHeaderLayout().findViewById(R.id.tv_topic_name_deploy2);
        tvTopicContentDeploy2 = squareRecommendAdapter2.getHeaderLayout().findViewById(R.id.tv_topic_content_deploy2);
        llNewDeploy2 = squareRecommendAdapter2.getHeaderLayout().findViewById(R.id.ll_new_deploy2);
        tvNewDeploy2 = squareRecommendAdapter2.getHeaderLayout().findViewById(R.id.tv_new_deploy2);
        ivNewDeploy2 = squareRecommendAdapter2.getHeaderLayout().findViewById(R.id.iv_new_deploy2);
        llHotDeploy2 = squareRecommendAdapter2.getHeaderLayout().findViewById(R.id.ll_hot_deploy2);
        tvHotDeploy2 = squareRecommendAdapter2.getHeaderLayout().findViewById(R.id.tv_hot_deploy2);
        ivHotDeploy2 = squareRecommendAdapter2.getHeaderLayout().findViewById(R.id.iv_hot_deploy2);
        rlEmptyDeploy2 = squareRecommendAdapter2.getHeaderLayout().findViewById(R.id.rl_empty);
    }

    @Override
    protected void initDataObserver() {
        model = ViewModelHelper.getViewModel(this, TopicDetailsModel.class);
        model2 = ViewModelHelper.getViewModel(this, TopicDetailsModel2.class);

        // First page for the latest list: both cursors are stored, items are appended after any
        // seed item, and an empty page shows the empty-state view in the header.
        model.getListFirstResponseLiveData2().observe(this, new Observer<SquareRecommentListResponse>() {
            @Override
            public void onChanged(@Nullable SquareRecommentListResponse data) {
                firstReqTime = data.getFirstReqTime();
                lastDataTIme = data.getLastDataTime();
                if (data.getDynamicList() != null && data.getDynamicList().size() > 0) {
                    rlEmptyDeploy.setVisibility(View.GONE);
                    squareRecommendList.addAll(data.getDynamicList());
                    squareRecommendAdapter.notifyDataSetChanged();
                } else {
                    rlEmptyDeploy.setVisibility(View.VISIBLE);
                }
            }
        });
        model2.getListFirstResponseLiveData2().observe(this, new Observer<SquareRecommentListResponse>() {
            @Override
            public void onChanged(@Nullable SquareRecommentListResponse data) {
                // The hottest empty view is hidden first and shown again only when the page has no
                // items.
                rlEmptyDeploy2.setVisibility(View.GONE);
                firstReqTime2 = data.getFirstReqTime();
                lastDataTIme2 = data.getLastDataTime();
                if (data.getDynamicList() != null && data.getDynamicList().size() > 0) {
                    squareRecommendList2.addAll(data.getDynamicList());
                    squareRecommendAdapter2.notifyDataSetChanged();
                } else {
                    rlEmptyDeploy2.setVisibility(View.VISIBLE);
                }
            }
        });

        // Load-more result for the latest list; entries without usable data are dropped before
        // appending.
        model.getListMoreResponseLiveData().observe(this, new Observer<SquareRecommentListResponse>() {
            @Override
            public void onChanged(@Nullable SquareRecommentListResponse data) {
                if (data.getDynamicList() != null && data.getDynamicList().size() > 0) {
                    List<DynamicList> dynamicList1 = data.getDynamicList();
                    //过滤无效数据
                    for (int i = data.getDynamicList().size() - 1; i >= 0; i--) {
                        if (data.getDynamicList().get(i).getDynamicInfoView() == null || data.getDynamicList().get(i).getDynamicInfoView().getSimpleUserInfo() == null) {
                            if (dynamicList1.contains(data.getDynamicList().get(i))) {
                                dynamicList1.remove(data.getDynamicList().get(i));
                            }
                        }
                    }

                    // The cursor moves on even when every entry was filtered out.
                    lastDataTIme = data.getLastDataTime();
                    // If filtering left nothing, loadMoreEnd stops further paging and shows the
                    // end footer instead of calling loadMoreComplete.
                    if (dynamicList1.size() > 0) {
                        squareRecommendList.addAll(dynamicList1);
                        squareRecommendAdapter.notifyDataSetChanged();
                        squareRecommendAdapter.loadMoreComplete();
                    } else {
                        squareRecommendAdapter.loadMoreEnd();
                    }
                } else {
                    // An empty or missing page also ends paging for this list.
                    squareRecommendAdapter.loadMoreEnd();
                }
            }
        });
        // Same filtering and paging rules as the latest load-more observer, applied to the hottest
        // list and its cursor.
        model2.getListMoreResponseLiveData().observe(this, new Observer<SquareRecommentListResponse>() {
            @Override
            public void onChanged(@Nullable SquareRecommentListResponse data) {
                if (data.getDynamicList() != null && data.getDynamicList().size() > 0) {
                    List<DynamicList> dynamicList1 = data.getDynamicList();
                    //过滤无效数据
                    for (int i = data.getDynamicList().size() - 1; i >= 0; i--) {
                        if (data.getDynamicList().get(i).getDynamicInfoView() == null || data.getDynamicList().get(i).getDynamicInfoView().getSimpleUserInfo() == null) {
                            if (dynamicList1.contains(data.getDynamicList().get(i))) {
                                dynamicList1.remove(data.getDynamicList().get(i));
                            }
                        }
                    }

                    lastDataTIme2 = data.getLastDataTime();
                    if (dynamicList1.size() > 0) {
                        squareRecommendList2.addAll(dynamicList1);
                        squareRecommendAdapter2.notifyDataSetChanged();
                        squareRecommendAdapter2.loadMoreComplete();
                    } else {
                        squareRecommendAdapter2.loadMoreEnd();
                    }
                } else {
                    squareRecommendAdapter2.loadMoreEnd();
                }
            }
        });
        // Refresh result for the latest list. With list [A, B] and response [C], isClear 0 gives
        // [C, A, B] and isClear 1 gives [C]; any other value leaves the list as it was but still
        // updates firstReqTime.
        model.getListRefreshResponseLiveData().observe(this, new Observer<SquareRecommentListResponse>() {
            @Override
            public void onChanged(@Nullable SquareRecommentListResponse data) {
                if (data.getDynamicList() != null && data.getDynamicList().size() > 0) {
                    rlEmptyDeploy.setVisibility(View.GONE);
                    isClear = data.getIsClear();
                    List<DynamicList> dynamicList1 = data.getDynamicList();
                    if (isClear == 0) {
                        squareRecommendList.addAll(0, dynamicList1);
                    } else if (isClear == 1) {
                        squareRecommendList.clear();
                        squareRecommendList.addAll(0, dynamicList1);
                    }
                    firstReqTime = data.getFirstReqTime();
                    squareRecommendAdapter.notifyDataSetChanged();
                }
                //关闭刷新条
                stopRefreshUI();
            }
        });
        // Same prepend-or-replace rule as the latest refresh observer, using isClearHot and the
        // hottest list's spinner.
        model2.getListRefreshResponseLiveData().observe(this, new Observer<SquareRecommentListResponse>() {
            @Override
            public void onChanged(@Nullable SquareRecommentListResponse data) {
                if (data.getDynamicList() != null && data.getDynamicList().size() > 0) {
                    rlEmptyDeploy2.setVisibility(View.GONE);
                    isClearHot = data.getIsClear();
                    List<DynamicList> dynamicList1 = data.getDynamicList();
                    if (isClearHot == 0) {
                        squareRecommendList2.addAll(0, dynamicList1);
                    } else if (isClearHot == 1) {
                        squareRecommendList2.clear();
                        squareRecommendList2.addAll(0, dynamicList1);
                    }
                    firstReqTime2 = data.getFirstReqTime();
                    squareRecommendAdapter2.notifyDataSetChanged();
                }
                //关闭刷新条
                stopRefreshUI2();
            }
        });

        // Like reply for the latest tab: status 0 raises the count of the item at praisePosition
        // by one, for example 5 to 6, marks it liked and saves a flag; any other status shows the
        // server's toast text.
        model.getCommonResponseLiveData().observe(this, new Observer<CommonResponse>() {
            @Override
            public void onChanged(@Nullable CommonResponse data) {
                if (data.getStatus() == 0) {
                    DynamicList dynamicList = (DynamicList) squareRecommendList.get(praisePosition);
                    int likeNum = dynamicList.getDynamicInfoView().getLikeNum() + 1;
                    dynamicList.getDynamicInfoView().setLikeNum(likeNum);
                    dynamicList.setLikeStatus(1);
                    squareRecommendAdapter.notifyDataSetChanged();
                    ShareUtil.saveBoolean("SQUARE_LIST_LIKE_HASCLICKED_OR_HASCLOSED", true);
                } else {
                    ToolsUtil.showToast(data.getToastMsg());
                }
            }
        });
        // Like reply for the hottest tab, applied to squareRecommendList2 at the same
        // praisePosition.
        model2.getCommonResponseLiveData().observe(this, new Observer<CommonResponse>() {
            @Override
            public void onChanged(@Nullable CommonResponse data) {
                if (data.getStatus() == 0) {
                    DynamicList dynamicList = (DynamicList) squareRecommendList2.get(praisePosition);
                    int likeNum = dynamicList.getDynamicInfoView().getLikeNum() + 1;
                    dynamicList.getDynamicInfoView().setLikeNum(likeNum);
                    dynamicList.setLikeStatus(1);
                    squareRecommendAdapter2.notifyDataSetChanged();
                    ShareUtil.saveBoolean("SQUARE_LIST_LIKE_HASCLICKED_OR_HASCLOSED", true);
                } else {
                    ToolsUtil.showToast(data.getToastMsg());
                }
            }
        });
        //话题数据获取
        model.getTopicDetailsMutableLiveData().observe(this, new Observer<TopicDetailsResponse>() {
            @Override
            public void onChanged(@Nullable TopicDetailsResponse data) {
                if (data != null && data.getStatus() == 0) {
                    tvTopicNameDeploy.setText("#" + data.getName() + "#");
                    tvTopicContentDeploy.setText(data.getDescribe());
                    tvTopicNameDeploy2.setText("#" + data.getName() + "#");
                    tvTopicContentDeploy2.setText(data.getDescribe());
                    mBinding.tvTopicNameShrink.setText("#" + data.getName() + "#");
                    themeStatus = data.getThemeStatus();
                    //刷新列表
                    squareRecommendAdapter.notifyDataSetChanged();
                    squareRecommendAdapter2.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        model.getRefreshSquareRecommentListData(firstReqTime, topicId);
        model2.getRefreshSquareRecommentListData(firstReqTime2, topicId);
        model.requestShowThemeData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_shrink:
            case R.id.iv_back_deploy:
            case R.id.iv_back_deploy2:
                finish();
                break;
            case R.id.tv_hot:
            case R.id.tv_hot_deploy:
            case R.id.tv_hot_deploy2:
                // The analytics code is 2 for the hottest tab and 1 for the latest tab.
                UmsAgentApiManager.onTopicDetailsTabClick(2);
                mBinding.rlNewlayout.setVisibility(View.GONE);
                mBinding.rlHotlayout.setVisibility(View.VISIBLE);
                // All three sets of tab labels are recolored, the inactive one with a lower-alpha
                // white, so whichever header is on screen matches the active tab.
                mBinding.tvNew.setTextColor(Color.parseColor("#4DFFFFFF"));
                mBinding.ivNew.setVisibility(View.GONE);
                mBinding.tvHot.setTextColor(Color.parseColor("#FFFFFF"));
                mBinding.ivHot.setVisibility(View.VISIBLE);
                tvNewDeploy.setTextColor(Color.parseColor("#4DFFFFFF"));
                ivNewDeploy.setVisibility(View.GONE);
                tvHotDeploy.setTextColor(Color.parseColor("#FFFFFF"));
                ivHotDeploy.setVisibility(View.VISIBLE);
                tvNewDeploy2.setTextColor(Color.parseColor("#4DFFFFFF"));
                ivNewDeploy2.setVisibility(View.GONE);
                tvHotDeploy2.setTextColor(Color.parseColor("#FFFFFF"));
                ivHotDeploy2.setVisibility(View.VISIBLE);
                Log.e("TAG", "当前显示的layout为：最热");
                // showPage is set before the bar is restored, so the scroll listeners of the newly
                // shown list take over the bar from here.
                showPage = 1;
                // Restores the hottest tab's own bar state instead of keeping the latest tab's,
                // since the two lists scroll independently.
                if (isHotShowTop) {
                    mBinding.llTopicDetailsToplayout.setVisibility(View.VISIBLE);
                    mBinding.llTopicDetailsToplayout.setAlpha(hotShowTopScale);
                } else {
                    mBinding.llTopicDetailsToplayout.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_new:
            case R.id.tv_new_deploy:
            case R.id.tv_new_deploy2:
                UmsAgentApiManager.onTopicDetailsTabClick(1);
                mBinding.rlNewlayout.setVisibility(View.VISIBLE);
                mBinding.rlHotlayout.setVisibility(View.GONE);
                mBinding.tvNew.setTextColor(Color.parseColor("#FFFFFF"));
                mBinding.ivNew.setVisibility(View.VISIBLE);
                mBinding.tvHot.setTextColor(Color.parseColor("#4DFFFFFF"));
                mBinding.ivHot.setVisibility(View.GONE);
                tvNewDeploy.setTextColor(Color.parseColor("#FFFFFF"));
                ivNewDeploy.setVisibility(View.VISIBLE);
                tvHotDeploy.setTextColor(Color.parseColor("#4DFFFFFF"));
                ivHotDeploy.setVisibility(View.GONE);
                tvNewDeploy2.setTextColor(Color.parseColor("#FFFFFF"));
                ivNewDeploy2.setVisibility(View.VISIBLE);
                tvHotDeploy2.setTextColor(Color.parseColor("#4DFFFFFF"));
                ivHotDeploy2.setVisibility(View.GONE);
                Log.e("TAG", "当前显示的layout为：最新");
                showPage = 0;
                if (isNewShowTop) {
                    mBinding.llTopicDetailsToplayout.setVisibility(View.VISIBLE);
                    mBinding.llTopicDetailsToplayout.setAlpha(newShowTopScale);
                } else {
                    mBinding.llTopicDetailsToplayout.setVisibility(View.GONE);
                }
                break;
            // The publisher gets the topic id as a string plus the topic name; the type argument
            // depends on themeStatus.
            case R.id.rl_dynamic_publish:
                UmsAgentApiManager.onPublishDynamicClick(3);
                if (themeStatus == 0) {
                    PublishDynamicActivity.openActivity(this, null, "", "", 3, false, "" + topicId, topicName);
                } else if (themeStatus == 1) {
                    PublishDynamicActivity.openActivity(this, null, "", "", 2, false, "" + topicId, topicName);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Cancels any pending hide message and posts a new one 3 * 1000 = 3000 ms later, so a run of
     * upward scrolls keeps the latest go-to-top button visible until they stop.
     */
    public void resetTimeNew() {
        myHandler.removeMessages(MSG_UPDATE_TOP_TIME_NEW);
        Message message = myHandler.obtainMessage(MSG_UPDATE_TOP_TIME_NEW);
        myHandler.sendMessageDelayed(message, 3 * 1000);
    }

    /**
     * Message code for hiding the latest list's go-to-top button; the hot code is 2, so each
     * list's timer can be reset without cancelling the other.
     */
    private final int MSG_UPDATE_TOP_TIME_NEW = 1;

    /**
     * Same three-second hide timer for the hottest list's go-to-top button.
     */
    public void resetTimeHot() {
        myHandler.removeMessages(MSG_UPDATE_TOP_TIME_HOT);
        Message message = myHandler.obtainMessage(MSG_UPDATE_TOP_TIME_HOT);
        myHandler.sendMessageDelayed(message, 3 * 1000);
    }

    private final int MSG_UPDATE_TOP_TIME_HOT = 2;

    /**
     * Holds the activity only through a WeakReference, so a pending delayed message does not keep
     * the activity in memory.
     */
    private class MyHandler extends Handler {
        private final WeakReference<TopicDetailsActivity> mActivty;

        public MyHandler(TopicDetailsActivity activity) {
            mActivty = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message arriving after the activity has been collected finds null here and is
            // ignored.
            TopicDetailsActivity topicActivity = mActivty.get();
            if (topicActivity != null) {
                if (msg.what == MSG_UPDATE_TOP_TIME_NEW) {
                    mBinding.ivSquareGotop.setVisibility(View.GONE);
                } else if (msg.what == MSG_UPDATE_TOP_TIME_HOT) {
                    mBinding.ivSquareGotop2.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Inflates the latest list's header without a parent; the adapter adds it to its own header
     * layout.
     */
    private View getHeaderView() {
        return getLayoutInflater().inflate(R.layout.item_topic_details_head, null);
    }

    private View getHeaderView2() {
        return getLayoutInflater().inflate(R.layout.item_topic_details_head2, null);
    }

    /**
     * Handles taps inside latest-list rows; position indexes squareRecommendList, which holds
     * DynamicList entries.
     */
    private void setAdapterChildClickListener() {
        squareRecommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The like request goes out first and the position is kept in praisePosition
                    // so the like-response observer knows which item to update.
                    case R.id.rl_square_list_praise://普通动态点赞
                        DynamicList dynamicList = (DynamicList) squareRecommendList.get(position);
                        model.normalDynamicPraise(dynamicList.getDynamicInfoView().getId());//发送请求
                        praisePosition = position;
                        break;
                    // The comment button and the whole row both open the details screen, with
                    // different source codes.
                    case R.id.rl_square_list_comment://普通动态的详情
                        dynamicList = (DynamicList) squareRecommendList.get(position);
                        SquareDetailsActivity.openActivity(TopicDetailsActivity.this, dynamicList.getDynamicInfoView().getId(), SOURCE_ALLTOPIC_CARD);
                        break;
                    case R.id.ll_square_list://动态的详情
                        dynamicList = (DynamicList) squareRecommendList.get(position);
                        SquareDetailsActivity.openActivity(TopicDetailsActivity.this, dynamicList.getDynamicInfoView().getId(), SOURCE_SQUARE_CARD);
                        break;
                    // A single-image row opens the image viewer at index 0 of the dynamic's file
                    // list.
                    case R.id.rl_media_one://示主图的详情
                        dynamicList = (DynamicList) squareRecommendList.get(position);
                        SquareUtils.showBigPhoto(TopicDetailsActivity.this, dynamicList.getDynamicInfoView().getDynamicFileList(), 0);
                        break;
                    // Avatar and nickname both open a profile: the user's own space when the
                    // author id equals the current uid, otherwise the other user's space tagged as
                    // coming from the latest tab.
                    case R.id.iv_square_list_head:
                    case R.id.tv_square_list_nickname:
                        long userId = ((DynamicList) squareRecommendList.get(position)).getDynamicInfoView().getSimpleUserInfo().getUserId();
                        if (userId == UserUtil.getUid()) {
                            MySpaceActivity.openActivity(TopicDetailsActivity.this, userId);
                        } else {
                            OtherSpaceActivity.openActivity(TopicDetailsActivity.this, userId, OtherSpaceActivity.SOURCE_TOPIC_DETAIL_NEW);
                        }
                        break;
                    //两图、三图
                    case R.id.iv_media_two_left:
                        dynamicList = (DynamicList) squareRecommendList.get(position);
                        SquareUtils.showBigPhoto(TopicDetailsActivity.this, dynamicList.getDynamicInfoView().getDynamicFileList(), 0);
                        break;
                    case R.id.iv_media_two_right:
                        dynamicList = (DynamicList) squareRecommendList.get(position);
                        SquareUtils.showBigPhoto(TopicDetailsActivity.this, dynamicList.getDynamicInfoView().getDynamicFileList(), 1);
                        break;
                    case R.id.iv_media_three_first:
                        dynamicList = (DynamicList) squareRecommendList.get(position);
                        SquareUtils.showBigPhoto(TopicDetailsActivity.this, dynamicList.getDynamicInfoView().getDynamicFileList(), 0);
                        break;
                    case R.id.iv_media_three_second:
                        dynamicList = (DynamicList) squareRecommendList.get(position);
                        SquareUtils.showBigPhoto(TopicDetailsActivity.this, dynamicList.getDynamicInfoView().getDynamicFileList(), 1);
                        break;
                    case R.id.iv_media_three_third:
                        dynamicList = (DynamicList) squareRecommendList.get(position);
                        SquareUtils.showBigPhoto(TopicDetailsActivity.this, dynamicList.getDynamicInfoView().getDynamicFileList(), 2);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Same row handling as the latest tab, but on squareRecommendList2 and model2, with profile
     * visits tagged as coming from the hottest tab.
     */
    private void setAdapterChildClickListener2() {
        squareRecommendAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_square_list_praise://普通动态点赞
                        DynamicList dynamicList = (DynamicList) squareRecommendList2.get(position);
                        model2.normalDynamicPraise(dynamicList.getDynamicInfoView().getId());//发送请求
                        praisePosition = position;
                        break;
                    case R.id.rl_square_list_comment://普通动态的详情
                        dynamicList = (DynamicList) squareRecommendList2.get(position);
                        SquareDetailsActivity.openActivity(TopicDetailsActivity.this, dynamicList.getDynamicInfoView().getId(), SOURCE_ALLTOPIC_CARD);
                        break;
                    case R.id.ll_square_list://动态的详情
                        dynamicList = (DynamicList) squareRecommendList2.get(position);
                        SquareDetailsActivity.openActivity(TopicDetailsActivity.this, dynamicList.getDynamicInfoView().getId(), SOURCE_SQUARE_CARD);
                        break;
                    case R.id.rl_media_one://示主图的详情
                        // The single-image case returns early when the hottest list has no items.
                        if (squareRecommendList2 == null || squareRecommendList2.size() <= 0) {
                            return;
                        }
                        dynamicList = (DynamicList) squareRecommendList2.get(position);
                        SquareUtils.showBigPhoto(TopicDetailsActivity.this, dynamicList.getDynamicInfoView().getDynamicFileList(), 0);
                        break;
                    case R.id.iv_square_list_head:
                    case R.id.tv_square_list_nickname:
                        long userId = ((DynamicList) squareRecommendList2.get(position)).getDynamicInfoView().getSimpleUserInfo().getUserId();
                        if (userId == UserUtil.getUid()) {
                            MySpaceActivity.openActivity(TopicDetailsActivity.this, userId);
                        } else {
                            OtherSpaceActivity.openActivity(TopicDetailsActivity.this, userId, OtherSpaceActivity.SOURCE_TOPIC_DETAIL_HOT);
                        }
                        break;
                    //两图、三图
                    case R.id.iv_media_two_left:
                        dynamicList = (DynamicList) squareRecommendList2.get(position);
                        SquareUtils.showBigPhoto(TopicDetailsActivity.this, dynamicList.getDynamicInfoView().getDynamicFileList(), 0);
                        break;
                    case R.id.iv_media_two_right:
                        dynamicList = (DynamicList) squareRecommendList2.get(position);
                        SquareUtils.showBigPhoto(TopicDetailsActivity.this, dynamicList.getDynamicInfoView().getDynamicFileList(), 1);
                        break;
                    case R.id.iv_media_three_first:
                        dynamicList = (DynamicList) squareRecommendList2.get(position);
                        SquareUtils.showBigPhoto(TopicDetailsActivity.this, dynamicList.getDynamicInfoView().getDynamicFileList(), 0);
                        break;
                    case R.id.iv_media_three_second:
                        dynamicList = (DynamicList) squareRecommendList2.get(position);
                        SquareUtils.showBigPhoto(TopicDetailsActivity.this, dynamicList.getDynamicInfoView().getDynamicFileList(), 1);
                        break;
                    case R.id.iv_media_three_third:
                        dynamicList = (DynamicList) squareRecommendList2.get(position);
                        SquareUtils.showBigPhoto(TopicDetailsActivity.this, dynamicList.getDynamicInfoView().getDynamicFileList(), 2);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Waits 100 ms on the UI thread, then stops the latest spinner only if it is still running.
     */
    private void stopRefreshUI() {
        UiThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mBinding.srlSquareRecommend != null && mBinding.srlSquareRecommend.isRefreshing()) {
                    mBinding.srlSquareRecommend.setRefreshing(false);
                }
            }
        }, 100L);
    }

    /**
     * Same delayed stop for the hottest list's spinner.
     */
    private void stopRefreshUI2() {
        UiThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mBinding.srlSquareRecommend2 != null && mBinding.srlSquareRecommend2.isRefreshing()) {
                    mBinding.srlSquareRecommend2.setRefreshing(false);
                }
            }
        }, 100L);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_topic_details;
    }
}
