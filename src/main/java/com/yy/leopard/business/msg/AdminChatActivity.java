/*
 * The screen for one admin conversation. initViews sets the title from the INBOX extra and
 * attaches an empty adapter. initDataObserver binds AdminChatModel's notice list, reward answer
 * and error stream, then asks for the notices; a RefreshNoticeEvent asks again. A reward tap from
 * the adapter saves the text to show and requests the claim by id. Status 0 shows a success dialog
 * with that text, any other status toasts the server message, and the error stream toasts a
 * generic failure.
 */
package com.yy.leopard.business.msg;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.friends.MessageInboxBean;
import com.yy.leopard.business.msg.chat.adapter.AdminChatAdapter;
import com.yy.leopard.business.msg.chat.inter.GetRewardListener;
import com.yy.leopard.business.msg.notice.bean.RefreshNoticeEvent;
import com.yy.leopard.databinding.ActivityAdminChatBinding;
import com.yy.leopard.entities.NoticeBean;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.widget.dialog.ContentDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The admin / system conversation: the stored notices of group 0, oldest first, as messages from
 * the admin. Tapping one opens what its notice_link names; a luckyReward notice claims its reward.
 */
public class AdminChatActivity extends BaseActivity<ActivityAdminChatBinding> {
    /**
     * Extra key for the MessageInboxBean that supplies the title.
     */
    public static final String INBOX = "INBOX";

    private AdminChatModel mModel;
    private AdminChatAdapter mAdapter;
    /**
     * This holds the reward text between a claim request and its answer. Each tap overwrites it,
     * so when claims overlap, the answers show the text of the latest tap.
     */
    private String mRewardName;

    public static void openActivity(Fragment fragment, int requestCode, MessageInboxBean inbox) {
        // The screen is started through the fragment, so that fragment's onActivityResult gets
        // requestCode when this screen closes.
        Intent intent = new Intent(fragment.getContext(), AdminChatActivity.class);
        intent.putExtra(INBOX, inbox);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_admin_chat;
    }

    @Override
    public void initViews() {
        // Registered before any data loads, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        MessageInboxBean inbox = getIntent().getParcelableExtra(INBOX);
        // A missing inbox or an empty nickname falls back to the fixed system title.
        mBinding.navigationBar.setmCenterTitleText(inbox == null || TextUtils.isEmpty(inbox.getNickName())
                ? "系统通知" : inbox.getNickName());
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AdminChatAdapter(new ArrayList<NoticeBean>());
        mBinding.recycler.setAdapter(mAdapter);
    }

    @Override
    public void initEvents() {
        mBinding.navigationBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter.setGetRewardListener(new GetRewardListener() {
            @Override
            public void setGetRewardListenerOnClick(String id, String productName, String redPacketCount) {
                // Example: productName "coin" with redPacketCount "5" gives "coin x5". A null or
                // empty count leaves just "coin".
                mRewardName = TextUtils.isEmpty(redPacketCount) ? productName : productName + " x" + redPacketCount;
                mModel.requestGetRewardData(id);
            }
        });
    }

    @Override
    protected void initDataObserver() {
        mModel = ViewModelHelper.getViewModel(this, AdminChatModel.class);
        mModel.getListMutableLiveData().observe(this, new Observer<List<NoticeBean>>() {
            @Override
            public void onChanged(@Nullable List<NoticeBean> notices) {
                // setNewData replaces the whole list, so each refresh redraws it rather than
                // appending.
                mAdapter.setNewData(notices);
                // This scrolls to the last notice. A null or empty list skips the scroll, since
                // index -1 is not valid.
                if (notices != null && !notices.isEmpty()) {
                    mBinding.recycler.scrollToPosition(notices.size() - 1);
                }
            }
        });
        mModel.getGetRewardData().observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(@Nullable BaseResponse response) {
                if (response.getStatus() == 0) {
                    ContentDialog.newInstance(ContentDialog.createArguments("领取成功", ContentDialog.CONTENT_CENTER,
                            mRewardName, "知道了")).show(getSupportFragmentManager());
                } else {
                    ToolsUtil.showToast(response.getToastMsg());
                }
            }
        });
        mModel.getErrorStatData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer status) {
                // Every error status gives the same generic toast; the status value itself is not
                // shown.
                ToolsUtil.showToast("领取失败");
            }
        });
        // The first load is requested only after all three observers are attached.
        mModel.requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNoticeData(RefreshNoticeEvent event) {
        // Each refresh event reloads the full notice list from the model.
        mModel.requestData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
