/*
 * Drives the login screens starting from the splash: login() reaches the login page through
 * sign-up, code() walks the phone and code screens from a given entry button, and waitForMain()
 * checks that MainActivity started and that the current user was saved. Each test makes an account
 * on the backend first. It then logs in by password or by SMS code, or resets the password by
 * code, and checks the stored user.
 */
package com.yy.leopard.business.user.activity;

import static com.yy.leopard.AppTests.next;
import static com.yy.leopard.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.AppTests;
import com.yy.leopard.R;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.comutils.PreferenceUtil;
import com.yy.leopard.db.utils.UserDaoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.UserApi;

/** Login by account and password, and by SMS code; forgotten password reset by SMS. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTests.AppCase {

    /** Splash, then sign-up, then its "log in" button, as a user who has an account goes. */
    private static LoginActivity login() {
        // The splash's first started screen is taken as the sign-up page.
        RegisterActivity register = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // The title bar's right button leads from sign-up to login.
        AppTests.tap(register.findViewById(R.id.navi_right_btn));
        return next(register);
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void waitForMain(Activity a) {
        // peek leaves the intent in place, so the next line can read and consume it.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        // Fails if the screen started anything other than MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> UserDaoUtil.getCurrentUser() != null); // saved on a worker thread
    }

    /** The code screen for a number of an account, with the code the stand-in sent typed in. */
    private static InputPhoneCodeActivity code(LoginActivity login, int entry, String mobile) {
        // entry is the login page's button for SMS login or for a forgotten password; both lead to
        // the same phone screen.
        AppTests.tap(login.findViewById(entry));
        InputPhoneActivity phone = next(login);
        // The next button stays disabled until a number is typed, and the same holds for the code
        // screen below.
        assertFalse(phone.findViewById(R.id.btn_next).isEnabled());
        type(phone, R.id.et_phone, mobile);
        AppTests.tap(phone.findViewById(R.id.btn_next));
        InputPhoneCodeActivity code = next(phone);
        assertFalse(code.findViewById(R.id.btn_next).isEnabled());
        // The backend keeps each sent code in UserApi.SMS, keyed by mobile number.
        type(code, R.id.passwordViewNew, UserApi.SMS.get(mobile));
        return code;
    }

    @Test
    public void logsInWithPasswordAfterLogout() {
        JSONObject account = AppTests.newUser(0);
        PreferenceUtil.putBoolean("is_exit", true); // as the last logout left it
        String uid = account.getJSONObject("userInfo").getString("userId");
        LoginActivity login = login();
        type(login, R.id.et_uid, uid);
        // A wrong password must be refused with the error toast before the correct one is tried.
        type(login, R.id.et_pwd, "wrong-" + account.getString("password"));
        AppTests.tap(login.findViewById(R.id.btn_login));
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        AppTests.tap(login.findViewById(R.id.iv_delete)); // 清空
        // The clear icon empties the account field.
        assertEquals("", ((TextView) login.findViewById(R.id.et_uid)).getText().toString());

        type(login, R.id.et_uid, uid);
        type(login, R.id.et_pwd, account.getString("password"));
        AppTests.tap(login.findViewById(R.id.btn_login));
        waitForMain(login);
        // Compared as text, since uid is the string from the sign-up reply.
        assertEquals(uid, String.valueOf(UserDaoUtil.getCurrentUser().getUserId()));
        // the next start logs in by itself again
        assertFalse(PreferenceUtil.getDefaultBoolean("is_exit", true));
    }

    @Test
    public void logsInWithSmsCode() {
        JSONObject account = AppTests.newUser(1);
        long uid = account.getJSONObject("userInfo").getLongValue("userId");
        // Gives the account a mobile number so that an SMS login for it finds this user.
        AppTests.backend().users.get(uid).put("mobileNo", "13800000021");
        InputPhoneCodeActivity code = code(login(), R.id.tv_phone, "13800000021");
        AppTests.tap(code.findViewById(R.id.btn_next));
        waitForMain(code);
        assertEquals(uid, UserDaoUtil.getCurrentUser().getUserId());
        // An SMS login also stores the account's password locally.
        assertEquals(account.getString("password"), UserDaoUtil.getCurrentUser().getPassword());
    }

    @Test
    public void resetsForgottenPassword() {
        JSONObject account = AppTests.newUser(0);
        long uid = account.getJSONObject("userInfo").getLongValue("userId");
        AppTests.backend().users.get(uid).put("mobileNo", "13800000031");
        InputPhoneCodeActivity code = code(login(), R.id.tv_forget, "13800000031");
        AppTests.tap(code.findViewById(R.id.btn_next));
        ForgetToResetPwdActivity reset = next(code);
        View screen = reset.getWindow().getDecorView();
        // Typing and then clearing takes the field through empty, which must hide the eye and its
        // word.
        type(reset, R.id.et_password, "s");
        type(reset, R.id.et_password, "");
        waitFor(() -> AppTests.findText(screen, "显示") == null); // the word goes with its eye (INVISIBLE)
        type(reset, R.id.et_password, "sesame42");
        // Toggles the visibility of the typed password.
        AppTests.tap(reset.findViewById(R.id.img_eye_open));
        waitFor(() -> AppTests.findText(screen, "隐藏") != null); // the shown password's eye hides it
        AppTests.tap(reset.findViewById(R.id.btn_commit));
        waitForMain(reset);
        // The new password reached the backend, and the reset also logs her in.
        assertEquals("sesame42", AppTests.backend().users.get(uid).getString("password"));
        assertEquals(uid, UserDaoUtil.getCurrentUser().getUserId());
    }
}
