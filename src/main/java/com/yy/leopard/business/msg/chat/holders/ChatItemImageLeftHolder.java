/*
 * Shows an incoming image message: the sender's avatar beside an image loaded from the URL in the
 * message's ext object. Tapping the avatar opens the sender's space page, and tapping the image
 * opens the full-size viewer.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.view.View;

import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.business.image.BigPhotoShowActivity;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.databinding.ChatItemImageLeftHolderBinding;
import com.yy.leopard.socketio.bean.MessageExt;

import java.util.ArrayList;

public class ChatItemImageLeftHolder extends ChatBaseHolder<ChatItemImageLeftHolderBinding> {


	public ChatItemImageLeftHolder() {
		super(R.layout.chat_item_image_left_holder);
	}


	@Override
	public void refreshView() {
		setPortrait(mBinding.ivPortrait);
		MessageExt messageExt = getData().getExtObject();
		ImageLoaderHelper.getInstance().loadFileTransformedWithPlaceholder(getActivity(), messageExt.getUrl(), mBinding.ivContent, 0, 0, 20);
		mBinding.ivPortrait.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Long.parseLong throws NumberFormatException if the send id is null or not
				// numeric.
				OtherSpaceActivity.openActivity(getActivity(), Long.parseLong(getData().getSendId()), OtherSpaceActivity.SOURCE_OTHER_SPACE_CHAT);
			}
		});
		mBinding.ivContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A one-item list with start index 0 makes the viewer show just this message's
				// image.
				ArrayList<String> images = new ArrayList<>();
				images.add(getData().getExtObject().getUrl());
				BigPhotoShowActivity.openActivity(getActivity(), images, 0);
			}
		});
	}



}
