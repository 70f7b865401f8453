/*
 * Shows build details for the running app: channel, publish day, version, package name, a base
 * type from manifest meta-data, and a label for the signing certificate. All fields are filled
 * once in initView when the view is created, and nothing refreshes them later. Tapping the tv view
 * is the only way offered here to close the dialog.
 */
package com.yy.leopard.business.setting.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseDialogFragment;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;

public class VersionInfoDialog extends BaseDialogFragment implements View.OnClickListener {
    private TextView tv;
    private TextView channel, date, packageName, versionName, sign, baseType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_version_info, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView(view);
        return view;
    }

    private void initView(View view) {
        tv = view.findViewById(R.id.tv);
        // tv is the close control; onClick dismisses only for this view.
        tv.setOnClickListener(this);
        channel = view.findViewById(R.id.tv_version_channel);
        date = view.findViewById(R.id.tv_version_date);
        versionName = view.findViewById(R.id.tv_version_name);
        packageName = view.findViewById(R.id.tv_version_package);
        baseType = view.findViewById(R.id.tv_version_basetype);
        sign = view.findViewById(R.id.tv_version_sign);
        channel.setText(ToolsUtil.getChannel(getActivity()));
        date.setText(ToolsUtil.getPublishTimeInDay());
        // Shows the result of getVersionCode in the field named for the version name.
        versionName.setText(ToolsUtil.getVersionCode());
        packageName.setText(getActivity().getPackageName() + "");
        String baseTypeValue = ToolsUtil.getMetaDataValue("baseType", getActivity());
        // When the meta-data value is missing or empty, a fixed label is shown instead.
        if (!TextUtils.isEmpty(baseTypeValue)) {
            baseType.setText(baseTypeValue);
        } else {
            baseType.setText("xiuliaoS");
        }
        // 按签名证书指纹识别签名方
        String signValue = ToolsUtil.getSignature(getActivity());
        // Fingerprints are compared as exact strings with the literal first, so any unmatched
        // value, including null, keeps this label.
        String singName = "未知签名";
        // Each of four known fingerprints maps to one label, and only the first match applies.
        if ("B0:6F:20:8C:75:BB:FD:C9:54:96:3A:45:96:2D:A4:2C:FA:89:3A:01".equals(signValue)) {
            singName = "示例甲";
        } else if ("FD:AD:25:18:95:7B:3D:25:7D:F7:56:FF:B0:CC:17:E6:24:FF:37:EB".equals(signValue)) {
            singName = "示例乙";
        } else if ("58:E1:4F:FD:3B:EA:AF:1A:DC:50:73:81:83:0B:6E:3B:9E:0F:83:C2".equals(signValue)) {
            singName = "示例丙";
        } else if ("24:EF:9C:A6:2D:6A:C2:FA:9D:B2:DD:94:53:EF:11:43:81:00:5C:C5".equals(signValue)) {
            singName = "示例丁";
        }
        sign.setText(singName);
    }

    @Override
    public void onClick(View v) {
        if (v == tv) {
            dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Width is 300dp converted to pixels, height wraps content, applied on every resume.
        getDialog().getWindow().setLayout(UIUtils.dip2px(300), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
