/*
 * Shows the current user's uid, with a button that opens ModifyPwdActivity on top of this screen;
 * the navigation bar's left button closes it.
 */
package com.yy.leopard.business.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.databinding.ActivityModifyShowPwdBinding;

public class ModifyPwdShowActivity extends BaseActivity<ActivityModifyShowPwdBinding> implements View.OnClickListener  {
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, ModifyPwdShowActivity.class);
        context.startActivity(intent);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
            case R.id.btn_moidfy:
                // This screen stays in the back stack, so returning from the edit screen lands
                // here again.
                ModifyPwdActivity.openActivity(this);
                break;
        }
    }
    @Override
    public int getContentViewId() {
        return R.layout.activity_modify_show_pwd;
    }

    @Override
    public void initEvents() {
        // Both registered ids are handled in onClick.
        addClick(this, R.id.btn_moidfy, R.id.navi_left_btn);
    }

    @Override
    public void initViews() {
        // The concatenation turns the uid into a String before it is set as text.
        mBinding.tvUid.setText(UserUtil.getUid() + "");
    }

}
