/*
 * Evaluation card: shows another user's message with their name and portrait, under a title that
 * depends on the current user's gender. The two option views, tagged "0" and "1", report their
 * index to OnEvaluteItemSelectedListener when clicked.
 */
package com.yy.leopard.business.scenario.holder;

import android.view.View;

import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.scenario.bean.SceneMsgBean;
import com.yy.leopard.databinding.HolderSceneEvaluateBinding;

import java.util.ArrayList;
import java.util.List;

public class SceneEvaluateHolder extends BaseHolder<SceneMsgBean> implements View.OnClickListener {

    HolderSceneEvaluateBinding mBinding;
    private OnEvaluteItemSelectedListener selectedListener;
    private  List<String> evaluteList = new ArrayList<>();


    @Override
    protected View initView() {
        mBinding = (HolderSceneEvaluateBinding) inflate(R.layout.holder_scene_evaluate);
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        // A male user is asked about the woman's choice and a female user about the man's choice.
        String optionTitle = UserUtil.isMan()?"你觉得女生的选择如何？":"你觉得男生的选择如何？";
        mBinding.tvTitle.setText(optionTitle);
        mBinding.tvContent.setText(getData().getContent());
        mBinding.tvName.setText(getData().getSenderName());
        // Placeholder and error avatar are of the opposite gender, matching the sender.
        int resId =UserUtil.isMan()?R.mipmap.icon_woman_default: R.mipmap.icon_man_default;

        ImageLoaderHelper
                .getInstance()
                .loadUrlTransformedWithPlaceholder(getRootView().getContext(), getData().getSenderPortrait(), mBinding.ivPortrait,
                        resId, resId);
        // The layout must contain views tagged "0" and "1". onClick parses these same tags back
        // into the index.
        for (int i = 0; i < 2; i++) {
            mBinding.getRoot().findViewWithTag(i+"").setOnClickListener(this);
        }
    }

    @Override
    public void recycle() {
        mData = null;
        super.recycle();
    }

    @Override
    public void onClick(View v) {
        if (selectedListener!=null){
            // The tag string becomes the answer index, for example "1" gives 1.
            selectedListener.onEvaluteItemSelected(Integer.valueOf(v.getTag().toString()));
        }
    }

    public interface OnEvaluteItemSelectedListener{
        void onEvaluteItemSelected(int answer);
    }

    public  void setSelectedListener(OnEvaluteItemSelectedListener selectedListener){
        this.selectedListener = selectedListener;
    }
}
