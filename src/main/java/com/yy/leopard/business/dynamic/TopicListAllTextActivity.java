/*
 * Shows every topic as a text row and lets the user pick one, which is handed back to the caller
 * as the activity result. openActivity starts it for a result with the current topic and a list of
 * stored tags in the intent extras. initViews reads those extras, collects the tag ids and binds
 * the adapter to topicBeanList. initDataObserver subscribes to the topic response, flags each
 * topic as chosen or hot and appends it to that same list. initEvents calls topicAllModel, which
 * is only assigned in initDataObserver, so that method has to run first.
 */
package com.yy.leopard.business.dynamic;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.business.dynamic.adapter.TopicAllTextAdapter;
import com.yy.leopard.business.dynamic.model.TopicAllModel;
import com.yy.leopard.business.space.bean.TopicBean;
import com.yy.leopard.business.space.response.TopicResponse;
import com.yy.leopard.databinding.ActivityTopicListAllTextBinding;
import com.yy.leopard.widget.ScrollSpeedLinearLayoutManger2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopicListAllTextActivity extends BaseActivity<ActivityTopicListAllTextBinding> implements View.OnClickListener {
    /**
     * Topic marked as chosen when the list loads; may be null, and then no row starts chosen.
     */
    private TopicBean topicBean;
    private List<TopicBean> storeTags;
    /**
     * The adapter holds this same list instance, so rows are added to it in place and then
     * announced with notifyDataSetChanged.
     */
    private List<TopicBean> topicBeanList = new ArrayList<>();
    private List<TopicBean> topicListAll;
    /**
     * Ids taken from storeTags so each topic can be flagged hot with a single contains() lookup.
     */
    private List<Integer> storeTagsId;
    private TopicAllModel topicAllModel;
    private TopicAllTextAdapter topicAllTextAdapter;
    /**
     * Callers compare against REQUEST_CODE in onActivityResult, and RESULT_CODE marks a result
     * that carries a chosen topic.
     */
    public static final int REQUEST_CODE = 1;
    public static final int RESULT_CODE = 2;
    public static void openActivity(Activity activity, TopicBean topicBean, List<TopicBean> storeTags) {
        Intent intent = new Intent(activity, TopicListAllTextActivity.class);
        intent.putExtra("topicBean", topicBean);
        // The cast means the list passed in must be Serializable at runtime; any other type throws
        // ClassCastException here.
        intent.putExtra("storeTags", (Serializable)storeTags);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_topic_list_all_text;
    }

    @Override
    public void initViews() {
        storeTagsId = new ArrayList<>();
        topicBean = (TopicBean) getIntent().getSerializableExtra("topicBean");
        storeTags = (List<TopicBean>) getIntent().getSerializableExtra("storeTags");
        // A null or empty storeTags leaves storeTagsId empty, so no topic is flagged hot.
        if (storeTags!=null&&storeTags.size()>0){
            for (int i = 0; i < storeTags.size(); i++) {
                storeTagsId.add(storeTags.get(i).getTopicId());
            }
        }
        LinearLayoutManager linearLayoutManager = new ScrollSpeedLinearLayoutManger2(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvAllTopicText.setLayoutManager(linearLayoutManager);
        topicAllTextAdapter = new TopicAllTextAdapter(R.layout.item_topic_all_text, topicBeanList);
        mBinding.rvAllTopicText.setAdapter(topicAllTextAdapter);

    }

    @Override
    protected void initDataObserver() {
        topicAllModel = ViewModelHelper.getViewModel(this, TopicAllModel.class);
        topicAllModel.getTopicResponseMediatorLiveData().observe(this, new Observer<TopicResponse>() {
            @Override
            public void onChanged(@Nullable TopicResponse topicResponse) {
                // A null response or an empty topic list leaves the rows unchanged.
                if (topicResponse!=null&&topicResponse.getTopicList().size()>0){
                    topicListAll = topicResponse.getTopicList();
                    for (int i = 0; i < topicListAll.size(); i++) {
                        // Only the topic whose id equals topicBean's id is chosen; for example,
                        // with topicBean id 5, only the row with id 5 is set true and every other
                        // row false.
                        if (topicBean!=null) {
                            if (topicListAll.get(i).getTopicId() == topicBean.getTopicId()) {
                                topicListAll.get(i).setChoose(true);
                            } else {
                                topicListAll.get(i).setChoose(false);
                            }
                        }else {
                            topicListAll.get(i).setChoose(false);
                        }
                        if (storeTags!=null&&storeTags.size()>0){
                            // Hot means the topic's id is one of the stored tag ids.
                            if (storeTagsId.contains(topicListAll.get(i).getTopicId())){
                                topicListAll.get(i).setHot(true);
                            }else {
                                topicListAll.get(i).setHot(false);
                            }
                        }else {
                            topicListAll.get(i).setHot(false);
                        }
                    }
                    // New topics are appended after any rows already in the list; the list is not
                    // replaced.
                    topicBeanList.addAll(topicListAll);
                    topicAllTextAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void initEvents() {
        topicAllModel.getTopic(0);
        mBinding.backView.setOnClickListener(this);
        topicAllTextAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: the tapped row is set chosen and every other row is cleared,
                // before the tapped bean is returned.
                for (int i = 0; i < topicBeanList.size(); i++) {
                    if (position==i){
                        topicBeanList.get(i).setChoose(true);
                    }else {
                        topicBeanList.get(i).setChoose(false);
                    }
                }
                topicAllTextAdapter.notifyDataSetChanged();
                Intent intent = new Intent();
                // The caller reads the picked topic under this key whenever the result code is
                // RESULT_CODE.
                intent.putExtra("choosetopicBeanInText", topicBeanList.get(position));
                TopicListAllTextActivity.this.setResult(RESULT_CODE, intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.backView){
            // Leaving this way never calls setResult, so the caller gets Android's default
            // canceled result and no topic.
            finish();
        }
    }
}
