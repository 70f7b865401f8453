/*
 * Binds each TopicBean to one list row: the topic name is shown between '#' marks, tinted with a
 * colour picked from the row's layout position, and registered for click handling through the
 * adapter.
 */
package com.yy.leopard.business.space.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.VisibilityTarget;
import com.yy.leopard.R;
import com.yy.leopard.business.space.bean.TopicBean;
import com.yy.util.ui.ColorUtil;

import java.util.List;

public class TopicAdapter extends BaseQuickAdapter<TopicBean, VisibilityTarget> {
    public TopicAdapter(int layoutResId, @Nullable List<TopicBean> data) {
        super(layoutResId, data);
    }

    /**
     * Runs for each bound row. Color.parseColor throws IllegalArgumentException when the colour
     * helper returns a string it cannot parse, so that helper must return a form such as
     * "#RRGGBB".
     */
    @Override
    protected void convert(VisibilityTarget helper, TopicBean item) {
        String topicName = item.getName();
        helper.setText(R.id.tv_topic_name, "#" + topicName + "#");
        // text color is picked by the item's position
        String randomColor = ColorUtil.getColorByPosition(helper.getLayoutPosition());
        ((TextView) helper.getView(R.id.tv_topic_name)).setTextColor(Color.parseColor(randomColor));
        helper.addOnClickListener(R.id.tv_topic_name);
    }
}
