/*
 * Renders an outgoing card-game result message with the cached local user's avatar. refreshView
 * parses the ext JSON into msgBean and fills the titles, up to three card slots per side, five
 * stars and a star title from its turn-over data. onClick reads the same msgBean. getMyPokers
 * fills the "other" slots and getOtherPokers the "my" slots. A tapped slot is paired with the
 * local user's profile or the sender's along that mapping, then handed to the hosting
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
import com.yy.leopard.cache.UserInfoCache;
import com.yy.leopard.databinding.ChatItemPokerRightBinding;

public class ChatItemPokerRightHolder extends ChatBaseHolder<ChatItemPokerRightBinding> implements View.OnClickListener {

    /**
     * Rewritten by each refreshView and read by onClick, which therefore uses the last bound
     * message.
     */
    private PokerMessageBean msgBean;

    @Override
    public void refreshView() {
        // The avatar is the cached local user's icon, not the message avatar; the same default
        // image serves as both placeholder and error image.
        ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(getActivity(),
                UserInfoCache.getInstance().getUserInfo().getUserIcon(),
                mBinding.ivAvatar, R.mipmap.icon_woman_default, R.mipmap.icon_woman_default);
        msgBean = JSON.parseObject(getData().getExt(), PokerMessageBean.class);
        mBinding.layerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mBinding.tvTitle.setText(msgBean.getTurnOver().getTitle());
        mBinding.tvOtherTitle.setText(msgBean.getTurnOver().getOtherTitle());
        mBinding.tvMyTitle.setText(msgBean.getTurnOver().getMyTitle());
        // Hiding all six slots first means a slot shown for an earlier bound message stays hidden
        // unless this message has a card for it.
        mBinding.flOtherPoker1.setVisibility(View.GONE);
        mBinding.flOtherPoker2.setVisibility(View.GONE);
        mBinding.flOtherPoker3.setVisibility(View.GONE);
        mBinding.flMyPoker1.setVisibility(View.GONE);
        mBinding.flMyPoker2.setVisibility(View.GONE);
        mBinding.flMyPoker3.setVisibility(View.GONE);
        // Slot k appears only when the list has more than k-1 cards; e.g. one card shows slot 1
        // only, and a fourth card or beyond is never shown.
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
        // getOtherPokers fills the "my" slots by the same size checks.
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
        // Stars use INVISIBLE rather than GONE so hidden stars keep their space; a star value of 2
        // shows stars 1–2 and hides 3–5.
        mBinding.ivStar1.setVisibility(msgBean.getTurnOver().getStar() >= 1 ? View.VISIBLE : View.INVISIBLE);
        mBinding.ivStar2.setVisibility(msgBean.getTurnOver().getStar() >= 2 ? View.VISIBLE : View.INVISIBLE);
        mBinding.ivStar3.setVisibility(msgBean.getTurnOver().getStar() >= 3 ? View.VISIBLE : View.INVISIBLE);
        mBinding.ivStar4.setVisibility(msgBean.getTurnOver().getStar() >= 4 ? View.VISIBLE : View.INVISIBLE);
        mBinding.ivStar5.setVisibility(msgBean.getTurnOver().getStar() >= 5 ? View.VISIBLE : View.INVISIBLE);
        mBinding.tvStarTitle.setText(msgBean.getTurnOver().getStarTitle());
        // All six slots share this holder as their listener; onClick tells them apart by id.
        mBinding.flMyPoker1.setOnClickListener(this);
        mBinding.flMyPoker2.setOnClickListener(this);
        mBinding.flMyPoker3.setOnClickListener(this);
        mBinding.flOtherPoker1.setOnClickListener(this);
        mBinding.flOtherPoker2.setOnClickListener(this);
        mBinding.flOtherPoker3.setOnClickListener(this);
        // Selected when the message's sex value is 1, the opposite value from the incoming poker
        // holder.
        mBinding.sexView.setSelected(getData().getSex() == 1);


    }

    public ChatItemPokerRightHolder() {
        super(R.layout.chat_item_poker_right);
    }


    @Override
    public void onClick(View v) {
        // Hidden slots take no clicks, so every get index below is within the lists bound at the
        // last refresh.
        switch (v.getId()) {
            case R.id.fl_other_poker1:
                // The "other" slots carry getMyPokers cards together with the local user's id,
                // nickname, icon and sex from UserInfoCache.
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
                // The "my" slots carry getOtherPokers cards with the sender's profile;
                // Long.parseLong throws NumberFormatException if the send id is not a number.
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
     * The hosting activity must be a ChatActivity, or the cast throws ClassCastException.
     */
    private void showPokerDetail(View view, long userId, String nickName, String userIcon, int sex, PokerBean pokerBean) {
        ((ChatActivity) getActivity()).showPokerDetail(view, userId, nickName, userIcon, sex, pokerBean);
    }
}
