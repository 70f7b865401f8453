/*
 * Fills in the profile header of a user's space from the header response: avatar, nickname, sex
 * and age, location, signature, follow button, talk sentence and date button. refreshView decides
 * what is visible by comparing the profile's user id and sex with the current user's. The click
 * handlers read getData() at tap time, so they act on the last bound response. Follow taps go to
 * an external FollowListener, and date taps follow the chat button status.
 */
package com.yy.leopard.business.space.holder;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.gift.GiftDialog;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.image.BigPhotoShowActivity;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.business.space.response.MySpaceHeaderResponse;
import com.yy.leopard.databinding.HolderSpaceHeadBinding;

import java.util.ArrayList;

public class SpaceHeadHolder extends BaseHolder<MySpaceHeaderResponse> {

    private HolderSpaceHeadBinding mBinding;
    private FragmentActivity activity;
    /**
     * Set by the host; while it is null, taps on the follow button do nothing.
     */
    private FollowListener followListener;

    public SpaceHeadHolder(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    protected View initView() {
        mBinding = inflate(R.layout.holder_space_head);
        mBinding.ivHeadPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against taps that come before any data has been bound.
                if (getData() == null) {
                    return;
                }
                ArrayList<String> urls = new ArrayList<>();
                urls.add(getData().getUserIconUrl());
                BigPhotoShowActivity.openActivity(activity, urls, 0);
                // Viewing one's own avatar is not logged; only avatar views of other users are.
                if (getData().getUserId() != UserUtil.getUid()) {
                    UmsAgentApiManager.onEvent("xqClickViewHeadPortrait");
                }
            }
        });
        mBinding.ivFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (followListener != null) {
                    followListener.onFollow();
                }
            }
        });
        mBinding.ivDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDate();
            }
        });
        return mBinding.getRoot();
    }


    @Override
    public void refreshView() {
        // Sex 0 is treated as male throughout, both for the default avatar and for the age label;
        // any other value counts as female.
        int defRes = getData().getSex() == 0 ? R.mipmap.icon_man_default : R.mipmap.icon_woman_default;
        ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(UIUtils.getContext(), getData().getUserIconUrl(), mBinding.ivHeadPic, defRes, defRes);
        // The icon status tag is shown only when the user icon status is 0.
        mBinding.tvIconStatus.setVisibility(getData().getUserIconStatus() == 0 ? View.VISIBLE : View.GONE);
        mBinding.tvNickname.setText(getData().getNickname());
        if (getData().getSex() == 0) {
            mBinding.tvSexAge.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.iv_square_list_sex_boy, 0, 0, 0);
            mBinding.tvSexAge.setText("男 " + getData().getAge() + "岁");

        } else {
            mBinding.tvSexAge.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.iv_square_list_sex_girl, 0, 0, 0);
            mBinding.tvSexAge.setText("女 " + getData().getAge() + "岁");
        }
        if (TextUtils.isEmpty(getData().getLocal())) {
            mBinding.tvLocal.setVisibility(View.GONE);
        } else {
            mBinding.tvLocal.setVisibility(View.VISIBLE);
            mBinding.tvLocal.setText(getData().getLocal());
        }
        if (TextUtils.isEmpty(getData().getSignature())) {
            // An empty signature shows a grey prompt on one's own profile, and for other users the
            // line and its divider are hidden.
            if (getData().getUserId() == UserUtil.getUid()) {
                mBinding.tvSignature.setText("还没有填写个性签名");
                mBinding.tvSignature.setTextColor(Color.parseColor("#C2C4CB"));
            } else {
                mBinding.tvSignature.setVisibility(View.GONE);
                mBinding.signatureLine.setVisibility(View.GONE);
            }
        } else {
            mBinding.tvSignature.setVisibility(View.VISIBLE);
            mBinding.signatureLine.setVisibility(View.VISIBLE);
            mBinding.tvSignature.setText(getData().getSignature());
            mBinding.tvSignature.setTextColor(Color.parseColor("#262B3D"));
        }
        // Relationship values 0 and 3 get the "follow yes" image and every other value gets
        // "follow no"; the button is hidden on one's own profile.
        if (getData().getRelationship() == 0 || getData().getRelationship() == 3) {
            mBinding.ivFollow.setBackgroundResource(R.mipmap.icon_follow_yes);
        } else {
            mBinding.ivFollow.setBackgroundResource(R.mipmap.icon_follow_no);
        }
        if (getData().getUserId() == UserUtil.getUid()) {
            mBinding.ivFollow.setVisibility(View.GONE);
        } else {
            mBinding.ivFollow.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(getData().getTalkSentence())) {
            mBinding.tvTalkSentence.setVisibility(View.GONE);
        } else {
            mBinding.tvTalkSentence.setVisibility(View.VISIBLE);
            mBinding.tvTalkSentence.setText(getData().getTalkSentence());
            // The space-page event is logged on every refresh that has a talk sentence.
            UmsAgentApiManager.onEvent("xqShowSpacePage");
        }
        // The date button is offered only when the profile's sex differs from the current user's.
        mBinding.ivDate.setVisibility(getData().getSex() == UserUtil.getUserSex() ? View.GONE : View.VISIBLE);
    }

    /**
     * 约 按聊天按钮状态处理点击
     */
    private void toDate() {
        // Status 1 opens a gift dialog, 2 opens a chat with this user, and 0 or any unknown value
        // hides the button without acting. The visibility set here lasts until the next refresh.
        switch (getData().getChatBtnStatus()) {
            case 0: // 不显示
                mBinding.ivDate.setVisibility(View.GONE);
                break;
            case 1: // 继续约
                mBinding.ivDate.setVisibility(View.VISIBLE);
                GiftDialog dialog = GiftDialog.newInstant(1, getData().getUserId() + "");
                // Avoids showing the same dialog fragment twice.
                if (!dialog.isAdded()) {
                    dialog.show(activity.getSupportFragmentManager());
                }
                UmsAgentApiManager.onDateClickEvent("1");
                break;
            case 2: // 约我
                mBinding.ivDate.setVisibility(View.VISIBLE);
                ChatActivity.openActivity(activity, 0, getData().getUserId() + "", getData().getNickname(), getData().getUserIconUrl());
                UmsAgentApiManager.onDateClickEvent("2");
                break;
            default:
                mBinding.ivDate.setVisibility(View.GONE);
                break;
        }
    }

    //关注接口
    public interface FollowListener {
        void onFollow();
    }

    public void setFollowListener(FollowListener followListener) {
        this.followListener = followListener;
    }
}
