/*
 * Lets the user edit a personal signature of at most 20 characters and save it to the server.
 * initViews fills the editor from the "signature" extra. The text watcher then keeps the
 * save-button colour and the counter up to date on every edit, along with two fields: updateType
 * records whether the text is unchanged, empty or modified, and submitMessage holds the text to
 * send. Pressing save runs submitSign, which reads updateType and either closes, warns, or posts
 * the text to /setting/updateSignature. On status 0 it returns the text and the completion percent
 * to the caller under result code 4.
 */
package com.yy.leopard.business.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.setting.response.SettingHelpResponse;
import com.yy.leopard.databinding.ActivitySettingSignBinding;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.util.common.KeyboardUtil;

import java.util.HashMap;

public class SettingSignActivity extends BaseActivity<ActivitySettingSignBinding> implements View.OnClickListener {
    /**
     * Only the text watcher changes this after initViews resets it to 0, so pressing save before
     * any edit just closes the screen.
     */
    private int updateType;//2表示修改，1提示提交内容，0取消按钮点击
    /**
     * Signature the screen opened with, never null after initViews; an edit that matches it again
     * counts as unchanged.
     */
    private String signaturePsss;
    /**
     * Last text of at most 20 characters seen by the watcher; it stays null until the first edit,
     * but submitSign only sends it when updateType is 2, which only an edit can set.
     */
    private String submitMessage;

    public static void openActivityForResult(Activity activity, int requestCode, String signature) {
        Intent intent = new Intent(activity, SettingSignActivity.class);
        intent.putExtra("signature", signature);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard is requested 300 ms after onCreate rather than at once, after the content
        // view and binding have been set up.
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtil.showSoftInput(SettingSignActivity.this, mBinding.etSign);
            }
        }, 300);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting_sign;
    }

    @Override
    public void initViews() {
        updateType = 0;
        // The caller's current signature, passed by openActivityForResult under the same key.
        signaturePsss = getIntent().getStringExtra("signature");
        // openActivity starts this screen without a signature extra
        if (signaturePsss == null) {
            signaturePsss = "";
        }
        mBinding.etSign.setText(signaturePsss);
        // The counter shows the current length against the limit, e.g. a 7-character signature
        // gives "7/20".
        mBinding.tvCount.setText(signaturePsss.length() + "/20");
        // The save text is highlighted only while there is something to save.
        if (signaturePsss.length() > 0) {
            mBinding.tvSave.setTextColor(getResources().getColor(R.color.color_6638C2));
        } else {
            mBinding.tvSave.setTextColor(getResources().getColor(R.color.color_C2C4CB));
        }
        // Puts the cursor after the last character so typing continues the existing text.
        mBinding.etSign.setSelection(signaturePsss.length());
    }

    @Override
    public void initEvents() {
        addClick(this, R.id.navi_left_btn, R.id.navigation_bar_save);
        mBinding.etSign.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("TAG", "s.length():" + s);
                if (s.length() > 0) {
                    mBinding.tvSave.setTextColor(getResources().getColor(R.color.color_6638C2));
                } else {
                    mBinding.tvSave.setTextColor(getResources().getColor(R.color.color_C2C4CB));
                }
                // Classifies the edit: empty text gives 1 (save warns), text equal to the original
                // gives 0 (save just closes), anything else gives 2 (save uploads).
                if (s.length() == 0 || s.toString().equals(signaturePsss)) {
                    if (s.length() == 0) {
                        updateType = 1;
                    } else if (s.toString().equals(signaturePsss)) {
                        updateType = 0;
                    }
                } else {
                    updateType = 2;
                }
                // Over the limit, e.g. a paste that makes 23 characters, the text is cut to its
                // first 20 and written back. That setText fires this listener again with 20
                // characters, and the second pass sets the counter, its colour and submitMessage,
                // so this pass returns without touching them.
                if (s.length() > 20) {
                    ToolsUtil.showToast("字数上限20");
                    CharSequence subSequence = s.subSequence(0, 20);
                    mBinding.etSign.setText(subSequence);
                    mBinding.etSign.setSelection(subSequence.length());
                    return;
                }
                // The counter turns red once the text reaches exactly 20 characters.
                if (s.length() < 20) {
                    mBinding.tvCount.setTextColor(Color.parseColor("#C0C0C0"));
                } else {
                    mBinding.tvCount.setTextColor(Color.parseColor("#FF3333"));
                }
                submitMessage = s.toString();
                mBinding.tvCount.setText(s.length() + "/20");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 布局控件点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;

            case R.id.navigation_bar_save:
                submitSign();
                break;

            default:
                break;
        }
    }

    private void submitSign() {
        // The state left by the last edit decides what saving does.
        if (updateType == 0) {
            finish();
        } else if (updateType == 1) {
            ToolsUtil.showToast("请填写个性签名");
        } else if (updateType == 2) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("signature", submitMessage);
            HttpApiManger.getInstance().requestWithParams("/setting/updateSignature", map, new GeneralRequestCallBack<SettingHelpResponse>() {


                @Override
                protected void onSuccess(SettingHelpResponse response) {
                    // Status 0 means saved. The new text and the completion percent from the
                    // response go back in the result so the caller can update without reloading.
                    if (response.getStatus() == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("signature", submitMessage);
                        bundle.putInt("completePercent", response.getCompletePercent());
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        setResult(4, intent);
                        finish();
                    } else {
                        // Uses the server's message when it sends one, otherwise a generic failure
                        // text.
                        ToolsUtil.showErrorToast(TextUtils.isEmpty(response.getToastMsg()) ? "修改失败" : response.getToastMsg());
                    }
                }

                @Override
                protected void onFailure(int errorCode, String errorMsg) {
                    super.onFailure(errorCode, errorMsg);
                    ToolsUtil.showErrorToast(errorMsg);
                }
            });
        }
    }

    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, SettingSignActivity.class);
        activity.startActivity(intent);
    }
}
