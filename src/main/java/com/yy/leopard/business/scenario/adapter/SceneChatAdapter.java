/*
 * Lists scene chat messages as text or voice bubbles, on the left or right depending on whether
 * the current user sent them. getItemViewType maps each message's view style and sender to one of
 * four type codes, onCreateViewHolder builds the matching holder, and a full bind hands the
 * message to the holder's setData. Partial binds carrying an audio status or error go straight to
 * holders that listen for playback, without rebinding the message. The AudioPlayer set here is
 * passed to every voice holder.
 */
package com.yy.leopard.business.scenario.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.example.audiorecorder.play.AudioPlayError;
import com.example.audiorecorder.play.AudioPlayStatus;
import com.example.audiorecorder.play.AudioPlayStatusListener;
import com.example.audiorecorder.play.AudioPlayer;
import com.flyup.common.utils.CollectionUtils;
import com.yy.leopard.business.scenario.bean.SceneMsgBean;

import java.util.ArrayList;
import java.util.List;

public class SceneChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SceneMsgBean> mData = new ArrayList<>();
    private AudioPlayer audioPlayer;

    /**
     * Notifies only when something was removed, so clearing an empty list causes no redraw.
     */
    public void clearData() {
        if (mData != null && !mData.isEmpty()) {
            mData.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Codes come from getItemViewType: 1 and 2 are text left and right, 5 and 6 are voice left
        // and right.
        switch (viewType) {
            case 1:
                return new SceneChatTextLeftHolder();
            case 2:
                return new SceneChatTextRightHolder();
            case 5:
                // The player is captured at creation, so setAudioPlayer must be called before
                // voice rows are created.
                return new SceneChatVoiceLeftHolder(audioPlayer);
            case 6:
                return new SceneChatVoiceRightHolder(audioPlayer);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SceneChatBaseHolder) {
            ((SceneChatBaseHolder) holder).setData(mData.get(position));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Only the first payload is examined; notifyItemChanged(pos, AudioPlayStatus.PLAYING)
        // reaches a listening holder as that status.
        if (!CollectionUtils.isEmpty(payloads)) {
            Object obj = payloads.get(0);
            if (obj instanceof AudioPlayStatus) {
                if (holder instanceof AudioPlayStatusListener)
                    ((AudioPlayStatusListener) holder).audioPlayStatus((AudioPlayStatus) obj, null);

            } else if (obj instanceof AudioPlayError) {
                if (holder instanceof AudioPlayStatusListener)
                    ((AudioPlayStatusListener) holder).onError((AudioPlayError) obj, null);
            } else {
                // Any other payload type, or no payload, falls back to the full bind with the
                // message.
                super.onBindViewHolder(holder, position, payloads);
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Style "100" is text and "300" is voice; a self-sent message gets the right-hand code, so
        // a self-sent "300" gives 6.
        switch (mData.get(position).getViewStyle()) {
            case "100":
                return mData.get(position).isSendFromSelf() ? 2 : 1;
            case "300":
                return mData.get(position).isSendFromSelf() ? 6 : 5;
        }
        // Any other style is shown as a left text bubble.
        return 1;
    }

    public void addItem(SceneMsgBean itemBean) {
        mData.add(itemBean);
        // Messages are appended at the end, and only that new row is announced.
        notifyItemInserted(mData.size() - 1);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setAudioPlayer(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }
}
