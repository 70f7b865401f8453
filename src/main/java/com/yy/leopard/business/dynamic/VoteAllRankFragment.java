/*
 * Lists the users who have cast the most votes for the user whose id the host VoteRankActivity
 * holds. initViews binds the adapter to mData. initDataObserver subscribes to RankModel's all-time
 * rank data and installs an empty view that reloads when tapped. initEvents shows the spinner and
 * sends the first request. Each response is appended to mData, ranks are renumbered from 1, a
 * footer is added once and its text is updated. onRefresh clears the rows and asks again.
 * mActivity is cast to VoteRankActivity, so the fragment only works inside that activity.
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

public class VoteAllRankFragment extends BaseFragment<FVoteRankBinding> implements
        SwipeRefreshLayout.OnRefreshListener {

    private RankModel mModel;
    private VoteWeekRankAdapter mAdapter;
    /**
     * The adapter holds this list; responses append to it and onRefresh empties it.
     */
    private List<RankListResponse.VoteRankListBean> mData = new ArrayList<>();
    /**
     * Null until getFootView first runs; after that it points at the footer's text view so later
     * responses can change the message.
     */
    private TextView mTvFootText;

    @Override
    public int getContentViewId() {
        return R.layout.f_vote_rank;
    }

    @Override
    public void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new VoteWeekRankAdapter(mData);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initDataObserver() {
        mModel = ViewModelHelper.getViewModel(this, RankModel.class);
        mModel.getAllVoteRankData().observe(this, new Observer<RankListResponse>() {
            @Override
            public void onChanged(@Nullable RankListResponse rankListResponse) {
                // The spinner is stopped as soon as any response arrives, whether started by
                // initEvents or by a pull.
                mBinding.swipeRefresh.setRefreshing(false);
                mData.addAll(rankListResponse.getVoteRankList());
                // The header text is replaced only when the response has a non-empty time, so
                // otherwise the layout's own text stays.
                if (!TextUtils.isEmpty(rankListResponse.getTime())) {
                    mBinding.timeRankText.setText("记录历史为你投票最多的人");
                }
                // Rank equals position in mData plus one, so three entries get ranks 1, 2 and 3,
                // whatever their order from the server.
                for (int i = 0; i < mData.size(); i++) {
                    RankListResponse.VoteRankListBean voteRankListBean = mData.get(i);
                    voteRankListBean.setRank(i + 1);
                }
                // Checking the footer count keeps a single footer across refreshes, because the
                // footer view is never removed.
                if (mAdapter.getFooterLayoutCount() <= 0) {
                    mAdapter.addFooterView(getFootView());
                }
                if (mTvFootText != null) {
                    // The footer message depends on row count: below 30 rows shows the first text,
                    // 30 or more the second; for example, 12 rows shows the first.
                    mTvFootText.setText(mData.size() < 30 ? "没有更多啦" : "仅为你展示排名靠前的用户");
                }
                mAdapter.notifyDataSetChanged();

            }
        });
        // The view is inflated with no parent, so full-size layout params are set by hand; tapping
        // it calls onRefresh to request the list again.
        View view = getLayoutInflater().inflate(R.layout.layout_rv_empty, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView ivProtocol = view.findViewById(R.id.iv_empty);
        ivProtocol.setImageResource(R.mipmap.icon_gift_empty);
        TextView textProtocol = view.findViewById(R.id.tv_tips);
        textProtocol.setText("投票才是真爱\n快去参加敢秀活动，看看谁最支持你~");
        mAdapter.setEmptyView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    /**
     * Builds the footer and keeps its text view in mTvFootText so the observer can set the message
     * after each load.
     */
    private View getFootView() {
        View foot = getLayoutInflater().inflate(R.layout.item_rank_bottom, null);
        mTvFootText = foot.findViewById(R.id.tv_foot_text);
        foot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return foot;
    }

    @Override
    public void initEvents() {
        mBinding.swipeRefresh.setRefreshing(true);
        mBinding.swipeRefresh.setOnRefreshListener(this);
        // The user id comes from the host activity's intent extra.
        mModel.getVoteAllRankList(((VoteRankActivity) mActivity).getLookUserId(), true);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ids are compared as strings with the current uid; your own row opens your space,
                // any other row opens that user's space tagged with the all-rank source. Ids must
                // be decimal strings because they are parsed with Long.parseLong.
                if (mData.get(position).getUserId().equals(UserUtil.getUid() + "")) {
                    MySpaceActivity.openActivity(getActivity(), Long.parseLong(mData.get(position).getUserId()));
                } else {
                    OtherSpaceActivity.openActivity(
                            getActivity(), Long.parseLong(mData.get(position).getUserId()), OtherSpaceActivity.SOURCE_VOTE_ALL_RANK);

                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the level icon inside a row are handled; they open the user level
                // dialog.
                if (view.getId() == R.id.iv_user_level) {
                    new UserLevelDialog().show(getChildFragmentManager());
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Rows are cleared and the adapter notified before the new request, because the observer
        // appends; without the clear, a refresh would list every user twice.
        mData.clear();
        mAdapter.notifyDataSetChanged();
        mModel.getVoteAllRankList(((VoteRankActivity) mActivity).getLookUserId(), true);
    }
}
