/*
 * Row for a turn-over notice. It shows only the shared header, with no dynamic preview.
 */
package com.yy.leopard.business.msg.notice.holder;

import android.app.Activity;
import android.view.View;

import com.yy.leopard.business.msg.notice.TurnOverDetailActivity;
import com.yy.leopard.databinding.NoticeTurnoverHolderBinding;

/**
 * 翻牌结果的提醒；点击看翻牌详情
 */
public class NoticeTurnOverHolder extends NoticeBaseHolder<NoticeTurnoverHolderBinding> implements View.OnClickListener {

    public NoticeTurnOverHolder(Activity activity, View itemView) {
        super(activity, itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    protected void refreshView() {
        showNotice(mBinding.ivPortrait, mBinding.tvName, mBinding.tvContent, mBinding.tvTime);
    }

    @Override
    public void onClick(View v) {
        // Passes the whole NoticeBean straight to TurnOverDetailActivity instead of going through
        // NoticeIntentHandler.
        TurnOverDetailActivity.openActivity(mActivity, getData());
    }
}
