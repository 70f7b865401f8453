/*
 * Left-side text message row that fills the nickname, avatar and emoji-aware message text from the
 * bound message using the base holder's helpers.
 */
package com.yy.leopard.business.scenario.adapter;

import com.yy.leopard.R;
import com.yy.leopard.databinding.SceneItemTextLeftHolderBinding;

public class SceneChatTextLeftHolder extends SceneChatBaseHolder<SceneItemTextLeftHolderBinding> {

    public SceneChatTextLeftHolder() {
        super(R.layout.scene_item_text_left_holder);
    }

    @Override
    public void refreshView() {
        setNickName(mBinding.tvNickname, getData().getSenderName());
        setPortrait(mBinding.ivPortrait, getData().getSenderPortrait());
        setContentText(mBinding.tvContent, getData().getContent());
    }
}
