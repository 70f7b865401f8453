/*
 * Lists past show entries in a two-column grid with pull-to-refresh and paging.
 * ShowModel.requestOldData is called with true for the first page, on the initial load and on
 * refresh, and with false for the next page. The list observer clears the shared list only while
 * the refresh spinner is active, so a refresh replaces the content and a load-more appends to it.
 * An error observer resets both loading indicators. Tapping an item opens its author's space, and
 * a back-to-top button fades in after one screen height of scrolling.
 */
package com.yy.leopard.business.show;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseFragment;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.show.adapter.OldShowAdapter;
import com.yy.leopard.business.show.model.ShowModel;
import com.yy.leopard.business.show.response.DynamicListBean;
import com.yy.leopard.business.show.response.OldShowListResponse;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.business.square.SquareUtils;
import com.yy.leopard.databinding.FOldShowBinding;
import com.yy.util.ui.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class OldShowFragment extends BaseFragment<FOldShowBinding>
        implements SwipeRefreshLayout.OnRefreshListener {

    private OldShowAdapter mAdapter;
    private ShowModel mModel;
    /**
     * The same instance is given to the adapter. Afterwards it is only cleared and refilled, never
     * reassigned.
     */
    private List<DynamicListBean> mData;
    /**
     * Screen height in pixels, the scroll distance before the back-to-top button appears.
     */
    private int range;

    @Override
    public int getContentViewId() {
        return R.layout.f_old_show;
    }

    @Override
    public void initViews() {
        range = ScreenUtil.getScreenHeight(getActivity());
        mData = new ArrayList<>();
        mAdapter = new OldShowAdapter(mData);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mBinding.recyclerView.setAdapter(mAdapter);

        setEmptyView();
    }

    private void setEmptyView() {
        View emptyView = getLayoutInflater().inflate(R.layout.layout_rv_empty, null);
        // Match-parent layout params let the empty state fill the list area.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        TextView tvTips = emptyView.findViewById(R.id.tv_tips);
        tvTips.setText("目前还没有往期内容哦~");
        // The empty view shows only when the list has no items, so a tap retries by requesting the
        // first page.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    @Override
    protected void initDataObserver() {
        mModel = ViewModelHelper.getViewModel(this, ShowModel.class);

        mModel.getOldShowListData().observe(this, new Observer<OldShowListResponse>() {
            @Override
            public void onChanged(@Nullable OldShowListResponse oldShowListResponse) {
                // Data is merged only when the status is 0. The spinner still tells refresh apart
                // from load-more here, so old items are cleared only during a swipe refresh.
                if (oldShowListResponse.getStatus() == 0) {
                    if (mBinding.refreshLayout.isRefreshing()) {
                        mData.clear();
                    }
                    mData.addAll(oldShowListResponse.getPastList());
                    mAdapter.notifyDataSetChanged();
                }
                if (mBinding.refreshLayout.isRefreshing()) {
                    mBinding.refreshLayout.setRefreshing(false);
                }
                // When hasNext is 0 the adapter stops asking for pages. Otherwise it is marked
                // ready for the next load-more.
                if (oldShowListResponse.getPastList().size() < 0 || oldShowListResponse.getHasNext() == 0) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }


            }
        });
        mModel.getErrorStatData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Errors end whichever loading state is active, which lets the user scroll or
                // swipe to retry.
                if (mAdapter.isLoading()) {
                    mAdapter.loadMoreComplete();
                }

                if (mBinding.refreshLayout.isRefreshing()) {
                    mBinding.refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void initEvents() {
        mModel.requestOldData(true);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the shared list directly, and the author's user id string
                // is parsed to a long.
                OtherSpaceActivity.openActivity(getContext(), Long.parseLong(mData.get(position).getSimpleUserInfo().getUserId()), OtherSpaceActivity.SOURCE_OLD_SHOW_LIST);
            }
        });
        mBinding.refreshLayout.setOnRefreshListener(this);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // False asks the model for the following page, and the observer then appends it.
                mModel.requestOldData(false);
            }
        }, mBinding.recyclerView);

        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Same fade as in the current-show list: the button is hidden within one screen
                // height and then fades in over 40dp. Example: 20px past the range with 40dp equal
                // to 80px gives an alpha of 0.25.
                int scollYDistance = SquareUtils.getScollYDistance(mBinding.recyclerView);
                if (scollYDistance <= range) {
                    mBinding.backToTop.setVisibility(View.GONE);

                } else {
                    if (mBinding.backToTop.getVisibility() == View.GONE) {
                        mBinding.backToTop.setVisibility(View.VISIBLE);
                    }
                    int currentDistance = (scollYDistance - range);
                    if (currentDistance < UIUtils.dip2px(40)) {
                        float alpha = (scollYDistance - range) / (float) (UIUtils.dip2px(40));

                        mBinding.backToTop.setAlpha(alpha);
                    } else {
                        mBinding.backToTop.setAlpha(1);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
        });
        mBinding.backToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.recyclerView.smoothScrollToPosition(0);
            }
        });

    }

    @Override
    public void onRefresh() {
        // The list is not cleared here. During a swipe the spinner is active, so the observer
        // clears it when the first page arrives.
        mModel.requestOldData(true);
    }


}
