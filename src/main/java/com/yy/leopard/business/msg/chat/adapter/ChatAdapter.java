/*
 * Turns a list of MessageBean entries into chat rows. getItemViewType maps each message's view
 * style and sender to a type number from 1 to 17, and onCreateViewHolder maps that number to a
 * holder class. Binding passes the message and a shared activity accessor to each ChatBaseHolder.
 * Partial rebinds carrying an AudioPlayStatus or AudioPlayError payload go to voice playback
 * listeners without a full rebind. The message list and audio player are set from outside through
 * setmData and setAudioPlayer, and setAudioPlayer must run before voice rows are created because
 * each voice holder receives the player in its constructor.
 */
package com.yy.leopard.business.msg.chat.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ViewGroup;

import com.example.audiorecorder.play.AudioPlayError;
import com.example.audiorecorder.play.AudioPlayStatus;
import com.example.audiorecorder.play.AudioPlayStatusListener;
import com.example.audiorecorder.play.AudioPlayer;
import com.flyup.common.utils.CollectionUtils;
import com.yy.leopard.business.msg.chat.holders.ChatBaseHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemFavorGradeHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemGiftLeftHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemGiftRightHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemHostReplyLeftHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemHostReplyRightHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemImageLeftHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemImageRightHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemPokerLeftHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemPokerRightHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemSystemHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemTextLeftHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemTextRightHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemVideoLeftHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemVideoRightHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemVoiceLeftHolder;
import com.yy.leopard.business.msg.chat.holders.ChatItemVoiceRightHolder;
import com.yy.leopard.business.msg.chat.inter.GetActivityListener;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.cache.UserInfoCache;
import com.yy.leopard.config.model.ConfigMessage_MessageType;
import com.yy.leopard.entities.MessageBean;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, and setmData does not notify the RecyclerView, so changes to the list
     * show only after a notify call.
     */
    private List<MessageBean> mData;
    private ChatActivity mActivity;

    private final int TYPE_FOTTER = -1001;
    private final int TYPE_HEADER = -1002;

    private AudioPlayer audioPlayer;


    /**
     * One accessor, created in the constructor, is shared by every bound holder and always returns
     * the owning ChatActivity.
     */
    private GetActivityListener getActivityListener;
    public ChatAdapter(ChatActivity activity) {
        mActivity = activity;
        getActivityListener=new GetActivityListener() {
            @Override
            public FragmentActivity getActivity() {
                return mActivity;
            }
        };
    }

    /**
     * Returns the entry at the end of the list, or null when CollectionUtils reports the list
     * empty.
     */
    public MessageBean getLastData() {
        if (CollectionUtils.isEmpty(mData)) {
            return null;
        }
        return mData.get(mData.size() - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type numbers pair up as left and right holders: 1/2 text, 3/4 image, 5/6 voice, 7/8
        // video, 10/11 gift, 12/13 host reply. Type 9 is the system row, 14 and 15 share one
        // holder, 16 is the right poker holder and 17 the left one. Any other number yields null.
        if (viewType == 1) {
            return new ChatItemTextLeftHolder();
        } else if (viewType == 2) {
            return new ChatItemTextRightHolder();
        } else if (viewType == 3) {
            return new ChatItemImageLeftHolder();
        } else if (viewType == 4) {
            return new ChatItemImageRightHolder();
        } else if (viewType == 5) {
            // Voice holders get the current audioPlayer at creation, so a player set later does
            // not reach holders already built.
            return new ChatItemVoiceLeftHolder(audioPlayer);
        } else if (viewType == 6) {
            return new ChatItemVoiceRightHolder(audioPlayer);
        } else if (viewType == 7) {
            return new ChatItemVideoLeftHolder();
        } else if (viewType == 8) {
            return new ChatItemVideoRightHolder();
        } else if (viewType == 9) {
            return new ChatItemSystemHolder();
        } else if (viewType == 10) {
            return new ChatItemGiftLeftHolder();
        } else if (viewType == 11) {
            return new ChatItemGiftRightHolder();
        } else if (viewType == 12) {
            return new ChatItemHostReplyLeftHolder();
        } else if (viewType == 13) {
            return new ChatItemHostReplyRightHolder();
        } else if (viewType == 14) {             //动态评分
            return new ChatItemFavorGradeHolder();
        } else if (viewType == 15) {            //动态评分
            return new ChatItemFavorGradeHolder();
        } else if (viewType == 16) {
            return new ChatItemPokerRightHolder();
        } else if (viewType == 17) {
            return new ChatItemPokerLeftHolder();
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only ChatBaseHolder instances are bound. The accessor is set before setData so it is
        // already in place while the holder takes in the message.
        if (holder instanceof ChatBaseHolder) {
            ChatBaseHolder chatBaseHolder = (ChatBaseHolder) holder;
            chatBaseHolder.setGetActivityListener(getActivityListener);
            chatBaseHolder.setData(mData.get(position));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Without payloads this is a normal full bind through the superclass, which calls the
        // two-argument onBindViewHolder.
        if (CollectionUtils.isEmpty(payloads)) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Only the first payload is examined, and any further ones in the same batch are
            // ignored.
            Object payload = payloads.get(0);
            // Playback status and errors go straight to the holder's listener with a null second
            // argument. A holder that is not a listener gets no update at all, not even a full
            // bind.
            if (payload instanceof AudioPlayStatus) {
                if (holder instanceof AudioPlayStatusListener) {
                    ((AudioPlayStatusListener) holder).audioPlayStatus((AudioPlayStatus) payload, null);
                }
            } else if (payload instanceof AudioPlayError) {
                if (holder instanceof AudioPlayStatusListener) {
                    ((AudioPlayStatusListener) holder).onError((AudioPlayError) payload, null);
                }
            } else {
                // Any other payload type falls back to a full bind.
                super.onBindViewHolder(holder, position, payloads);
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        // A message without a type falls through to type 1, the incoming text row.
        ConfigMessage_MessageType messageType = mData.get(position).getMessageType();
        if (null != messageType) {
            // Each view style picks the right-side variant when isSendFromSelf is true. For
            // example, style "200" sent by self gives 4, which onCreateViewHolder turns into
            // ChatItemImageRightHolder, and the same style from the other side gives 3.
            switch (mData.get(position).getMessageType().getViewStyle()) {
                case "100":
                    return mData.get(position).isSendFromSelf() ? 2 : 1;
                case "200"://图片类
                    return mData.get(position).isSendFromSelf() ? 4 : 3;
                case "300":
                    return mData.get(position).isSendFromSelf() ? 6 : 5;
                case "400"://视频类
                    return mData.get(position).isSendFromSelf() ? 8 : 7;
                case "500"://系统消息
                    // System rows use type 9 whoever sent them.
                    return 9;
                case "600":
                    return mData.get(position).isSendFromSelf() ? 11 : 10;
                case "700":
                    Log.e("TAG","mData.get(position).isSendFromSelf():"+mData.get(position).isSendFromSelf());
                    return mData.get(position).isSendFromSelf() ? 13 : 12;
                case "800":                                      //动态评分
                    return mData.get(position).isSendFromSelf() ? 15 : 14;
                case "900":
                    // Style "900" depends on the current user's sex from UserInfoCache, not on who
                    // sent the message: sex 1 gives 16 and any other value gives 17.
                    return UserInfoCache.getInstance().getUserInfo().getSex() == 1 ?
                            16 : 17;
                default:
                    // Unknown styles also render as incoming text.
                    return 1;
            }
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Affects only holders created after this call.
     */
    public void setAudioPlayer(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    public void setmData(List<MessageBean> data) {
        this.mData = data;
    }
}
