/*
 * Shows an incoming text message with the sender's avatar; tapping the avatar opens the sender's
 * space page, using the send id parsed as a long.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.databinding.ChatItemTextLeftHolderBinding;

public class ChatItemTextLeftHolder extends ChatBaseHolder<ChatItemTextLeftHolderBinding> {

	public ChatItemTextLeftHolder() {
		super(R.layout.chat_item_text_left_holder);
	}

	@Override
	public void refreshView() {
		setContentText(mBinding.content, getData().getContent());
		setPortrait(mBinding.portrait);
		mBinding.portrait.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Long.parseLong throws NumberFormatException if the send id is null or
				// non-numeric.
				OtherSpaceActivity.openActivity(getActivity(), Long.parseLong(getData().getSendId()), OtherSpaceActivity.SOURCE_OTHER_SPACE_CHAT);
			}
		});
	}
}
