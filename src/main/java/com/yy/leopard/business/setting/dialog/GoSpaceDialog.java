/*
 * Dialog where the user types a numeric user ID and is taken to that user's space page. Close
 * dismisses it. Confirm checks the text and, only when it parses as a long, opens the space screen
 * with the default source and closes the dialog.
 */
package com.yy.leopard.business.setting.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.util.common.StringUtil;

/**
 * 空间进入dialog.
 */

public class GoSpaceDialog extends BaseDialogFragment implements View.OnClickListener {


    private EditText space_id_et;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view=inflater.inflate(R.layout.dialog_go_space,container,false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        space_id_et = (EditText) view.findViewById(R.id.space_id_et);
        view.findViewById(R.id.btn_confirm).setOnClickListener(this);
        view.findViewById(R.id.close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.close:
                dismiss();
                break;
            case R.id.btn_confirm:
                // isOldUser is true whenever the field has any text; it is not checked against any
                // user record.
                boolean isOldUser = !StringUtil.isEmpty(space_id_et.getText().toString());
                if(isOldUser){
                    long userid;
                    // Text that is not a valid long, such as 12a, digits with surrounding spaces
                    // or a value past the long range, shows the same prompt and keeps the dialog
                    // open; 12345 opens that user's space.
                    try {
                        userid = Long.parseLong(space_id_et.getText().toString());
                    } catch (NumberFormatException e) {
                        ToolsUtil.showToast("请输入用户ID");
                        break;
                    }
                    OtherSpaceActivity.openActivity(getActivity(),userid,OtherSpaceActivity.SOURCE_OTHER_SPACE_DEFAULT);
                    dismiss();
                }else{
                    ToolsUtil.showToast("请输入用户ID");
                }
                break;
        }
    }
}
