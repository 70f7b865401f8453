/*
 * A bottom-sheet gift picker. On creation it registers on the event bus and asks GiftModel for the
 * gift list, using the source argument. It then builds the pager, with one indicator dot per page.
 * A GiftClickEvent stores the chosen gift, passes its id to every page the adapter holds, and
 * switches between the message/send bar and the buy-gems bar. Send hands the gift, the trimmed
 * message, toUserId and source to GiftModel. A status 0 answer posts SendGiftEvent and closes the
 * dialog; any other status toasts the server's text. The bus registration made in initViews is
 * undone in onDestroyView.
 */
package com.yy.leopard.business.gift;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renmevo.engine.core.base.BaseDialog;
import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.gift.adapter.GiftDialogRootAdapter;
import com.yy.leopard.business.gift.model.GiftModel;
import com.yy.leopard.business.gift.response.GiftBean;
import com.yy.leopard.business.gift.response.GiftListResponse;
import com.yy.leopard.business.gift.response.SendGiftResponse;
import com.yy.leopard.business.pay.PayInterceptH5Activity;
import com.yy.leopard.databinding.DialogSendGiftBinding;
import com.yy.leopard.event.GiftClickEvent;
import com.yy.leopard.event.SendGiftEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * Gift picker at the bottom of the screen: pages of four gifts, the user's gems, and once a gift
 * is chosen an optional message and the send button. A gift costs its price in gems unless the
 * user holds it in the gift package (giftCount above 0); a gift the user can't pay for shows the
 * buy-gems bar instead. A sent gift posts SendGiftEvent and closes the dialog.
 */
public class GiftDialog extends BaseDialog<DialogSendGiftBinding> implements View.OnClickListener {
    private GiftModel mModel;
    private GiftDialogRootAdapter mPagerAdapter;
    /**
     * Last gift chosen. It stays null until the first GiftClickEvent, and the send button does
     * nothing while it is null.
     */
    private GiftBean mChosenGift;
    /**
     * Gem balance from the latest accepted list answer. It is 0 until that answer arrives, so
     * before then only gifts in the package or with price 0 count as affordable.
     */
    private int mDiamonds;

    /**
     * source goes to the server with the gift (3 from chat, 1 from a user's space).
     */
    public static GiftDialog newInstant(int source, String toUserId) {
        // The arguments are read again on each list request, send and recharge, so a dialog must
        // be created here and not with a bare constructor.
        GiftDialog dialog = new GiftDialog();
        Bundle args = new Bundle();
        args.putInt("source", source);
        args.putString("toUserId", toUserId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_send_gift;
    }

    @Override
    public void initViews() {
        // The isRegistered check stops a second initViews call from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mModel = ViewModelHelper.getViewModel(this, GiftModel.class);
        mModel.getGiftListData().observe(this, new Observer<GiftListResponse>() {
            @Override
            public void onChanged(@Nullable GiftListResponse response) {
                // A null answer or a non-zero status leaves the previous list and balance on
                // screen.
                if (response == null || response.getStatus() != 0) {
                    return;
                }
                mDiamonds = response.getDiamondsCount();
                mBinding.tvDiamondsNumber.setText(String.valueOf(mDiamonds));
                showGifts(response.getGiftViewList());
            }
        });
        mModel.getSendGiftData().observe(this, new Observer<SendGiftResponse>() {
            @Override
            public void onChanged(@Nullable SendGiftResponse response) {
                if (response == null) {
                    return;
                }
                // Only status 0 closes the dialog. On failure the dialog stays open with the
                // chosen gift, so the user can tap send again.
                if (response.getStatus() == 0) {
                    ToolsUtil.showToast("礼物已送出");
                    EventBus.getDefault().post(new SendGiftEvent());
                    dismiss();
                } else {
                    ToolsUtil.showToast(response.getToastMsg());
                }
            }
        });
        // The first load starts only after both observers are attached, so the answer has
        // somewhere to go.
        mModel.getGiftList(getArguments().getInt("source"));
    }

    private void showGifts(ArrayList<GiftBean> gifts) {
        // Using the child fragment manager ties the gift pages to this dialog rather than to the
        // host activity.
        mPagerAdapter = new GiftDialogRootAdapter(gifts, getChildFragmentManager());
        mBinding.vpGift.setAdapter(mPagerAdapter);
        // Old dots are removed first, so a reload rebuilds the row instead of appending a second
        // set.
        mBinding.llIndicator.removeAllViews();
        // getCount pages give getCount dots. Dot 0 starts highlighted to match the page the new
        // adapter shows.
        for (int i = 0; i < mPagerAdapter.getCount(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(i == 0 ? R.drawable.point_foc : R.drawable.point_nor);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // 3 dp on each side puts 6 dp between neighbouring dots.
            params.leftMargin = params.rightMargin = UIUtils.dip2px(3);
            mBinding.llIndicator.addView(dot, params);
        }
    }

    @Override
    public void initEvents() {
        mBinding.ivCloseDialog.setOnClickListener(this);
        mBinding.tvInputSend.setOnClickListener(this);
        mBinding.goRechenge.setOnClickListener(this);
        mBinding.tvBuyDiamondsDialog.setOnClickListener(this);
        mBinding.vpGift.addOnPageChangeListener(new android.support.v4.view.ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // This highlights the dot at the new position and clears the rest. It relies on
                // the indicator holding exactly one dot per page, as showGifts builds it.
                for (int i = 0; i < mBinding.llIndicator.getChildCount(); i++) {
                    ((ImageView) mBinding.llIndicator.getChildAt(i))
                            .setImageResource(i == position ? R.drawable.point_foc : R.drawable.point_nor);
                }
            }
        });
    }

    /**
     * This runs on the main thread because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftClick(GiftClickEvent event) {
        mChosenGift = event.getItem();
        // Every page the adapter returns gets the same chosen id; null pages are skipped. The
        // mPagerAdapter check covers a click event that arrives before the list has loaded.
        for (int i = 0; mPagerAdapter != null && i < mPagerAdapter.getCount(); i++) {
            GiftContentFragment page = (GiftContentFragment) mPagerAdapter.getCurrentFragment(i);
            if (page != null) {
                page.choose(mChosenGift.getGiftId());
            }
        }
        // Example: price 20, 15 gems and giftCount 0 is not affordable, so the buy-gems bar shows.
        // The same gift with giftCount 1 is affordable, and the send bar shows.
        boolean affordable = mChosenGift.getGiftCount() > 0 || mChosenGift.getPrice() <= mDiamonds;
        mBinding.llInputLayout.setVisibility(affordable ? View.VISIBLE : View.GONE);
        mBinding.llNoDiamonds.setVisibility(affordable ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close_dialog:
                dismiss();
                break;
            case R.id.tv_input_send:
                if (mChosenGift != null) {
                    // The message is trimmed, so text made only of spaces is sent as an empty
                    // string.
                    mModel.sendGift(getArguments().getString("toUserId"), mChosenGift,
                            mBinding.etInputGiftContent.getText().toString().trim(), getArguments().getInt("source"));
                }
                break;
            // Both recharge entries open the same gem page with this dialog's source.
            case R.id.go_rechenge:
            case R.id.tv_buy_diamonds_dialog:
                PayInterceptH5Activity.openDiamond(getActivity(), getArguments().getInt("source"));
                break;
            default:
                break;
        }
    }

    @Override
    protected void setDialogStyle() {
        // Full width plus bottom gravity makes the window sit at the bottom of the screen.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onDestroyView() {
        // This pairs with the registration in initViews, so a closed dialog no longer receives
        // gift clicks.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
