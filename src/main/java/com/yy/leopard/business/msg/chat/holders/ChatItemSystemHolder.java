/*
 * Shows a system message as plain content text. When its ext JSON has a gray entry with an action
 * of at most currentMaxAction, it shows that entry's click text as HTML instead, with a tap
 * handler that runs the action.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.yy.leopard.R;
import com.yy.leopard.business.msg.chat.bean.SystemExtBean;
import com.yy.leopard.business.space.activity.PointActivity;
import com.yy.leopard.databinding.ChatItemSystemHolderBinding;

public class ChatItemSystemHolder extends ChatBaseHolder<ChatItemSystemHolderBinding> {
    /**
     * Highest action shown as a link; e.g. a gray action of 2 falls back to plain content.
     */
    private int currentMaxAction = 1;

    public ChatItemSystemHolder() {
        super(R.layout.chat_item_system_holder);
    }

    @Override
    public void refreshView() {
        // Cleared first so a reused holder showing plain text keeps no tap handler from an earlier
        // message.
        mBinding.content.setOnClickListener(null);
        if (TextUtils.isEmpty(getData().getExt())) {
            mBinding.content.setText(getData().getContent());
        } else {
            final SystemExtBean msgBean = JSON.parseObject(getData().getExt(), SystemExtBean.class);
            if (msgBean.getGray() == null || msgBean.getGray().getAction() > currentMaxAction) {
                mBinding.content.setText(getData().getContent());
            } else {
                mBinding.content.setText(Html.fromHtml(msgBean.getGray().getClick()));
                mBinding.content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickItem(msgBean.getGray().getAction());
                    }
                });
            }
        }
    }

    /**
     * Only action 1 does anything, opening PointActivity; an action of 0 or below still gets HTML
     * text and a tap handler, but the tap does nothing.
     */
    private void clickItem(int action) {
        switch (action) {
            case 1:
                PointActivity.openActivity(getActivity(), PointActivity.SOURCE_CHAT);
                break;
        }
    }
}
