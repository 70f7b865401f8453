/*
 * Two-button prompt built on BaseDialogFragment. The view is the shared two-button layout, with
 * its text and button labels set here, and both buttons share one click handler.
 */
package com.yy.leopard.business.dynamic;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.business.pay.PayInterceptH5Activity;

/**
 * Shown to a man without VIP who has no votes left today: become a VIP for more votes, or come
 * back tomorrow.
 */
public class VotePromptDialog extends BaseDialogFragment implements View.OnClickListener {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A colour of 0 is fully transparent, so only the inflated layout's own background shows.
        // The dialog already exists by the time onCreateView runs.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_content_two_button, container, false);
        ((TextView) view.findViewById(R.id.tv_content)).setText("今日已经投了很多票了，升级VIP每天可以投更多票哦~");
        TextView cancel = view.findViewById(R.id.btn_cancel);
        TextView confirm = view.findViewById(R.id.btn_confirm);
        cancel.setText("明天再来");
        confirm.setText("升级VIP");
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button opens the VIP page; either button then closes the dialog.
        if (v.getId() == R.id.btn_confirm) {
            PayInterceptH5Activity.openVIP(getActivity());
        }
        dismiss();
    }
}
