/*
 * Renders a gift message the current user sent. It parses the message ext into a GiftMsgBean,
 * loads the gift image, sets both portraits, and shows the text bubble only for non-empty content.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.business.msg.chat.bean.GiftMsgBean;
import com.yy.leopard.databinding.ChatItemGiftRightHolderBinding;
import com.yy.leopard.entities.MessageBean;

public class ChatItemGiftRightHolder extends ChatBaseHolder<ChatItemGiftRightHolderBinding> {


    public ChatItemGiftRightHolder() {
        super(R.layout.chat_item_gift_right_holder);
    }

    @Override
    public void refreshView() {
        MessageBean messageBean = getData();
        GiftMsgBean msgBean = JSON.parseObject(getData().getExt(),GiftMsgBean.class);
        ImageLoaderHelper.getInstance().loadFileWithPlaceholder(getActivity(), msgBean.getGiftImg(),
                mBinding.ivContent, 0, 0);
        setPortrait(mBinding.ivPortrait2);
        setPortrait(mBinding.ivPortrait1);
        if (!TextUtils.isEmpty(messageBean.getContent())){
            mBinding.tvContent.setText(messageBean.getContent());
            mBinding.llContent.setVisibility(View.VISIBLE);
        }else {
            mBinding.llContent.setVisibility(View.GONE);
        }

        // Shows the sender-side fromTips, where the incoming holder shows toTips. This side has no
        // claim controls.
        mBinding.tvSystemContent.setText(msgBean.getFromTips());
    }



}
