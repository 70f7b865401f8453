/*
 * Chat history for a scenario: a vertical RecyclerView of SceneMsgBean driven by SceneChatAdapter.
 * initView creates one AudioPlayer, and each adapter shares it, so voice playback goes through a
 * single player. refreshView builds a new adapter on every call, so it must run before addItem or
 * scrollToBottom. recycle stops and drops the player.
 */
package com.yy.leopard.business.scenario.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.example.audiorecorder.play.AudioPlayer;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.scenario.adapter.SceneChatAdapter;
import com.yy.leopard.business.scenario.bean.ScenarioParcelableBean;
import com.yy.leopard.business.scenario.bean.SceneMsgBean;
import com.yy.leopard.databinding.HolderSceneChatListBinding;

public class SceneChatListHolder extends BaseHolder<ScenarioParcelableBean> {


    HolderSceneChatListBinding mBinding;
    SceneChatAdapter mAdapter;
    private AudioPlayer audioPlayer;

    @Override
    protected View initView() {
        audioPlayer = new AudioPlayer();
        mBinding = (HolderSceneChatListBinding) inflate(R.layout.holder_scene_chat_list);
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        // A new adapter on each refresh means any items added before are no longer shown.
        mAdapter = new SceneChatAdapter();
        mAdapter.setAudioPlayer(audioPlayer);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(UIUtils.getContext(), LinearLayoutManager.VERTICAL, false));

        mBinding.recyclerView.setAdapter(mAdapter);

    }


    /**
     * Appends one message and then scrolls so the newest row is visible.
     */
    public void addItem(SceneMsgBean data) {
        mAdapter.addItem(data);
        scrollToBottom();
    }

    /**
     * Null-safe, so it can be called before the first refreshView.
     */
    public void clear(){
        if (mAdapter!=null)
            mAdapter.clearData();
    }


    @Override
    public void recycle() {
        mData =null;

        // Stopped before being dropped, so playback does not go on after the holder is recycled.
        audioPlayer.stop();
        audioPlayer =null;
        super.recycle();
    }
    public void scrollToBottom() {
        // With 5 items this scrolls to position 4, the last row.
        mBinding.recyclerView.scrollToPosition(mAdapter.getItemCount()-1);
    }
}
