package com.yy.leopard.widget.dialog.impl;

/**
 * Told how ContentTwoButtonDialog went away: ContentTwoButtonDialog.BUTTON_CONFIRM,
 * BUTTON_CANCEL, or BUTTON_NONE for back, a tap outside or a dismiss from code.
 */
public interface OnDismissListener {
    void onDismiss(int btnType);
}
