/*
 * Row for a comment notice. It shows the shared header, the comment text from the interaction
 * extra and the dynamic preview. The whole row is one click target that hands the notice to
 * NoticeIntentHandler.
 */
package com.yy.leopard.business.msg.notice.holder;

import android.app.Activity;
import android.view.View;

import com.yy.leopard.business.msg.notice.NoticeIntentHandler;
import com.yy.leopard.business.msg.notice.bean.InteractionExt;
import com.yy.leopard.databinding.NoticeCommentHolderBinding;

/**
 * 评论、回复我的动态的提醒；点击打开提醒配置的页面（动态详情）
 */
public class NoticeCommentHolder extends NoticeBaseHolder<NoticeCommentHolderBinding> implements View.OnClickListener {

    public NoticeCommentHolder(Activity activity, View itemView) {
        super(activity, itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    protected void refreshView() {
        showNotice(mBinding.ivPortrait, mBinding.tvName, mBinding.tvContent, mBinding.tvTime);
        InteractionExt ext = getInteraction();
        // Blank when there is no interaction extra, so a recycled row does not keep the previous
        // comment.
        mBinding.tvComment.setText(ext == null ? "" : ext.getCommentContent());
        showDynamic(ext, mBinding.ivDynamic, mBinding.tvDynamic);
    }

    @Override
    public void onClick(View v) {
        NoticeIntentHandler.openActByNotice(mActivity, getData());
    }
}
