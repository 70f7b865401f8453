/*
 * Runs MainActivity for a user whose socket connection is opened first and checks the shell. It
 * covers the tab labels, the visitor count on the third tab's dot and the start of IMService. It
 * also checks that a notification intent routes to the messages tab. The After hook disconnects
 * IMConnect so a connection opened here does not carry into later tests.
 */
package com.yy.leopard.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.AppTests;
import com.yy.leopard.R;
import com.yy.leopard.socketio.IMConnect;
import com.yy.leopard.socketio.service.IMService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

/** The main shell after login. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTests.AppCase {

    @After
    public void close() {
        IMConnect.disconnect();
    }

    /** Four tabs; the me tab's dot counts the visitors the stand-in recorded, also one come meanwhile; the IM service starts. */
    @Test
    public void shellShowsTabsRedDotAndStartsIm() {
        Backend b = AppTests.backend();
        JSONObject me = AppTests.newUser(0);
        JSONObject visit = new JSONObject();
        visit.put("userId", AppTests.newUser(1).getJSONObject("userInfo").getLongValue("userId"));
        // Dated now, so the visit counts as one to show.
        visit.put("time", System.currentTimeMillis());
        JSONArray visitors = new JSONArray();
        visitors.add(visit);
        // The visit is stored on his Backend record before the shell opens, so the first load
        // shows 1.
        b.users.get(me.getJSONObject("userInfo").getLongValue("userId")).put("visitors", visitors);
        AppTests.connect(me);

        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        TextView dot = a.findViewById(R.id.v_dot_tab3);
        AppTests.waitFor(() -> dot.getVisibility() == View.VISIBLE);
        assertEquals("1", dot.getText().toString());
        // Another new user views his zone while the shell runs, and the dot has to rise to 2
        // without a restart.
        AppTests.call("/zone/othersZone", AppTests.newUser(1).getString("token"), "otherUserId", "" + AppTests.uid(me));
        AppTests.waitFor(() -> "2".contentEquals(dot.getText()));
        assertEquals("消息", ((TextView) a.findViewById(R.id.tv_home_tab2)).getText().toString());
        boolean im = false;
        // Drains every service start Robolectric recorded and keeps whether any of them targeted
        // IMService.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            im |= IMService.class.getName().equals(i.getComponent().getClassName());
        }
        assertTrue(im);

        // Tapping the third tab shows page 3 and hides the dot.
        AppTests.tap(a.findViewById(R.id.tv_home_tab3));
        assertEquals(3, ((ViewPager) a.findViewById(R.id.nsvp_home)).getCurrentItem());
        assertEquals(View.GONE, dot.getVisibility());
    }

    /** A tapped message notification (generalIntent) brings the running shell to the messages tab. */
    @Test
    public void notificationOpensMessagesTab() {
        AppTests.login(AppTests.newUser(1));
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // newIntent delivers to the activity already created, as a notification tap does on a
        // running shell. Its 2 selects page 2.
        c.newIntent(MainActivity.generalIntent(RuntimeEnvironment.getApplication().getPackageName(), 2, "1"));
        assertEquals(2, ((ViewPager) c.get().findViewById(R.id.nsvp_home)).getCurrentItem());
        assertTrue(c.get().findViewById(R.id.tv_home_tab2).isSelected());
    }
}
