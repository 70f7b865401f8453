/*
 * Shows a text-only dialog for replying to an exclusive gift, with an optional tip line above an
 * input box. newInstance stores the tip in the arguments, initViews shows or hides the tip rows
 * from it, and initEvents wires the input and buttons. Confirm and cancel hide the keyboard and
 * report to the OnBtnClickListener without closing the dialog. The close image dismisses it
 * directly without notifying the listener.
 */
package com.yy.leopard.business.gift;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.renmevo.engine.core.base.BaseDialog;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.databinding.DialogTextReceiveGiftBinding;
import com.yy.util.common.KeyboardUtil;

/**
 * Description :   专属礼物文字
 */

public class TextReceiveGiftDialog extends BaseDialog<DialogTextReceiveGiftBinding> {


    /**
     * May stay null; confirm and cancel then only hide the keyboard.
     */
    private OnBtnClickListener mListener;

    /**
     * The tip is read back from the arguments in initViews, so it survives the fragment being
     * recreated.
     */
    public static TextReceiveGiftDialog newInstance(String tpTips) {
        TextReceiveGiftDialog f = new TextReceiveGiftDialog();
        Bundle args = new Bundle();
        args.putString("tpTips", tpTips);
        f.setArguments(args);
        return f;
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_text_receive_gift;
    }

    @Override
    public void initViews() {
        String tpTips = getArguments().getString("tpTips");

        // A null or empty tip hides both the text and its row.
        if (!TextUtils.isEmpty(tpTips)) {
            mBinding.tvTips.setVisibility(View.VISIBLE);
            mBinding.tvTips.setText(tpTips);
            mBinding.llTips.setVisibility(View.VISIBLE);
        }else{
            mBinding.tvTips.setVisibility(View.GONE);
            mBinding.llTips.setVisibility(View.GONE);
        }

    }

    @Override
    public void initEvents() {
        mBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the background reflects whether text is present; confirm still fires on an
                // empty box and passes an empty string.
                if (!TextUtils.isEmpty(s)) {
                    mBinding.btnConfirm.setBackgroundResource(R.drawable.selector_all_btn_43dp);
                } else {
                    mBinding.btnConfirm.setBackgroundResource(R.mipmap.btn_43dp_disable);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel logs the analytics event and leaves dismissing to the listener.
                UmsAgentApiManager.onEvent("xqClickCancel");
                KeyboardUtil.hideSoftInput(getActivity(), mBinding.etContent);
                if (mListener != null) {
                    mListener.onCancelClick(TextReceiveGiftDialog.this);
                }
            }
        });
        mBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideSoftInput(getActivity(), mBinding.etContent);
                if (mListener != null) {
                    // The text is trimmed before delivery, so whitespace-only input arrives as an
                    // empty string.
                    mListener.onConfirmCLick(TextReceiveGiftDialog.this, mBinding.etContent.getText().toString().trim());
                }
            }
        });
        mBinding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


    @Override
    protected void setDialogStyle() {
        // Attributes are written back unchanged; only the gravity is changed, centering the
        // dialog.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setAttributes(wlp);
        window.setGravity(Gravity.CENTER);
    }

    public void setOnBtnClickListener(OnBtnClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Both callbacks receive the dialog itself, which neither button closes.
     */
    public interface OnBtnClickListener {
        void onCancelClick(TextReceiveGiftDialog receiveGiftDialog);

        void onConfirmCLick(TextReceiveGiftDialog dialog, String toTips);

    }
}
