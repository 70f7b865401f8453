/*
 * Shows this week's ranking in a pull-to-refresh list for the user id held by the host
 * GiftRankActivity. It follows the same path as the all-time tab: initViews builds the adapter
 * over mData, initDataObserver creates mModel and subscribes to the weekly data, and initEvents
 * uses mModel to send the first request, so the observer setup must come first. Each successful
 * response appends rows, renumbers ranks from 1 and sets the footer; onRefresh empties the list
 * before asking again. Tapping a row opens a space page, and tapping the level icon opens a level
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

public class GiftWeekRankFragment extends BaseFragment<FVoteRankBinding> implements SwipeRefreshLayout.OnRefreshListener {
    private VoteWeekRankAdapter mAdapter;
    /**
     * The adapter is built from this list, and every update edits it in place and then calls
     * notifyDataSetChanged.
     */
    private List<RankListResponse.VoteRankListBean> mData = new ArrayList<>();
    private RankModel mModel;
    /**
     * Stays null until a status-0 response adds the footer.
     */
    private TextView mTvFootText;

    @Override
    public void initViews() {
        // The spinner is stopped by any response.
        mBinding.swipeRefresh.setRefreshing(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mAdapter = new VoteWeekRankAdapter(mData);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initDataObserver() {
        mModel = ViewModelHelper.getViewModel(this, RankModel.class);
        mModel.getWeekGiftRankData().observe(this, new Observer<GiftRankListResponse>() {
            @Override
            public void onChanged(@Nullable GiftRankListResponse rankListResponse) {

                mBinding.swipeRefresh.setRefreshing(false);
                // Only status 0 changes the list. Unlike the all-time tab, even the footer is left
                // alone on other statuses.
                if (rankListResponse.getStatus() == 0) {
                    if (!TextUtils.isEmpty(rankListResponse.getTime())) {
                        // This text is set only when the response has a non-empty time value;
                        // otherwise the layout's own text stays.
                        mBinding.timeRankText.setText("记录本周为你投过票的人");
                    }
                    // Rows are appended; onRefresh clears the list first so that a reload does not
                    // duplicate users.
                    mData.addAll(rankListResponse.getRankList());
                    // Rank is list position plus one. Two rows become ranks 1 and 2, whatever
                    // order the server gave.
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setRank(i + 1);
                    }

                    // Added on the first successful response only, so a failed first load leaves
                    // the list without a footer.
                    if (mAdapter.getFooterLayoutCount() <= 0) {
                        mAdapter.addFooterView(getFootView());
                    }
                    if (mTvFootText != null) {
                        // Fewer than 30 rows gives the "no more" text, and 30 or more gives the
                        // "only top users" text. For example, 30 rows gives the second text.
                        mTvFootText.setText(mData.size() < 30 ? "没有更多啦" : "仅为你展示排名靠前的用户");
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void initEvents() {
        // The cast requires the host to be GiftRankActivity. The request is sent before the
        // refresh listener is set, and the spinner started in initViews stops when any response
        // arrives.
        mModel.getGiftWeekRankList(((GiftRankActivity) mActivity).getLookUserId(), true);
        mBinding.swipeRefresh.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Compares the row's id with the current user's uid as a string; only an exact
                // match opens the user's own space.
                if (mData.get(i).getUserId().equals(UserUtil.getUid() + "")) {
                    // Long.parseLong throws NumberFormatException if the id is not a plain number.
                    MySpaceActivity.openActivity(getActivity(), Long.parseLong(mData.get(i).getUserId()));
                } else {
                    OtherSpaceActivity.openActivity(getActivity(), Long.parseLong(mData.get(i).getUserId()), OtherSpaceActivity.SOURCE_GIFT_WEEK_RANK);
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
        // The adapter shows this view while there are no rows, and tapping it runs onRefresh to
        // load again.
        View view = getLayoutInflater().inflate(R.layout.layout_rv_empty, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView iv_empty = view.findViewById(R.id.iv_empty);
        iv_empty.setImageResource(R.mipmap.icon_gift_empty);
        TextView tv_tips = view.findViewById(R.id.tv_tips);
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
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void onRefresh() {
        // Clearing and redrawing first means the empty view shows until fresh rows arrive.
        mData.clear();
        mAdapter.notifyDataSetChanged();
        mModel.getGiftWeekRankList(((GiftRankActivity) mActivity).getLookUserId(), true);
    }

    @Override
    public int getContentViewId() {
        return R.layout.f_vote_rank;
    }

}
