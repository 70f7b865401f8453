/*
 * Shows a full-screen, dimmed red-bag dialog with the reward text and lets the user claim it.
 * Tapping the open image spins it on the Y axis while a claim request runs. The request callback
 * stores the reply and raises isReceived, the animator's repeat hook cancels the spin once that
 * flag is up, and the end hook decides the outcome from the stored reply. A successful claim opens
 * the received-red-bag screen and closes the dialog without notifying the dismiss listener, while
 * any other close reports the reward position. setRewardInfo must be called before the view is
 * created, because initView reads it without a null check.
 */
package com.yy.leopard.business.game.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.game.activity.ReceivedRedBagActivity;
import com.yy.leopard.business.game.entity.RewardInfo;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;

import java.util.HashMap;

public class PokerRedBagDialog extends BaseDialogFragment implements View.OnClickListener {
    private ImageView ivOpen;
    /**
     * Cleared only after a successful claim, so onDismiss skips the listener callback for a bag
     * that was already opened.
     */
    private boolean isNotify = true;
    private RewardInfo rewardInfo;
    /**
     * Last claim reply, shared between the request callback and the animator listener; null means
     * no success reply has arrived for the current tap.
     */
    private BaseResponse response;
    private DismissListener listener;
    /**
     * Raised by either request callback and checked at every animation repeat to stop the spin.
     */
    private boolean isReceived = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_poker_red_bag, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The window fills the screen with a transparent background so only the layout's own art
        // shows; the dimming behind it is set in onStart.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initView(view);
        return view;
    }

    private void initView(View view) {
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(rewardInfo.getRewardContent());
        ivOpen = view.findViewById(R.id.iv_open);
        ivOpen.setOnClickListener(this);
        view.findViewById(R.id.close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.iv_open:
                getReward();
                break;
        }
    }

    private void getReward() {
        if (rewardInfo == null) {
            return;
        }
        // Both shared results are reset on each tap so an earlier reply cannot decide this one;
        // the button stays disabled until onAnimationEnd re-enables it, which blocks a second
        // request while one is in flight.
        isReceived = false;
        response = null;
        ivOpen.setEnabled(false);
        ObjectAnimator animator = ObjectAnimator.ofFloat(ivOpen, "rotationY", 0, 360).setDuration(600);
        //动画最多重复50次
        animator.setRepeatMode(ValueAnimator.RESTART);
        // At 600 ms per turn, 50 repeats give at most 51 turns, about 30.6 s, which bounds the
        // wait for a reply; if none arrives the spin ends by itself and falls into the failure
        // toast.
        animator.setRepeatCount(50);
        animator.addListener(new AnimatorListenerAdapter() {
            // Runs both when the spin ends by itself and after cancel(), which the animator
            // follows with an end event; status 0 is the only success case.
            @Override
            public void onAnimationEnd(Animator animation) {
                if (response != null) {
                    if (response.getStatus() == 0) {
                        ReceivedRedBagActivity.openActivity(getActivity(), rewardInfo,101);
                        isNotify = false;
                        dismiss();
                    } else {
                        if (!TextUtils.isEmpty(response.getToastMsg())) {
                            ToolsUtil.showToast(response.getToastMsg());
                        } else {
                            ToolsUtil.showToast("\u7ea2\u5305\u9886\u53d6\u5931\u8d25");
                        }
                    }
                } else {
                    ToolsUtil.showToast("\u7ea2\u5305\u9886\u53d6\u5931\u8d25");
                }
                // cancel() can stop the image mid-turn, so its angle is reset here; re-enabling it
                // lets the user retry after a failure.
                ivOpen.setRotationY(0);
                ivOpen.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                //停止动画
                if (isReceived) {
                    // The reply is only looked at on a repeat boundary, so even an instant answer
                    // shows at least one full 600 ms turn.
                    animation.cancel();
                }

            }
        });
        animator.start();

        HashMap<String, Object> params = new HashMap<>();
        params.put("pos", rewardInfo.getRewardPosition());
        params.put("rewardId", rewardInfo.getRewardId());
        HttpApiManger.getInstance().requestWithParamsCallback("/poker/receiveReward", params, new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                PokerRedBagDialog.this.response = baseResponse;
                isReceived = true;
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                // Only the flag is set. response stays null, as the tap left it.
                isReceived = true;
                ToolsUtil.showToast(errorMsg);
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // rewardInfo is read here only when a listener is set.
        if (listener != null && isNotify) {
            listener.onDismiss(rewardInfo.getRewardPosition());
        }
    }

    public void setListener(DismissListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Dims whatever lies behind the dialog to 80 percent.
        params.dimAmount = 0.8f;
        window.setAttributes(params);
    }

    public void setRewardInfo(RewardInfo rewardInfo) {
        this.rewardInfo = rewardInfo;
    }

    public interface DismissListener {
        void onDismiss(int position);
    }
}
