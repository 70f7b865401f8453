package com.yy.leopard.business.pay;

import android.view.KeyEvent;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.databinding.ActivityPayCompleteBinding;

/**
 * Shown by PayInterceptH5Activity (request 103) after Alipay reports a payment. Leaving it answers 202,
 * on which the pay page posts RefreshUserDataEvent so VIP and gems are fetched again.
 */
public class PayCompleteActivity extends BaseActivity<ActivityPayCompleteBinding> implements View.OnClickListener {

    @Override
    public int getContentViewId() {
        return R.layout.activity_pay_complete;
    }

    @Override
    public void initViews() {
        mBinding.titleBar.setmCenterTitleText("支付完成");
    }

    @Override
    public void initEvents() {
        mBinding.titleBar.setLeftClickListener(this);
        mBinding.btnPayComplete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        setResult(202);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(202);
        }
        return super.onKeyDown(keyCode, event);
    }
}
