/*
 * Checks the heartbeat that OnlineStateService sends. After login, the test takes started services
 * until it finds OnlineStateService, wraps the heartbeat route so the server time comes back an
 * hour ahead, and creates the service. minute() advances the main looper by a minute and returns
 * the type of the latest beat. That type must be "background" until an activity is set up, then
 * "foreground". The server-clock offset learned from the first reply must survive a later reply
 * whose t is 0.
 */
package com.yy.leopard.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.AppTests;
import com.yy.leopard.business.setting.SettingAboutUsActivity;
import com.yy.leopard.comutils.TimeSyncUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import backend.Backend;

/** The heartbeat the app starts with: every minute foreground or background, the server's clock kept. */
@RunWith(RobolectricTestRunner.class)
public class OnlineStateServiceTest extends AppTests.AppCase {

    private static final long HOUR = 3600000L;

    /**
     * Number of heartbeat requests logged so far.
     */
    private int beats(Backend b) {
        return (int) b.log.stream().filter(r -> r.path.equals("/system/heartbeat")).count();
    }

    /** A minute passes; returns the app state of the beat it brought. */
    private String minute(Backend b) {
        int before = beats(b);
        // 59 seconds must bring no new beat and the 60th second must, which pins the period to one
        // minute.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals(before, beats(b));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppTests.waitFor(() -> beats(b) > before);
        // The reduce keeps the last heartbeat record, whose type parameter is returned.
        return b.log.stream().filter(r -> r.path.equals("/system/heartbeat")).reduce((x, y) -> y).get().get("type");
    }

    @Test
    public void beatsEveryMinuteAndKeepsServerTime() throws Exception {
        Backend b = AppTests.backend();
        JSONObject me = AppTests.newUser(1);
        AppTests.login(me);
        Intent started = null;
        // Login may start several services, so each round takes the next started one until it is
        // OnlineStateService.
        while (started == null || !OnlineStateService.class.getName().equals(started.getComponent().getClassName())) {
            AppTests.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        // the stand-in's clock is an hour ahead; later it answers without a time
        long[] ahead = {HOUR};
        Backend.Route[] real = new Backend.Route[1];
        // Calls the original handler through real[0] and shifts its t by ahead. With ahead
        // negative, the reply carries t of 0. real[0] also lets the finally block restore the
        // route.
        real[0] = b.route("/system/heartbeat", r -> {
            JSONObject o = (JSONObject) real[0].handle(r);
            o.put("t", ahead[0] < 0 ? 0 : o.getLongValue("t") + ahead[0]);
            return o;
        });
        ServiceController<OnlineStateService> service = Robolectric.buildService(OnlineStateService.class, started).create();
        try {
            assertEquals("background", minute(b));
            // Allows one minute below the hour for the time that passes between reply and check.
            AppTests.waitFor(() -> TimeSyncUtil.currentServerTime() - System.currentTimeMillis() > HOUR - 60000);
            assertEquals("background", b.users.get(AppTests.uid(me)).getString("appState"));

            ahead[0] = -1;
            // Creating and resuming an activity makes the app count as foreground for the next
            // beat.
            Robolectric.buildActivity(SettingAboutUsActivity.class).setup();
            assertEquals("foreground", minute(b));
            AppTests.waitFor(() -> "foreground".equals(b.users.get(AppTests.uid(me)).getString("appState")));
            // The reply with t of 0 must leave the earlier offset in place.
            assertTrue(TimeSyncUtil.currentServerTime() - System.currentTimeMillis() > HOUR - 60000);
        } finally {
            // The service is destroyed and the original heartbeat route restored even when an
            // assert fails.
            service.destroy();
            b.route("/system/heartbeat", real[0]);
        }
    }
}
