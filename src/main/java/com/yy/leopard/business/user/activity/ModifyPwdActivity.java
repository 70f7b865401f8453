/*
 * Lets a signed-in user change their password. initViews pre-fills the old-password field from
 * UserUtil. The new-password field shows or hides a visibility toggle and recolours the navigation
 * bar's right text. The right button sends both passwords through ModifyPwdModel, and the model's
 * LiveData reply closes the loading dialog. On status 0 the submitted password is stored via
 * UserUtil and the screen closes; otherwise a toast shows the server's message or a fallback text.
 */
package com.yy.leopard.business.user.activity;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.user.model.ModifyPwdModel;
import com.yy.leopard.business.user.response.ModifyPwdResponse;
import com.yy.leopard.databinding.ActivityModifyPwdBinding;
import com.yy.leopard.entities.User;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;
import com.yy.util.common.StringUtil;
import com.renmevo.engine.core.viewmodel.ViewModelHelper;

public class ModifyPwdActivity extends BaseActivity<ActivityModifyPwdBinding> implements View.OnClickListener {
    private ModifyPwdModel mPwdModel;
    public final static boolean needOldPwd = true;

    /**
     * Starts the screen with a plain intent and no extras, so any context can open it.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, ModifyPwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initEvents() {
        // Both navigation bar buttons are routed to onClick; the left one closes and the right one
        // submits.
        addClick(this, R.id.navi_left_btn, R.id.navi_right_btn);
        setListener();
    }

    private void setListener() {
        mBinding.etNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The visibility checkbox appears only while the field holds text; clearing it to
                // length 0 hides the box with GONE.
                mBinding.cbPwdVisible.setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.GONE);
                // Six or more characters turns the right text purple, the same rule onClick
                // applies at submit: "abcde" (5) stays grey, "abcdef" (6) turns purple. The colour
                // only signals; the click itself is still checked.
                if (!StringUtil.isEmpty(charSequence.toString()) && charSequence.length() > 5) {
                    mBinding.navigation.setmRightTextColor(Color.parseColor("#6638C2"));
                } else {
                    mBinding.navigation.setmRightTextColor(Color.parseColor("#C2C4CB"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mBinding.cbPwdVisible.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isVisible) {
                // Checked shows the password as plain text; unchecked masks it again.
                if (isVisible) {
                    mBinding.etNewPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    // The class flag must be combined with the password variation for the text to
                    // be masked again.
                    mBinding.etNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Changing the input type can move the cursor, so it is put back after the last
                // character.
                mBinding.etNewPwd.setSelection(mBinding.etNewPwd.getText().length());
            }
        });
    }

    /**
     * 初始化ViewModel
     */
    @Override
    protected void initDataObserver() {
        // onClick calls modifyPwd on this model, so a submit depends on this assignment having
        // run.
        mPwdModel = ViewModelHelper.getViewModel(this,ModifyPwdModel.class);
        mPwdModel.getModifyPwdLiveData().observe(this, new Observer<ModifyPwdResponse>() {
            @Override
            public void onChanged(@Nullable ModifyPwdResponse modifyPwdResponse) {
                // The loading dialog shown at submit is closed for both success and failure.
                LoadingDialogUitl.dismissLoading();
                // Status 0 is the only value treated as success; any other status falls to the
                // toast branch.
                if (modifyPwdResponse.getStatus() == 0)  {
                    ToolsUtil.showToast("\u5bc6\u7801\u4fee\u6539\u6210\u529f");
                    User user = new User();
                    // Uses the value captured at submit time, not the live field, so edits made
                    // while the request was in flight are not saved.
                    user.setPassword(mCommitPassWord);
                    UserUtil.updateUserInfo(user);
                    finish();
                } else  {
                    // A null or empty toastMsg falls back to the fixed message.
                    ToolsUtil.showToast(StringUtil.isEmpty(modifyPwdResponse.getToastMsg()) ? "\u5bc6\u7801\u4fee\u6539\u5f02\u5e38" : modifyPwdResponse.getToastMsg());
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
            case R.id.navi_right_btn:
                // The old password comes from the stored value set in initViews; if it is empty
                // the submit stops with a toast and no request is sent.
                if (StringUtil.isEmpty(mBinding.etOldPwd.getText().toString())) {
                    ToolsUtil.showToast("\u65e7\u5bc6\u7801\u83b7\u53d6\u5931\u8d25");
                    return;
                }
                // Same six-character minimum as the colour rule in onTextChanged; shorter input
                // gets a toast and no request.
                if (!StringUtil.isEmpty(mBinding.etNewPwd.getText().toString()) && mBinding.etNewPwd.getText().length() > 5) {
                    // Saved before the request so the observer can store exactly what was sent.
                    mCommitPassWord = mBinding.etNewPwd.getText().toString();
                    LoadingDialogUitl.showLoading("",getSupportFragmentManager(),true);
                    mPwdModel.modifyPwd(mBinding.etOldPwd.getText().toString(), mBinding.etNewPwd.getText().toString());
                } else {
                    ToolsUtil.showToast("\u8bf7\u586b\u5199\u6b63\u786e\u7684\u65b0\u5bc6\u7801");
                }
                break;
        }
    }

    /**
     * Set only in onClick just before modifyPwd, and read only by the success observer.
     */
    String mCommitPassWord;

    @Override
    public int getContentViewId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    public void initViews() {
        // The user never types the old password; it is filled from the stored credentials.
        mBinding.etOldPwd.setText(UserUtil.getUserPwd());
    }

}
