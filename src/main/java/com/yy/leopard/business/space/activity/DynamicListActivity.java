/*
 * initDataObserver creates the model, observes the list and like replies, and asks for the first
 * page with time 0. Each later page comes from the adapter's load-more with lastTime. mData is
 * reset to the adapter's data after each page. praisePosition ties a like click to its reply,
 * which updates that row in place. An EventBus subscriber, registered in initViews and
 * unregistered in onDestroy, removes rows of deleted dynamics.
 */
package com.yy.leopard.business.space.activity;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.space.adapter.DynamicListAdapter;
import com.yy.leopard.business.space.bean.DynamicChangeEvent;
import com.yy.leopard.business.space.bean.usercenter.DynamicList;
import com.yy.leopard.business.space.model.DynamicListModel;
import com.yy.leopard.business.space.response.DynamicListResponse;
import com.yy.leopard.business.square.SquareDetailsActivity;
import com.yy.leopard.business.square.SquareUtils;
import com.yy.leopard.business.square.response.CommonResponse;
import com.yy.leopard.databinding.ActivityDynamicListBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * All dynamics of one user, newest first, paged by the last item's time (/dynamic/getDynamicList).
 * A row opens its detail, its pictures or video, and may be liked.
 */
public class DynamicListActivity extends BaseActivity<ActivityDynamicListBinding> {
    /**
     * The space owner; it decides which source the detail page is opened with.
     */
    private long userId;
    /** Time of the last dynamic loaded; 0 asks for the first page. */
    private long lastTime;
    /** Row whose like is waiting for its reply. */
    private int praisePosition = -1;
    /**
     * Replaced by adapter.getData() after every page, so click positions index the list the
     * adapter shows.
     */
    private List<DynamicList> mData = new ArrayList<>();
    private DynamicListAdapter adapter;
    private DynamicListModel model;

    public static void openActivity(Context context, long userId) {
        Intent intent = new Intent(context, DynamicListActivity.class);
        // The key must match the one initViews reads.
        intent.putExtra("userid", userId);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_dynamic_list;
    }

    @Override
    public void initViews() {
        userId = getIntent().getLongExtra("userid", 0);
        mBinding.navigationBar.setmCenterTitleText("动态");
        mBinding.dynamicListView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DynamicListAdapter(R.layout.item_dynamic_list, mData);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses the current lastTime, so loading continues after the last item loaded.
                model.getDynamicList(userId, lastTime);
            }
        }, mBinding.dynamicListView);
        mBinding.dynamicListView.setAdapter(adapter);
        // Registered here and unregistered in onDestroy, so the bus does not keep delivering to a
        // destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dynamicDeleted(DynamicChangeEvent event) {
        for (int i = 0; i < mData.size(); i++) {
            // Stops at the first matching id; if the dynamic is not loaded, nothing changes.
            if (mData.get(i).getId().equals(event.getDynamicId())) {
                adapter.remove(i);
                return;
            }
        }
    }

    @Override
    protected void initDataObserver() {
        model = ViewModelHelper.getViewModel(this, DynamicListModel.class);
        model.getDynamicListMutableLiveData().observe(this, new Observer<DynamicListResponse>() {
            @Override
            public void onChanged(@Nullable DynamicListResponse response) {
                if (response.getStatus() != 0) {
                    // lastTime is left as it was, so the next load-more asks for the same page
                    // again.
                    adapter.loadMoreFail();
                    return;
                }
                // A missing list is treated as an empty page.
                List<DynamicList> page = response.getDynamicList() == null ? new ArrayList<DynamicList>() : response.getDynamicList();
                // lastTime 0 means this reply is the first page, so it replaces the rows; later
                // pages are appended.
                if (lastTime == 0) {
                    adapter.setNewData(page);
                } else {
                    adapter.addData(page);
                }
                mData = adapter.getData();
                // The next request starts after this time.
                lastTime = response.getLastTime();
                adapter.loadMoreComplete();
                // nextpage 0 means no further page, so load-more stops.
                if (response.getNextpage() == 0) {
                    adapter.loadMoreEnd(true);
                }
            }
        });
        model.getCommonResponseLiveData().observe(this, new Observer<CommonResponse>() {
            @Override
            public void onChanged(@Nullable CommonResponse response) {
                if (response.getStatus() != 0) {
                    // Shows the server's message, or a fixed fallback when the server sends none.
                    ToolsUtil.showToast(TextUtils.isEmpty(response.getToastMsg()) ? "点赞失败" : response.getToastMsg());
                } else if (praisePosition >= 0 && praisePosition < mData.size()) {
                    DynamicList item = mData.get(praisePosition);
                    item.setLikeStatus(1);
                    item.setLikeNum(item.getLikeNum() + 1);
                    // Adapter positions count header rows; with one header, data row 3 is notified
                    // as position 4.
                    adapter.notifyItemChanged(praisePosition + adapter.getHeaderLayoutCount());
                }
                // Reset after every reply so an old index is never reused.
                praisePosition = -1;
            }
        });
        // Time 0 requests the first page.
        model.getDynamicList(userId, 0);
    }

    @Override
    public void initEvents() {
        mBinding.navigationBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                DynamicList item = mData.get(position);
                switch (view.getId()) {
                    case R.id.rl_mytab_show:
                        // The owner's own list opens the detail page with the TABME source; anyone
                        // else's opens it with the default one.
                        if (userId == UserUtil.getUid()) {
                            SquareDetailsActivity.openActivity(DynamicListActivity.this, item.getId(), SquareDetailsActivity.SOURCE_SQUARE_DETAILS_TABME);
                        } else {
                            SquareDetailsActivity.openActivity(DynamicListActivity.this, item.getId());
                        }
                        break;
                    case R.id.rl_square_list_praise:
                        // The row is remembered before the request because the reply carries only
                        // a status.
                        praisePosition = position;
                        model.normalDynamicPraise(item.getId(), 1);
                        break;
                    case R.id.rl_media_one:
                    // The single picture, the left of two and the first of three all open file
                    // index 0.
                    case R.id.iv_media_two_left:
                    case R.id.iv_media_three_first:
                        SquareUtils.showBigPhoto(DynamicListActivity.this, item.getDynamicFileList(), 0);
                        break;
                    case R.id.iv_media_two_right:
                    // The right of two and the second of three open file index 1.
                    case R.id.iv_media_three_second:
                        SquareUtils.showBigPhoto(DynamicListActivity.this, item.getDynamicFileList(), 1);
                        break;
                    // The third of three opens file index 2.
                    case R.id.iv_media_three_third:
                        SquareUtils.showBigPhoto(DynamicListActivity.this, item.getDynamicFileList(), 2);
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
