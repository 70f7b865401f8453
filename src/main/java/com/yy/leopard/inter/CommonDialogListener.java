package com.yy.leopard.inter;

/**
 * Button callbacks of a two-button dialog.
 */
public interface CommonDialogListener {
    void onCancel();

    void onConfirm();
}
