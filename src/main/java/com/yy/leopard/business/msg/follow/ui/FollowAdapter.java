package com.yy.leopard.business.msg.follow.ui;

import android.view.View;
import android.widget.ImageView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.VisibilityTarget;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.msg.follow.bean.FollowBean;

public class FollowAdapter extends BaseQuickAdapter<FollowBean, VisibilityTarget> {

    private OnFollowListener mListener;

    public FollowAdapter() {
        super(R.layout.holder_follow);
    }

    @Override
    protected void convert(VisibilityTarget helper, final FollowBean item) {
        helper.setText(R.id.tv_nick_name, item.getNickName());
        helper.setText(R.id.tv_age, item.getAge() + "岁  " + item.getConstellation() + "座");
        ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(UIUtils.getContext(), item.getUserIcon(), (ImageView) helper.getView(R.id.iv_portrait), defaultIcon(item.getSex()), defaultIcon(item.getSex()));
        switch (item.getRelationType()) {
            case FollowBean.NONE:
                helper.setImageResource(R.id.iv_follow, R.mipmap.icon_follow);
                break;
            case FollowBean.FOLLOWME:
                helper.setImageResource(R.id.iv_follow, R.mipmap.icon_follow);
                break;
            case FollowBean.FOLLOWED:
                helper.setImageResource(R.id.iv_follow, R.mipmap.icon_followed);
                break;
            case FollowBean.EACH:
                helper.setImageResource(R.id.iv_follow, R.mipmap.icon_follow_each);
                break;
            default:
        }

        if (item.getHasRead() == 1) {
            helper.setVisible(R.id.iv_read, false);
        } else {
            helper.setVisible(R.id.iv_read, true);
        }

        helper.getView(R.id.iv_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onClickFollow(item);
                }
            }
        });

        helper.getView(R.id.iv_portrait).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onClickHead(item);
                }
            }
        });
    }

    private int defaultIcon(int sex) {
        return sex == 0 ? R.mipmap.icon_man_default : R.mipmap.icon_woman_default;
    }

    public void setmListener(OnFollowListener mListener) {
        this.mListener = mListener;
    }

    public interface OnFollowListener {
        void onClickFollow(FollowBean data);

        void onClickHead(FollowBean data);
    }

}
