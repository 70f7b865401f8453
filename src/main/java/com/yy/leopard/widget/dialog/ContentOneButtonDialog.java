package com.yy.leopard.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.widget.dialog.impl.CommonDialogListener;

/**
 * Optional title, content text and one button. The arguments are plain keys ("ARG_TITLE",
 * "ARG_OK", "ARG_CONTENT_TXT"), so a caller may also fill the Bundle itself. The button calls
 * onConfirm of the CommonDialogListener, if any, and then closes the dialog. Back or a tap outside
 * calls onCancel.
 */
public class ContentOneButtonDialog extends BaseContentDialog {
    private static final String ARG_OK = "ARG_OK";

    private CommonDialogListener dialogListener;
    private OnDismissListener dismissListener;

    public static Bundle createArguments(String title, String button, String content) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_OK, button);
        args.putString(ARG_CONTENT_TXT, content);
        return args;
    }

    public static ContentOneButtonDialog newInstance(Bundle args) {
        ContentOneButtonDialog dialog = new ContentOneButtonDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    int getLayoutId() {
        return R.layout.dialog_content_one_button;
    }

    @Override
    void initView(View root, Bundle args) {
        TextView button = root.findViewById(R.id.btn_confirm);
        button.setText(args.getString(ARG_OK));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogListener != null) {
                    dialogListener.onConfirm(ContentOneButtonDialog.this);
                }
                dismiss();
            }
        });
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (dialogListener != null) {
            dialogListener.onCancel(this);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public void setDialogListener(CommonDialogListener listener) {
        dialogListener = listener;
    }

    public void setDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }

    /**
     * Whether back and a tap outside close the dialog. May be called after show().
     */
    public void setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }

    public void show(FragmentManager manager) {
        show(manager, "ContentOneButtonDialog");
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
