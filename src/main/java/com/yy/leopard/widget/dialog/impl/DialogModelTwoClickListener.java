package com.yy.leopard.widget.dialog.impl;

/**
 * The two buttons of ContentDialog, left then right. The dialog stays open until the callback
 * dismisses it.
 */
public interface DialogModelTwoClickListener {
    void leftButtonClick();

    void rightButtonClick();
}
