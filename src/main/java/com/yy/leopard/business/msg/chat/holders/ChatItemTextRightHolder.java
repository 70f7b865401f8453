/*
 * Shows an outgoing text chat message: refreshView fills the content view and portrait from the
 * bound message and makes a tap on the portrait open the space screen for the sender id.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.databinding.ChatItemTextRightHolderBinding;

public class ChatItemTextRightHolder extends ChatBaseHolder<ChatItemTextRightHolderBinding> {

    public ChatItemTextRightHolder() {
        super(R.layout.chat_item_text_right_holder);
    }

    @Override
    public void refreshView() {
        setContentText(mBinding.content, getData().getContent());
        setPortrait(mBinding.portrait);
        mBinding.portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sender id is held as a string, so a non-numeric value makes Long.parseLong
                // throw NumberFormatException on tap.
                openSpaceActivity(Long.parseLong(getData().getSendId()));
            }
        });
    }
}
