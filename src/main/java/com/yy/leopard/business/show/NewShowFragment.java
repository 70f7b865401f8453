/*
 * Shows the current show activity: a topic header above a three-column grid built from three
 * separately loaded sets, which are a ranked top list, a hot list and a paged list of all entries.
 * Each ShowModel LiveData observer stores its response and calls setAdapterData, which rebuilds
 * the flat section list from scratch, so the responses can arrive in any order. canRefreshData
 * closes pull-to-refresh when a batch of requests is sent and reopens it when any observer,
 * success or error, fires. EventBus vote and new-entry events patch the cached beans and redraw.
 * The publish buttons open an image picker, and its result starts the publishing screen with the
 * loaded theme's ids.
 */
package com.yy.leopard.business.show;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yjmandroid.imagepicker.ImagePicker;
import com.yjmandroid.imagepicker.data.ImageBean;
import com.yjmandroid.imagepicker.data.ImagePickType;
import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseFragment;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.dynamic.ActDynamicDetailActivity;
import com.yy.leopard.business.dynamic.PublishDynamicActivity;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.show.adapter.NewShowAdapter3;
import com.yy.leopard.business.show.model.ShowModel;
import com.yy.leopard.business.show.response.AllDynamicListResponse;
import com.yy.leopard.business.show.response.DynamicListBean;
import com.yy.leopard.business.show.response.DynamicSection;
import com.yy.leopard.business.show.response.DynamicThemeResponse;
import com.yy.leopard.business.show.response.TopHotListResponse;
import com.yy.leopard.business.square.SquareUtils;
import com.yy.leopard.business.square.bean.list.DynamicList;
import com.yy.leopard.databinding.FNewShowBinding;
import com.yy.leopard.event.AddNewShowDataEvent;
import com.yy.leopard.event.VoteEvent;
import com.yy.util.date.DateUtil;
import com.yy.util.ui.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewShowFragment extends BaseFragment<FNewShowBinding>
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Request code passed to the image picker and matched in onActivityResult to recognise its
     * result.
     */
    private final int CHOOSE_IMAGE_CODE = 1001;
    private NewShowAdapter3 mAdapter;
    private ShowModel mShowModel;
    private View mHeaderView;
    private ImageView mHeaderIcon;
    private TextView mHeaderTopic;
    private TextView mHeaderDesc;
    private TextView mHeaderDate;
    private DynamicThemeResponse mHeaderResponse;
    private View mEmptyView;
    private TopHotListResponse mTop9HotListResponse;
    /**
     * This instance is handed to the adapter in initViews, so setAdapterData clears and refills it
     * instead of reassigning it.
     */
    private List<DynamicSection> mData = new ArrayList<>();
    /**
     * Accumulated pages of the all-entries list. Refresh clears it, load-more appends to it, and a
     * published entry is inserted at index 0.
     */
    private ArrayList<DynamicListBean> mAllDataList = new ArrayList<>();
    /**
     * False from the moment a request batch is sent until one of the four observers answers. While
     * false, onRefresh ignores swipes.
     */
    boolean canRefreshData;
    /**
     * Screen height in pixels, used as the scroll distance past which the back-to-top button
     * starts to appear.
     */
    private int range;

    @Override
    public int getContentViewId() {
        return R.layout.f_new_show;
    }

    @Override
    public void initViews() {
        range = ScreenUtil.getScreenHeight(getActivity());
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initViews from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mAdapter = new NewShowAdapter3(mData);
        mBinding.recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mBinding.recyclerView.setLayoutManager(gridLayoutManager);
        mBinding.recyclerView.setAdapter(mAdapter);
        // The header becomes adapter position 0. The scroll listener relies on that when it
        // decides whether to hide or fade the top bar.
        mAdapter.addHeaderView(getHeaderView());
        mAdapter.notifyDataSetChanged();

    }

    private View getHeaderView() {
        // Inflated only once. Later calls return the cached view, and the header field references
        // are bound only on that first pass.
        if(mHeaderView==null){
            // Inflated with no parent because the adapter attaches it as a header.
            mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.item_new_show_header_new, null, false);
            mHeaderView.findViewById(R.id.tv_publish_newshow).setOnClickListener(this);
            mHeaderIcon = mHeaderView.findViewById(R.id.iv_icon_bg);
            mHeaderTopic = mHeaderView.findViewById(R.id.tv_topic_name_header);
            mHeaderDesc = mHeaderView.findViewById(R.id.tv_decs_newshow_header);
            mHeaderDate = mHeaderView.findViewById(R.id.tv_topic_date_newshow);
            mEmptyView = mHeaderView.findViewById(R.id.ll_empty);
        }

        return mHeaderView;
    }

    @Override
    protected void initDataObserver() {
        mShowModel = ViewModelHelper.getViewModel(this, ShowModel.class);
        mShowModel.getNewShowHeadData().observe(this, new Observer<DynamicThemeResponse>() {
            @Override
            public void onChanged(@Nullable DynamicThemeResponse dynamicThemeResponse) {
                // Every observer stops the refresh spinner, because whichever response arrives
                // first ends the visible refresh.
                mBinding.refreshLayout.setRefreshing(false);
                // The host receives the theme only when it is MainActivity.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).setCurrentActDynamicId(dynamicThemeResponse);
                }
                mHeaderResponse = dynamicThemeResponse;
                setHeadData();

                setAdapterData();
                canRefreshData = true;
            }
        });
        mShowModel.getTopHotListData().observe(this, new Observer<TopHotListResponse>() {
            @Override
            public void onChanged(@Nullable TopHotListResponse top9HotListResponse) {
                mBinding.refreshLayout.setRefreshing(false);
                mTop9HotListResponse = top9HotListResponse;
                setAdapterData();
                canRefreshData = true;
            }
        });
        mShowModel.getAllData().observe(this, new Observer<AllDynamicListResponse>() {
            @Override
            public void onChanged(@Nullable AllDynamicListResponse allDynamicListResponse) {
                mBinding.refreshLayout.setRefreshing(false);
                // The load-more state is finished first. An empty page then switches the adapter
                // to its end state so no further pages are requested, and a non-empty page is
                // appended to the cached entries.
                mAdapter.loadMoreComplete();
                if (allDynamicListResponse.getShowList().size() <= 0) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAllDataList.addAll(allDynamicListResponse.getShowList());
                }

                setAdapterData();
                canRefreshData = true;
            }
        });
        mShowModel.getErrorStatData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // On error, the spinner and the load-more state are reset and the refresh gate is
                // reopened, so the user can retry either way.
                if (mBinding.refreshLayout.isRefreshing()) {
                    mBinding.refreshLayout.setRefreshing(false);
                }
                if (mAdapter.isLoading()) {
                    mAdapter.loadMoreComplete();
                }
                canRefreshData = true;
            }
        });
    }

    private void setHeadData() {
        // The same picture path feeds both the header icon and the top bar background.
        ImageLoaderHelper.getInstance().loadFile(getContext(), mHeaderResponse.getPicPath(), mHeaderIcon);
        mHeaderTopic.setText(mHeaderResponse.getTopicName());
        mHeaderDesc.setText(mHeaderResponse.getDescribe());
        // Begin and end times are turned into strings by concatenating them with an empty string,
        // then each is formatted with DATE_PATTERN and joined with a tilde.
        mHeaderDate.setText("活动日期：" + DateUtil.formatTime(mHeaderResponse.getBeginTime() + "", DateUtil.DATE_PATTERN)
                + " ~ " + DateUtil.formatTime(mHeaderResponse.getEndTime() + "", DateUtil.DATE_PATTERN));

        ImageLoaderHelper.getInstance().loadFileWithPlaceholder(getContext(), mHeaderResponse.getPicPath(),
                mBinding.ivTopBg, R.drawable.color_323232, R.drawable.color_323232);//顶部蒙层背景
        mBinding.tvTopTitle.setText(mHeaderResponse.getTopicName());//标题


        // Listeners are rebound each time header data arrives. Registering one makes the top bar
        // clickable, so taps on it are consumed by the bar. Its id falls into the default branch
        // of onClick, which does nothing.
        mBinding.tvTopPublish.setOnClickListener(this);
        mBinding.layoutTopBar.setOnClickListener(this);
    }

    /**
     * 设置数据
     */
    private synchronized void setAdapterData() {
        // Rebuild order is the top section, the hot section, then the all section, and a section
        // title is added only when its list is non-empty. Example: 2 top, 0 hot and 3 all entries
        // give "Top 9", #1, #2, the all title and 3 entries, which is 7 rows.
        mData.clear();
        if (mTop9HotListResponse != null) {
            if (mTop9HotListResponse.getTopList().size() > 0) {
                mData.add(new DynamicSection(true, "Top 9"));
            }

            for (int i = 0; i < mTop9HotListResponse.getTopList().size(); i++) {
                DynamicListBean item = mTop9HotListResponse.getTopList().get(i);
                // Ranks are 1-based list positions and are reassigned on every rebuild.
                item.setRankNumber(i+1);
                mData.add(new DynamicSection(item));
            }

            if (mTop9HotListResponse.getHotList().size() > 0) {
                mData.add(new DynamicSection(true, "最新人气"));
            }
            for (int i = 0; i < mTop9HotListResponse.getHotList().size(); i++) {
                mData.add(new DynamicSection(mTop9HotListResponse.getHotList().get(i)));
            }
        }

        if (mAllDataList.size() > 0) {
            mData.add(new DynamicSection(true, "全部参与"));
        }
        for (int i = 0; i < mAllDataList.size(); i++) {
            mData.add(new DynamicSection(mAllDataList.get(i)));
        }
        // The empty view sits inside the header, so it is toggled here instead of through the
        // adapter. It shows only when all three sources gave nothing.
        mEmptyView.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void initEvents() {
        // The initial load sends three independent requests and closes the refresh gate until one
        // of them answers.
        canRefreshData = false;
        mShowModel.getShowTheme();
        mShowModel.requestTopHotData();
        // True is passed for initial and refresh loads, and false is passed for load-more
        // requests.
        mShowModel.requestAllData(true);

        mBinding.refreshLayout.setOnRefreshListener(this);
        mAdapter.setOnLoadMoreListener(this, mBinding.recyclerView);

        mBinding.backToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.recyclerView.smoothScrollToPosition(0);
            }
        });
        mAdapter.setOnDynamicClickListener(new NewShowAdapter3.OnDynamicClickListener() {
            @Override
            public void onClick(DynamicListBean dynamic) {
                ActDynamicDetailActivity.openActivity(getContext(), dynamic.getId(), ActDynamicDetailActivity.SOURCE_SHOW_LIST);
            }
        });

        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // GridLayoutManager is a LinearLayoutManager subclass, so this branch runs with
                // the grid set in initViews.
                if (layoutManager instanceof LinearLayoutManager) {
                    // While the header, which is position 0, is the first visible item, the top
                    // bar stays hidden.
                    if (((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() == 0) {
                        mBinding.layoutTopBar.setVisibility(View.GONE);
                    }else if (((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() == 1) {
                        if(mBinding.layoutTopBar.getVisibility()==View.GONE) {
                            mBinding.layoutTopBar.setVisibility(View.VISIBLE);
                        }

                        // Once the first grid row leads, the bar's alpha is the distance that
                        // row's top has scrolled off, divided by 75dp. Example: if 75dp is 150px,
                        // a top of -75 gives an alpha of 0.5.
                        View childAt = layoutManager.getChildAt(0);
                        int top = childAt.getTop();
                        float abs = Math.abs(top);
                        float dx1 = abs / UIUtils.dip2px(75);
                        mBinding.layoutTopBar.setAlpha(dx1);
                    }else {
                        if(mBinding.layoutTopBar.getVisibility()==View.GONE) {
                            mBinding.layoutTopBar.setVisibility(View.VISIBLE);
                        }
                        mBinding.layoutTopBar.setAlpha(1);
                    }
                }

                // The back-to-top button stays hidden within one screen height of scrolling and
                // then fades in over the next 40dp. Example: with a range of 1920 and 40dp equal
                // to 120px, a scroll of 1980 gives (1980-1920)/120 = 0.5.
                int scollYDistance = SquareUtils.getScollYDistance(mBinding.recyclerView);
                if (scollYDistance <= range) {
                    mBinding.backToTop.setVisibility(View.GONE);

                }else {
                    if(mBinding.backToTop.getVisibility()==View.GONE) {
                        mBinding.backToTop.setVisibility(View.VISIBLE);
                    }
                    int currentDistance=(scollYDistance-range);
                    if(currentDistance< UIUtils.dip2px(40)){
                        float alpha = (scollYDistance-range)/(float)(UIUtils.dip2px(40));
                        mBinding.backToTop.setAlpha(alpha);
                    }else {
                        mBinding.backToTop.setAlpha(1);
                    }
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Both publish buttons start the same single-image picker, which allows the camera and
        // saves captured images.
        switch (v.getId()) {
            case R.id.tv_top_publish_newshow:
            case R.id.tv_publish_newshow:
                UmsAgentApiManager.onEvent("xqShowClickPublishStart");
                new ImagePicker()
                        .pickType(ImagePickType.MULTI)
                        .needCamera(true)
                        .saveImage(true)
                        .limit(1)
                        .start(this, CHOOSE_IMAGE_CODE);
                break;
            default:

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled, so a cancelled pick does nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_IMAGE_CODE:
                    // A theme must already be loaded, because its ids go to the publishing screen.
                    // Without one, the picked image is dropped.
                    if (mHeaderResponse != null) {
                        // The picked images are read from the "ImageBeans" extra and passed on
                        // with the theme id, title, topic id and topic name.
                        PublishDynamicActivity.openActivity(getActivity(), data.<ImageBean>getParcelableArrayListExtra("ImageBeans"),
                                String.valueOf(mHeaderResponse.getThemeId()), mHeaderResponse.getTitle(), PublishDynamicActivity.SOURCE_PUBLISHDYNAMIC_TODAY,
                                true, mHeaderResponse.getTopicId(), mHeaderResponse.getTopicName());
                    }
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onRefresh() {
        // Swipes made while an earlier batch is unanswered are ignored, which avoids sending
        // duplicate requests.
        if (!canRefreshData) {
            return;
        }
        canRefreshData = false;
        mShowModel.getShowTheme();
        mShowModel.requestTopHotData();
        mShowModel.requestAllData(true);
        // Cleared so the first page requested with true replaces the cached entries instead of
        // extending them.
        mAllDataList.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Next pages are requested only after a first page exists and no refresh is running.
        // Otherwise the adapter is reset so it can ask again later.
        if (mAllDataList.size() > 0 && !mBinding.refreshLayout.isRefreshing()) {
            mShowModel.requestAllData(false);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoteEvent(VoteEvent currentEvent) {
        // A vote is applied to every cached list, and each list's search stops at the first bean
        // whose id matches.
        if (mTop9HotListResponse != null) {
            if (mTop9HotListResponse.getTopList().size() > 0) {
                updateListVode(mTop9HotListResponse.getTopList(), currentEvent);
            }
            if (mTop9HotListResponse.getHotList().size() > 0) {
                updateListVode(mTop9HotListResponse.getHotList(), currentEvent);
            }
        }
        if (mAllDataList.size() > 0) {
            updateListVode(mAllDataList, currentEvent);
        }

    }

    /**
     * 更新数据
     *
     * @param listBeans
     */
    private void updateListVode(List<DynamicListBean> listBeans,
                                VoteEvent currentEvent) {
        for (int i = 0; i < listBeans.size(); i++) {
            if (currentEvent.getDynamicId().equals(listBeans.get(i).getId())) {
                // The event's vote count is added to the stored count, then the whole list is
                // redrawn.
                listBeans.get(i).setVoteNum(listBeans.get(i).getVoteNum() + currentEvent.getVoteCount());
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addDataEvent(AddNewShowDataEvent event) {
        // A newly published entry copies only its vote count, id, file type and files into a list
        // bean.
        DynamicList dynamicList = event.getDynamicList();
        if (dynamicList != null) {
            DynamicListBean bean = new DynamicListBean();
            bean.setVoteNum(dynamicList.getDynamicInfoView().getVoteNum());
            bean.setId(dynamicList.getDynamicInfoView().getId());
            bean.setFileType(dynamicList.getDynamicInfoView().getFileType());
            bean.setDynamicFileList(dynamicList.getDynamicInfoView().getDynamicFileList());
            // Index 0 places the new entry first in the all-entries section on the rebuild that
            // follows.
            mAllDataList.add(0, bean);
            setAdapterData();
        }
    }
}
