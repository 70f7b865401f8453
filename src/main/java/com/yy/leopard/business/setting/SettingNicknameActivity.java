/*
 * Edits the user's nickname, starting from the "nickName" intent extra, which is kept as the
 * baseline. On every text change the watcher sets updateType, removes disallowed characters, caps
 * the weighted length at 14 and stores the accepted text in submitMessage. Save calls
 * submitNickname, which checks updateType and a minimum weight of 2, then posts to
 * /setting/updateNickname. On status 0 it updates the local user and returns the nickname with
 * result code 2.
 */
package com.yy.leopard.business.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.setting.response.SettingHelpResponse;
import com.yy.leopard.databinding.ActivitySettingNicknameBinding;
import com.yy.leopard.entities.User;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.util.common.KeyboardUtil;
import com.yy.util.common.NicknameFilters;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class SettingNicknameActivity extends BaseActivity<ActivitySettingNicknameBinding> implements View.OnClickListener {
    /**
     * Original nickname from the intent; it may be null when the screen is opened through
     * openActivity.
     */
    private String nickNamePsss;
    /**
     * Last text that passed both the character filter and the 14-unit length check; this is what
     * gets sent.
     */
    private String submitMessage;
    /**
     * 0 means unchanged from the original, 1 means empty, 2 means changed and non-empty.
     */
    private int updateType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The soft keyboard is opened on the input after a 300 ms delay, not right away.
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtil.showSoftInput(SettingNicknameActivity.this, mBinding.nicknameInput);
            }
        }, 300);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting_nickname;
    }


    @Override
    public void initViews() {
        updateType = 0;
        nickNamePsss = getIntent().getStringExtra("nickName");
        mBinding.nicknameInput.setText(nickNamePsss);
        // Places the cursor at the end of the prefilled name, or at 0 when there is no extra.
        mBinding.nicknameInput.setSelection(nickNamePsss != null ? nickNamePsss.length() : 0);
        mBinding.nicknameInput.setFilters(new InputFilter[]{NicknameFilters.CONTENT_FILTER});
    }

    @Override
    public void initEvents() {
        addClick(this, R.id.navi_left_btn, R.id.navigation_bar_save, R.id.iv_del);
        mBinding.nicknameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // updateType is set from the raw text before filtering. Example: original "abc";
                // typing "abcd" gives 2, clearing gives 1, and going back to "abc" gives 0.
                if (s.length() != 0 && !s.toString().equals(nickNamePsss)) {
                    mBinding.saveText.setTextColor(getResources().getColor(R.color.color_6638C2));
                    updateType = 2;
                } else {
                    mBinding.saveText.setTextColor(getResources().getColor(R.color.color_C2C4CB));
                    if (s.length() == 0) {
                        updateType = 1;
                    } else if (s.toString().equals(nickNamePsss)) {
                        updateType = 0;
                    }
                }
                // setText inside onTextChanged fires this watcher again with the cleaned text. The
                // return keeps unfiltered text from ever reaching submitMessage; the re-entered
                // call stores the cleaned text instead.
                String editable = stringFilter(s.toString());
                if (!s.toString().equals(editable)) {
                    mBinding.nicknameInput.setText(editable);
                    mBinding.nicknameInput.setSelection(editable.length());
                    Toast.makeText(SettingNicknameActivity.this, "昵称只允许输入汉字，字母和数字哦~", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.e("TAG", "字符数量：" + getContentWordCount(editable));
                // Example: eight Chinese characters weigh 16, which is over 14, so the text is cut
                // to seven characters (14). The setText call re-enters the watcher with the
                // shortened text.
                if (getContentWordCount(editable)>14) {
                    ToolsUtil.showToast("超过限定长度哦~");
                    mBinding.nicknameInput.setText(getContentWord(editable,14));
                    mBinding.nicknameInput.setSelection(getContentWord(editable,14).length());
                    return;
                }
                // Only reached for text that is already filtered and within the limit.
                submitMessage = editable;
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("TAG", "afterTextChanged");
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
            case R.id.iv_del:
                // Clearing the text fires the watcher, which sets updateType to 1 and greys the
                // save text.
                mBinding.nicknameInput.setText("");
                break;
            case R.id.navigation_bar_save:
                submitNickname();
                break;
        }
    }

    private void submitNickname() {
        // Unchanged text never reaches the server.
        if (updateType == 0) {
            ToolsUtil.showToast("昵称没有修改");
            return;
        }
        if (updateType == 1) {
            ToolsUtil.showToast("请填写昵称");
        } else if (updateType == 2) {
            // Weighted minimum of 2: a single Chinese character passes, but a single letter or
            // digit does not.
            if (getContentWordCount(submitMessage) < 2) {
                ToolsUtil.showToast("输入长度不够~");
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("nickname", submitMessage);
            HttpApiManger.getInstance().requestWithParams("/setting/updateNickname", params, new GeneralRequestCallBack<SettingHelpResponse>() {
                @Override
                protected void onSuccess(SettingHelpResponse settingHelpResponse) {
                    // Only status 0 counts as success; other statuses show the server's toast
                    // message, or a default message when it is empty.
                    if (settingHelpResponse.getStatus() == 0) {
                        // Only the nickname is set on this User before updateUserInfo is called.
                        User user = new User();
                        user.setNickName(submitMessage);
                        UserUtil.updateUserInfo(user);
                        Bundle bundle = new Bundle();
                        bundle.putString("nickname", submitMessage);
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        // The caller gets result code 2 with the new name under "nickname".
                        setResult(2, intent);
                        finish();
                    } else {
                        ToolsUtil.showErrorToast(TextUtils.isEmpty(settingHelpResponse.getToastMsg()) ? "修改失败" : settingHelpResponse.getToastMsg());
                    }

                }

                @Override
                protected void onFailure(int code, String msg) {
                    // Keeps the base failure handling, then also shows the failure message as a
                    // toast.
                    super.onFailure(code, msg);
                    ToolsUtil.showToast(msg);
                }
            });
        }

    }

    /**
     * Removes every character outside ASCII letters, digits and the CJK range U+4E00 to U+9FA5, so
     * spaces go too. Example: "a b!中" becomes "ab中".
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    // Digits and letters count as 1, Chinese characters as 2; whitespace and other characters are ignored
    public static int getContentWordCount(String content) {
        String contents = content.replaceAll("\\s", "");
        int number = 0;
        int letter = 0;
        int chinese = 0;
        // Example: "ab中1" weighs 1 + 1 + 2 + 1 = 5.
        for (int i = 0; i < contents.length(); i++) {
            char c = contents.charAt(i);
            if (c >= '0' && c <= '9') {
                number += 1;
            } else {
                if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                    letter += 1;
                } else {
                    if (Character.toString(c).matches("[\\u4E00-\\u9FA5]+")) {
                        chinese += 2;
                    }
                }
            }
        }
        return number + letter + chinese;
    }

    // Cuts the whitespace-free content to realLength, Chinese characters counting 2 and all others 1
    public static String getContentWord(String content, int realLength) {
        // Stops at the first character that would push the weight past realLength. Here other
        // characters count 1, while getContentWordCount ignores them.
        String contents = content.replaceAll("\\s", "");
        int length = 0;
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < contents.length(); i++) {
            char c = contents.charAt(i);
            if (c >= '0' && c <= '9') {
                length += 1;
                // The weight is raised first and checked second, so a character that would exceed
                // the limit is never appended. Example: with realLength 14, a Chinese character at
                // weight 13 would reach 15 and is dropped.
                if (length > realLength) {
                    return stringBuilder.toString();
                } else {
                    stringBuilder.append(c);
                }

            } else {
                if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                    length += 1;
                    if (length > realLength) {
                        return stringBuilder.toString();
                    } else {
                        stringBuilder.append(c);
                    }

                } else {
                    if (Character.toString(c).matches("[\\u4E00-\\u9FA5]+")) {
                        length += 2;
                        if (length > realLength) {
                            return stringBuilder.toString();
                        } else {
                            stringBuilder.append(c);
                        }

                    } else {
                        length += 1;
                        if (length > realLength) {
                            return stringBuilder.toString();
                        } else {
                            stringBuilder.append(c);
                        }

                    }
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * No extra is passed, so the original is null and any non-empty text counts as changed.
     */
    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, SettingNicknameActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The result arrives with code 2 and a "nickname" extra once the save succeeds.
     */
    public static void openActivityForResult(Activity activity, int requestCode, String nickName) {
        Intent intent = new Intent(activity, SettingNicknameActivity.class);
        intent.putExtra("nickName", nickName);
        activity.startActivityForResult(intent, requestCode);
    }
}
