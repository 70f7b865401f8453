package com.yy.leopard.business.friends;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseFragment;
import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.msg.AdminChatActivity;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.business.msg.favor.ui.FavorActivity;
import com.yy.leopard.business.msg.follow.ui.FollowActivity;
import com.yy.leopard.business.msg.notice.InteractionNoticeActivity;
import com.yy.leopard.business.msg.notice.TrunOverNoticeActivity;
import com.yy.leopard.business.msg.notice.bean.RefreshNoticeEvent;
import com.yy.leopard.databinding.FFriendBinding;
import com.yy.leopard.db.utils.NoticeBeanDaoUtil;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.socketio.utils.ChatUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息：互动通知、关注、评价三个入口，下面是本地数据库里的会话列表
 */
public class FriendsFragment extends BaseFragment<FFriendBinding> implements View.OnClickListener {
    /**
     * Request code of every page opened from here; coming back reloads the list and the counts.
     */
    private static final int REQUEST_CONVERSATION = 200;
    /**
     * Notice contentType of the interaction notices (likes, comments, votes).
     */
    private static final int NOTICE_INTERACTION = 1;

    private List<MessageInboxBean> mData = new ArrayList<>();
    private FriendsAdapter mAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.f_friend;
    }

    @Override
    public void initViews() {
        mBinding.rvFriends.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new FriendsAdapter(mData, getActivity());
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_rv_empty, null));
        mBinding.rvFriends.setAdapter(mAdapter);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initEvents() {
        addClick(this, R.id.ll_interaction, R.id.ll_follow, R.id.ll_favor);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openConversation(mData.get(position));
            }
        });
        loadInbox();
        refreshNoticeCounts();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The favor count changes on the server, so it is asked again whenever the tab shows.
        if (isVisibleToUser && mBinding != null) {
            requestFavorCount();
        }
    }

    /**
     * 通知类会话进各自的通知页，其余进私聊；未读数先清零
     */
    private void openConversation(MessageInboxBean inbox) {
        MessagesInboxDaoUtil.updateUnReadCount(inbox, new ResultCallBack<Integer>() {
            @Override
            public void result(Integer result) {
                loadInbox();
            }
        });
        if (inbox.getTypeId() != null && ChatUtils.isSuccessPrefix(inbox.getTypeId())) {
            if (ChatUtils.isTypeTwo(inbox.getFromUserId())) {
                TrunOverNoticeActivity.openActivity(this, REQUEST_CONVERSATION);
            } else {
                AdminChatActivity.openActivity(this, REQUEST_CONVERSATION, inbox);
            }
        } else {
            ChatActivity.openActivity(this, REQUEST_CONVERSATION, inbox);
        }
    }

    private void loadInbox() {
        MessagesInboxDaoUtil.getInboxList(new ResultCallBack<List<MessageInboxBean>>() {
            @Override
            public void result(List<MessageInboxBean> result) {
                mData.clear();
                int unread = 0;
                for (MessageInboxBean inbox : result) {
                    mData.add(inbox);
                    unread += inbox.getUreadCount();
                }
                mAdapter.notifyDataSetChanged();
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).setUnreadCount(unread);
                }
            }
        });
    }

    private void refreshNoticeCounts() {
        showCount(mBinding.tvInteractionCount, NoticeBeanDaoUtil.getUnReadNoticeCountByType(NOTICE_INTERACTION));
        showCount(mBinding.tvFollowCount, NoticeBeanDaoUtil.getUnReadAttendNoticeCount());
    }

    private void requestFavorCount() {
        HttpApiManger.getInstance().requestSimple("/grade/count", new GeneralRequestCallBack<FavorCountResponse>() {
            @Override
            protected void onSuccess(FavorCountResponse response) {
                if (response.getStatus() == 0 && mBinding != null) {
                    showCount(mBinding.tvFavorCount, response.getCount());
                }
            }
        });
    }

    private void showCount(TextView view, int count) {
        view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        view.setText(String.valueOf(count));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_interaction:
                InteractionNoticeActivity.openActivity(getActivity());
                break;
            case R.id.ll_follow:
                FollowActivity.openActivity(this, NoticeBeanDaoUtil.getUnReadAttendNoticeCount());
                break;
            case R.id.ll_favor:
                FavorActivity.openActivity(this, REQUEST_CONVERSATION);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CONVERSATION) {
            loadInbox();
            requestFavorCount();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshChat(RefreshChatEvent event) {
        loadInbox();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshInbox(RefreshMessageInboxEvent event) {
        loadInbox();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNotice(RefreshNoticeEvent event) {
        refreshNoticeCounts();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
