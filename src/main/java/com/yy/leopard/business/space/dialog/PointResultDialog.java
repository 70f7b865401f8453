/*
 * Shows a result screen built entirely from caller-set fields: image resource, optional title,
 * message, button text and an optional listener. Every setter must run before the dialog creates
 * its view, because onCreateView copies the fields into the views only once. The button first
 * dismisses and then forwards the same clicked view to the listener.
 */
package com.yy.leopard.business.space.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;

/**
 * Result of a step of the earnings flow (ID check, withdrawal request): a picture, an optional title,
 * the message and one button. The button closes the dialog, then runs the click listener if one
 * was set.
 */
public class PointResultDialog extends BaseDialogFragment {
    private String btnStr;
    private String titleStr;
    private String contentStr;
    /**
     * Drawable resource id for the picture; if no setter call is made it stays 0.
     */
    private int imgRes;
    private View.OnClickListener clickListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Gives the window a fully transparent colour, so only the layout's own card is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View rootView = inflater.inflate(R.layout.dialog_point_result, container, false);
        ((ImageView) rootView.findViewById(R.id.iv_result)).setImageResource(imgRes);
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        // The title is set and made visible only for a non-null, non-empty string; otherwise the
        // view keeps the visibility the layout declares.
        if (!TextUtils.isEmpty(titleStr)) {
            tvTitle.setText(titleStr);
            tvTitle.setVisibility(View.VISIBLE);
        }
        ((TextView) rootView.findViewById(R.id.tv_content)).setText(contentStr);
        TextView btn = rootView.findViewById(R.id.btn_confirm);
        btn.setText(btnStr);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before the callback, so the listener runs after the close was
                // requested; with a null listener the button only closes the dialog.
                dismiss();
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
        return rootView;
    }

    public void setBtnStr(String btnStr) {
        this.btnStr = btnStr;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
