/*
 * Collects up to 140 characters of feedback and posts it to /feedback/submit, then closes the
 * screen once the request succeeds. A TextWatcher trims longer input, keeps submitMessage in step
 * with the field, updates the counter and tints the submit button. Text beginning with ## is never
 * sent. It is read as a user id and opens that user's space page instead.
 */
package com.yy.leopard.business.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.setting.response.SettingHelpResponse;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.databinding.ActivitySettingHelpBinding;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;

public class SettingHelpActivity extends BaseActivity<ActivitySettingHelpBinding> implements View.OnClickListener {

    /**
     * Copy of the input text, written only by onTextChanged. It starts empty, so submit does
     * nothing before any typing.
     */
    private String submitMessage;

    public SettingHelpActivity() {
    }
    public static void openActivity(Activity activity){
        Intent intent = new Intent(activity, SettingHelpActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting_help;
    }

    @Override
    public void initViews() {
        submitMessage = "";
    }

    @Override
    public void initEvents() {
        addClick(this,R.id.navi_left_btn,R.id.navi_right_btn);

        mBinding.contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("TAG", "s.length():" + s);
                // Example: pasting 150 characters shows the limit toast and sets the first 140.
                // setText fires this callback again with 140 characters, and that pass updates the
                // colour, submitMessage and the 140/140 counter. The return skips the rest of the
                // overlong pass.
                if (s.length() > 140) {
                    ToolsUtil.showToast("字数上限140");
                    CharSequence subSequence = s.subSequence(0, 140);
                    mBinding.contentInput.setText(subSequence);
                    // Puts the cursor after the trimmed text.
                    mBinding.contentInput.setSelection(subSequence.length());
                    return;
                }

                // Purple when there is text to submit and grey when the field is empty, matching
                // the empty check in submitHelpMessage.
                if (s.length() > 0) {
                    mBinding.navigationBar.setmRightTextColor(Color.parseColor("#6638C2"));
                } else {
                    mBinding.navigationBar.setmRightTextColor(Color.parseColor("#C2C4CB"));
                }
                submitMessage = s.toString();
                mBinding.countText.setText(s.length() + "/140");

            }

            @Override
            public void afterTextChanged(Editable s) {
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
                submitHelpMessage();
                break;
            default:
                break;
        }
    }

    private void submitHelpMessage() {
        if (TextUtils.isEmpty(submitMessage)) {
            return;
        }

        //特殊口令
        if (submitMessage.startsWith("##")) {
            try {
                // replaceAll removes every '#', not only the prefix: "##12345" gives 12345 and
                // "##12#3" gives 123. Anything non-numeric throws, is caught, and opens nothing.
                long toUserId = Long.parseLong(submitMessage.replaceAll("#", ""));
                OtherSpaceActivity.openActivity(this, toUserId, OtherSpaceActivity.SOURCE_OTHER_SPACE_DEFAULT);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns whether or not the id parsed, so text starting with ## is never posted as
            // feedback.
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", submitMessage);
        //上传反馈信息
        HttpApiManger.getInstance().requestWithParams("/feedback/submit", params, new GeneralRequestCallBack<SettingHelpResponse>() {
            @Override
            protected void onSuccess(SettingHelpResponse response) {
                ToolsUtil.showToast("提交成功");
                finish();
            }
        });

    }
}
