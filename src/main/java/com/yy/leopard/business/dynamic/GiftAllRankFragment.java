/*
 * Shows an all-time ranking in a pull-to-refresh list for the user id held by the host
 * GiftRankActivity. initViews builds the adapter over mData, initDataObserver creates mModel and
 * subscribes to its all-time data, and initEvents sends the first request through mModel, so
 * initDataObserver must run before initEvents. Each response appends rows to mData, renumbers
 * ranks from 1 and sets the footer text; onRefresh empties mData before asking again. Tapping a
 * row opens the user's own space or another user's space, and tapping the level icon opens a level
 * dialog.
 */
package com.yy.leopard.business.dynamic;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseFragment;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.dynamic.adapter.VoteWeekRankAdapter;
import com.yy.leopard.business.dynamic.model.RankModel;
import com.yy.leopard.business.dynamic.response.GiftRankListResponse;
import com.yy.leopard.business.dynamic.response.RankListResponse;
import com.yy.leopard.business.setting.dialog.UserLevelDialog;
import com.yy.leopard.business.space.MySpaceActivity;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.databinding.FVoteRankBinding;

import java.util.ArrayList;
import java.util.List;

public class GiftAllRankFragment extends BaseFragment<FVoteRankBinding> implements SwipeRefreshLayout.OnRefreshListener{

    private VoteWeekRankAdapter mAdapter;
    /**
     * The adapter is built from this list, and every update edits it in place and then calls
     * notifyDataSetChanged.
     */
    private List<RankListResponse.VoteRankListBean> mData = new ArrayList<>();
    private RankModel mModel;
    /**
     * Stays null until the first response adds the footer through getFootView.
     */
    private TextView mTvFootText;

    @Override
    public void initViews() {
        // The spinner runs from the start and is stopped by any response.
        mBinding.swipeRefresh.setRefreshing(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mAdapter = new VoteWeekRankAdapter(mData);
        mBinding.recyclerView.setAdapter(mAdapter);


    }

    @Override
    protected void initDataObserver() {
        mModel = ViewModelHelper.getViewModel(this,RankModel.class);
        mModel.getAllGiftRankData().observe(this, new Observer<GiftRankListResponse>() {
            @Override
            public void onChanged(@Nullable GiftRankListResponse rankListResponse) {

                mBinding.swipeRefresh.setRefreshing(false);
                // Only status 0 changes the rows. Other statuses leave them as they were.
                if (rankListResponse.getStatus() == 0) {
                    // The heading text changes only when the response carries a non-empty time
                    // value.
                    if(!TextUtils.isEmpty(rankListResponse.getTime())){
                        mBinding.timeRankText.setText("记录历史为你投票最多的人");
                    }
                    // Rows are appended, not replaced; onRefresh clears the list first so that a
                    // reload does not list each user twice.
                    mData.addAll(rankListResponse.getRankList());
                    // Ranks come from list position alone: three rows added to an empty list
                    // become ranks 1, 2 and 3, whatever order the server gave.
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setRank(i + 1);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // The footer is added once, whatever the status, and later responses only change
                // its text.
                if (mAdapter.getFooterLayoutCount() <= 0) {
                    mAdapter.addFooterView(getFootView());
                }
                if (mTvFootText != null) {
                    // Fewer than 30 rows shows the "no more" text; 30 or more shows the "only top
                    // users" text. For example, 12 rows gives the first text.
                    mTvFootText.setText(mData.size() < 30 ? "没有更多啦" : "仅为你展示排名靠前的用户");
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initEvents() {

        mBinding.swipeRefresh.setOnRefreshListener(this);

        // The cast requires the host activity to be GiftRankActivity; the id it returns may be
        // null if that activity was started without the extra.
        mModel.getGiftAllRankList(((GiftRankActivity)mActivity).getLookUserId(),true );
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Compares the row's id with the current user's uid as a string, so the two must
                // match exactly, with no padding or leading zeros.
                if (mData.get(i).getUserId().equals(UserUtil.getUid() + "")) {
                    // Long.parseLong throws NumberFormatException if the row's id is not a plain
                    // number.
                    MySpaceActivity.openActivity(getActivity(), Long.parseLong(mData.get(i).getUserId()));
                } else {
                    OtherSpaceActivity.openActivity(getActivity(), Long.parseLong(mData.get(i).getUserId()), OtherSpaceActivity.SOURCE_GIFT_ALL_RANK);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (view.getId() == R.id.iv_user_level) {
                    new UserLevelDialog().show(getChildFragmentManager());
                }
            }
        });
        // Built with the same width and height as the list. The adapter shows it when there are no
        // rows, and tapping it reloads through onRefresh.
        View view = getLayoutInflater().inflate(R.layout.layout_rv_empty, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView iv_empty = view.findViewById(R.id.iv_empty);
        iv_empty.setImageResource(R.mipmap.icon_gift_empty);
        iv_empty.setImageResource(R.mipmap.icon_gift_empty);
        TextView tv_tips =  view.findViewById(R.id.tv_tips);
        tv_tips.setText("投票才是真爱\n快去参加敢秀活动，看看谁最支持你~");
        mAdapter.setEmptyView(view);
        view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onRefresh();
                    }
                }

        );
    }

    /**
     * Inflates the footer and keeps its text view in mTvFootText for the observer to fill.
     */
    private View getFootView() {
        View view = getLayoutInflater().inflate(R.layout.item_rank_bottom, null);
        mTvFootText = (TextView) view.findViewById(R.id.tv_foot_text);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void onRefresh() {
        // The list is emptied and redrawn before the request, so the empty view shows until the
        // new rows arrive.
        mData.clear();
        mAdapter.notifyDataSetChanged();
        mModel.getGiftAllRankList(((GiftRankActivity)mActivity).getLookUserId(),true );

    }

    @Override
    public int getContentViewId() {
        return R.layout.f_vote_rank;
    }

}
