/*
 * Renders the same kind of source card as the left-side holder, but seen from the other side. The
 * comment bubble shows the commenter named in the reply, and the main portrait shows the logged-in
 * user. refreshView parses the message ext with Gson into a ReplyChatMsg and fills the bubble, the
 * first media item, the post text and the reply from its reply part.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.msg.notice.bean.replychat.ReplyChatMsg;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.business.square.SquareUtils;
import com.yy.leopard.databinding.ChatItemSourceCardRightHolderBinding;
import com.yy.leopard.entities.MessageBean;

public class ChatItemHostReplyRightHolder extends ChatBaseHolder<ChatItemSourceCardRightHolderBinding> {

    private Context mContext;

    private ReplyChatMsg replyChatMsg;
    private MessageBean messageBean;


    public ChatItemHostReplyRightHolder() {
        super(R.layout.chat_item_source_card_right_holder);
    }

    @Override
    public void refreshView() {
        Gson gson = new Gson();
        messageBean = getData();
        // A null message or an empty ext skips the bind entirely. Otherwise the ext must carry a
        // non-null reply part, which every line below reads unchecked.
        if (messageBean!=null&&!TextUtils.isEmpty(messageBean.getExt())) {
            Log.e("TAG", "messageBean.getExt():++++++" + messageBean.getExt());
            replyChatMsg = gson.fromJson(messageBean.getExt(), ReplyChatMsg.class);

            // The bubble color and placeholder follow the commenter's cSex from the reply, not the
            // current user's sex. Values other than 0 and 1 leave both unchanged.
            if (replyChatMsg.getReply().getcSex() == 0) {
                mBinding.layoutCommentBubble.setBackgroundResource(R.mipmap.chat_right_bg_blue_stroke);
                ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(getActivity(), replyChatMsg.getReply().getcUserIcon(), mBinding.ivPortraitComment,
                        R.mipmap.icon_man_default, R.mipmap.icon_man_default);
            } else if (replyChatMsg.getReply().getcSex() == 1) {
                mBinding.layoutCommentBubble.setBackgroundResource(R.mipmap.chat_right_bg_red_stroke);
                ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(getActivity(), replyChatMsg.getReply().getcUserIcon(), mBinding.ivPortraitComment,
                        R.mipmap.icon_woman_default, R.mipmap.icon_woman_default);
            }
            // Opens the commenter's space by the id in the reply. The listener reads the
            // replyChatMsg field when tapped, so it follows the most recently bound message.
            mBinding.ivPortraitComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OtherSpaceActivity.openActivity(getActivity(), replyChatMsg.getReply().getcUserId(), OtherSpaceActivity.SOURCE_OTHER_SPACE_CHAT);

                }
            });
            // The main portrait is loaded here from the logged-in user's avatar and sex rather
            // than through setPortrait, and this holder sets no click listener on it.
            if (UserUtil.getUserSex() == 0) {
                ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(getActivity(), UserUtil.getUserHeadIcon(), mBinding.ivPortrait,
                        R.mipmap.icon_man_default, R.mipmap.icon_man_default);
            } else if (UserUtil.getUserSex() == 1) {
                ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(getActivity(), UserUtil.getUserHeadIcon(), mBinding.ivPortrait,
                        R.mipmap.icon_woman_default, R.mipmap.icon_woman_default);
            }
            mBinding.tvCommentContent.setText(replyChatMsg.getReply().getCommentContent());
            // Only the first media item counts. Type 1 shows its fileUrl without the play icon,
            // type 3 shows its firstImagePath with the icon, and other types change neither view.
            if (replyChatMsg.getReply().getMultiMediaBeans() != null && replyChatMsg.getReply().getMultiMediaBeans().size() > 0) {
                if (replyChatMsg.getReply().getMultiMediaBeans().get(0).getType() == 1) {
                    mBinding.ivVideoPlay.setVisibility(View.GONE);
                    ImageLoaderHelper.getInstance().loadFileWithPlaceholder(getActivity(), replyChatMsg.getReply().getMultiMediaBeans().get(0).getFileUrl(), mBinding.ivMedia,
                            R.drawable.shape_image_unload_bg,
                            R.drawable.shape_image_unload_bg);
                } else if (replyChatMsg.getReply().getMultiMediaBeans().get(0).getType() == 3) {
                    mBinding.ivVideoPlay.setVisibility(View.VISIBLE);
                    ImageLoaderHelper.getInstance().loadFileWithPlaceholder(getActivity(), replyChatMsg.getReply().getMultiMediaBeans().get(0).getFirstImagePath(), mBinding.ivMedia,
                            R.drawable.shape_image_unload_bg,
                            R.drawable.shape_image_unload_bg);
                }
            }
            SpannableString titleSpannableString = SquareUtils.handleTopicContent(mContext, 0, replyChatMsg.getReply().getDynamicTopic(), replyChatMsg.getReply().getDynamicContent());
            // A null spannable leaves the previous dynamic text in place.
            if (titleSpannableString != null) {
                mBinding.tvDynamicContent.setText(titleSpannableString);
            }
            mBinding.tvReplyContent.setText(replyChatMsg.getReply().getReplyContent());
            // The source card is drawn on a software layer, without hardware acceleration.
            mBinding.layoutSourceCard.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }


}
