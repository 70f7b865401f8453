/*
 * Shows the user's list of question-and-answer items together with a stepped progress bar whose
 * reward markers mirror each reward's status. The view model's LiveData drives the screen: each
 * response replaces the list, counts the items with answer status 1, redraws the markers and opens
 * the first claimable reward dialog. Dismissing a reward dialog opens the next claimable reward
 * after it. Tapping an item opens the editor for a result, and an OK result triggers a new
 * request, which comes back through the same observer. When the screen is destroyed, the last
 * reported claimable count is posted on the EventBus.
 */
package com.yy.leopard.business.game.activity;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.game.GirlQuestionAdapter;
import com.yy.leopard.business.game.entity.QaInfo;
import com.yy.leopard.business.game.entity.RewardInfo;
import com.yy.leopard.business.game.event.RefreshTurnOverRedEvent;
import com.yy.leopard.business.game.fragment.PokerRedBagDialog;
import com.yy.leopard.business.game.model.GirlCompleteInfoModel;
import com.yy.leopard.business.game.response.GetAllStatusResponse;
import com.yy.leopard.business.game.response.GetQAInfoResponse;
import com.yy.leopard.business.match.MatchActivity;
import com.yy.leopard.databinding.ActivityGirlCompleteInfoBinding;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GirlCompleteInfoActivity extends BaseActivity<ActivityGirlCompleteInfoBinding> implements View.OnClickListener {
    public static final String QA_INFO = "QA_INFO";
    private GirlQuestionAdapter adapter;
    /**
     * Request code for the editor screen. onActivityResult matches it to show a toast and reload
     * after a successful edit.
     */
    private final int EDITOR_INFO = 100;
    /**
     * Public so that other code can start a screen for result with it. An OK result on this code
     * only triggers a reload.
     */
    public static final int RECEIVE_REWARD_INFO = 101;
    // 这个字段是用来标记红包状态告知游戏界面
    private int rewardAbleCount = -1;
    /**
     * Shared with the adapter and only changed in place (clear, then addAll), so the adapter keeps
     * the same reference and click positions index straight into it.
     */
    private List<QaInfo> mData;
    private GirlCompleteInfoModel model;
    /**
     * Intent extra key. When the extra is absent, initViews falls back to FROM_MAIN.
     */
    private static final String FROM = "FROM";
    public static final int FROM_MAIN = 0;
    public static final int FROM_MATCH = 1;

    /**
     * Sends no FROM extra, so the screen behaves as opened from main and the game button is
     * visible.
     */
    public static void openActivity(Fragment fragment) {
        fragment.startActivity(new Intent(fragment.getActivity(), GirlCompleteInfoActivity.class));
    }

    /**
     * A from value other than the two constants leaves the game button at its layout default.
     */
    public static void openActivity(Context context, int from) {
        Intent intent = new Intent(context, GirlCompleteInfoActivity.class);
        intent.putExtra(FROM, from);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_girl_complete_info;
    }

    @Override
    public void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recycler.setLayoutManager(manager);
        mData = new ArrayList<>();
        adapter = new GirlQuestionAdapter(mData);
        View view = new View(this);
        view.setBackgroundColor(Color.TRANSPARENT);
        // The footer adds 70dp of empty space below the last item. It is added after the data
        // rows, so child-click positions still map directly onto mData.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(70)));
        adapter.addFooterView(view);
        mBinding.recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is handed to the editor by value through the intent, so changes only
                // show up here after the reload in onActivityResult.
                GirlEditInfoActivity.openActivity(GirlCompleteInfoActivity.this, mData.get(position), EDITOR_INFO);
            }
        });
        // The game button's visibility is set once from the launch extra and is not changed later.
        int from = getIntent().getIntExtra(FROM, FROM_MAIN);
        if (from == FROM_MAIN) {
            mBinding.btnGame.setVisibility(View.VISIBLE);
        } else if (from == FROM_MATCH) {
            mBinding.btnGame.setVisibility(View.GONE);
        }
    }

    @Override
    public void initEvents() {
        addClick(this, R.id.navi_left_btn, R.id.btn_game);
    }

    @Override
    protected void initDataObserver() {
        // The model must exist before requestData, and the observer is registered first so the
        // first response is not missed.
        model = ViewModelHelper.getViewModel(this, GirlCompleteInfoModel.class);
        model.getmData().observe(this, new Observer<GetQAInfoResponse>() {
            @Override
            public void onChanged(@Nullable GetQAInfoResponse response) {
                // A null response is ignored, so the list and markers keep their previous state.
                if (response != null) {

                    rewardAbleCount = response.getRewardAbleCount();

                    mData.clear();
                    mData.addAll(response.getQaInfo());
                    adapter.notifyDataSetChanged();

                    setPointProgress(response);

                    // Only the button's look changes: five or more answered items give the enabled
                    // style, and four or fewer give the disabled one. Whether play is allowed is
                    // decided later by the server's playAble value.
                    checkBtn(calculateComplete(response) > 4);
                }
            }
        });
        LoadingDialogUitl.showLoading(null, getSupportFragmentManager(), false);
        model.requestData();
    }

    /**
     * Sets the progress step to the answered count. For each reward it reuses or creates an
     * ImageView at that reward's position, tags the view with the status and picks the icon. It
     * then opens the first reward whose status is 0.
     */
    private void setPointProgress(GetQAInfoResponse response){
        mBinding.pointProgressView.setStep(calculateComplete(response));
        for (final RewardInfo r : response.getRewardInfo()) {
            // Looking the view up lets repeated responses reuse existing markers. The click
            // listener is attached only when a view is created, and it reads the tag at click
            // time, so it follows later status changes.
            View view = mBinding.pointProgressView.findViewByPosition(r.getRewardPosition());
            if (view == null) {
                view = new ImageView(this);
                mBinding.pointProgressView.addRewardView(r.getRewardPosition(), view, UIUtils.dip2px(16), UIUtils.dip2px(20));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tag 0 means claimable and opens the dialog. Tag -1 shows a toast naming
                        // the position as the required count. Tag 1 does nothing.
                        if ((int)view.getTag() == 0){
                            showRedBagDialog(r);
                        }else if ((int)view.getTag() == -1){
                            ToolsUtil.showToast("完善"+r.getRewardPosition()+"项资料后，才可领取该红包哦~");
                        }
                    }
                });
            }

            // The status is stored boxed as the tag and cast back to int in the click listener, so
            // it must be set before any click.
            view.setTag(r.getStatus());
            // 清除动画
            view.clearAnimation();

            // Any status other than -1, 0 or 1 leaves the previous icon in place.
            switch (r.getStatus()) {
                case -1:
                    ((ImageView) view).setImageResource(R.mipmap.icon_poker_red_bag_disable);
                    break;
                case 0:
                    ((ImageView) view).setImageResource(R.mipmap.icon_poker_red_bag);
                    // The marker swings between -30 and +30 degrees around its centre, 300ms each
                    // way, reversing forever until it is cleared on the next refresh.
                    RotateAnimation animation = new RotateAnimation(-30, 30, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(300);
                    animation.setRepeatCount(RotateAnimation.INFINITE);
                    animation.setRepeatMode(RotateAnimation.REVERSE);
                    view.startAnimation(animation);
                    break;
                case 1:
                    ((ImageView) view).setImageResource(R.mipmap.icon_poker_red_bag_opened);
                    break;
            }
        }
        // 找到需要领取的下一个红包并直接弹出
        List<RewardInfo> rewardInfos = response.getRewardInfo();
        // Only the first status-0 reward in list order is opened here. Later claimable rewards are
        // reached through the dialog's dismiss chain.
        for (RewardInfo rewardInfo:rewardInfos){
            if (rewardInfo.getStatus()==0){
                showRedBagDialog(rewardInfo);
                return;
            }
        }
    }

    /**
     * Only the background changes. The button stays clickable either way.
     */
    private void checkBtn(boolean canAccess){
        if(canAccess){
            mBinding.btnGame.setBackgroundResource(R.drawable.selector_all_btn_48dp);
        }else{
            mBinding.btnGame.setBackgroundResource(R.mipmap.btn_bg_disable);
        }
    }

    /**
     * Counts the items with answer status 1. For example, statuses [1, 0, 1, 2, 1] give 3.
     */
    private int calculateComplete(GetQAInfoResponse response){
        int verifiedCount = 0;
        List<QaInfo> qaInfo = response.getQaInfo();
        for (QaInfo info : qaInfo) {
            if (info.getAnsStatus() == 1) {
                verifiedCount++;
            }
        }
        return verifiedCount;
    }

    /**
     * 打开红包
     */
    private void showRedBagDialog(RewardInfo rewardInfo) {
        if (rewardInfo == null) {
            return;
        }
        PokerRedBagDialog dialog = new PokerRedBagDialog();
        dialog.setRewardInfo(rewardInfo);
        dialog.setListener(new PokerRedBagDialog.DismissListener() {
            @Override
            public void onDismiss(int position) {

                // Reads the latest LiveData value rather than the captured list, so a reload made
                // while the dialog was open is reflected here.
                List<RewardInfo> rewardInfos = model.getmData().getValue().getRewardInfo();
                if (rewardInfos == null) {
                    return;
                }

                for (RewardInfo info : rewardInfos) {
                    // Picks the first claimable reward past the dismissed position. For example,
                    // dismissing at 3 with claimable rewards at 1 and 5 opens 5.
                    if (info.getRewardPosition() > position && info.getStatus() == 0) {

                        showRedBagDialog(info);

                        return;
                    }
                }
            }
        });

        dialog.show(getSupportFragmentManager());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results cause no reload.
        if (resultCode == RESULT_OK) {
            if (requestCode == EDITOR_INFO) {
                ToolsUtil.showToast("资料提交成功，请等待审核...");
                model.requestData();
            } else if (requestCode == RECEIVE_REWARD_INFO) {

                model.requestData();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Activity退出时处理者EventBus
     */
    @Override
    protected void onDestroy() {
        // The value -1 means no response has arrived yet. In that case nothing is posted.
        if (rewardAbleCount != -1) {
            EventBus.getDefault().post(new RefreshTurnOverRedEvent(rewardAbleCount));
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_game:
                // Each click observes a new LiveData from requestAllStatus. A playAble of 0 opens
                // the match screen, and any other value shows a toast.
                model.requestAllStatus().observe(this, new Observer<GetAllStatusResponse>() {
                    @Override
                    public void onChanged(@Nullable GetAllStatusResponse response) {
                        if (response != null) {
                            if (response.getPlayAble() == 0) {
                                // 进入游戏
                                MatchActivity.startActivity(GirlCompleteInfoActivity.this, response);
                            } else {
                                ToolsUtil.showToast("完善5项资料后，才可以参加翻牌子哦~");
                            }
                        }
                    }
                });
                break;
            case R.id.navi_left_btn:
                // Finishing triggers onDestroy, which posts the claimable count.
                finish();
                break;
            default:
                break;
        }
    }
}
