/*
 * Shows the current user's head icon and the reward amount and name from the RewardInfo extra.
 * Whether the user confirms or presses back, the screen returns RESULT_OK to its caller.
 */
package com.yy.leopard.business.game.activity;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;

import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.game.entity.RewardInfo;
import com.yy.leopard.databinding.ActivityReceivedRedBagBinding;

public class ReceivedRedBagActivity extends BaseActivity<ActivityReceivedRedBagBinding> {
    public static final String REWARD_INFO = "REWARD_INFO";

    /**
     * The reward is passed as a Serializable extra, and the caller receives RESULT_OK on
     * requestCode.
     */
    public static void openActivity(FragmentActivity activity, RewardInfo rewardInfo, int requestCode) {
        Intent intent = new Intent(activity, ReceivedRedBagActivity.class);
        intent.putExtra(REWARD_INFO, rewardInfo);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_received_red_bag;
    }

    @Override
    public void initViews() {
        // The extra must be present, because its getters are called below without a check.
        RewardInfo rewardInfo = (RewardInfo) getIntent().getSerializableExtra(REWARD_INFO);
        ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(ReceivedRedBagActivity.this, UserUtil.getUserHeadIcon(), mBinding.ivHeadIcon, 0, 0);

        // Shows the number and the name separated by a space, so 5 and a name N become "5 N".
        mBinding.tvRewardInfo.setText(rewardInfo.getRewardNum()+" "+rewardInfo.getRewardName());
    }

    @Override
    public void initEvents() {
        mBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    /**
     * The result is set before finish so the caller sees RESULT_OK. GirlCompleteInfoActivity
     * reloads on RECEIVE_REWARD_INFO with that result.
     */
    private void back() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After back() sets the result, the back key is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
        }
        return super.onKeyDown(keyCode, event);
    }
}
