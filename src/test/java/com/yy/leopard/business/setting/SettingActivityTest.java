/*
 * Exercises the settings screen against the Backend: changing the password with a wrong old
 * password refused first, logging out back to the splash screen, and the user agreement and
 * privacy pages. next and waitFor are static imports from AppTests; next builds the activity that
 * the given one started. assertPage opens the address the web view was last asked to load and
 * checks the page's title, so that address must answer during the test.
 */
package com.yy.leopard.business.setting;

import static com.yy.leopard.AppTests.next;
import static com.yy.leopard.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.yy.leopard.AppTests;
import com.yy.leopard.R;
import com.yy.leopard.business.user.activity.ModifyPwdActivity;
import com.yy.leopard.business.user.activity.RegisterActivity;
import com.yy.leopard.business.user.activity.SplashActivity;
import com.yy.leopard.cache.UserInfoCache;
import com.yy.leopard.comutils.PreferenceUtil;
import com.yy.leopard.db.utils.UserDaoUtil;
import com.yy.leopard.entities.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/** Change password, logout and legal pages, from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends AppTests.AppCase {

    private static SettingActivity settings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void changesPassword() {
        // login returns the User whose id and password the screens must show.
        User me = AppTests.login(AppTests.newUser(0));
        SettingActivity settings = settings();
        AppTests.tap(settings.findViewById(R.id.rl_setting_password));
        Activity show = next(settings);
        // The account screen shows his uid.
        assertEquals(String.valueOf(me.getUserId()), ((TextView) show.findViewById(R.id.tv_uid)).getText().toString());
        AppTests.tap(show.findViewById(R.id.btn_moidfy));
        ModifyPwdActivity modify = next(show);
        // The old-password box is prefilled with his current password.
        assertEquals(me.getPassword(), ((TextView) modify.findViewById(R.id.et_old_pwd)).getText().toString());
        // a wrong old password is refused: the toast says so and the loading dialog goes
        ((TextView) modify.findViewById(R.id.et_old_pwd)).setText("wrong1");
        ((TextView) modify.findViewById(R.id.et_new_pwd)).setText("sesame77");
        AppTests.tap(modify.findViewById(R.id.navi_right_btn));
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Runs pending main-looper work so the loading dialog's dismissal takes effect before it
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(modify.getSupportFragmentManager().findFragmentByTag("LoadingDialogUitl"));
        ((TextView) modify.findViewById(R.id.et_old_pwd)).setText(me.getPassword());
        AppTests.tap(modify.findViewById(R.id.navi_right_btn));
        // The screen finishes only after the change succeeds.
        waitFor(modify::isFinishing);
        // The new password is stored on the server and in the local user cache.
        assertEquals("sesame77", AppTests.backend().users.get(me.getUserId()).getString("password"));
        assertEquals("sesame77", UserInfoCache.getInstance().getUserInfo().getPassword());
    }

    @Test
    public void logsOut() {
        AppTests.login(AppTests.newUser(1));
        SettingActivity settings = settings();
        AppTests.tap(settings.findViewById(R.id.rl_setting_loginout));
        // Logout asks for confirmation in a dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AppTests.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent restart = shadowOf(settings).peekNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK drops the back stack so no settings screen remains.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The "is_exit" preference is set on logout.
        assertTrue(PreferenceUtil.getDefaultBoolean("is_exit", false));
        waitFor(() -> UserDaoUtil.getCurrentUser() == null);
        // the new splash does not log in again: sign-up or login
        assertEquals(RegisterActivity.class, next(next(settings)).getClass());
    }

    @Test
    public void legalPagesComeFromTheStandIn() throws Exception {
        // With nobody logged in the splash screen leads to sign-up.
        RegisterActivity register = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        AppTests.tap(register.findViewById(R.id.register_protocol));
        assertPage(next(register), "用户协议");
        SettingActivity settings = settings();
        AppTests.tap(settings.findViewById(R.id.rl_setting_user_protocol));
        Activity page = next(settings);
        assertPage(page, "用户协议");
        // Going back returns to settings so it can start the next page.
        AppTests.back(page);
        AppTests.tap(settings.findViewById(R.id.rl_setting_privacy_protocol));
        assertPage(next(settings), "隐私政策");
    }

    /** The page's web view loaded an address where the stand-in serves a page with that title. */
    private static void assertPage(Activity page, String title) throws Exception {
        String url = shadowOf((WebView) page.findViewById(R.id.regist_protocol_webview)).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            // The "\\A" delimiter reads the whole stream as one token; the address is the failure
            // message.
            assertTrue(url, new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<title>" + title + "</title>"));
        }
    }
}
