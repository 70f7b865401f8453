/*
 * Shows an incoming video message as a preview image beside the sender's portrait. refreshView
 * rebinds everything for each message it is given, and a tap on the portrait opens
 * OtherSpaceActivity for the sender with the chat source constant.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.view.View;

import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.databinding.ChatItemVideoLeftHolderBinding;

public class ChatItemVideoLeftHolder extends ChatBaseHolder<ChatItemVideoLeftHolderBinding> {

    public ChatItemVideoLeftHolder() {
        super(R.layout.chat_item_video_left_holder);
    }

    @Override
    public void refreshView() {
        setPortrait(mBinding.portrait);
        // Loads the message's photo URL into the content image through ImageLoaderHelper, using
        // the context from UIUtils rather than the activity.
        ImageLoaderHelper.getInstance().loadFileTransformedWithPlaceholder(UIUtils.getContext(), getData().getPhotoUrl(), mBinding.contentImage,0,0,20);
        mBinding.videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mBinding.portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sendId is parsed from its string form, so a non-numeric id throws
                // NumberFormatException here.
                OtherSpaceActivity.openActivity(getActivity(),Long.parseLong(getData().getSendId()),OtherSpaceActivity.SOURCE_OTHER_SPACE_CHAT);
            }
        });


    }
}
