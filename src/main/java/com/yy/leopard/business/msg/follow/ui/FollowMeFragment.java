/*
 * Shows the paged list of users who follow the current user, with swipe-to-refresh, load-more, an
 * empty state and a total-count header, and lets the user follow back or unfollow from each row.
 * Pages come from FollowMeModel through a LiveData observer, with lastDataTime as the cursor: zero
 * replaces the rows and any other value appends. Follow and unfollow results change the row's
 * relation type and are posted as RefreshRelationshipEvent on EventBus, which this fragment also
 * receives alongside the followed list. Registration in onCreate is paired with unregistration in
 * onDestroy.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.flyup.common.utils.CollectionUtils;
import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseFragment;
import com.yy.leopard.business.friends.RefreshRelationshipEvent;
import com.yy.leopard.business.msg.follow.bean.FollowBean;
import com.yy.leopard.business.msg.follow.model.FollowMeModel;
import com.yy.leopard.business.msg.follow.response.FollowResponse;
import com.yy.leopard.business.msg.notice.bean.RefreshNoticeEvent;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.databinding.FragmentFollowMeBinding;
import com.yy.leopard.db.utils.NoticeBeanDaoUtil;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.widget.dialog.ContentTwoButtonDialog;
import com.yy.leopard.widget.dialog.impl.CommonDialogListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowMeFragment extends BaseFragment<FragmentFollowMeBinding> implements SwipeRefreshLayout.OnRefreshListener, FollowAdapter.OnFollowListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Events can arrive from here until onDestroy; the handlers use followAdapter and model,
        // so they expect initViews and initDataObserver to have run.
        EventBus.getDefault().register(this);
    }

    private FollowAdapter followAdapter;
    private FollowMeModel model;
    /**
     * Paging cursor taken from the last response; 0 marks a first-page request, which the observer
     * uses to choose between replacing and appending rows.
     */
    private long lastDataTime;
    private ImageView ivEmpty;
    private TextView tvTips;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_follow_me;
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
                model.nextFollowMe(lastDataTime);
            }
        }, mBinding.recyclerView);
        ivEmpty = mBinding.layoutEmpty.findViewById(R.id.iv_empty);
        tvTips = mBinding.layoutEmpty.findViewById(R.id.tv_tips);
        ivEmpty.setImageResource(R.mipmap.icon_gift_empty);
        tvTips.setText("坐等第一个粉丝的出现~");
        mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        // Inflated once without a parent and added as the adapter's header only after the first
        // successful response.
        followMeCountView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_header_count, null);
    }

    @Override
    public void initEvents() {
    }

    View followMeCountView;

    private void setFollowMeCountViewData(String num) {
        if (followMeCountView != null) {
            ((TextView) followMeCountView.findViewById(R.id.tv_follow_all_count)).setText("全部粉丝(" + num + ")");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNoticeData(RefreshNoticeEvent event) {
        // Reloads from the first page only when the local store holds unread attend notices;
        // otherwise the event leaves the list as it is.
        if (NoticeBeanDaoUtil.getUnReadAttendNoticeCount() > 0) {
            onRefreshByModel();
        }
    }

    @Override
    protected void initDataObserver() {
        model = ViewModelHelper.getViewModel(this, FollowMeModel.class);
        // Handles both first-page and load-more responses; a null response is treated as a failed
        // page.
        model.getFollowMe().observe(this, new Observer<FollowResponse>() {
            @Override
            public void onChanged(@Nullable FollowResponse saveResponse) {
                Log.e("测试刷新====：", "me----------------");
                if (mBinding.swipeRefreshLayout.isRefreshing()) {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                }
                // Re-enables load-more, which onRefreshByModel switches off before each reset.
                followAdapter.setEnableLoadMore(true);
                if (saveResponse != null) {
                    // Example: after a refresh lastDataTime is 0, so this page replaces all rows;
                    // once the cursor is set from the response to a nonzero value, the next
                    // load-more page is appended instead.
                    if (lastDataTime == 0) {
                        followAdapter.setNewData(saveResponse.getRelationShipViewList());
                    } else {
                        followAdapter.addData(saveResponse.getRelationShipViewList());
                    }
                    // The empty view appears only for an empty first page; an empty later page
                    // keeps existing rows visible.
                    if (lastDataTime == 0 && CollectionUtils.isEmpty(followAdapter.getData())) {
                        mBinding.layoutEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.layoutEmpty.setVisibility(View.GONE);
                    }
                    // The cursor advances only after the replace-or-append choice above, since
                    // that choice reads the old value.
                    lastDataTime = saveResponse.getLastDataTime();
                    followAdapter.loadMoreComplete();
                    // loadMoreComplete readies the footer for another page; loadMoreEnd then stops
                    // further requests when the model reports no next page.
                    if (!model.hasNext()) {
                        followAdapter.loadMoreEnd();
                    }

                    // Checking the header count keeps the count view from being added again on
                    // every page.
                    if (followAdapter.getHeaderLayoutCount() < 1) {
                        followAdapter.addHeaderView(followMeCountView);
                    }
                    // The total comes from the server's num field, not from the number of loaded
                    // rows.
                    setFollowMeCountViewData(saveResponse.getNum() + "");
                } else {
                    followAdapter.loadMoreFail();
                }
            }
        });
        // Must stay after the model assignment above, since onRefreshByModel calls
        // model.nextFollowMe.
        onRefreshByModel();
    }

    @Override
    public void onRefresh() {

        onRefreshByModel();

        // A pull-to-refresh also marks all stored notices as read, which the reload from
        // refreshNoticeData does not do.
        NoticeBeanDaoUtil.markAllNoticesRead();

    }

    private void onRefreshByModel() {
        // Load-more is disabled while the cursor resets to 0, and a page request with the old
        // cursor still in flight is cancelled, so its page can't be taken for the first one. The
        // observer re-enables it.
        followAdapter.setEnableLoadMore(false);
        HttpApiManger.getInstance().cancelRequest("/relationship/followMe");
        lastDataTime = 0;
        model.nextFollowMe(lastDataTime);
    }


    //点击回调
    @Override
    public void onClickFollow(FollowBean followBean) {
        // Relation types 0 and 3 send a follow request; 1 and 2 open an unfollow confirmation; any
        // other value does nothing.
        switch (followBean.getRelationType()) {
            case 0:
            case 3:
                UmsAgentApiManager.onFollowClick("4", followBean.getUserId() + "");
                // The row changes only when the returned status is 0; other statuses leave this
                // row and the followed list untouched.
                model.follow(followBean.getUserId(), 2).observe(this, new Observer<BaseResponse>() {
                    @Override
                    public void onChanged(@Nullable BaseResponse baseResponse) {
                        if (baseResponse.getStatus() == 0) {
                            // The bean is set to 2 before attentOtherEvent posts, so when this
                            // fragment's own refreshRelationship receives the event it finds type
                            // 2 and returns without posting again.
                            followBean.setRelationType(2);
                            followAdapter.notifyDataSetChanged();
                            attentOtherEvent(followBean);
                        }
                    }
                });
                break;
            case 1:
            case 2:
                ContentTwoButtonDialog dialog = ContentTwoButtonDialog.newInstance(ContentTwoButtonDialog
                        .createArguments("确定", "取消", "确定不再关注此人"));
                dialog.setDialogListener(new CommonDialogListener() {
                    @Override
                    public void onConfirm(DialogFragment dialog) {
                        UmsAgentApiManager.onUnFollowClick("4", followBean.getUserId() + "");
                        model.unFollow(followBean.getUserId(),2).observe(FollowMeFragment.this, new Observer<BaseResponse>() {
                            @Override
                            public void onChanged(@Nullable BaseResponse baseResponse) {
                                if (baseResponse.getStatus() == 0) {
                                    // After type 3 is set, the relation-0 event posted next also
                                    // reaches this fragment's refreshRelationship, which finds the
                                    // same user and sets the row to type 0.
                                    followBean.setRelationType(3);
                                    followAdapter.notifyDataSetChanged();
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
     * Builds the relation-2 event the followed list uses to insert a row at its top; the bean is
     * copied field by field so that list gets its own instance instead of the object shown in this
     * adapter.
     */
    private void attentOtherEvent(FollowBean followBean) {
        RefreshRelationshipEvent event = new RefreshRelationshipEvent(followBean.getUserId(), 2);
        FollowBean followBean1 = new FollowBean();
        followBean1.setUserIcon(followBean.getUserIcon());
        followBean1.setUserId(followBean.getUserId());
        followBean1.setRelationType(followBean.getRelationType());
        followBean1.setAge(followBean.getAge());
        followBean1.setNickName(followBean.getNickName());
        followBean1.setSex(followBean.getSex());
        followBean1.setConstellation(followBean.getConstellation());
        event.setFollowBean(followBean1);
        EventBus.getDefault().post(event);
    }


    //点击头像回调
    @Override
    public void onClickHead(FollowBean followBean) {
        OtherSpaceActivity.openActivity(getActivity(), followBean.getUserId(), OtherSpaceActivity.SOURCE_OTHER_SPACE_FOLLOW);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRelationship(RefreshRelationshipEvent event) {
        // Linear search by user id; only the first match is changed, and when none matches only
        // the final notifyDataSetChanged runs.
        List<FollowBean> list = followAdapter.getData();
        FollowBean bean = null;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getUserId() == event.getUserId()) {
                bean = list.get(i);
                break;
            }
        }

        if (bean != null) {
            // Relation 0 resets the row's type; every other relation value is handled as a follow.
            if (event.getRelation() == 0) {
                bean.setRelationType(0);
            } else {
                // A row already at type 2 was set by whoever posted, so returning here sends no
                // second event and stops the events from bouncing between subscribers.
                if (bean.getRelationType() == 2) {
                    return;
                }
                bean.setRelationType(2);
                // When the follow happened elsewhere, a relation-2 event with this row's data is
                // re-posted so the followed list also gains the user.
                attentOtherEvent(bean);
            }
        }
        followAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Paired with the registration in onCreate so EventBus keeps no reference to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
