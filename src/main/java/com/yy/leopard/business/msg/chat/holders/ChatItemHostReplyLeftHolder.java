/*
 * Renders a source card showing a comment, the post it belongs to and a reply, with the logged-in
 * user as the commenter. refreshView parses the message ext with Gson into a ReplyChatMsg and
 * fills every part of the card from its reply section. The comment avatar is the user's own,
 * styled by their sex, and opens their own space through onClick. The main portrait opens the
 * message sender's space.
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
import com.yy.leopard.databinding.ChatItemSourceCardLeftHolderBinding;
import com.yy.leopard.entities.MessageBean;

public class ChatItemHostReplyLeftHolder extends ChatBaseHolder<ChatItemSourceCardLeftHolderBinding> implements View.OnClickListener {

    private Context mContext;

    /**
     * Parsed again on each refreshView and read only within that call.
     */
    private ReplyChatMsg replyChatMsg;
    private MessageBean messageBean;


    public ChatItemHostReplyLeftHolder() {
        super(R.layout.chat_item_source_card_left_holder);
    }

    @Override
    public void refreshView() {
        Gson gson = new Gson();
        messageBean = getData();
        // A null message or an empty ext skips the whole bind and leaves every view as it was.
        if (messageBean!=null&&!TextUtils.isEmpty(messageBean.getExt())) {
            if (messageBean == null) return;
            if (TextUtils.isEmpty(messageBean.getExt())) return;
            Log.e("TAG", "messageBean.getExt():++++++" + messageBean.getExt());
            // The ext must hold ReplyChatMsg JSON with a non-null reply part, because each view
            // below reads getReply() without a check.
            replyChatMsg = gson.fromJson(messageBean.getExt(), ReplyChatMsg.class);

            // Sex values other than 0 and 1 leave the bubble background and the comment avatar
            // unchanged.
            if(UserUtil.getUserSex()==0){
                mBinding.layoutCommentBubble.setBackgroundResource(R.mipmap.chat_right_bg_blue_stroke);
                ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(getActivity(), UserUtil.getUserHeadIcon(), mBinding.ivPortraitComment,
                        R.mipmap.icon_man_default, R.mipmap.icon_man_default);
            }else  if(UserUtil.getUserSex()==1){
                mBinding.layoutCommentBubble.setBackgroundResource(R.mipmap.chat_right_bg_red_stroke);
                ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(getActivity(), UserUtil.getUserHeadIcon(), mBinding.ivPortraitComment,
                        R.mipmap.icon_woman_default, R.mipmap.icon_woman_default);
            }
            setPortrait(mBinding.ivPortrait);
            // The comment avatar uses this holder's own onClick, which opens the logged-in user's
            // space by UserUtil.getUid().
            mBinding.ivPortraitComment.setOnClickListener(this);
            mBinding.ivPortrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // sendId must parse as a long, or this tap throws.
                    OtherSpaceActivity.openActivity(getActivity(), Long.parseLong(messageBean.getSendId()),OtherSpaceActivity.SOURCE_OTHER_SPACE_CHAT);
                }
            });
            mBinding.tvCommentContent.setText(replyChatMsg.getReply().getCommentContent());
            // Only the first media item is shown. Type 1 loads its fileUrl and hides the play
            // icon, type 3 loads its firstImagePath and shows the icon, and any other type changes
            // neither view.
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
            // A null result keeps whatever text the view already had.
            if (titleSpannableString != null) {
                mBinding.tvDynamicContent.setText(titleSpannableString);
            }
            mBinding.tvReplyContent.setText(replyChatMsg.getReply().getReplyContent());
            // A software layer type turns off hardware acceleration for the card view.
            mBinding.layoutSourceCard.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the comment avatar is routed here, so clicks from any other id fall through.
            case com.yy.leopard.R.id.iv_portrait_comment:
                OtherSpaceActivity.openActivity(getActivity(), UserUtil.getUid(),OtherSpaceActivity.SOURCE_OTHER_SPACE_CHAT);
                break;
        }
    }
}
