/*
 * Binds the rows of a post's detail screen, one layout per view type: host-reply rows built from
 * ReplyList items, a row for more host replies, comment rows built from CommentList items, a row
 * for more comments and an empty-state row. convert fills each row according to its view type and
 * registers child-click view ids. The more-comments and empty rows get no binding beyond their
 * layout. Whether a comment row shows its reply button depends on the publisher id, so
 * setDynamicPublishUserid has to be called before comment rows are bound.
 */
package com.yy.leopard.business.square.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmevo.engine.core.adapter.BaseMultiItemAdapter;
import com.renmevo.engine.core.adapter.VisibilityTarget;
import com.renmevo.engine.core.adapter.entity.MultiItemEntity;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.business.square.SquareUtils;
import com.yy.leopard.business.square.bean.details.CommentList;
import com.yy.leopard.business.square.bean.details.ReplyList;

import java.util.List;

/**
 * 动态详情adapter
 */
public class DynamicDetailsAdapter extends BaseMultiItemAdapter<MultiItemEntity, VisibilityTarget> {

    //楼主回复观测type
    public final static int TYPE_DETAILS_HOSTREPLY = 1;
    //楼主回复查看更多观测type
    public final static int TYPE_DETAILS_HOSTREPLY_MORE = 2;
    //评论更多
    public final static int TYPE_DETAILS_COMMENT_MORE = 3;
    //评论
    public final static int TYPE_DETAILS_COMMENT = 4;
    //缺省页面
    public final static int TYPE_DETAILS_EMPTY = 5;

    private Activity mActivity;
    //动态发布者的ID
    private long dynamicPublishUserid;

    /**
     * Maps each of the five view type constants to its layout. Every entity in data must report
     * one of these types through MultiItemEntity.
     */
    public DynamicDetailsAdapter(List<MultiItemEntity> data, Activity mActivity) {
        super(data);
        this.addItemType(TYPE_DETAILS_HOSTREPLY, R.layout.item_square_details_hostreply);
        this.addItemType(TYPE_DETAILS_HOSTREPLY_MORE, R.layout.item_square_details_hostreply_more);
        this.addItemType(TYPE_DETAILS_COMMENT_MORE, R.layout.item_square_details_comment_more);
        this.addItemType(TYPE_DETAILS_COMMENT, R.layout.item_square_details_comment);
        this.addItemType(TYPE_DETAILS_EMPTY, R.layout.layout_rv_empty_dynamic);
        this.mActivity = mActivity;
    }


    @Override
    protected void convert(VisibilityTarget helper, MultiItemEntity item) {
        // Dispatches on the row's view type, not on the item's class, so each type must carry its
        // matching entity class or the casts below throw ClassCastException.
        // TYPE_DETAILS_COMMENT_MORE and TYPE_DETAILS_EMPTY have no case and show their layout
        // unchanged.
        switch (helper.getItemViewType()) {
            case TYPE_DETAILS_HOSTREPLY:
                // Items of this type must be ReplyList.
                ReplyList replyList = (ReplyList) item;
                //楼主回复时间
                helper.setText(R.id.tv_square_list_hostreply_time, replyList.getrCreateTimeView());
                //楼主回复楼主昵称和楼主的评论内容
                helper.setText(R.id.tv_square_list_hostreply_host_name, SquareUtils.setHostReplyContent("楼主", replyList.getcNickname(), "",
                        replyList.getrUserId(), replyList.getcUserId(), (Activity) mContext, replyList.getrSex(), replyList.getcSex(), OtherSpaceActivity.SOURCE_DYNAMIC_DETAILS));
                // Clickable spans in the text set just above only receive taps once the TextView
                // uses LinkMovementMethod. Without it, the names are drawn but cannot be tapped.
                TextView tv_square_list_hostreply_host_name = helper.getView(R.id.tv_square_list_hostreply_host_name);
                tv_square_list_hostreply_host_name.setMovementMethod(LinkMovementMethod.getInstance());
                //楼主回复楼主的评论内容
                helper.setText(R.id.tv_square_list_hostreply_host_comment, replyList.getrContent());

                //楼主回复评论中的他人昵称和他人评论内容
                helper.setText(R.id.tv_square_list_hostreply_other_name, SquareUtils.setOtherReplyContent(replyList.getcNickname(), "", replyList.getcUserId(), (Activity) mContext, replyList.getcSex(), OtherSpaceActivity.SOURCE_DYNAMIC_DETAILS));
                // Needed for the same reason as the host-name view: it makes any clickable span in
                // the other user's name text respond to taps.
                TextView tv_square_list_hostreply_other_name = helper.getView(R.id.tv_square_list_hostreply_other_name);
                tv_square_list_hostreply_other_name.setMovementMethod(LinkMovementMethod.getInstance());
                //楼主回复评论中的他人评论内容
                helper.setText(R.id.tv_square_list_hostreply_other_comment, replyList.getcContent());
                break;
            // Only registers the tap on the more text. What happens next is decided by whoever
            // handles the adapter's child clicks.
            case TYPE_DETAILS_HOSTREPLY_MORE:
                //设置查看更多楼主回复点击监听事件
                helper.addOnClickListener(R.id.tv_square_details_hostreply_more);
                break;
            case TYPE_DETAILS_COMMENT:
                // Items of this type must be CommentList.
                CommentList commentList = (CommentList) item;
                //动态详情评论头像
                ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(mContext, commentList.getUserIconUrl(), (ImageView) helper.getView(R.id.iv_square_details_comment_head),
                        R.mipmap.icon_man_default, R.mipmap.icon_man_default);
                //动态详情评论用户昵称
                helper.setText(R.id.tv_square_details_comment_nickname, commentList.getNickname());
                //动态详情评论内容
                helper.setText(R.id.tv_square_details_comment_content, commentList.getContent());
                //根据性别设置昵称颜色
                TextView tv_square_details_comment_nickname = helper.getView(R.id.tv_square_details_comment_nickname);
                // Sex 0 and sex 1 each get a fixed nickname color. Any other value sets no color,
                // so the reused TextView keeps the color it already had.
                if (commentList.getSex() == 0) {
                    tv_square_details_comment_nickname.setTextColor(Color.parseColor("#4aa7e8"));
                } else if (commentList.getSex() == 1) {
                    tv_square_details_comment_nickname.setTextColor(Color.parseColor("#ff8383"));
                }
                //动态详情评论时间
                helper.setText(R.id.tv_square_details_comment_time, commentList.getCreateTimeView());
                //判断如果本条动态是自己发布的就显示回复按钮，不是自己发的就隐藏
                if (dynamicPublishUserid == UserUtil.getUid()) {
                    // The reply button is visible only when the current user published the post
                    // and did not write this comment. Example: publisher 7, current uid 7 and
                    // commenter 9 give VISIBLE; commenter 7 gives GONE; current uid 8 gives GONE
                    // whatever the commenter. Until the publisher id is set, it compares as 0.
                    if (commentList.getUserId() == UserUtil.getUid()) {
                        helper.getView(R.id.tv_square_details_comment_reply).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.tv_square_details_comment_reply).setVisibility(View.VISIBLE);
                    }
                } else {
                    helper.getView(R.id.tv_square_details_comment_reply).setVisibility(View.GONE);
                }
                //点击事件
                helper.addOnClickListener(R.id.iv_square_details_comment_head);
                // The head, nickname and whole-row container are registered separately, so a
                // child-click handler tells them apart by view id.
                helper.addOnClickListener(R.id.tv_square_details_comment_nickname);
                helper.addOnClickListener(R.id.ll_details_comment);
                break;
        }
    }

    public long getDynamicPublishUserid() {
        return dynamicPublishUserid;
    }

    /**
     * convert reads this value on every comment bind. Setting it later affects only rows bound
     * after the change, so call notify on the adapter if it changes after rows are shown.
     */
    public void setDynamicPublishUserid(long dynamicPublishUserid) {
        this.dynamicPublishUserid = dynamicPublishUserid;
    }

    /**
     * Only delegates to the base class, so the count is the base adapter's.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }


    /**
     * Only delegates; the binding still runs through the base class into convert.
     */
    @Override
    public void onBindViewHolder(VisibilityTarget holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
