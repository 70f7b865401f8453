/*
 * Shows a fixed notice in the one-button layout: initView fills the title, content and button from
 * string resources and ignores the arguments, which newInstance never sets.
 */
package com.yy.leopard.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yy.leopard.R;

/**
 * Shown when the server refuses to publish a cose (status -90086): a fixed notice with one button
 * that closes it.
 */
public class PublicCoseErrorDialog extends BaseContentDialog {

    public static PublicCoseErrorDialog newInstance() {
        return new PublicCoseErrorDialog();
    }

    @Override
    int getLayoutId() {
        // Reuses the layout of ContentOneButtonDialog, so the same view ids are looked up.
        return R.layout.dialog_content_one_button;
    }

    @Override
    void initView(View root, Bundle args) {
        ((TextView) root.findViewById(R.id.tv_title)).setText(R.string.widget_notice);
        root.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
        ((TextView) root.findViewById(R.id.tv_content)).setText(R.string.widget_cose_error);
        TextView button = root.findViewById(R.id.btn_confirm);
        button.setText(R.string.widget_ok);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No listener is told of the tap; closing is its only effect.
                dismiss();
            }
        });
    }
}
