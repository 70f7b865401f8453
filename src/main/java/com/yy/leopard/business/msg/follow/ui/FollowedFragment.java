/*
 * Shows the paged list of users the current user follows, with swipe-to-refresh, load-more, an
 * empty state and a count header, and lets the user unfollow from each row. Pages arrive from
 * FollowedModel through a LiveData observer, with lastDataTime as the cursor: zero replaces the
 * rows and any other value appends. Rows are also added and removed on RefreshRelationshipEvent
 * posts from EventBus, so follows and unfollows made in the followers list show up here without a
 * reload. Registration in onCreate is paired with unregistration in onDestroy.
 */
package com.yy.leopard.business.msg.follow.ui;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.flyup.common.utils.CollectionUtils;
import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseFragment;
import com.yy.leopard.business.friends.RefreshRelationshipEvent;
import com.yy.leopard.business.msg.follow.bean.FollowBean;
import com.yy.leopard.business.msg.follow.model.FollowedModel;
import com.yy.leopard.business.msg.follow.response.FollowResponse;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.databinding.FragmentFollowedBinding;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.widget.dialog.ContentTwoButtonDialog;
import com.yy.leopard.widget.dialog.impl.CommonDialogListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowedFragment extends BaseFragment<FragmentFollowedBinding> implements SwipeRefreshLayout.OnRefreshListener, FollowAdapter.OnFollowListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    private FollowAdapter followAdapter;
    private FollowedModel model;
    /**
     * Paging cursor from the last response; 0 requests the first page and tells the observer to
     * replace rather than append.
     */
    private long lastDataTime;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_followed;
    }

    @Override
    public void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        followAdapter = new FollowAdapter();
        followAdapter.setmListener(this);
        mBinding.recyclerView.setAdapter(followAdapter);
        followAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page arrives through the observer set in initDataObserver, not as a return
                // value.
                model.nextFollowed(lastDataTime);
            }
        }, mBinding.recyclerView);

        mBinding.ivEmpty.setImageResource(R.mipmap.icon_gift_empty);
        mBinding.tvTips.setText("多溜达溜达捡个可爱人儿回来吧");
        mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        // Inflated without a parent and added as a header only after the first successful page.
        followedCountView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_header_count, null);
    }

    View followedCountView;

    private void setFollowedCountViewData(String num) {
        if (followedCountView != null) {
            ((TextView) followedCountView.findViewById(R.id.tv_follow_all_count)).setText("全部关注(" + num + ")");
        }
    }

    @Override
    protected void initDataObserver() {
        model = ViewModelHelper.getViewModel(this, FollowedModel.class);
        model.getFollowed().observe(this, new Observer<FollowResponse>() {
            @Override
            public void onChanged(@Nullable FollowResponse saveResponse) {
                Log.e("测试刷新====：", "wed----------------");
                if (mBinding.swipeRefreshLayout.isRefreshing()) {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                }
                // Re-enables the load-more that onRefresh switches off before each reset.
                followAdapter.setEnableLoadMore(true);
                if (saveResponse != null) {
                    if (lastDataTime == 0) {
                        followAdapter.setNewData(saveResponse.getRelationShipViewList());
                    } else {
                        followAdapter.addData(saveResponse.getRelationShipViewList());
                    }
                    // Example: a refresh sends cursor 0, so an empty first page shows the empty
                    // view, while an empty later page, read with a nonzero cursor, keeps it
                    // hidden.
                    if (lastDataTime == 0 && CollectionUtils.isEmpty(followAdapter.getData())) {
                        mBinding.layoutEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.layoutEmpty.setVisibility(View.GONE);
                    }
                    // Updated only after the replace-or-append choice above, which reads the old
                    // value.
                    lastDataTime = saveResponse.getLastDataTime();
                    followAdapter.loadMoreComplete();
                    if (!model.hasNext()) {
                        followAdapter.loadMoreEnd();
                    }
                    // Checking the header count keeps the count view from being added once per
                    // page.
                    if (followAdapter.getHeaderLayoutCount() < 1) {
                        followAdapter.addHeaderView(followedCountView);
                    }
                    setFollowedCountViewData(saveResponse.getNum() + "");
                } else {
                    // A null response marks the pending page as failed; rows already shown stay.
                    followAdapter.loadMoreFail();
                }
            }
        });
        // The first load goes through the same reset path as a pull-to-refresh, so the model must
        // already be assigned above.
        onRefresh();
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onRefresh() {
        // Load-more is disabled and a page request with the old cursor still in flight is
        // cancelled, so it cannot interleave with the reset. The observer re-enables it.
        followAdapter.setEnableLoadMore(false);
        HttpApiManger.getInstance().cancelRequest("/relationship/meFollow");
        lastDataTime = 0;
        model.nextFollowed(lastDataTime);
    }


    //点击回调
    @Override
    public void onClickFollow(FollowBean followBean) {
        // Only relation types 1 and 2 react, by asking for unfollow confirmation; taps on rows of
        // any other type do nothing.
        switch (followBean.getRelationType()) {
            case 1:
            case 2:
                ContentTwoButtonDialog dialog = ContentTwoButtonDialog.newInstance(ContentTwoButtonDialog
                        .createArguments("确定", "取消", "确定不再关注此人"));
                dialog.setDialogListener(new CommonDialogListener() {
                    @Override
                    public void onConfirm(DialogFragment dialog) {
                        UmsAgentApiManager.onUnFollowClick("4", followBean.getUserId() + "");
                        model.unFollow(followBean.getUserId(), 1).observe(FollowedFragment.this, new Observer<BaseResponse>() {
                            @Override
                            public void onChanged(@Nullable BaseResponse baseResponse) {
                                if (baseResponse.getStatus() == 0) {
                                    // On status 0 the row is removed at once; the relation-0 event
                                    // posted next also reaches this fragment, but the user is no
                                    // longer listed, so refreshRelationship finds no match.
                                    removeItem(followAdapter.getParentPosition(followBean));
                                    EventBus.getDefault().post(new RefreshRelationshipEvent(followBean.getUserId(), 0));
                                }
                            }
                        });
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(DialogFragment dialog) {
                        dialog.dismiss();
                    }
                });
                dialog.showDialog(getFragmentManager());
                break;
        }
    }

    /**
     * Removes the row, shows the empty view when none remain, and rewrites the header from the
     * loaded rows rather than the server total: with 5 rows loaded, removing one shows 4.
     */
    private void removeItem(int position) {
        followAdapter.remove(position);
        if (CollectionUtils.isEmpty(followAdapter.getData())) {
            mBinding.layoutEmpty.setVisibility(View.VISIBLE);
        }
        setFollowedCountViewData( followAdapter.getData().size()+ "");
    }

    //点击头像回调
    @Override
    public void onClickHead(FollowBean followBean) {
        OtherSpaceActivity.openActivity(getActivity(), followBean.getUserId(), OtherSpaceActivity.SOURCE_OTHER_SPACE_FOLLOW);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRelationship(RefreshRelationshipEvent event) {
        // Relation 0 removes the matching user's row; relation 2 inserts the event's bean at the
        // top; other values change nothing.
        if (event.getRelation() == 0) {
            List<FollowBean> list = followAdapter.getData();
            int position = -1;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getUserId() == event.getUserId()) {
                    position = i;
                    break;
                }
            }
            if (position != -1) {
                removeItem(position);
                return;
            }
        } else if (event.getRelation() == 2) {
            // When posted from FollowMeFragment, this bean is the copy built in attentOtherEvent,
            // so the two lists do not share a row object.
            followAdapter.addData(0, event.getFollowBean());
            followAdapter.notifyDataSetChanged();
            if (mBinding.layoutEmpty.getVisibility() == View.VISIBLE) {
                mBinding.layoutEmpty.setVisibility(View.GONE);
            }
            // As in removeItem, the header shows the loaded row count, so inserting into 4 rows
            // shows 5.
            setFollowedCountViewData( followAdapter.getData().size()+ "");
            return;
        }
    }

    @Override
    public void onDestroy() {
        // Paired with the registration in onCreate so EventBus keeps no reference after
        // destruction.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
