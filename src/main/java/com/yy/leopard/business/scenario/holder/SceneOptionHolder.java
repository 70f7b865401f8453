/*
 * Answer choices for one scene. The scene is found by the index given to the constructor in the
 * data's five-minute scene list. Inviter and invitee each get their own answer string, which
 * StringUtil.splitToList turns into a list. Option i fills the row tagged with i, and clicking a
 * row reports i to OnOptionItemSelectedListener.
 */
package com.yy.leopard.business.scenario.holder;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.scenario.bean.LoveSceneBean;
import com.yy.leopard.business.scenario.bean.ScenarioParcelableBean;
import com.yy.leopard.databinding.HolderSceneOptionsBinding;
import com.yy.util.common.StringUtil;

import java.util.List;

public class SceneOptionHolder extends BaseHolder<ScenarioParcelableBean> implements View.OnClickListener {


    HolderSceneOptionsBinding mBinding;
    private OnOptionItemSelectedListener selectedListener;

    /**
     * Index into getFiveMinLoveSceneList(), fixed for the life of this holder.
     */
    private int scenePostion;


    public SceneOptionHolder(int scenePostion) {
        this.scenePostion = scenePostion;
    }

    @Override
    protected View initView() {
        mBinding = (HolderSceneOptionsBinding) inflate(R.layout.holder_scene_options);
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        boolean isInviter = getData().isInviter();
        // scenePostion must be a valid index into that list.
        LoveSceneBean loveSceneBean = getData().getLoveScenarioBean().getFiveMinLoveSceneList().get(scenePostion);

        // The number of options decides how many rows are shown. The layout needs a row tagged
        // "0", "1" and so on for each of them, and rows past the end keep their layout state.
        List<String> optionList = StringUtil.splitToList(isInviter ? loveSceneBean.getInviterAnswr() : loveSceneBean.getInviteeAnswr());
        for (int i = 0; i < optionList.size(); i++) {
            LinearLayout mLayout = (LinearLayout) mBinding.llOptions.findViewWithTag(i + "");
            mLayout.setVisibility(View.VISIBLE);
            // For the invitee, each row also shows its first child and centres its content
            // vertically.
            if (!isInviter){
                mLayout.getChildAt(0).setVisibility(View.VISIBLE);
                mLayout.setGravity(Gravity.CENTER_VERTICAL);
            }
            ((TextView) mLayout.getChildAt(1)).setText(optionList.get(i));
            mLayout.setOnClickListener(this);
        }
    }

    @Override
    public void recycle() {
        mData = null;
        super.recycle();
    }

    @Override
    public void onClick(View v) {
        if (selectedListener != null) {
            // The parsed tag is the same index i used into optionList in refreshView.
            selectedListener.onOptionItemSelected(Integer.valueOf(v.getTag().toString()));
        }
    }

    public OnOptionItemSelectedListener getSelectedListener() {
        return selectedListener;
    }

    public void setSelectedListener(OnOptionItemSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public interface OnOptionItemSelectedListener {
        void onOptionItemSelected(int answer);
    }
}
