/*
 * Shows an outgoing image message with the local avatar, a send-state icon and the image. The
 * image source is chosen through Constant.paramMap, keyed by the message URL. A non-empty entry is
 * loaded with Glide, center-cropped and rounded. If that load fails, the entry is dropped and the
 * remote URL is loaded instead; with no entry, the URL is loaded directly. Taps open the full-size
 * viewer or the sender's space page.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.yjmandroid.imagepicker.transform.RoundTransformation;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.app.Constant;
import com.yy.leopard.business.image.BigPhotoShowActivity;
import com.yy.leopard.databinding.ChatItemImageRightHolderBinding;

import java.util.ArrayList;

public class ChatItemImageRightHolder extends ChatBaseHolder<ChatItemImageRightHolderBinding> {


	public ChatItemImageRightHolder() {
		super(R.layout.chat_item_image_right_holder);
	}


	@Override
	public void refreshView() {
		setPortrait(mBinding.ivPortrait);
		int status = getData().getSendState();
		sendState(status, mBinding.ivState);
		mBinding.ivContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ArrayList<String> images = new ArrayList<>();
				images.add(getData().getExtObject().getUrl());
				BigPhotoShowActivity.openActivity(getActivity(), images, 0);
			}
		});
		mBinding.ivPortrait.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openSpaceActivity(Long.parseLong(getData().getSendId()));
			}
		});
		// TextUtils.isEmpty covers both a missing entry (null) and an empty one, so either case
		// takes the plain URL path through ImageLoaderHelper.
		if (TextUtils.isEmpty(Constant.paramMap.get(getData().getExtObject().getUrl()))) {
			ImageLoaderHelper.getInstance().loadFileTransformedWithPlaceholder(getActivity(), getData().getExtObject().getUrl(), mBinding.ivContent, 0, 0, 20);
		} else {
			Glide.with(getActivity()).load(Constant.paramMap.get(getData().getExtObject().getUrl())).placeholder(0).error(0).listener(new com.bumptech.glide.request.RequestListener<String, GlideDrawable>() {
				@Override
				public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean isFirstResource) {
					// Removing the entry means later refreshes of this message go straight to the
					// URL path instead of retrying the failed source.
					Constant.paramMap.remove(getData().getExtObject().getUrl());
					ImageLoaderHelper.getInstance().loadFileTransformedWithPlaceholder(getActivity(), getData().getExtObject().getUrl(), mBinding.ivContent, 0, 0, 20);
					// Returning false leaves Glide's default failure handling in place.
					return false;
				}

				@Override
				public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
					// Returning false lets Glide put the drawable into the view itself.
					return false;
				}
			}).transform(
					new BitmapTransformation[]{new CenterCrop(getActivity()),
							new RoundTransformation(getActivity(), 20)}).into(mBinding.ivContent);
		}
	}


}
