/*
 * Lets the user pick which of their interest tags to show, then saves that choice.
 * initDataObserver must run before initEvents, because initEvents calls userInterests() on the
 * model that initDataObserver creates. The load observer fills myTags and preselects the tags
 * whose isShow is true. Each selection change is compared with that loaded set to decide whether
 * save is allowed. submitTag sends the chosen tag ids, and the save observer returns the chosen
 * tags plus completePercent to the caller. myTags, selectSet and selectList are shared by these
 * callbacks; selectList is set in submitTag before the save response is read.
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
import com.yy.leopard.business.setting.model.SettingInterestModel;
import com.yy.leopard.business.setting.response.SettingHelpResponse;
import com.yy.leopard.business.setting.response.SettingInterestResponse;
import com.yy.leopard.databinding.ActivitySettingInterestBinding;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;
import com.yy.leopard.widget.flowlayout.FlowLayout;
import com.yy.leopard.widget.flowlayout.TagAdapter;
import com.yy.leopard.widget.flowlayout.TagFlowLayout;
import com.yy.util.common.NumberUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SettingInterestActivity extends BaseActivity<ActivitySettingInterestBinding> implements View.OnClickListener {
    /**
     * Built once in initViews over the myTags list; it keeps reading that same list object.
     */
    private TagAdapter tagAdapter;
    /**
     * 0 means save only shows a toast; 1 means the current selection is non-empty and differs from
     * the loaded one, so save submits.
     */
    private int selectType;
    private SettingInterestModel settingInterestModel;
    private List<MyTags> myTags;
    private LayoutInflater mInflater;
    /**
     * Positions preselected at load time (tags with isShow true), used as the baseline that
     * enables or disables save.
     */
    private Set<Integer> selectSet;
    /**
     * Snapshot of selected positions taken in submitTag; the save observer maps it back into
     * myTags to build the result.
     */
    private ArrayList<Integer> selectList;

    @Override
    protected void initDataObserver() {
        settingInterestModel = ViewModelHelper.getViewModel(this, SettingInterestModel.class);
        settingInterestModel.getInterestResponseMutableLiveData().observe(this, new Observer<SettingInterestResponse>() {
            @Override
            public void onChanged(@Nullable SettingInterestResponse settingInterestResponse) {
                // A fresh set on each load replaces the previous baseline.
                selectSet = new HashSet<>();
                // The list is cleared and refilled in place because the adapter holds this same
                // list object; assigning a new list would leave the adapter showing stale data.
                myTags.clear();
                myTags.addAll(settingInterestResponse.getMyInterests());
                // Example: isShow flags [true, false, true] give selectSet {0, 2}, so tags 0 and 2
                // appear checked.
                for (int i = 0; i < myTags.size(); i++) {
                    if (myTags.get(i).isShow()) {
                        selectSet.add(i);
                    }
                }
                // setSelectedList marks the baseline as checked, and notifyDataChanged rebuilds
                // the tag views from the refilled list.
                tagAdapter.setSelectedList(selectSet);
                tagAdapter.notifyDataChanged();
                LoadingDialogUitl.dismissLoading();
            }
        });
        settingInterestModel.getBaseLiveData().observe(this, new Observer<SettingHelpResponse>() {
            @Override
            public void onChanged(@Nullable SettingHelpResponse settingHelpResponse) {
                // Only status 0 returns a result and closes the screen. Any other status shows a
                // toast.
                LoadingDialogUitl.dismissLoading();
                if (settingHelpResponse.getStatus() == 0) {
                    ArrayList<MyTags> tags = new ArrayList<>();
                    // Indices in selectList point into myTags as it was at submit time, so the
                    // returned tags follow the order of selectList.
                    for (int i = 0; i < selectList.size(); i++) {
                        tags.add(myTags.get(selectList.get(i)));
                    }
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("tags", tags);
                    bundle.putInt("completePercent", settingHelpResponse.getCompletePercent());
                    intent.putExtras(bundle);
                    // Result code 10 carries "tags" (the selected MyTags) and "completePercent"
                    // from the response.
                    setResult(10, intent);
                    finish();
                } else {
                    ToolsUtil.showToast("保存失败，请重试");
                }
            }
        });
    }

    @Override
    public void initViews() {
        // Save starts disabled and greyed until the selection differs from the loaded one.
        selectType = 0;
        mBinding.saveText.setTextColor(getResources().getColor(R.color.color_C2C4CB));
        myTags = new ArrayList<>();
        mInflater = LayoutInflater.from(this);
        tagAdapter = new TagAdapter<MyTags>(myTags) {
            @Override
            public View getView(FlowLayout parent, int position, MyTags myTags) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv_tag_edit, mBinding.flowLayout, false);
                tv.setText(myTags.getTagName());
                // StateListDrawable uses the first entry that matches, so the checked state must
                // be added before the empty catch-all state; in the other order every tag would
                // look unchecked.
                StateListDrawable stateListDrawable = new StateListDrawable();
                GradientDrawable normalGd = new GradientDrawable();
                normalGd.setColor(Color.parseColor("#ffffff"));
                normalGd.setShape(GradientDrawable.RECTANGLE);
                normalGd.setCornerRadius(UIUtils.dip2px(5));
                normalGd.setStroke(UIUtils.dip2px(1), Color.parseColor("#C2C4CB"));

                GradientDrawable checkedGd = new GradientDrawable();
                checkedGd.setShape(GradientDrawable.RECTANGLE);
                checkedGd.setCornerRadius(UIUtils.dip2px(5));
                checkedGd.setColor(Color.parseColor("#F2938F"));
                stateListDrawable.addState(new int[]{android.R.attr.state_checked}, checkedGd);
                stateListDrawable.addState(new int[]{}, normalGd);
                tv.setBackgroundDrawable(stateListDrawable);
                // Same first-match rule: white text when checked, dark text otherwise.
                int[][] states = new int[][]{{android.R.attr.state_checked}, {}};
                int[] colors = new int[]{Color.parseColor("#ffffff"), Color.parseColor("#262B3D")};
                ColorStateList stateList = new ColorStateList(states, colors);
                tv.setTextColor(stateList);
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
                Log.e("TAG","selectPosSet:"+selectPosSet.toString());
                Log.e("TAG","selectSet:"+selectSet.toString());
                Log.e("TAG"," NumberUtils.isSetEqual(selectPosSet,selectSet):"+NumberUtils.isSetEqual(selectPosSet,selectSet));
                // Example: baseline {0, 2}; deselecting 2 gives {0}, which differs and is
                // non-empty, so selectType becomes 1. Deselecting everything gives an empty set,
                // which resets selectType to 0 even though it differs.
                if(!NumberUtils.isSetEqual(selectPosSet,selectSet)&&selectPosSet.size()!=0){
                    mBinding.saveText.setTextColor(getResources().getColor(R.color.color_6638C2));
                    selectType = 1;
                } else {
                    mBinding.saveText.setTextColor(getResources().getColor(R.color.color_C2C4CB));
                    selectType = 0;

                }
            }
        });
    }


    @Override
    public void initEvents() {
        // Back and save clicks both go to onClick below.
        addClick(this, R.id.navi_left_btn, R.id.navigation_bar_save);
        // Starts the load; its result arrives in the first observer set up in initDataObserver.
        settingInterestModel.userInterests();
    }

    /**
     * Joins the tag ids of the selected positions with commas and sends them. The loading dialog
     * shown here is dismissed by the save observer.
     */
    private void submitTag() {
        StringBuffer tagIds = new StringBuffer("");
        mBinding.flowLayout.getSelectedList();
        // Copies the selected positions so the save observer reads the same list that was
        // submitted.
        selectList = new ArrayList<>(mBinding.flowLayout.getSelectedList());
        if (selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                // The comma is skipped after the last id. Example: positions [0, 2] with tag ids 5
                // and 9 give "5,9".
                if (i == selectList.size() - 1) {
                    tagIds.append(myTags.get(selectList.get(i)).getTagId());
                } else {
                    tagIds.append(myTags.get(selectList.get(i)).getTagId() + ",");
                }
            }
            LoadingDialogUitl.showLoading("", getSupportFragmentManager(), true);
            settingInterestModel.updateInterestTags(tagIds.toString());

        } else {
            // With nothing selected no request is sent, only a toast.
            ToolsUtil.showToast("请选择展示的兴趣爱好");
        }

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting_interest;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
            case R.id.navigation_bar_save:
                // Submits only when selectType is 1; at 0 it shows the same toast as an empty
                // submit.
                if (selectType == 0) {
                    ToolsUtil.showToast("请选择展示的兴趣爱好");
                } else if (selectType == 1) {
                    submitTag();
                }
                break;
        }

    }

    /**
     * The caller gets result code 10 from the save observer when the save succeeds.
     */
    public static void openActivity(Activity activity, int requstCode) {
        Intent intent = new Intent(activity, SettingInterestActivity.class);
        activity.startActivityForResult(intent, requstCode);
    }
}
