/*
 * A new man follows the connected woman through the follow API, and the follow notice is stored as
 * unread. FollowActivity, opened with that unread count, shows him on the fans page, where her tap
 * follows him back. Destroying the page then marks the notice read.
 */
package com.yy.leopard.business.msg.follow.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.AppTests;
import com.yy.leopard.R;
import com.yy.leopard.db.utils.NoticeBeanDaoUtil;
import com.yy.leopard.socketio.IMConnect;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

/** A new follower is announced, listed among her fans, and followed back from there. */
@RunWith(RobolectricTestRunner.class)
public class FollowActivityTest extends AppTests.AppCase {

    /**
     * Drops the app's socket after every test, since connect opened it.
     */
    @After
    public void close() {
        IMConnect.disconnect();
    }

    @Test
    public void sheFollowsHerNewFanBack() {
        Backend b = AppTests.backend();
        JSONObject man = AppTests.newUser(0);
        long him = man.getJSONObject("userInfo").getLongValue("userId");
        long her = AppTests.connect(AppTests.newUser(1)).getUserId();
        // He follows her through the API; she is connected, so the notice reaches the app over the
        // socket.
        AppTests.call("/relationship/follow", man.getString("token"), "followUserId", "" + her, "source", "2");
        // The unread follow count reaching 1 shows the notice has been stored.
        AppTests.waitFor(() -> NoticeBeanDaoUtil.getUnReadAttendNoticeCount() == 1);

        // as the friends tab opens it, with the unread follow count: on the fans page
        ActivityController<FollowActivity> c = Robolectric.buildActivity(FollowActivity.class,
                new Intent().putExtra(FollowActivity.ATTEND_COUNT, 1)).setup();
        View page = c.get().getWindow().getDecorView();
        String name = b.users.get(him).getString("nickName");
        AppTests.waitFor(() -> AppTests.findText(page, name) != null && AppTests.findText(page, name).isShown());
        // Climbs from his name to the row that holds the follow button.
        View row = (View) AppTests.findText(page, name).getParent();
        while (row.findViewById(R.id.iv_follow) == null) {
            row = (View) row.getParent();
        }
        // The same row must also show his age followed by that fixed suffix.
        assertNotNull(AppTests.findText(row, b.users.get(him).getIntValue("age") + "岁  金牛座"));
        AppTests.tap(row.findViewById(R.id.iv_follow));
        // Her tap must record her follow of him in the Backend.
        AppTests.waitFor(() -> b.follows.containsKey(her) && b.follows.get(her).contains(him));
        // The unread count falls to 0 only after the page is destroyed.
        c.destroy();
        AppTests.waitFor(() -> NoticeBeanDaoUtil.getUnReadAttendNoticeCount() == 0);
        // His follow of her from the earlier API call is still there.
        assertTrue(b.follows.get(him).contains(her));
    }
}
