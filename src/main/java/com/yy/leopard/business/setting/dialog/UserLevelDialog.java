/*
 * Shows a fixed informational panel from dialog_user_level whose only control is a close icon. No
 * data is loaded, and clicks on any other view do nothing. The window width is set to 300dp on
 * every resume.
 */
package com.yy.leopard.business.setting.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.bizutils.UIUtils;

public class UserLevelDialog extends BaseDialogFragment implements View.OnClickListener {
    private ImageView close;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_user_level, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView(view);
        initDatas();
        initEvent();
        return view;
    }

    private void initView(View view) {
        // The close icon uses the same id as in the upload-head layout.
        close = view.findViewById(R.id.iv_upload_head_close);
    }

    /**
     * Empty because the panel shows no loaded data.
     */
    private void initDatas() {

    }

    private void initEvent() {
        close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == close) {
            dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Width is 300dp converted to pixels, and the height wraps the content.
        getDialog().getWindow().setLayout(UIUtils.dip2px(300), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every result straight to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
