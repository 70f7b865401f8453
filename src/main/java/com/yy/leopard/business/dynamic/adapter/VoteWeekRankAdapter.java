/*
 * Binds vote-ranking rows. Each row shows the nickname, a rank number colored by position, and a
 * score that is either the vote count or the diamond count with a matching icon. It also shows the
 * avatar, a wealth-level badge and a VIP marker. Taps on the level badge go to the owner's
 * child-click listener.
 */
package com.yy.leopard.business.dynamic.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.VisibilityTarget;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.business.dynamic.response.RankListResponse;

import java.util.List;

public class VoteWeekRankAdapter extends BaseQuickAdapter<RankListResponse.VoteRankListBean, VisibilityTarget> {
    @Override
    protected void convert(VisibilityTarget helper, RankListResponse.VoteRankListBean item) {
        helper.setText(R.id.tv_nickname,item.getNickname()).setText(R.id.tv_rank_number,item.getRank()+"");
        // Only ranks 1, 2 and 3 get their own colors. Any other value, including 0, gets the
        // fallback color.
        if(item.getRank()==1){
            helper.setTextColor(R.id.tv_rank_number,Color.parseColor("#eb3d40"));
        }else if(item.getRank()==2){
            helper.setTextColor(R.id.tv_rank_number,Color.parseColor("#ffb100"));
        }else if(item.getRank()==3){
            helper.setTextColor(R.id.tv_rank_number,Color.parseColor("#339cfe"));
        }else {
            helper.setTextColor(R.id.tv_rank_number,Color.parseColor("#666666"));
        }
        // Votes take priority over diamonds. With count 5 and diamonds 20, the row shows "5" with
        // the vote icon. With count 0 and diamonds 20, it shows "20" with the gift icon. When both
        // are zero, the text and icon are cleared so a recycled row does not keep stale values.
        if(item.getCount()>0){
            helper.setText(R.id.tv_rank_vote,""+item.getCount());
            TextView tv = helper.getView(R.id.tv_rank_vote);
            tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_vote_num,0,0,0);
        }else if(item.getDiamonds()>0){
            helper.setText(R.id.tv_rank_vote,""+item.getDiamonds());
            TextView tv = helper.getView(R.id.tv_rank_vote);
            tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_gift_num,0,0,0);
        }else {
            helper.setText(R.id.tv_rank_vote,"");
            TextView tv = helper.getView(R.id.tv_rank_vote);
            tv.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }
        // The avatar loads from a URL, with the default icon as both placeholder and error image.
        ImageLoaderHelper.getInstance()
        .loadUrlTransformedWithPlaceholder(mContext, item.getUserIcon(), helper.getView(R.id.iv_user_icon), R.mipmap.icon_man_default, R.mipmap.icon_man_default);
        ImageView ivLevel = helper.getView(R.id.iv_user_level);
        handleUserLevel(ivLevel,item.getWealthLevel());
        // Only a vipLevel of 1 or more shows the VIP marker.
        helper.setVisible(R.id.iv_rank_vip,item.getVipLevel()>=1);
        helper.addOnClickListener(R.id.iv_user_level);
    }

    /**
     * Maps wealth levels 0 to 4 to five badge drawables. Any other value, such as -1 or 7, falls
     * back to the level-0 badge. The badge is set as the view's background, not as its image
     * source.
     */
    private void handleUserLevel(ImageView ivLevel, int wealthLevel) {
        switch (wealthLevel){
            case 0:
                ivLevel.setBackgroundResource(R.mipmap.icon_level_qingtong);
                break;
            case 1:
                ivLevel.setBackgroundResource(R.mipmap.icon_level_baiyin);
                break;
            case 2:
                ivLevel.setBackgroundResource(R.mipmap.icon_level_huangjin);
                break;
            case 3:
                ivLevel.setBackgroundResource(R.mipmap.icon_level_zuanshi);
                break;
            case 4:
                ivLevel.setBackgroundResource(R.mipmap.icon_level_tuhao);
                break;
            default:
                ivLevel.setBackgroundResource(R.mipmap.icon_level_qingtong);
                break;
        }
    }

    /**
     * The layout is fixed to item_vote_rank, so only the data list is supplied.
     */
    public VoteWeekRankAdapter(@Nullable List<RankListResponse.VoteRankListBean> data) {
        super(R.layout.item_vote_rank, data);
    }
}
