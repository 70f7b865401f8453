package com.yy.leopard.widget.dialog.impl;

/**
 * The single button of ContentDialog in one-button mode.
 */
public interface DialogModelOneClickListener {
    void clickButton();
}
