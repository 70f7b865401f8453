/*
 * Renders an incoming card-game result message. refreshView parses the message's ext JSON into
 * msgBean and fills the titles, up to three card slots per side, a five-star row and the star
 * title from its turn-over data. Cards from getMyPokers fill the "other" slots and cards from
 * getOtherPokers fill the "my" slots. onClick follows the same mapping, pairing "other" slots with
 * the cached local user and "my" slots with the sender, and hands each tapped card to the hosting
 * ChatActivity.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.business.game.response.PokerBean;
import com.yy.leopard.business.game.utils.PokerNameUtil;
import com.yy.leopard.business.msg.chat.bean.PokerMessageBean;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.cache.UserInfoCache;
import com.yy.leopard.databinding.ChatItemPokerLeftBinding;
import com.yy.leopard.entities.MessageBean;

public class ChatItemPokerLeftHolder extends ChatBaseHolder<ChatItemPokerLeftBinding> implements View.OnClickListener {

    /**
     * Set on every refreshView and read by onClick, so a tap always sees the turn-over data of the
     * message bound last.
     */
    private PokerMessageBean msgBean;

    public ChatItemPokerLeftHolder() {
        super(R.layout.chat_item_poker_left);
    }


    @Override
    public void refreshView() {
        MessageBean bean = getData();
        ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(getActivity(), bean.getAvatar(), mBinding.ivAvatar, R.mipmap.icon_woman_default, R.mipmap.icon_woman_default);
        msgBean = JSON.parseObject(getData().getExt(), PokerMessageBean.class);
        mBinding.layerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mBinding.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OtherSpaceActivity.openActivity(getActivity(), Long.parseLong(getData().getSendId()), OtherSpaceActivity.SOURCE_OTHER_SPACE_CHAT);
            }
        });
        mBinding.tvTitle.setText(msgBean.getTurnOver().getTitle());
        mBinding.tvOtherTitle.setText(msgBean.getTurnOver().getOtherTitle());
        mBinding.tvMyTitle.setText(msgBean.getTurnOver().getMyTitle());
        // All six slots are hidden first so that, when this holder is refreshed with another
        // message, slots shown for the old one do not stay visible.
        mBinding.flOtherPoker1.setVisibility(View.GONE);
        mBinding.flOtherPoker2.setVisibility(View.GONE);
        mBinding.flOtherPoker3.setVisibility(View.GONE);
        mBinding.flMyPoker1.setVisibility(View.GONE);
        mBinding.flMyPoker2.setVisibility(View.GONE);
        mBinding.flMyPoker3.setVisibility(View.GONE);
        // Each slot is shown only when the list holds that index; e.g. a list of two shows slots 1
        // and 2 and leaves slot 3 GONE, and a list longer than three still shows only three.
        if (msgBean.getTurnOver().getMyPokers().size() > 0) {
            mBinding.flOtherPoker1.setVisibility(View.VISIBLE);
            mBinding.tvOtherPoker1.setText(PokerNameUtil.getPokerName(msgBean.getTurnOver().getMyPokers().get(0).getQueName()));
        }
        if (msgBean.getTurnOver().getMyPokers().size() > 1) {
            mBinding.flOtherPoker2.setVisibility(View.VISIBLE);
            mBinding.tvOtherPoker2.setText(PokerNameUtil.getPokerName(msgBean.getTurnOver().getMyPokers().get(1).getQueName()));
        }
        if (msgBean.getTurnOver().getMyPokers().size() > 2) {
            mBinding.flOtherPoker3.setVisibility(View.VISIBLE);
            mBinding.tvOtherPoker3.setText(PokerNameUtil.getPokerName(msgBean.getTurnOver().getMyPokers().get(2).getQueName()));
        }
        // getOtherPokers, which onClick pairs with the sender, fills the "my" slots by the same
        // size checks.
        if (msgBean.getTurnOver().getOtherPokers().size() > 0) {
            mBinding.flMyPoker1.setVisibility(View.VISIBLE);
            mBinding.tvMyPoker1.setText(PokerNameUtil.getPokerName(msgBean.getTurnOver().getOtherPokers().get(0).getQueName()));
        }
        if (msgBean.getTurnOver().getOtherPokers().size() > 1) {
            mBinding.flMyPoker2.setVisibility(View.VISIBLE);
            mBinding.tvMyPoker2.setText(PokerNameUtil.getPokerName(msgBean.getTurnOver().getOtherPokers().get(1).getQueName()));
        }
        if (msgBean.getTurnOver().getOtherPokers().size() > 2) {
            mBinding.flMyPoker3.setVisibility(View.VISIBLE);
            mBinding.tvMyPoker3.setText(PokerNameUtil.getPokerName(msgBean.getTurnOver().getOtherPokers().get(2).getQueName()));
        }
        // Star n is visible when the star count is at least n, else INVISIBLE so it keeps its
        // space; e.g. 3 shows stars 1–3 and hides 4–5, 0 or less hides all, and above 5 shows all.
        mBinding.ivStar1.setVisibility(msgBean.getTurnOver().getStar() >= 1 ? View.VISIBLE : View.INVISIBLE);
        mBinding.ivStar2.setVisibility(msgBean.getTurnOver().getStar() >= 2 ? View.VISIBLE : View.INVISIBLE);
        mBinding.ivStar3.setVisibility(msgBean.getTurnOver().getStar() >= 3 ? View.VISIBLE : View.INVISIBLE);
        mBinding.ivStar4.setVisibility(msgBean.getTurnOver().getStar() >= 4 ? View.VISIBLE : View.INVISIBLE);
        mBinding.ivStar5.setVisibility(msgBean.getTurnOver().getStar() >= 5 ? View.VISIBLE : View.INVISIBLE);
        mBinding.tvStarTitle.setText(msgBean.getTurnOver().getStarTitle());
        // One listener, this holder, serves all six slots and tells them apart by view id in
        // onClick.
        mBinding.flMyPoker1.setOnClickListener(this);
        mBinding.flMyPoker2.setOnClickListener(this);
        mBinding.flMyPoker3.setOnClickListener(this);
        mBinding.flOtherPoker1.setOnClickListener(this);
        mBinding.flOtherPoker2.setOnClickListener(this);
        mBinding.flOtherPoker3.setOnClickListener(this);
        // The sex view is selected when the message's sex value is 0.
        mBinding.sexView.setSelected(getData().getSex() == 0);
    }

    @Override
    public void onClick(View v) {
        // GONE views receive no clicks, so each case runs only for a slot that was shown, and its
        // get index is within the list.
        switch (v.getId()) {
            case R.id.fl_other_poker1:
                // The "other" slots hold getMyPokers cards and are paired with the local user's
                // id, nickname, icon and sex from UserInfoCache.
                showPokerDetail(v, UserInfoCache.getInstance().getUserInfo().getUserId(),
                        UserInfoCache.getInstance().getUserInfo().getNickName(), UserInfoCache.getInstance().getUserInfo().getUserIcon(),
                        UserInfoCache.getInstance().getUserInfo().getSex(), msgBean.getTurnOver().getMyPokers().get(0));
                break;
            case R.id.fl_other_poker2:
                showPokerDetail(v, UserInfoCache.getInstance().getUserInfo().getUserId(),
                        UserInfoCache.getInstance().getUserInfo().getNickName(), UserInfoCache.getInstance().getUserInfo().getUserIcon(),
                        UserInfoCache.getInstance().getUserInfo().getSex(), msgBean.getTurnOver().getMyPokers().get(1));
                break;
            case R.id.fl_other_poker3:
                showPokerDetail(v, UserInfoCache.getInstance().getUserInfo().getUserId(),
                        UserInfoCache.getInstance().getUserInfo().getNickName(), UserInfoCache.getInstance().getUserInfo().getUserIcon(),
                        UserInfoCache.getInstance().getUserInfo().getSex(), msgBean.getTurnOver().getMyPokers().get(2));
                break;
            case R.id.fl_my_poker1:
                // The "my" slots hold getOtherPokers cards and are paired with the message
                // sender's id, nickname, avatar and sex.
                showPokerDetail(v, Long.parseLong(getData().getSendId()), getData().getNickName(), getData().getAvatar(),
                        getData().getSex(), msgBean.getTurnOver().getOtherPokers().get(0));
                break;
            case R.id.fl_my_poker2:
                showPokerDetail(v, Long.parseLong(getData().getSendId()), getData().getNickName(), getData().getAvatar(),
                        getData().getSex(), msgBean.getTurnOver().getOtherPokers().get(1));
                break;
            case R.id.fl_my_poker3:
                showPokerDetail(v, Long.parseLong(getData().getSendId()), getData().getNickName(), getData().getAvatar(),
                        getData().getSex(), msgBean.getTurnOver().getOtherPokers().get(2));
                break;
        }
    }

    /**
     * Casts the activity to ChatActivity, so this holder must be hosted by a ChatActivity or a
     * ClassCastException is thrown.
     */
    private void showPokerDetail(View view, long userId, String nickName, String userIcon, int sex, PokerBean pokerBean) {
        ((ChatActivity) getActivity()).showPokerDetail(view, userId, nickName, userIcon, sex, pokerBean);
    }
}
