package com.yy.leopard.widget.dialog.impl;

import android.support.v4.app.DialogFragment;

/**
 * Button callbacks of ContentOneButtonDialog and ContentTwoButtonDialog. The dialog passes itself,
 * so a callback can dismiss it.
 */
public interface CommonDialogListener {
    void onConfirm(DialogFragment dialog);

    void onCancel(DialogFragment dialog);
}
