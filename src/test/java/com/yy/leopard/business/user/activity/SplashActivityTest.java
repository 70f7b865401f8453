/*
 * Drives SplashActivity under Robolectric and checks which screen it opens next, against the
 * Backend from AppTests.backend(), whose log holds one record per request with its path. Each test
 * builds the activity and waits with AppTests.waitFor until Robolectric records a started
 * activity, then reads that intent. With no saved user the splash goes to RegisterActivity. With a
 * logged-in user it goes to MainActivity. When the token login route throws, it falls back to
 * RegisterActivity.
 */
package com.yy.leopard.business.user.activity;

import static com.yy.leopard.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.yy.leopard.AppTests;
import com.yy.leopard.app.LeopardApp;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.user.bean.RegisterTask;
import com.yy.leopard.config.AppConfig;
import com.yy.leopard.entities.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The app starts from SplashActivity against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTests.AppCase {

    /**
     * True once any logged request has exactly this path. The log is read again on each call, so
     * this can be polled inside waitFor.
     */
    private static boolean asked(String path) {
        return AppTests.backend().log.stream().anyMatch(r -> r.path.equals(path));
    }

    @Test
    public void freshInstallStartsAndOpensRegister() {
        // LeopardApp asked for the app config and the remote settings
        waitFor(() -> "400-000-0000".equals(AppConfig.customerServicePhone) && asked("/system/setting"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Peeking does not consume the intent, so the getNextStartedActivity call that follows
        // still returns it.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(asked("/app/activation"));
        // The splash stays the tracked top activity because Robolectric only records the started
        // intent and does not create RegisterActivity.
        assertEquals(splash, LeopardApp.getInstance().getTopActivity());
    }

    @Test
    public void savedUserLogsInWithToken() {
        // A user stored through AppTests.login before the splash starts is what sends it down the
        // token-login path.
        User me = AppTests.login(AppTests.newUser(0));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // the daily login gift rides along to the main screen
        assertEquals("玫瑰", next.<RegisterTask>getParcelableExtra("TASK").getTaskContent());
        // A positive loginTime on the Backend's copy of the user shows the token login reached the
        // server.
        assertTrue(AppTests.backend().users.get(me.getUserId()).getLongValue("loginTime") > 0);
    }

    @Test
    public void failedTokenLoginOpensRegister() {
        Backend b = AppTests.backend();
        AppTests.login(AppTests.newUser(1));
        // route returns the handler it replaces. That handler is kept in byToken so the finally
        // block can put the normal login back.
        Backend.Route byToken = b.route("/login/byToken", r -> {
            throw new IllegalStateException("server down");
        });
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
            assertEquals(RegisterActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        } finally {
            b.route("/login/byToken", byToken);
        }
    }
}
