/*
 * A dialog where the user chooses how many of their remaining votes to give a dynamic.
 * onCreateView inflates the layout, binds the views and calls initData, which subscribes to
 * VoteModel's vote result and fetches the remaining count from /dynamic/voteRemain. A good count
 * shows the vote area and fills the picker with the values 1 to n. The send button passes
 * selectVote, dynamicId and source to goVotes, and a successful result notifies the listener and
 * dismisses the dialog. The caller must set a dynamic id and a non-zero source before the user
 * taps send, or the tap does nothing.
 */
package com.yy.leopard.business.dynamic;

import android.arch.lifecycle.Observer;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.dynamic.model.VoteModel;
import com.yy.leopard.business.dynamic.response.VoteRemainResponse;
import com.yy.leopard.business.square.bean.VoteResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.widget.PickerView;
import com.yy.util.dialog.DialogUtils;

import java.util.HashMap;

public class VoteDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private PickerView pickerView;
    /**
     * Picker labels: index i shows the text of i + 1, so the smallest choice is one vote.
     */
    private String[] voteData;
    /**
     * Number of votes sent; reset to 1 when the picker is filled and updated on every picker
     * change.
     */
    private int selectVote;
    private LinearLayout llVote;
    private TextView tvVoteCount;
    private ImageView close;
    private VoteModel voteModel;
    private TextView tvVoteSend;
    private String dynamicId;
    private int source;
    //剩余票数
    private int voteRemainCount;
    private VoteSucceedListener voteSucceedListener;
    /**
     * Touches on this area are passed to the picker, so dragging outside the wheel still scrolls
     * it.
     */
    private View touchOutside;

    public interface VoteSucceedListener {
        /**
         * Receives the vote count from a successful response, not the number just picked.
         */
        void notifyChangeVote(int count);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_vote, container, false);
        // ColorDrawable(0) is fully transparent, so only the layout's own drawing shows around the
        // content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        initView(rootView);
        initData();
        return rootView;
    }


    private void initView(View view) {
        pickerView = view.findViewById(R.id.pv_vote);
        llVote = view.findViewById(R.id.ll_vote);
        // The vote area stays hidden until the remaining count arrives, so the picker is never
        // shown before it is filled.
        llVote.setVisibility(View.GONE);
        tvVoteCount = view.findViewById(R.id.tv_vote_count);
        close = view.findViewById(R.id.iv_close_dialog);
        tvVoteSend = view.findViewById(R.id.tv_vote_send);
        touchOutside = view.findViewById(R.id.touch_outside);
    }

    private void initData() {
        voteModel = ViewModelHelper.getViewModel(this, VoteModel.class);
        voteModel.getmVotes().observe(this, new Observer<VoteResponse>() {
            @Override
            public void onChanged(@Nullable VoteResponse voteResponse) {
                Log.e("TAG", "voteResponse:" + voteResponse.getRemainVote());
                // Status 0 is success; any other status shows the server's toast message and
                // leaves the dialog open so the user can try again.
                if (voteResponse.getStatus() == 0) {
                    ShareUtil.saveBoolean("ACT_DYNAMIC_VOTE_HAS_CLICKCLOSE_OR_ATTENTION", true);
                    if (voteSucceedListener != null) {
                        voteSucceedListener.notifyChangeVote(voteResponse.getCountVote());
                    }
                    dismiss();
                    ToolsUtil.showToast("恭喜投票成功");
                } else {
                    ToolsUtil.showToast(voteResponse.getToastMsg());
                }
            }
        });
        close.setOnClickListener(this);
        tvVoteSend.setOnClickListener(this);
        getRemainCount();
        touchOutside.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                pickerView.onTouchEvent(event);
                // Returning true consumes the event here once the picker has handled it.
                return true;
            }
        });
    }

    private void getRemainCount() {
        HashMap<String, Object> params = new HashMap<>();
        // Sent with no parameters; a null response or a non-zero status returns early, leaving the
        // vote area hidden.
        HttpApiManger.getInstance().requestWithParams("/dynamic/voteRemain", params, new GeneralRequestCallBack<VoteRemainResponse>() {
            @Override
            protected void onSuccess(VoteRemainResponse response) {
                if (response == null || response.getStatus() != 0) {
                    return;
                }
                tvVoteCount.setText(response.getRemainVote() + "");
                initVoteData(response.getRemainVote());
            }
        });
    }

    /**
     * With remainVote 3, voteData becomes the labels 1, 2 and 3, the picker runs from index 0 to 2
     * starting at 0 (showing 1), and selectVote is 1.
     */
    private void initVoteData(int remainVote) {
        if (llVote.getVisibility() == View.GONE) {
            llVote.setVisibility(View.VISIBLE);
        }
        voteData = new String[remainVote];
        selectVote = 1;
        for (int i = 0; i < remainVote; i++) {
            voteData[i] = (i + 1) + "";
        }
        pickerView.setMaxValue(voteData.length - 1);
        pickerView.setMinValue(0);
        pickerView.setDisplayedValues(voteData);
        pickerView.setFocusable(true);
        pickerView.setFocusableInTouchMode(true);
        pickerView.setEditTextInput(false);
        pickerView.setValue(0);
        pickerView.setSelectedTextStyle(18, R.color.birthday_select);
        pickerView.setNormalTextStyle(15, R.color.birthday_unselect);
        pickerView.setOnValueChangedListener(new PickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(PickerView picker, int oldVal, int newVal) {
                // newVal is a picker index, so the vote count is read back from its label; for
                // example, index 2 gives 3.
                selectVote = Integer.parseInt(voteData[newVal]);
                Log.e("TAG", "selectVote:" + selectVote);


            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the dialog window keeps the size set by DialogUtils.
        DialogUtils.setWindowLayout(getDialog(), getContext());
    }

    @Override
    public void onClick(View v) {
        if (v == close) {
            dismiss();
        } else if (v == tvVoteSend) {
            // Without a dynamic id, or while source is still 0, the tap is ignored and no request
            // is sent.
            if (TextUtils.isEmpty(dynamicId) || source == 0) {
                return;
            }
            voteModel.goVotes(selectVote, dynamicId, source);

        }

    }

    public String getDynamicId() {
        return dynamicId;
    }

    public int getSource() {
        return source;
    }

    public int getVoteRemainCount() {
        return voteRemainCount;
    }

    public VoteSucceedListener getVoteSucceedListener() {
        return voteSucceedListener;
    }

    /**
     * Has to be set before the user taps send, because onClick refuses to vote without it.
     */
    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setVoteRemainCount(int voteRemainCount) {
        this.voteRemainCount = voteRemainCount;
    }

    public void setVoteSucceedListener(VoteSucceedListener voteSucceedListener) {
        this.voteSucceedListener = voteSucceedListener;
    }
}
