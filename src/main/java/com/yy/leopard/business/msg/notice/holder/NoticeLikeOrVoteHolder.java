/*
 * Row for a like or vote notice. It shows the shared header and the dynamic preview only, with no
 * text of its own. The whole row is a click target that hands the notice to NoticeIntentHandler.
 */
package com.yy.leopard.business.msg.notice.holder;

import android.app.Activity;
import android.view.View;

import com.yy.leopard.business.msg.notice.NoticeIntentHandler;
import com.yy.leopard.databinding.NoticeLikeVoteHolderBinding;

/**
 * 赞、投票给我的动态的提醒；点击打开提醒配置的页面（动态详情）
 */
public class NoticeLikeOrVoteHolder extends NoticeBaseHolder<NoticeLikeVoteHolderBinding> implements View.OnClickListener {

    public NoticeLikeOrVoteHolder(Activity activity, View itemView) {
        super(activity, itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    protected void refreshView() {
        showNotice(mBinding.ivPortrait, mBinding.tvName, mBinding.tvContent, mBinding.tvTime);
        showDynamic(getInteraction(), mBinding.ivDynamic, mBinding.tvDynamic);
    }

    @Override
    public void onClick(View v) {
        NoticeIntentHandler.openActByNotice(mActivity, getData());
    }
}
