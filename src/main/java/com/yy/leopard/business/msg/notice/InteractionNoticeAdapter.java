package com.yy.leopard.business.msg.notice;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.yy.leopard.R;
import com.yy.leopard.business.msg.notice.bean.InteractionExt;
import com.yy.leopard.business.msg.notice.holder.NoticeBaseHolder;
import com.yy.leopard.business.msg.notice.holder.NoticeCommentHolder;
import com.yy.leopard.business.msg.notice.holder.NoticeLikeOrVoteHolder;
import com.yy.leopard.business.msg.notice.holder.NoticeTurnOverHolder;
import com.yy.leopard.entities.NoticeBean;
import com.yy.util.common.StringUtil;

import java.util.List;

/**
 * Binds NoticeBean rows to one of three holder layouts, picking the layout from each row's extras.
 * getItemViewType reads the "interaction" extra as JSON and uses its operaType, returns 5 when
 * only a "turnOver" extra exists, and otherwise falls back to 0. onCreateViewHolder maps those
 * codes to holders, and onBindViewHolder hands the bean to the holder's setData. The list is
 * supplied by setmData, and the caller must notify the change.
 */
public class InteractionNoticeAdapter extends RecyclerView.Adapter<NoticeBaseHolder> {

    private final LayoutInflater inflater;
    private Activity mActivity;
    private List<NoticeBean> mData;

    public InteractionNoticeAdapter(Activity context) {
        this.inflater = LayoutInflater.from(context);
        this.mActivity = context;
    }

    @Override
    public NoticeBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NoticeBaseHolder holder = null;
        switch (viewType) {
            // default sits above case 0 and falls through to it, so any code not listed, such as
            // 4, gets the comment holder.
            default:
            case 0:
            case 3:
                holder = new NoticeCommentHolder(mActivity, createHolder(parent, R.layout.notice_comment_holder));
                break;
            case 1:
            case 2:
                holder = new NoticeLikeOrVoteHolder(mActivity, createHolder(parent, R.layout.notice_like_vote_holder));
                break;
            case 5:
                holder = new NoticeTurnOverHolder(mActivity, createHolder(parent, R.layout.notice_turnover_holder));
                break;
        }
        return holder;
    }


    @Override
    public int getItemViewType(int position) {
        // Also the result when a row has neither extra.
        int operaType = 0;
        Gson gson = new Gson();
        try{
            if (mData.get(position).getExtra("interaction")!=null){
                String extra = mData.get(position).getExtra("interaction").toString();
                if(StringUtil.isEmpty(extra)){
                    return 0;
                }
                // A new Gson parses the extra on every call; an operaType of 2, for example,
                // selects the like/vote layout.
                InteractionExt interactionExt = gson.fromJson(extra, InteractionExt.class);
                operaType = interactionExt.getOperaType();
            }else{
                if(mData.get(position).getExtra("turnOver")!=null){
                    return 5;
                }
            }
        }catch (Exception e){
            return 0;
        }
        return operaType;
    }

    private View createHolder(ViewGroup parent, int id) {
        return inflater.inflate(id, parent, false);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they stay stable only as long as rows keep their order.
        return position;
    }


    @Override
    public void onBindViewHolder(NoticeBaseHolder holder, int position) {
        holder.setData(mData.get(position));
    }

    public void setmData(List<NoticeBean> mData) {
        this.mData = mData;
    }
}
