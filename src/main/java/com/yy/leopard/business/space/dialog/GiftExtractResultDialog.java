package com.yy.leopard.business.space.dialog;

/**
 * A task's reward that was drawn (interact 2) rather than credited: the same card under its own
 * title.
 */
public class GiftExtractResultDialog extends GiftResultDialog {

    @Override
    protected String getTitle() {
        return "抽取成功";
    }
}
