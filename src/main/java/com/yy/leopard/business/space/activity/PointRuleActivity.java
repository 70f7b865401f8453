/*
 * Shows the rules for turning received gifts into points, fetched once when initDataObserver runs.
 * On success it builds a two-column grid whose adapter gets a header with the exchange rate and a
 * footer of fixed tips, both built in code. The loading dialog shown before the request is
 * dismissed in both the success and failure callbacks. Nothing is cached, and the back button only
 * finishes the activity.
 */
package com.yy.leopard.business.space.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.space.adapter.PointRuleGiftAdapter;
import com.yy.leopard.business.space.response.IntegralGiftListResponse;
import com.yy.leopard.comutils.SpanUtils;
import com.yy.leopard.databinding.ActivityPointRuleBinding;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.widget.dialog.LoadingDialogUitl;

public class PointRuleActivity extends BaseActivity<ActivityPointRuleBinding> {
    /**
     * Starts this screen with no extras, since the activity reads nothing from its intent.
     */
    public static void openActivity(FragmentActivity context) {
        Intent intent = new Intent(context, PointRuleActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_point_rule;
    }

    @Override
    protected void initDataObserver() {
        requestData();
    }

    @Override
    public void initViews() {
        // Only the layout manager is set here; the adapter is attached later, when the gift list
        // arrives, so the grid stays empty until then.
        mBinding.recycler.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    public void initEvents() {
        mBinding.navigationBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void requestData() {
        // The dialog opened here is closed in every branch of onSuccess and in onFailure, so no
        // path leaves it on screen.
        LoadingDialogUitl.showLoading(null, getSupportFragmentManager(), true);
        HttpApiManger.getInstance().requestSimple("/integral/integralGiftList", new GeneralRequestCallBack<IntegralGiftListResponse>() {
            @Override
            protected void onSuccess(IntegralGiftListResponse integralGiftListResponse) {
                // A null body and a non-zero status both end in a toast with no adapter; status 0
                // is the only path that fills the list. For a non-zero status the server's
                // toastMsg is preferred, with the fixed failure text used when it is null or
                // empty.
                if (integralGiftListResponse != null) {
                    if (integralGiftListResponse.getStatus() == 0) {
                        // A fresh adapter is built per response, and header and footer are
                        // attached before setAdapter so the first layout already includes them.
                        PointRuleGiftAdapter adapter = new PointRuleGiftAdapter(integralGiftListResponse.getGiftList());
                        addHeader(adapter, integralGiftListResponse);
                        addFooter(adapter);
                        mBinding.recycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToolsUtil.showToast(TextUtils.isEmpty(integralGiftListResponse.getToastMsg()) ? "获取数据失败" : integralGiftListResponse.getToastMsg());
                    }
                } else {
                    ToolsUtil.showToast("获取数据失败");
                }
                LoadingDialogUitl.dismissLoading();
            }

            @Override
            protected void onFailure(int i, String s) {
                // The callback's message string is shown exactly as received.
                ToolsUtil.showToast(s);
                LoadingDialogUitl.dismissLoading();
            }
        });
    }

    /**
     * Builds a vertical LinearLayout holding two TextViews: a dark 24dp title, and a grey 13dp
     * explanation whose 32dp bottom padding separates the header from the first grid row.
     */
    private void addHeader(PointRuleGiftAdapter adapter, IntegralGiftListResponse integralGiftListResponse) {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = UIUtils.dip2px(18);
        params.leftMargin = UIUtils.dip2px(22);
        TextView textView = new TextView(this);
        textView.setTextColor(Color.parseColor("#262B3D"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
        // The prefix span's size comes from dip2px(18), and the rate is multiplied by 100 before
        // display; for example a rate of 0.5 shows 50 (formatted by the getter's numeric type)
        // followed by the points-per-yuan suffix.
        textView.setText(new SpanUtils().append("积分兑换比例：").setFontSize(UIUtils.dip2px(18)).append((integralGiftListResponse.getExchangeRate() * 100) + "积分 = 1元").create());
        linearLayout.addView(textView, params);

        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.topMargin = UIUtils.dip2px(10);
        params1.leftMargin = UIUtils.dip2px(22);
        params1.rightMargin = UIUtils.dip2px(22);
        textView = new TextView(this);
        textView.setTextColor(Color.parseColor("#8C909D"));
        textView.setPadding(0, 0, 0, UIUtils.dip2px(32));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        textView.setText("当收到他人赠送的礼物时，系统会按以下比例奖励积分");
        linearLayout.addView(textView, params1);

        adapter.addHeaderView(linearLayout);
    }

    /**
     * Adds one grey 11dp TextView of fixed multi-line tips as the footer; its 48dp side margins
     * indent it further than the 22dp header text.
     */
    private void addFooter(PointRuleGiftAdapter adapter) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = UIUtils.dip2px(16);
        params.leftMargin = UIUtils.dip2px(48);
        params.rightMargin = UIUtils.dip2px(48);
        TextView textView = new TextView(this);
        textView.setTextColor(Color.parseColor("#8C909D"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        textView.setText("小贴士：\n1.根据国家法规的缴税规定，你所获得的积分系统会自动代扣代缴20%所得税费\n2.如180天未登录，所有积分将会被清零");
        textView.setLayoutParams(params);
        adapter.addFooterView(textView);
    }
}
