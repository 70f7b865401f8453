/*
 * Shows the weekly list of people who voted for the user being viewed, with pull-to-refresh, a
 * tappable empty view and a footer note. initViews binds the adapter to mData, initDataObserver
 * subscribes to RankModel's weekly data, and initEvents starts the first request and wires the
 * clicks. Each response is appended to mData, renumbered and redrawn. A refresh clears mData first
 * and then asks the model again, and the observer fills it.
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
import com.yy.leopard.business.dynamic.response.RankListResponse;
import com.yy.leopard.business.setting.dialog.UserLevelDialog;
import com.yy.leopard.business.space.MySpaceActivity;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.databinding.FVoteRankBinding;

import java.util.ArrayList;
import java.util.List;

public class VoteWeekRankFragment extends BaseFragment<FVoteRankBinding> implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Backing list shared with mAdapter by reference, so changing it and then calling
     * notifyDataSetChanged is how the list on screen is updated.
     */
    private List<RankListResponse.VoteRankListBean> mData = new ArrayList<>();
    private VoteWeekRankAdapter mAdapter;
    private RankModel mModel;
    /**
     * Footer label, assigned only when getFootView inflates the footer; null until the first
     * response arrives.
     */
    private TextView mTvFootText;

    @Override
    public void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mAdapter = new VoteWeekRankAdapter(mData);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initDataObserver() {
        mModel = ViewModelHelper.getViewModel(this, RankModel.class);
        mModel.getWeekVoteRankData().observe(this, new Observer<RankListResponse>() {
            @Override
            public void onChanged(@Nullable RankListResponse rankListResponse) {
                mBinding.swipeRefresh.setRefreshing(false);
                // When the response carries a time, the header reads "records the people who voted
                // for you this week".
                if (!TextUtils.isEmpty(rankListResponse.getTime())) {
                    mBinding.timeRankText.setText("记录本周为你投过票的人");
                }
                // Appends rather than replaces; onRefresh clears mData before each new request, so
                // the list does not collect duplicate pages.
                mData.addAll(rankListResponse.getVoteRankList());
                // Ranks come from list position, starting at 1: three entries get ranks 1, 2 and
                // 3.
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setRank(i + 1);
                }
                // The footer is added only once, on the first response; later responses just
                // update its text.
                if(mAdapter.getFooterLayoutCount() <= 0){
                    mAdapter.addFooterView(getFootView());
                }
                if (mTvFootText != null) {
                    // Fewer than 20 entries shows "no more"; 20 or more shows "only top-ranked
                    // users are shown". For example, 12 entries shows "no more".
                    mTvFootText.setText(mData.size() < 20 ? "没有更多啦" : "仅为你展示排名靠前的用户");
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initEvents() {
        mBinding.swipeRefresh.setRefreshing(true);
        // mModel is assigned in initDataObserver, so that must already have run. The host must be
        // a VoteRankActivity, or the cast throws; it supplies whose votes to load.
        mModel.getVoteWeekRankList(((VoteRankActivity)mActivity).getLookUserId(),true);
        mBinding.swipeRefresh.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's userId is compared as text with the current uid. A match opens the
                // user's own space; any other id opens that user's space tagged with the
                // weekly-vote-rank source. Either way, userId must be numeric text for parseLong.
                if (mData.get(position).getUserId().equals("" + UserUtil.getUid())) {
                    MySpaceActivity.openActivity(getActivity(), Long.parseLong
                            (mData.get(position).getUserId()));
                } else {
                    OtherSpaceActivity.openActivity(getActivity(), Long
                            .parseLong(mData.get(position).getUserId()), OtherSpaceActivity.SOURCE_VOTE_WEEK_RANK);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_user_level) {
                    new UserLevelDialog().show(getChildFragmentManager());
                }
            }
        });
        // The empty view shows a gift icon and a hint to join the event. Tapping it reruns
        // onRefresh, so it also serves as a retry.
        View view = getLayoutInflater().inflate(R.layout.layout_rv_empty, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView emptyView = view.findViewById(R.id.iv_empty);
        emptyView.setImageResource(R.mipmap.icon_gift_empty);
        TextView emptyTips = view.findViewById(R.id.tv_tips);
        emptyTips.setText("投票才是真爱\n快去参加敢秀活动，看看谁最支持你~");
        mAdapter.setEmptyView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    private View getFootView() {
        // Inflated without a parent, so full-width, wrap-content params are set explicitly. The
        // call also stores the text view in mTvFootText as a side effect.
        View headView = getLayoutInflater().inflate(R.layout.item_rank_bottom, null);
        mTvFootText = (TextView) headView.findViewById(R.id.tv_foot_text);
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return headView;
    }

    @Override
    public void onRefresh() {
        // The list is cleared and redrawn before the request, so old ranks vanish at once and the
        // observer's renumbering starts again from 1.
        mData.clear();
        mAdapter.notifyDataSetChanged();
        mModel.getVoteWeekRankList(((VoteRankActivity)mActivity).getLookUserId(),true);
    }

    @Override
    public int getContentViewId() {
        return R.layout.f_vote_rank;
    }
}
