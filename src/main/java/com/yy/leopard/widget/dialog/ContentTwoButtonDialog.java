/*
 * Builds a dialog with a cancel button and a confirm button on BaseContentDialog. createArguments
 * packs the two labels and the content into a Bundle, newInstance attaches that Bundle, and
 * initView wires the two buttons found in the root view. Each button records itself in
 * clickedButton, tells the CommonDialogListener and then dismisses, so onDismiss can pass that
 * choice on to the OnDismissListener.
 */
package com.yy.leopard.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.dialog.impl.CommonDialogListener;
import com.yy.leopard.widget.dialog.impl.OnDismissListener;

/**
 * Content text with a cancel button on the left and a confirm button on the right. A button calls
 * the CommonDialogListener, if any, and then closes the dialog (a dismiss the listener already made
 * is not repeated). Back or a tap outside counts as cancel.
 */
public class ContentTwoButtonDialog extends BaseContentDialog {
    /**
     * Values passed to OnDismissListener.onDismiss; BUTTON_NONE is also the start value of
     * clickedButton.
     */
    public static final int BUTTON_NONE = 0;
    public static final int BUTTON_CONFIRM = 1;
    public static final int BUTTON_CANCEL = 2;

    private static final String ARG_OK = "ARG_OK";
    private static final String ARG_CANCEL = "ARG_CANCEL";

    private CommonDialogListener dialogListener;
    private OnDismissListener dismissListener;
    /**
     * Set by a button tap just before dismiss and read in onDismiss; back or a tap outside never
     * changes it.
     */
    private int clickedButton = BUTTON_NONE;

    public static Bundle createArguments(String confirm, String cancel, CharSequence content) {
        Bundle args = new Bundle();
        args.putString(ARG_OK, confirm);
        args.putString(ARG_CANCEL, cancel);
        // The content is stored as a CharSequence, so styled text can be passed; the labels are
        // plain strings.
        args.putCharSequence(ARG_CONTENT_TXT, content);
        return args;
    }

    public static ContentTwoButtonDialog newInstance(Bundle args) {
        ContentTwoButtonDialog dialog = new ContentTwoButtonDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    int getLayoutId() {
        return R.layout.dialog_content_two_button;
    }

    @Override
    void initView(View root, Bundle args) {
        TextView confirm = root.findViewById(R.id.btn_confirm);
        TextView cancel = root.findViewById(R.id.btn_cancel);
        confirm.setText(args.getString(ARG_OK));
        cancel.setText(args.getString(ARG_CANCEL));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recorded before the listener runs, so a dismiss made inside onConfirm still
                // reports BUTTON_CONFIRM.
                clickedButton = BUTTON_CONFIRM;
                if (dialogListener != null) {
                    dialogListener.onConfirm(ContentTwoButtonDialog.this);
                }
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedButton = BUTTON_CANCEL;
                if (dialogListener != null) {
                    dialogListener.onCancel(ContentTwoButtonDialog.this);
                }
                dismiss();
            }
        });
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Back or a tap outside gives the listener the same onCancel call as the cancel button,
        // but clickedButton stays BUTTON_NONE.
        super.onCancel(dialog);
        if (dialogListener != null) {
            dialogListener.onCancel(this);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(clickedButton);
        }
    }

    public void setDialogListener(CommonDialogListener listener) {
        dialogListener = listener;
    }

    public void setDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }

    public void showDialog(FragmentManager manager) {
        show(manager, "ContentTwoButtonDialog");
    }
}
