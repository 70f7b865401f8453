/*
 * Confirms or edits Alipay account details and then submits a points withdrawal of the amount
 * passed in through the launching bundle. The submit button is enabled only while both the name
 * and the account fields are non-empty. If the fields still match the account that was passed in,
 * the withdrawal is sent straight away. Otherwise the new account is saved through mark first, and
 * the withdrawal follows once that succeeds. A success dialog sets RESULT_OK and closes the
 * screen.
 */
package com.yy.leopard.business.space.activity;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.business.space.dialog.PointResultDialog;
import com.yy.leopard.business.space.model.AliMarkModel;
import com.yy.leopard.databinding.ActivityAliMarkBinding;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

public class AliMarkActivity extends BaseActivity<ActivityAliMarkBinding> implements View.OnClickListener {
    private float money;
    private String aliName;
    private String aliId;

    /**
     * Keys read from the DATA bundle: amount, maximum, and the prefilled account name and ID.
     */
    public static String MONEY = "MONEY";
    public static String MAX = "MAX";
    public static String ALI_NAME = "ALI_NAME";
    public static String ALI_ID = "ALI_ID";
    private static String DATA = "DATA";
	private AliMarkModel model;

	/**
	 * All arguments travel in one bundle under DATA; without a bundle no extra is set and
	 * initViews finishes the screen at once.
	 */
	public static void openActivity(FragmentActivity context, Bundle bundle, int code) {
        Intent intent = new Intent(context, AliMarkActivity.class);
        if (bundle != null) {
            intent.putExtra(DATA, bundle);
        }
        context.startActivityForResult(intent, code);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_ali_mark;
    }

	@Override
	protected void initDataObserver() {
		model = ViewModelHelper.getViewModel(this,AliMarkModel.class);
	}

	@Override
    public void initViews() {
        Bundle bundle = getIntent().getBundleExtra(DATA);
        if (bundle == null) {
            finish();
            return;
        }
        // A missing key falls back to 0 for the amount and to an empty string for the name and ID,
        // which leaves the button disabled.
        money = bundle.getFloat(MONEY, 0);
        aliName = bundle.getString(ALI_NAME, "");
        aliId = bundle.getString(ALI_ID, "");
        mBinding.tvMoney.setText("本次提现：" + money);
        mBinding.etAliName.setText(aliName);
        mBinding.etAliId.setText(aliId);
        // The maximum is only shown in the hint text; nothing on this screen compares the amount
        // against it.
        mBinding.tvMaxTip.setText(Html.fromHtml("本平台单笔提现小于" + "<font color='#E2373D'>" + bundle.getFloat(MAX, 0) + "</font>" + "元"));
        // Sets the button state for the prefilled values, since no text watcher is attached yet
        // when they are set.
        checkMarkBtn();
    }

    @Override
    public void initEvents() {
        mBinding.etAliName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the field has text.
                mBinding.ivDeleteName.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                checkMarkBtn();
            }
        });
        mBinding.etAliId.addTextChangedListener(new TextWatcher() {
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
        addClick(this, R.id.btn_mark, R.id.iv_delete_name, R.id.iv_delete_id, R.id.navi_left_btn);
    }

    private void checkMarkBtn() {
        // Either field being empty disables the button; a field of only spaces counts as
        // non-empty.
        if (TextUtils.isEmpty(mBinding.etAliId.getText().toString()) || TextUtils.isEmpty(mBinding.etAliName.getText().toString())) {
            mBinding.btnMark.setEnabled(false);
        } else {
            mBinding.btnMark.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_mark:
                toNext();
                break;
            case R.id.iv_delete_name://清空文字
                mBinding.etAliName.setText("");
                break;
            case R.id.iv_delete_id://清空文字
                mBinding.etAliId.setText("");
                break;
            case R.id.navi_left_btn:
                finish();
                break;
        }
    }

    private void toNext() {
        LoadingDialogUitl.showLoading(null, getSupportFragmentManager(), true);
        String name = mBinding.etAliName.getText().toString();//用户名
        String id = mBinding.etAliId.getText().toString();//提现账号
        // Example: if the screen opened with name A and ID 1, and the user changed the ID to 2,
        // the mismatch sends mark(A, 2) first and then withdraws to the new account.
        if (aliId.equals(id) && aliName.equals(name)) {
            integralWithdraw();
        } else {
            mark(name, id);
        }
    }

    private void showMarkResult() {
        PointResultDialog pointResultDialog = new PointResultDialog();
        pointResultDialog.setBtnStr("知道了");
        pointResultDialog.setTitleStr("申请提交成功");
        pointResultDialog.setContentStr("工作人员将在2~3天内处理完毕\n结果以管理员信通知");
        pointResultDialog.setImgRes(R.mipmap.icon_apply_success);
        pointResultDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RESULT_OK is set only here, after the success dialog is acknowledged, so the
                // caller learns of a completed submission only through this path.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        pointResultDialog.show(getSupportFragmentManager());
    }

    private void integralWithdraw() {
        // Any emission, including a null response, opens the success dialog, because the response
        // is not inspected.
        model.integralWithdraw(money, aliId, aliName).observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(@Nullable BaseResponse baseResponse) {
                showMarkResult();
            }
        });
    }

    private void mark(String name, String id) {
        model.mark(name, id).observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(@Nullable BaseResponse singleResponse) {
                // A null response stops the chain, so no withdrawal is sent after a failed save.
                if (singleResponse == null){
                    return;
                }
                // The saved values replace the originals before withdrawing, because
                // integralWithdraw reads the fields and not these parameters.
                aliName = name;
                aliId = id;
                integralWithdraw();
            }
        });
    }
}
