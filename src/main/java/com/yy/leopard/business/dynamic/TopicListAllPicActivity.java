/*
 * Lists every topic in a two-column picture grid. initViews binds the adapter to the topics list.
 * initDataObserver creates the view model and copies each delivered topic list into that same
 * list. initEvents asks for page 0 and wires the back button and item taps; a tap opens the
 * topic's details page with the all-topics source.
 */
package com.yy.leopard.business.dynamic;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.business.dynamic.adapter.TopicAllPicAdapter;
import com.yy.leopard.business.dynamic.model.TopicAllModel;
import com.yy.leopard.business.space.bean.TopicBean;
import com.yy.leopard.business.space.response.TopicResponse;
import com.yy.leopard.databinding.ActivityTopicListAllPicBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * All topics as a grid of pictures; a tap opens the topic's page.
 */
public class TopicListAllPicActivity extends BaseActivity<ActivityTopicListAllPicBinding> {

    /**
     * The adapter keeps this very list, so it is refilled in place, never replaced, and then the
     * adapter is told to redraw.
     */
    private final List<TopicBean> topics = new ArrayList<>();
    private TopicAllPicAdapter adapter;
    private TopicAllModel model;

    /**
     * source: where the page is opened from, for the statistics of the topic pages it leads to.
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a Context that is not an Activity.
     */
    public static void openActivity(Context context, int source) {
        Intent intent = new Intent(context, TopicListAllPicActivity.class);
        intent.putExtra("source", source);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_topic_list_all_pic;
    }

    @Override
    public void initViews() {
        adapter = new TopicAllPicAdapter(R.layout.item_topic_all_pic, topics);
        mBinding.rvAllTopicPic.setLayoutManager(new GridLayoutManager(this, 2));
        mBinding.rvAllTopicPic.setAdapter(adapter);
    }

    @Override
    protected void initDataObserver() {
        // initEvents calls model.getTopic, so this must run before it; otherwise model is still
        // null.
        model = ViewModelHelper.getViewModel(this, TopicAllModel.class);
        model.getTopicResponseMediatorLiveData().observe(this, new Observer<TopicResponse>() {
            @Override
            public void onChanged(@Nullable TopicResponse topicResponse) {
                // A null reply, or one without a topic list, leaves the grid as it was.
                if (topicResponse != null && topicResponse.getTopicList() != null) {
                    topics.clear();
                    topics.addAll(topicResponse.getTopicList());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void initEvents() {
        // Only page 0 is requested; no later page is asked for here.
        model.getTopic(0);
        mBinding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list the adapter shows.
                TopicBean topic = topics.get(position);
                // SOURCE_ALLTOPIC_CARD tells the details page it was opened from this grid.
                TopicDetailsActivity.openActivity(TopicListAllPicActivity.this, topic.getTopicId(), topic.getName(),
                        TopicDetailsActivity.SOURCE_ALLTOPIC_CARD);
            }
        });
    }
}
