/*
 * Shows an outgoing video message: refreshView sets the portrait, loads the preview image from the
 * message's photo URL, and hands the send state to sendState for the state view.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.view.View;

import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.databinding.ChatItemVideoRightHolderBinding;

public class ChatItemVideoRightHolder extends ChatBaseHolder<ChatItemVideoRightHolderBinding> {

    public ChatItemVideoRightHolder() {
        super(R.layout.chat_item_video_right_holder);
    }

    @Override
    public void refreshView() {
        setPortrait(mBinding.portrait);
        ImageLoaderHelper.getInstance().loadFileTransformedWithPlaceholder(UIUtils.getContext(), getData().getPhotoUrl(), mBinding.contentImage,0,0,20);
        // Runs on every rebind, so a recycled row picks up the current message's send state and
        // not the previous one's.
        sendState(getData().getSendState(),mBinding.state);
        mBinding.videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


    }
}
