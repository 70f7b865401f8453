/*
 * Collects a real name and an 18-or-more-character ID number, then submits them to
 * "/integral/authentication" together with the caller's source. A custom on-screen keyboard
 * replaces the system keyboard for the ID field. Each edit of either field re-runs checkMarkBtn,
 * which enables the submit button. The server's status picks a success or failure dialog. Only the
 * success dialog's button sets RESULT_OK and closes the page, so a caller that started it for a
 * result, such as PointActivity, can reload its data.
 */
package com.yy.leopard.business.space.activity;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.space.dialog.PointResultDialog;
import com.yy.leopard.business.space.repository.AuthenticationResponse;
import com.yy.leopard.business.user.holder.CustomKeyboard;
import com.yy.leopard.databinding.ActivityIdNumberMarkBinding;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;
import com.yy.util.common.StringUtil;

import java.lang.reflect.Method;
import java.util.HashMap;

public class IDNumberMarkActivity extends BaseActivity<ActivityIdNumberMarkBinding> implements View.OnClickListener {

    /**
     * Must stay equal to the "1" compared in initViews, or textView12 will no longer be hidden on this
     * path.
     */
    public final static String MY_CERTIFICATION = "1";//我的认证中跳转
    /**
     * Intent extra key read in initViews; only the String overload of openActivity writes it.
     */
    private static final String SOURCE = "source";
    private CustomKeyboard mCustomKeyboard;
    /**
     * Sent unchanged as the "source" field of the verification request, after initViews has
     * replaced a missing or empty extra with "0".
     */
    private String source = "0";  //0.积分兑换  1.我的认证

    /**
     * 启动身份验证页面
     *
     * @param activity 上下文
     */
    public static void openActivity(FragmentActivity activity, String sources) {
        // Started without a result request, so the RESULT_OK set by the success dialog is not
        // delivered to the caller.
        Intent intent = new Intent(activity, IDNumberMarkActivity.class);
        intent.putExtra(SOURCE, sources);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_id_number_mark;
    }

    @Override
    public void initViews() {
        // The extra is absent when the page is started through the requestCode overload, so source
        // falls back to "0". Only "1" hides textView12.
        source = getIntent().getStringExtra(SOURCE);

        if (StringUtil.isEmpty(source)) {
            source = "0";
        } else {
            if (source.equals("1")){
                mBinding.textView12.setVisibility(View.GONE);
            }
        }
        // With no mobile number on the current user the phone line is removed rather than shown
        // empty.
        if (StringUtil.isEmpty(UserUtil.getUser().getMobileNo())) {
            mBinding.tvPhone.setVisibility(View.GONE);
        } else {
            mBinding.tvPhone.setText("手机号：" + UserUtil.getUser().getMobileNo());
        }
        // 使用自定义键盘，隐藏系统软键盘
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // getMethod finds the public setShowSoftInputOnFocus through EditText; if the lookup or
        // the call fails, the exception is only printed and setup continues.
        try {
            Method setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(mBinding.etId, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The custom keyboard is bound to etId and starts hidden; focus on the field or a tap on
        // it opens it.
        mCustomKeyboard = new CustomKeyboard(this, mBinding.customKeyboard, mBinding.etId);
        mCustomKeyboard.hideKeyboard();
        // Run once here so the button reflects the fields' starting state, e.g. disabled while
        // both are empty.
        checkMarkBtn();
    }

    @Override
    public void initEvents() {
        // The parent view is registered so that a tap outside the inputs hides the custom
        // keyboard.
        addClick(this, R.id.parent, R.id.btn_mark, R.id.navi_left_btn, R.id.et_id, R.id.iv_delete_name, R.id.iv_delete_id);
        mBinding.etId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus changes drive the custom keyboard, so moving to the name field closes it.
                if (hasFocus) {
                    // 获得焦点自动弹出键盘
                    mCustomKeyboard.showKeyboard();
                } else {
                    mCustomKeyboard.hideKeyboard();
                }
            }
        });
        mBinding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the field has text, and the button state is
                // rechecked on every edit.
                mBinding.ivDeleteName.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                checkMarkBtn();
            }
        });
        mBinding.etId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mBinding.ivDeleteId.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                checkMarkBtn();
            }
        });
    }

    /**
     * 验证验证按钮是否可用
     *
     */
    private void checkMarkBtn() {
        // Only length and presence are checked: a 17-character ID keeps the button disabled, 18 or
        // more with any non-empty name enables it.
        if (mBinding.etId.getText().toString().length() >= 18
                && !TextUtils.isEmpty(mBinding.etName.getText().toString())) {
            mBinding.btnMark.setEnabled(true);
        } else {
            mBinding.btnMark.setEnabled(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open custom keyboard and only leaves the page on a second press.
        if (mCustomKeyboard.isShowKeyboard()) {
            mCustomKeyboard.hideKeyboard();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                // 0 records leaving the page; idMark records 1 when a request is sent.
                UmsAgentApiManager.trackIdNumberMark(0);
                finish();
                break;
            case R.id.parent:
                mCustomKeyboard.hideKeyboard();
                break;
            case R.id.et_id:
                // Also reopens the keyboard when the field already has focus, since no focus
                // change fires then.
                mCustomKeyboard.showKeyboard();
                break;
            case R.id.btn_mark:
                idMark();
                break;
            case R.id.iv_delete_name:
                // Clearing the text fires the watcher, which hides the icon and disables the
                // button.
                mBinding.etName.setText("");
                break;
            case R.id.iv_delete_id:
                mBinding.etId.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * 验证身份证、姓名
     */
    private void idMark() {
        String nameStr = mBinding.etName.getText().toString();
        if (TextUtils.isEmpty(nameStr)) {
            ToolsUtil.showToast("请输入真实姓名");
            return;
        }
        String idStr = mBinding.etId.getText().toString();
        if (TextUtils.isEmpty(idStr)) {
            ToolsUtil.showToast("身份证号码错误");
            return;
        } else {
            // Repeats the button's rules so a submit can never go out with a short ID, e.g. 17
            // characters shows the error toast.
            if (idStr.length() < 18) {
                ToolsUtil.showToast("身份证号码错误");
                return;
            }
        }
        UmsAgentApiManager.trackIdNumberMark(1);
        // The loading dialog stays up until one of the callbacks dismisses it.
        LoadingDialogUitl.showLoading(null, getSupportFragmentManager(), true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("realName", nameStr);
        map.put("idCardNo", idStr);
        map.put("source",source);
        HttpApiManger.getInstance().request("/integral/authentication", map, new GeneralRequestCallBack<AuthenticationResponse>() {
            @Override
            protected void onSuccess(AuthenticationResponse datas) {
                if (datas != null) {
                    // Status 0 is success; any other status shows the server's toastMsg in the
                    // failure dialog.
                    if (datas.getStatus() == 0) {
                        showSuccessDialog();
                    } else {
                        showFailureDialog(datas.getToastMsg());
                    }
                } else {
                    // A null body shows the failure dialog with an empty message, which
                    // showFailureDialog replaces with its default text.
                    showFailureDialog("");
                }
                LoadingDialogUitl.dismissLoading();
            }

            @Override
            protected void onFailure(int error, String message) {
                // Transport or request errors only toast the message; no result dialog appears.
                ToolsUtil.showToast(message);
                LoadingDialogUitl.dismissLoading();
            }
        });
    }

    /**
     * 身份验证成功弹窗
     */
    private void showSuccessDialog() {
        PointResultDialog pointResultDialog = new PointResultDialog();
        pointResultDialog.setBtnStr("完成");
        pointResultDialog.setContentStr("审核成功");
        pointResultDialog.setImgRes(R.mipmap.icon_id_apply_success);
        pointResultDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This click is the only place that sets RESULT_OK, so the caller sees success
                // only after the user confirms the dialog.
                setResult(RESULT_OK);
                finish();
            }
        });
        pointResultDialog.show(getSupportFragmentManager());
    }

    /**
     * 身份验证失败弹窗
     */
    private void showFailureDialog(String result) {
        PointResultDialog pointResultDialog = new PointResultDialog();
        pointResultDialog.setBtnStr("重新验证");
        // An empty server message falls back to the built-in failure text.
        pointResultDialog.setContentStr(TextUtils.isEmpty(result) ? "你提交的信息有误，审核失败\n请认真核对后重新提交" : result);
        pointResultDialog.setImgRes(R.mipmap.icon_id_apply_failure);
        // No click listener is set here, so the page stays open for the user to correct and
        // resubmit.
        pointResultDialog.show(getSupportFragmentManager());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the leave event on every back key press, even when onBackPressed then only
        // closes the keyboard.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            UmsAgentApiManager.trackIdNumberMark(0);
        }


        return super.onKeyDown(keyCode, event);
    }

    /**
     * Puts no source extra, so initViews falls back to "0"; the caller's requestCode receives
     * RESULT_OK after a confirmed success.
     */
    public static void openActivity(FragmentActivity activity, int requestCode) {
        Intent intent = new Intent(activity, IDNumberMarkActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
