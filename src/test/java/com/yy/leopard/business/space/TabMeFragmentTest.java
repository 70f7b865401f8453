/*
 * Checks the me tab of MainActivity for a woman and a man. meTab taps the third tab and returns
 * the view of the TabMeFragment the fragment manager then holds. Tests seed the backend user
 * record, log in and wait for menu text: a woman's visitor row shows 1 in tv_visitor_count and her
 * menu has the earnings row, which a man's menu lacks.
 */
package com.yy.leopard.business.space;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.AppTests;
import com.yy.leopard.R;
import com.yy.leopard.business.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The me tab, tab 3 of the main shell. */
@RunWith(RobolectricTestRunner.class)
public class TabMeFragmentTest extends AppTests.AppCase {

    private static View meTab(MainActivity a) {
        AppTests.tap(a.findViewById(R.id.tv_home_tab3));
        // The fragment is searched only after the tap, which attaches it.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabMeFragment) {
                return f.getView();
            }
        }
        // Null when no TabMeFragment is attached.
        return null;
    }

    /** A woman sees her name from the user centre, the new visitor the stand-in recorded, and her cash rows. */
    @Test
    public void showsUserCentreVisitorsAndWomansMenu() {
        Backend b = AppTests.backend();
        JSONObject me = AppTests.newUser(1);
        JSONObject visit = new JSONObject();
        visit.put("userId", AppTests.newUser(0).getJSONObject("userInfo").getLongValue("userId"));
        // The visit is stamped with the current time.
        visit.put("time", System.currentTimeMillis());
        JSONArray visitors = new JSONArray();
        visitors.add(visit);
        // Her visitors array is replaced by this single visit before she logs in.
        b.users.get(me.getJSONObject("userInfo").getLongValue("userId")).put("visitors", visitors);
        AppTests.login(me);
        View tab = meTab(Robolectric.setupActivity(MainActivity.class));

        String name = me.getJSONObject("userInfo").getString("nickName");
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        AppTests.waitFor(() -> AppTests.findText(tab, name) != null && AppTests.findText(tab, "最近来看过我") != null);
        // The visitor row is found from its label so the count is read inside that row only.
        View visitorRow = list.findContainingItemView(AppTests.findText(tab, "最近来看过我"));
        AppTests.waitFor(() -> AppTests.findText(visitorRow, "1") != null);
        // The text 1 must sit in the count view, not in some other view of the row.
        assertEquals(R.id.tv_visitor_count, AppTests.findText(visitorRow, "1").getId());
        assertNotNull(AppTests.findText(tab, "我的收益"));
    }

    /** A man's menu has no task and earnings rows. */
    @Test
    public void mansMenuHasNoEarnings() {
        AppTests.login(AppTests.newUser(0));
        View tab = meTab(Robolectric.setupActivity(MainActivity.class));
        // Waiting for the settings row ensures the menu has loaded; checking absence earlier would
        // pass even if the rows had not arrived.
        AppTests.waitFor(() -> AppTests.findText(tab, "设置") != null);
        assertNull(AppTests.findText(tab, "我的收益"));
    }
}
