/*
 * Shows the user's interest tags in a flow layout and lets them choose which ones are displayed.
 * The tag list response fills myTags and preselects each tag whose isShow is true, remembering
 * those positions in selectSet as the starting selection. The select listener enables saving only
 * when the current selection is non-empty and differs from selectSet. submitTag sends the chosen
 * tag ids, and the save response maps the stored positions in selectList back to MyTags and
 * returns them, with the completion percent, under result code 6. initEvents calls
 * tagModel.myTags(), so it relies on initDataObserver having assigned tagModel first.
 */
package com.yy.leopard.business.setting;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.setting.bean.MyTags;
import com.yy.leopard.business.setting.model.SettingTagModel;
import com.yy.leopard.business.setting.response.SettingHelpResponse;
import com.yy.leopard.business.setting.response.SettingTagResponse;
import com.yy.leopard.databinding.ActivitySettingTagBinding;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;
import com.yy.leopard.widget.flowlayout.FlowLayout;
import com.yy.leopard.widget.flowlayout.TagAdapter;
import com.yy.leopard.widget.flowlayout.TagFlowLayout;
import com.flyup.common.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SettingTagActivity extends BaseActivity<ActivitySettingTagBinding> implements View.OnClickListener {

    private SettingTagModel tagModel;
    private List<MyTags> myTags;
    /**
     * Renders the same list object as myTags, so refilling myTags and calling notifyDataChanged
     * redraws the tags.
     */
    private TagAdapter tagAdapter;
    private LayoutInflater mInflater;
    /**
     * Set by the select listener; onClick only calls submitTag when it is 1.
     */
    private int selectType = 0;//0不可提交 1可提交
    /**
     * Positions chosen at the moment of saving. It is kept as a field because the save response
     * observer reads it later to look up the matching MyTags.
     */
    private ArrayList<Integer> selectList;

    /**
     * Positions shown before any change. It is rebuilt on each tag list response and serves as the
     * baseline the select listener compares against.
     */
    private Set<Integer> selectSet;


    @Override
    public int getContentViewId() {
        return R.layout.activity_setting_tag;
    }

    @Override
    public void initViews() {
        selectType = 0;
        mBinding.tvSave.setTextColor(getResources().getColor(R.color.color_C2C4CB));
        myTags = new ArrayList<>();
        mInflater = LayoutInflater.from(this);
        tagAdapter = new TagAdapter<MyTags>(myTags) {
            @Override
            public View getView(FlowLayout parent, int position, MyTags myTags) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv_tag_edit, mBinding.flowLayout, false);
                tv.setText(myTags.getTagName());

                // The background follows the checked state: a solid colour when checked, white
                // with a 1 dp grey border otherwise. The empty state array is added after the
                // checked one because StateListDrawable uses the first entry that matches.
                StateListDrawable stateDrawable = new StateListDrawable();
                GradientDrawable normalDrawable = new GradientDrawable();
                normalDrawable.setColor(Color.parseColor("#ffffff"));//设置背景颜色
                normalDrawable.setShape(GradientDrawable.RECTANGLE);//设置形状为圆角矩形
                normalDrawable.setCornerRadius(UIUtils.dip2px(5));//圆角角度


                normalDrawable.setStroke(UIUtils.dip2px(1), Color.parseColor("#C2C4CB"));//设置叫边宽度与颜色

                GradientDrawable selectedDrawable = new GradientDrawable();
                selectedDrawable.setShape(GradientDrawable.RECTANGLE);

                selectedDrawable.setCornerRadius(UIUtils.dip2px(5));

                selectedDrawable.setColor(Color.parseColor("#F2C370"));
                stateDrawable.addState(new int[]{android.R.attr.state_checked}, selectedDrawable);
                stateDrawable.addState(new int[]{}, normalDrawable);
                tv.setBackgroundDrawable(stateDrawable);


                // Text colour follows the same rule, white when checked and dark otherwise.
                // ColorStateList also takes the first matching state, so the empty state comes
                // last.
                int[] colors = new int[]{Color.parseColor("#ffffff"), Color.parseColor("#262B3D")};
                int[][] states = new int[2][];
                states[0] = new int[]{android.R.attr.state_checked};
                states[1] = new int[]{};
                ColorStateList colorList = new ColorStateList(states, colors);
                tv.setTextColor(colorList);
                return tv;
            }
        };
        mBinding.flowLayout.setAdapter(tagAdapter);

        mBinding.flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return false;
            }
        });
        mBinding.flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                Log.e("TAG", "selectPosSet:" + selectPosSet.toString());
                // A selection equal to the starting one, or an empty one, leaves nothing to save.
                // For example, with a starting set {0,2}, choosing {0,2} again disables save,
                // while {0} enables it.
                if (CollectionUtils.isEqual(selectPosSet, selectSet) || selectPosSet.size() == 0) {
                    mBinding.tvSave.setTextColor(getResources().getColor(R.color.color_C2C4CB));
                    selectType = 0;
                } else {
                    mBinding.tvSave.setTextColor(getResources().getColor(R.color.color_6638C2));
                    selectType = 1;
                }
            }
        });
    }

    @Override
    protected void initDataObserver() {
        tagModel = ViewModelHelper.getViewModel(this, SettingTagModel.class);
        LoadingDialogUitl.showLoading("", getSupportFragmentManager(), true);
        tagModel.getSettingTagLiveData().observe(this, new Observer<SettingTagResponse>() {
            @Override
            public void onChanged(@Nullable SettingTagResponse settingTagResponse) {
                // A fresh set for each response, so positions from an earlier list do not carry
                // over.
                selectSet = new HashSet<>();
                myTags.clear();
                // Replaces the contents in place rather than the list object, because the adapter
                // holds this same list.
                myTags.addAll(settingTagResponse.getMyTags());
                for (int i = 0; i < myTags.size(); i++) {
                    if (myTags.get(i).isShow()) {
                        selectSet.add(i);
                    }
                }
                // Preselects the tags already marked as shown, so the user starts from the current
                // profile.
                tagAdapter.setSelectedList(selectSet);
                tagAdapter.notifyDataChanged();
                // Closes the loading dialog opened when observing began.
                LoadingDialogUitl.dismissLoading();
            }
        });
        tagModel.getBaseLiveData().observe(this, new Observer<SettingHelpResponse>() {
            @Override
            public void onChanged(@Nullable SettingHelpResponse settingHelpResponse) {
                // Closes the loading dialog opened by submitTag, whatever the outcome.
                LoadingDialogUitl.dismissLoading();
                if (settingHelpResponse.getStatus() == 0) {
                    ArrayList<MyTags> tagTmpList = new ArrayList<>();
                    // Positions in selectList index into myTags, so this relies on the list not
                    // having been reloaded since submitTag ran.
                    for (int i = 0; selectList != null && i < selectList.size(); i++) {
                        tagTmpList.add(myTags.get(selectList.get(i)));
                    }
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("tags", tagTmpList);
                    bundle.putInt("completePercent", settingHelpResponse.getCompletePercent());
                    intent.putExtras(bundle);
                    setResult(6, intent);
                    finish();
                } else {
                    ToolsUtil.showToast("保存失败，请重试");
                }
            }
        });
    }

    @Override
    public void initEvents() {
        addClick(this, R.id.navi_left_btn, R.id.navigation_bar_save);
        tagModel.myTags();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;

            case R.id.navigation_bar_save:
                // With selectType 0 the selection is empty or unchanged, so only a prompt is
                // shown.
                if (selectType == 0) {
                    ToolsUtil.showToast("请选择展示的兴趣爱好");
                } else if (selectType == 1) {
                    submitTag();
                }
                break;
        }
    }

    private void submitTag() {
        StringBuffer sb = new StringBuffer("");
        mBinding.flowLayout.getSelectedList();
        // Copies the layout's selection as it is now, so the response observer maps back exactly
        // what was sent.
        selectList = new ArrayList<Integer>(mBinding.flowLayout.getSelectedList());
        if (selectList.size() > 0) {
            // Joins the tag ids with commas and no trailing comma, in the order of selectList;
            // e.g. positions whose tags have ids 5 and 9 give "5,9".
            for (int i = 0; i < selectList.size(); i++) {
                if (i == selectList.size() - 1) {
                    sb.append(myTags.get(selectList.get(i)).getTagId());
                } else {
                    sb.append(myTags.get(selectList.get(i)).getTagId() + ",");
                }
            }
            // The base response observer dismisses this dialog on both success and failure.
            LoadingDialogUitl.showLoading("", getSupportFragmentManager(), true);
            tagModel.setShowTags(sb.toString());
        } else {
            ToolsUtil.showToast("请选择标签");
        }
    }

    public static void openActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SettingTagActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
