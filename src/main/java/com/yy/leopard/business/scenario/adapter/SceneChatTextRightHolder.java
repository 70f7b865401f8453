/*
 * Right-side text message row filled the same way as the left one: nickname, avatar with the
 * sender's default placeholder, and emoji-aware message text.
 */
package com.yy.leopard.business.scenario.adapter;

import com.yy.leopard.R;
import com.yy.leopard.databinding.SceneItemTextRightHolderBinding;

public class SceneChatTextRightHolder extends SceneChatBaseHolder<SceneItemTextRightHolderBinding> {

    public SceneChatTextRightHolder() {
        super(R.layout.scene_item_text_right_holder);
    }

    @Override
    public void refreshView() {
        setNickName(mBinding.tvNickname, getData().getSenderName());
        setPortrait(mBinding.ivPortrait, getData().getSenderPortrait());
        setContentText(mBinding.tvContent, getData().getContent());
    }
}
