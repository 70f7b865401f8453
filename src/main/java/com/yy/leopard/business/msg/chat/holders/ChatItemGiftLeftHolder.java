/*
 * Renders an incoming gift message and lets the current user claim it. refreshView parses the
 * message's ext JSON into a GiftMsgBean, draws the gift, and picks the claim badge from the stored
 * receiveGift value (0 pending, 1 received, 2 expired). A claim tap runs a fixed chain:
 * checkGiftReceiveStat asks the server for the gift's status, getGiftReplyConfig opens a dialog
 * for a text or voice reply, uploadVoice sends a voice reply first, and receiveGift claims the
 * gift with that reply. Each outcome writes the new receiveGift value back through
 * MessageBeanDaoUtil.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.example.audiorecorder.model.AudioBean;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.http.utils.HttpMediaType;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.gift.ReceiveGiftDialog;
import com.yy.leopard.business.gift.activity.GetIntegralActivity;
import com.yy.leopard.business.msg.chat.bean.GetUserGiftResopnse;
import com.yy.leopard.business.msg.chat.bean.GiftMsgBean;
import com.yy.leopard.business.msg.chat.bean.GiftReplyConfigResponse;
import com.yy.leopard.business.msg.chat.bean.GiftStatusResponse;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.cache.UserInfoCache;
import com.yy.leopard.databinding.ChatItemGiftLeftHolderBinding;
import com.yy.leopard.db.utils.MessageBeanDaoUtil;
import com.yy.leopard.entities.MessageBean;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.response.UploadVoiceResponse;
import com.yy.leopard.socketio.bean.MessageExt;
import com.yy.util.tool.ClickUtil;

import java.io.File;
import java.util.HashMap;

public class ChatItemGiftLeftHolder extends ChatBaseHolder<ChatItemGiftLeftHolderBinding> {


    /**
     * The message bound by the latest refreshView. The claim listener reads this field when
     * tapped, so it acts on whatever message the holder shows at that moment.
     */
    private MessageBean mMessageBean;


    public ChatItemGiftLeftHolder() {
        super(R.layout.chat_item_gift_left_holder);
    }

    @Override
    public void refreshView() {
        mMessageBean = getData();
        // The ext field must carry the gift JSON, because every later step reads this parsed bean.
        GiftMsgBean msgBean = JSON.parseObject(getData().getExt(), GiftMsgBean.class);
        final GiftMsgBean giftMsgBean = msgBean;
        ImageLoaderHelper.getInstance().loadFileWithPlaceholder(getActivity(), msgBean.getGiftImg(),
                mBinding.ivGift, 0, 0);

        // The gift tag is shown only when the logged-in user's sex value is 1, and any other value
        // hides it.
        mBinding.ivGiftTag.setVisibility(UserInfoCache.getInstance().getUserInfo().getSex() == 1 ? View.VISIBLE : View.GONE);

        setPortrait(mBinding.ivPortrait2);
        setPortrait(mBinding.ivPortrait1);

        // Null or empty content hides the whole bubble rather than showing it blank.
        if (!TextUtils.isEmpty(mMessageBean.getContent())) {
            mBinding.tvContent.setText(mMessageBean.getContent());
            mBinding.llContent.setVisibility(View.VISIBLE);
        } else {
            mBinding.llContent.setVisibility(View.GONE);
        }

        mBinding.tvSystemContent.setText(msgBean.getToTips());

        // Only the pending state (0) sets a claim listener. State 1 removes it, and state 2 leaves
        // any earlier listener in place, whose guard below then returns at once.
        if (mMessageBean.getReceiveGift() == 0) {
            mBinding.tvReceiveStatus.setBackgroundResource(R.mipmap.bg_receive_gift);
            mBinding.tvReceiveStatus.setText("");
            mBinding.receiveGift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // checkGiftReceiveStat and receiveGift change this same MessageBean object.
                    // Once either sets 1 or 2, later taps stop here even before the view is
                    // redrawn.
                    if (mMessageBean.getReceiveGift() != 0) {
                        return;
                    }
                    // ignore repeated clicks within one second
                    if (ClickUtil.isFastClick(1000L)) {
                        return;
                    }
                    UmsAgentApiManager.onEvent("xqClickGetGift");
                    checkGiftReceiveStat(giftMsgBean, mMessageBean);
                }
            });
        } else if (mMessageBean.getReceiveGift() == 1) {
            mBinding.tvReceiveStatus.setBackgroundResource(R.mipmap.bg_no_receive_gift);
            mBinding.tvReceiveStatus.setText("已领取");
            mBinding.receiveGift.setOnClickListener(null);
        } else if (mMessageBean.getReceiveGift() == 2) {
            mBinding.tvReceiveStatus.setBackgroundResource(R.mipmap.bg_no_receive_gift);
            mBinding.tvReceiveStatus.setText("已过期");
        }
        mBinding.ivPortrait2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sendId must parse as a long, or Long.parseLong throws NumberFormatException.
                // Both portraits open the same sender's space.
                OtherSpaceActivity.openActivity(getActivity(), Long.parseLong(getData().getSendId()), OtherSpaceActivity.SOURCE_OTHER_SPACE_CHAT);
            }
        });
        mBinding.ivPortrait1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OtherSpaceActivity.openActivity(getActivity(), Long.parseLong(getData().getSendId()), OtherSpaceActivity.SOURCE_OTHER_SPACE_CHAT);
            }
        });
    }

    /**
     * Looks up the server status of one gift package by its giftPackageRecordId and maps it onto
     * the local receiveGift value. Only a pending status continues the claim.
     */
    private void checkGiftReceiveStat(GiftMsgBean msgBean, MessageBean messageBean) {
        final GiftMsgBean giftMsgBean = msgBean;
        final MessageBean messageBean1 = messageBean;
        HashMap<String, Object> params = new HashMap<>();
        params.put("giftPackageRecordId", msgBean.getGiftPackageRecordId());
        HttpApiManger.getInstance().requestWithParams("/gift/getGiftStatus", params, new GeneralRequestCallBack<GiftStatusResponse>() {
            @Override
            protected void onSuccess(GiftStatusResponse data) {
                /**
                 * -1：不存在 0：待领取 1：已领取 2：已过期
                 */
                switch (data.getGiftStatus()) {
                    // A missing gift (-1) is stored the same way as an expired one, as 2, so the
                    // badge shows the expired label.
                    case -1:
                    case 2:
                        messageBean1.setReceiveGift(2);
                        MessageBeanDaoUtil.insertMessage(messageBean1, null);
                        break;
                    case 0:
                        getGiftReplyConfig(giftMsgBean, messageBean1);
                        break;
                    case 1:
                        messageBean1.setReceiveGift(1);
                        MessageBeanDaoUtil.insertMessage(messageBean1, null);
                        break;
                    // Any other status changes nothing, and the gift stays claimable.
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Fetches the reply prompt and allowed media type, then opens ReceiveGiftDialog. Its callbacks
     * send a voice reply through uploadVoice and a text reply straight to receiveGift.
     */
    private void getGiftReplyConfig(GiftMsgBean giftMsgBean, MessageBean currentMsg) {
        GiftMsgBean msgBean = giftMsgBean;
        HttpApiManger.getInstance().requestSimple("/gift/getGiftReplyConfig", new GeneralRequestCallBack<GiftReplyConfigResponse>() {
            @Override
            protected void onSuccess(GiftReplyConfigResponse data) {
                ReceiveGiftDialog dialog = ReceiveGiftDialog.newInstance(data.getTips(), data.getMediaType());
                if (dialog.isAdded()) {
                    return;
                }
                dialog.setOnCommitListener(new ReceiveGiftDialog.OnCommitListener() {
                    @Override
                    public void onCommitVoice(ReceiveGiftDialog receiveGiftDialog, AudioBean audioBean) {
                        // The dialog closes before the upload starts. A failed or too-short
                        // recording therefore ends the flow with no dialog left open.
                        receiveGiftDialog.dismiss();
                        uploadVoice(audioBean, msgBean, data.getTips(), currentMsg);
                    }

                    @Override
                    public void onCommitText(ReceiveGiftDialog receiveGiftDialog, String content) {
                        // Empty text keeps the dialog open and shows a toast. Non-empty text
                        // claims with mediaType 0, then closes the dialog.
                        if (!TextUtils.isEmpty(content)) {
                            receiveGift(msgBean, currentMsg, content, 0, data.getTips(), null);
                            receiveGiftDialog.dismiss();
                        } else {
                            ToolsUtil.showToast("不能输入空内容");
                        }
                    }
                });
                dialog.show(getActivity().getSupportFragmentManager());
            };
        });
    }

    /**
     * Uploads the recorded reply. On success it claims the gift with the upload's id as content
     * and mediaType 2.
     */
    private void uploadVoice(AudioBean audioBean, GiftMsgBean msgBean, String tips, MessageBean currentMsg) {
        // A missing recording, or a length of 2000 or less, is dropped silently. For example, a
        // length of 2000 returns here while 2001 goes on.
        if (audioBean == null || audioBean.getLength() <= 2000) {
            return;
        }
        HashMap<String, Object> paramsMap = new HashMap<>(3);
        paramsMap.put("voice", new File(audioBean.getPath()));
        // Integer division truncates, so a length of 4500 sends a voiceTime of 4.
        paramsMap.put("voiceTime", audioBean.getLength() / 1000);
        paramsMap.put("type", "30001");
        HttpApiManger.getInstance().uploadFileWithKey("voice", "/upload/uploadAudio", HttpMediaType.NONE, paramsMap, new File(audioBean.getPath()), null,
                new GeneralRequestCallBack<UploadVoiceResponse>() {
                    @Override
                    protected void onSuccess(UploadVoiceResponse response) {
                        MessageExt messageExt = new MessageExt();
                        // The uploaded path and the server-reported duration travel in a
                        // MessageExt. receiveGift later stores it as the local voice message's ext
                        // JSON.
                        messageExt.setUrl(response.getAudioPath());
                        messageExt.setTime((int) response.getTime());
                        receiveGift(msgBean, currentMsg, response.getId(), 2, tips, messageExt);
                    }

                    @Override
                    protected void onFailure(int errCode, String errorMsg) {
                        super.onFailure(errCode, errorMsg);
                        // The gift stays pending and the dialog is already closed, so the user
                        // must tap the gift again to retry.
                        ToolsUtil.showToast("语音上传失败");
                    }
                });

    }

    /**
     * Claims the gift from its sender (targetId) with the reply attached. messageExt is null for
     * text replies and is read only when mediaType is not 0.
     */
    private void receiveGift(GiftMsgBean giftMsgBean, MessageBean currentMsg, String content, int mediaType, String tips, MessageExt messageExt) {
        GiftMsgBean msgBean = giftMsgBean;
        MessageBean message = currentMsg;
        HashMap<String, Object> params = new HashMap<>();
        params.put("targetId", message.getSendId());
        params.put("giftId", msgBean.getGiftId());
        params.put("giftName", msgBean.getGiftName());
        params.put("price", msgBean.getPrice());
        params.put("giftCount", msgBean.getGiftSendCount());
        params.put("collectionId", msgBean.getCollectionId());
        params.put("giftImg", msgBean.getGiftImg());
        params.put("source", 1);
        params.put("msg", content);
        //语音回复提示
        params.put("tips", tips);
        //语音回复类型 0文本，2.语音
        params.put("mediaType", mediaType);
        params.put("giftPackageRecordId", msgBean.getGiftPackageRecordId());
        HttpApiManger.getInstance().requestWithParams("/gift/getUserGift", params, new GeneralRequestCallBack<GetUserGiftResopnse>() {
            @Override
            protected void onSuccess(GetUserGiftResopnse data) {
                /**
                 * 0：成功
                 * -90059：不存在
                 * -90060：已领取
                 */
                if (data.getStatus() == 0) {
                    MessageBeanDaoUtil.insertMessageFromChat(data.getListChat().get(0), new ResultCallBack<long[]>() {
                        @Override
                        public void result(long[] result) {
                            // mediaType 0 builds a type 10001 message carrying the text. Any other
                            // value builds a type 10003 message with empty content and the voice
                            // MessageExt JSON as its ext.
                            if (mediaType == 0) {
                                MessageBean messageBean = ToolsUtil.createMessageBean("10001", content, 0, "",
                                        message.getSendId(), message.getNickName(), message.getAvatar());
                                // The reply's time is one past the server chat's time, so a chat
                                // with cTime 1000 gives a sendTime of 1001 and the reply comes
                                // right after it.
                                messageBean.setSendTime(data.getListChat().get(0).getCTime() + 1L);
                                MessageBeanDaoUtil.insertMessage(messageBean, null);
                            } else {
                                MessageBean messageBean = ToolsUtil.createMessageBean("10003", "", 0, JSON.toJSONString(messageExt),
                                        message.getSendId(), message.getNickName(), message.getAvatar());
                                messageBean.setSendTime(data.getListChat().get(0).getCTime() + 1L);
                                MessageBeanDaoUtil.insertMessage(messageBean, null);
                            }
                        }
                    });

                    // Marking the gift received sits outside the callback above, so it does not
                    // wait for the reply message to be inserted.
                    message.setReceiveGift(1);
                    MessageBeanDaoUtil.insertMessage(message, null);
                    // Points earned by the claim open GetIntegralActivity only when the count is
                    // positive.
                    if (data.getIntegralCount() > 0) {
                        GetIntegralActivity.openActivity(getActivity(), data.getIntegralCount());
                    }
                } else if (data.getStatus() == -90059) {
                    message.setReceiveGift(2);
                    MessageBeanDaoUtil.insertMessage(message, new ResultCallBack<long[]>() {
                        @Override
                        public void result(long[] result) {
                        }
                    });
                } else if (data.getStatus() == -90060) {
                    message.setReceiveGift(1);
                    MessageBeanDaoUtil.insertMessage(message, new ResultCallBack<long[]>() {
                        @Override
                        public void result(long[] result) {
                        }
                    });
                }
            };

            @Override
            protected void onFailure(int errCode, String errorMsg) {
                super.onFailure(errCode, errorMsg);
                // The toast shows the server's error message. The gift stays pending, so it can be
                // claimed again.
                ToolsUtil.showToast(errorMsg);
            }
        });
    }

}
