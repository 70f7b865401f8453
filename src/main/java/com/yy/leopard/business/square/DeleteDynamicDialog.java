/*
 * Reuses the two-button content layout with fixed texts. Both buttons route to onClick, which
 * forwards to the optional listener. Confirm always dismisses after the callback. Cancel dismisses
 * only when no listener is set, and otherwise leaves closing to the listener.
 */
package com.yy.leopard.business.square;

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
import com.yy.leopard.inter.CommonDialogListener;

/**
 * Asks before one's own dynamic is deleted. Cancel is left to the listener; confirm calls it and
 * closes the dialog.
 */
public class DeleteDynamicDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Optional; if none is set before a tap, both buttons just close the dialog.
     */
    private CommonDialogListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_content_two_button, container, false);
        ((TextView) view.findViewById(R.id.tv_content)).setText("确定要删除这条动态吗？");
        TextView cancel = view.findViewById(R.id.btn_cancel);
        TextView confirm = view.findViewById(R.id.btn_confirm);
        cancel.setText("取消");
        confirm.setText("删除");
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        return view;
    }

    public void setListener(CommonDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // With a listener set, cancel does not dismiss here, so the listener's onCancel has to
        // close the dialog itself or it stays open.
        if (v.getId() == R.id.btn_cancel) {
            if (listener != null) {
                listener.onCancel();
            } else {
                dismiss();
            }
        } else if (v.getId() == R.id.btn_confirm) {
            // Confirm closes the dialog whether or not a listener is set, and only after onConfirm
            // has returned.
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        }
    }
}
