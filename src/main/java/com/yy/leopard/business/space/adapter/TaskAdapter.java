/*
 * Renders task rows with a title, a description, a reward line, a colored progress fraction while
 * the task is unfinished, and an action button styled by task status. The button's listener reads
 * the item when tapped. For a pending task it opens the screen that matches businessType and
 * reports the click through UmsAgentApiManager. For a claimable reward it passes the task record
 * id to the GetGiftListener and switches the button to its completed look on the spot.
 * setGetGiftListener must be called before a claim can be tapped.
 */
package com.yy.leopard.business.space.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.Button;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.VisibilityTarget;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.business.dynamic.PublishDynamicActivity;
import com.yy.leopard.business.scenario.activity.ScenarioMatchActivity;
import com.yy.leopard.business.setting.SettingUserInfoActivity;
import com.yy.leopard.business.space.bean.TaskListBean;
import com.yy.leopard.business.space.inter.GetGiftListener;

import java.util.List;

public class TaskAdapter extends BaseQuickAdapter<TaskListBean.TaskBean, VisibilityTarget> {

    /**
     * This is set by the host through setGetGiftListener and invoked only from a GET_GIFT tap.
     */
    private GetGiftListener getGiftListener;


    public TaskAdapter(int layoutResId, @Nullable List<TaskListBean.TaskBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(VisibilityTarget helper, TaskListBean.TaskBean item) {

        helper.setText(R.id.task_name_tv, item.getTitle());
        helper.setText(R.id.task_describe_tv, item.getContent());
        // The reward count and the product name are joined with no separator between them.
        helper.setText(R.id.integral_number_tv, item.getRedPacketCount() + item.getProductName());

        // When complete equals total, the progress text is hidden. Otherwise complete 1 and total
        // 3 give "(1/3)" with the 1 in a highlight color, built with font tags that Html.fromHtml
        // renders.
        if (item.getComplete() == item.getTotal()) {
            helper.getView(R.id.the_progress_tv).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.the_progress_tv).setVisibility(View.VISIBLE);
            String complete = "<font color='#FF3333'>" + item.getComplete() + "</font>";
            String percentage = ("<font color='#262B3D'>(</font>"
                    + complete + "<font color='#262B3D'>/" + item.getTotal() + ")</font>");
            helper.setText(R.id.the_progress_tv, Html.fromHtml(percentage));
        }

        Button taskBtn = (Button) helper.getView(R.id.task_btn);
        // The label comes from the item's status description, and the status only picks the
        // background and text color. An unknown status keeps the styling from the recycled button.
        taskBtn.setText(item.getTaskStatusDesc());
        switch (item.getTaskStatus()) {
            case ButtonShowType.PENDING:
                taskBtn.setBackgroundResource(R.drawable.shape_bg_btn_go_complete);
                taskBtn.setTextColor(Color.parseColor("#865EEC"));
                break;
            case ButtonShowType.GET_GIFT:
                taskBtn.setBackgroundResource(R.mipmap.btn_already_complete);
                taskBtn.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case ButtonShowType.COMPLETED:
                taskBtn.setBackgroundResource(R.drawable.shape_bg_btn_get_reward);
                taskBtn.setTextColor(Color.parseColor("#C2C4CB"));
                break;
            default:
                break;
        }

        // Android keeps one click listener per view, so setting a new one on every bind makes a
        // recycled button act on its current item.
        taskBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.getTaskStatus()) {
                    case ButtonShowType.PENDING:
                        // Only business types 0, 1 and 2 open a screen and report the click, and
                        // any other value does nothing. mContext is cast to Activity, so the
                        // adapter must be created with an Activity context.
                        switch (item.getBusinessType()) {
                            case ButtonClickType.PERFECT_INFORMATION:
                                SettingUserInfoActivity.openActivity((Activity) mContext, SettingUserInfoActivity.SOURCE_TASK);
                                UmsAgentApiManager.reportTaskClick(item.getTaskId());
                                break;
                            case ButtonClickType.WITH_DYNAMIC:
                                //动态
                                PublishDynamicActivity.openActivity((Activity) mContext, null
                                        , "", "", PublishDynamicActivity.SOURCE_PUBLISHDYNAMIC_TASK, false, "", "");
                                UmsAgentApiManager.reportTaskClick(item.getTaskId());
                                break;
                            case ButtonClickType.ONE_VS_ONE:
                                //情景签项
                                ScenarioMatchActivity.openActivity((Activity) mContext, 0, "", "", false);
                                UmsAgentApiManager.reportTaskClick(item.getTaskId());
                                break;
                        }
                        break;
                    // The listener gets the user task record id, not the task id, and is called
                    // before the button changes.
                    case ButtonShowType.GET_GIFT:
                        //领取奖励
                        getGiftListener.setGetGiftListenerOnClick(item.getUserTaskRecordId());

                        // The restyle matches the COMPLETED case above. The item itself is not
                        // changed, so the next bind styles the button again from getTaskStatus.
                        taskBtn.setBackgroundResource(R.drawable.shape_bg_btn_get_reward);
                        taskBtn.setTextColor(Color.parseColor("#C2C4CB"));
                        taskBtn.setText("已完成");
                        taskBtn.setClickable(false);
                        break;
                }
            }
        });
    }

    public void setGetGiftListener(GetGiftListener getGiftListener) {
        this.getGiftListener = getGiftListener;
    }

    /**
     * These are the codes matched against getBusinessType in the pending-task click branch.
     */
    private class ButtonClickType {
        private static final int PERFECT_INFORMATION = 0; //完善信息
        private static final int WITH_DYNAMIC = 1; //动态
        private static final int ONE_VS_ONE = 2; //情景签项
    }

    /**
     * These are the codes of getTaskStatus, which select both the button's styling and what a tap
     * on it does.
     */
    private class ButtonShowType {
        private static final int PENDING = 0;//待完成
        private static final int GET_GIFT = 1; //领取礼物
        private static final int COMPLETED = 2; //已完成
    }
}
