/*
 * Builds a reward card from two caller-set strings and one overridable title. onCreateView runs
 * once and reads the fields, writing the title from getTitle() and the amount text. The confirm
 * button only dismisses. A subclass changes the card's title by overriding getTitle.
 */
package com.yy.leopard.business.space.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;

/**
 * A task's reward was received: shows "+number value" (e.g. "+100 points"); the button closes it.
 */
public class GiftResultDialog extends BaseDialogFragment {
    /**
     * Both fields must be set before onCreateView runs, because it reads them only once; a field
     * never set is concatenated as the text null.
     */
    private String number;
    private String value;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Gives the dialog window a fully transparent colour, so only the inflated card is
        // visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View rootView = inflater.inflate(R.layout.dialog_gift_result, container, false);
        ((TextView) rootView.findViewById(R.id.tv_title)).setText(getTitle());
        ((TextView) rootView.findViewById(R.id.tv_content)).setText("+" + number + " " + value);
        rootView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return rootView;
    }

    /**
     * Title for a credited reward; GiftExtractResultDialog overrides only this to reuse the card
     * for drawn rewards.
     */
    protected String getTitle() {
        return "领取成功";
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
