/*
 * Binds each TopicBean into a text-only topic row. The chosen flag sets the check icon and the
 * name color, and the hot flag sets the fire icon.
 */
package com.yy.leopard.business.dynamic.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.VisibilityTarget;
import com.yy.leopard.R;
import com.yy.leopard.business.space.bean.TopicBean;

import java.util.List;

public class TopicAllTextAdapter extends BaseQuickAdapter<TopicBean, VisibilityTarget> {
    @Override
    protected void convert(VisibilityTarget helper, TopicBean item) {
        TextView tv_topicname = helper.getView(R.id.tv_topic_text_topicname);
        // Both branches set the icon and the color because rows are recycled. Without the else
        // branch, a row reused from a chosen item would keep its check icon and color.
        if(item.isChoose()){
            helper.getView(R.id.iv_topic_text_choose).setVisibility(View.VISIBLE);
            tv_topicname.setTextColor(Color.parseColor("#865EEC"));
        }else {
            helper.getView(R.id.iv_topic_text_choose).setVisibility(View.GONE);
            tv_topicname.setTextColor(Color.parseColor("#262B3D"));
        }
        // INVISIBLE keeps the fire icon's space in the layout, so views around it do not shift
        // whether or not the topic is hot.
        if(item.isHot()){
            helper.getView(R.id.iv_topic_text_fire).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.iv_topic_text_fire).setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.tv_topic_text_topicname,"#"+item.getName()+"#");
    }

    public TopicAllTextAdapter(int layoutResId, @Nullable List<TopicBean> data) {
        super(layoutResId, data);
    }
}
