/*
 * Confirmation dialog that shows a support phone number and places a call to it when confirmed,
 * handling the CALL_PHONE runtime permission along the way. The number must be set with
 * setPhoneNumser before the view is created, because initView copies it into the text once.
 * Confirm either calls at once, sends the user to the app's settings page, or asks for the
 * permission and finishes in onRequestPermissionsResult.
 */
package com.yy.leopard.business.setting.dialog;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.bizutils.ToolsUtil;

public class CustomerServiceDialog extends BaseDialogFragment
        implements View.OnClickListener {

    private TextView tvContent;

    private String phoneNumser;

    /**
     * Request code that links the permission request in onClick to the matching branch in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_customer_service,container,false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        initView(view);

        return view;
    }

    private void initView(View view) {
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvContent.setText(phoneNumser);
            view.findViewById(R.id.btn_cancel).setOnClickListener(this);
            view.findViewById(R.id.btn_confirm).setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {

                    // A true rationale answer means the user has already denied the permission.
                    // Instead of asking again, this opens the app's detail settings page, where
                    // the permission can be granted by hand.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                            Manifest.permission.CALL_PHONE)) {
                        Toast.makeText(getActivity(), "请授权！", Toast.LENGTH_LONG).show();
                        //打开设置页面
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);


                    } else {
                        //进入到这里代表没有权限.
                        requestPermissions(new String[]{
                                Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                    }

                } else {
                    CallPhone();
                }
                    break;
            // Any other clicked view just closes the dialog.
            default:
                dismiss();
                break;
        }

    }

    /**
     * ACTION_CALL dials without a further confirmation screen, which is why it needs the granted
     * permission. The dialog closes right after the call is started.
     */
    private void CallPhone() {
        Intent intent = new Intent();// 意图对象：动作 + 数据
        intent.setAction(Intent.ACTION_CALL); // 设置动作
        // The number is appended to the tel: scheme as it is, so 12345 becomes tel:12345.
        Uri data = Uri.parse("tel:" + phoneNumser);// 设置数据
        intent.setData(data);
        startActivity(intent); // 激活Activity组件
        dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                // 如果请求被取消，那么结果数组为空。
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 权限被赚到了，开始拨打电话。
                    CallPhone();
                } else {
                    // 授权失败！
                    ToolsUtil.showToast("授权失败！");

                }
                break;
        }
    }

    public String getPhoneNumser() {
        return phoneNumser;
    }

    public void setPhoneNumser(String phoneNumser) {
        this.phoneNumser = phoneNumser;
    }
}
