/*
 * Exercises my space, another user's space, a user's dynamics list and the visitor list. open
 * builds a screen with the userid extra and records its controller so close can destroy every
 * screen after each test; seen waits until a text appears and returns its view. womanWithPost
 * seeds a woman with one picture dynamic. Tests check backend records for visitors, follows and
 * likes, and the local visitor table, alongside what the screens show, and how the chat button
 * depends on a gift having been sent.
 */
package com.yy.leopard.business.space;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.AppTests;
import com.yy.leopard.R;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.business.space.activity.DynamicImageBrowseActivity;
import com.yy.leopard.business.space.activity.DynamicListActivity;
import com.yy.leopard.business.space.activity.VisitorActivity;
import com.yy.leopard.db.AppDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.SquareApi;

/** My space, another user's space (chat by chatBtnStatus), a user's dynamics, visitors. */
@RunWith(RobolectricTestRunner.class)
public class SpaceTest extends AppTests.AppCase {

    /**
     * Filled by open and by the visitor test; close destroys each controller after every test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void close() {
        // As an @After method this runs even when a test's assertion fails.
        opened.forEach(ActivityController::destroy);
    }

    private static long uid(JSONObject reply) {
        // Replies from newUser nest the id under userInfo.
        return reply.getJSONObject("userInfo").getLongValue("userId");
    }

    private <T extends AppCompatActivity> T open(Class<T> screen, long userId) {
        // The userid extra names whose space or list the screen shows.
        ActivityController<T> c = Robolectric.buildActivity(screen, new Intent().putExtra("userid", userId)).setup();
        opened.add(c);
        return c.get();
    }

    private static View seen(Activity a, String text) {
        View page = a.getWindow().getDecorView();
        AppTests.waitFor(() -> AppTests.findText(page, text) != null);
        // Looked up again after the wait, since waitFor returns nothing.
        return AppTests.findText(page, text);
    }

    /** A woman with a picture post, as publishing stores it. */
    private static JSONObject womanWithPost(Backend b) {
        JSONObject her = AppTests.newUser(1);
        JSONObject pic = new JSONObject();
        pic.put("fileUrl", "http://image.static.example/files/gift_1.png");
        pic.put("type", 1);
        JSONArray files = new JSONArray();
        files.add(pic);
        // Stored through SquareApi, and the caption is matched later in the dynamics list.
        SquareApi.newDynamic(b, b.users.get(uid(her)), "Sunny walk by the lake", 1, files, 1, 0);
        return her;
    }

    /** Her own space shows her name and counts her dynamics. */
    @Test
    public void mySpaceShowsMeAndMyDynamics() {
        Backend b = AppTests.backend();
        JSONObject her = womanWithPost(b);
        AppTests.login(her);
        MySpaceActivity space = open(MySpaceActivity.class, uid(her));
        seen(space, b.users.get(uid(her)).getString("nickName"));
        // One dynamic was seeded, so a view reading 1 appears.
        assertTrue(seen(space, "1").isShown());
    }

    /** His visit is recorded; her tag and interest show; his first "chat" asks for a gift; following her is stored. */
    @Test
    public void otherSpaceWantsAGiftBeforeChat() {
        Backend b = AppTests.backend();
        JSONObject her = womanWithPost(b);
        // Tag id 2 and interest id 103 are stored through her own token; the labels checked below
        // are what the space shows for them.
        AppTests.call("/setting/setShowTags", her.getString("token"), "showTags", "2");
        AppTests.call("/setting/updateInterestTags", her.getString("token"), "interestTags", "103");
        JSONObject man = AppTests.newUser(0);
        AppTests.login(man);
        OtherSpaceActivity space = open(OtherSpaceActivity.class, uid(her));
        seen(space, b.users.get(uid(her)).getString("nickName"));
        seen(space, "宅家");
        seen(space, "音乐");
        // Opening her space as him records him as the first entry of her visitors.
        assertEquals(uid(man), b.users.get(uid(her)).getJSONArray("visitors").getJSONObject(0).getLongValue("userId"));

        AppTests.tap(space.findViewById(R.id.iv_date));
        // With no gift sent, the tap shows the GiftDialog fragment and starts no activity.
        AppTests.waitFor(() -> space.getSupportFragmentManager().findFragmentByTag("GiftDialog") != null);
        assertNull(shadowOf(space).getNextStartedActivity());
        AppTests.back(space); // closes the gift dialog

        AppTests.tap(space.findViewById(R.id.iv_follow));
        // The follows map is keyed by follower id and holds the ids he follows.
        AppTests.waitFor(() -> b.follows.containsKey(uid(man)) && b.follows.get(uid(man)).contains(uid(her)));
    }

    /** Once he has given her a gift, the same button opens the chat. */
    @Test
    public void otherSpaceOpensChatAfterAGift() {
        Backend b = AppTests.backend();
        JSONObject her = womanWithPost(b);
        JSONObject man = AppTests.newUser(0);
        b.users.get(uid(man)).put("diamonds", 10);
        // Gift 1 is sent with his own token after the diamonds are set on his record.
        AppTests.call("/gift/sendGift", man.getString("token"), "toUserId", "" + uid(her), "giftId", "1");
        AppTests.login(man);
        OtherSpaceActivity space = open(OtherSpaceActivity.class, uid(her));
        seen(space, b.users.get(uid(her)).getString("nickName"));
        AppTests.tap(space.findViewById(R.id.iv_date));
        // With a gift already sent, the same tap starts ChatActivity at once.
        Intent next = shadowOf(space).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Her dynamics list, a like from him, and her pictures from her space. */
    @Test
    public void dynamicListLikesAndBrowses() {
        Backend b = AppTests.backend();
        JSONObject her = womanWithPost(b);
        // her post is an hour old
        b.dynamics.values().stream().filter(d -> d.getLongValue("userId") == uid(her)).forEach(d -> d.put("createTime", d.getLongValue("createTime") - 3600000));
        AppTests.login(AppTests.newUser(0));
        DynamicListActivity list = open(DynamicListActivity.class, uid(her));
        // The caption appears prefixed by the topic label between hash signs.
        View row = seen(list, "#日常# Sunny walk by the lake");
        // Climbs from the caption until reaching the row view that holds the praise button.
        while (row.findViewById(R.id.rl_square_list_praise) == null) {
            row = (View) row.getParent();
        }
        // createTime moved back by 3,600,000 ms is one hour, so the row shows a relative time of
        // one hour.
        assertNotNull(AppTests.findText(row, "1小时前"));
        AppTests.tap(row.findViewById(R.id.rl_square_list_praise));
        // A width above zero shows the count was laid out, not just set.
        assertTrue(seen(list, "1").getWidth() > 0); // the count shows beside the like icon (24dp)
        // The like is stored on her dynamic as likeNum 1.
        assertEquals(1, b.dynamics.values().stream().filter(d -> d.getLongValue("userId") == uid(her)).findFirst().get().getIntValue("likeNum"));

        OtherSpaceActivity space = open(OtherSpaceActivity.class, uid(her));
        seen(space, "1");
        RecyclerView grid = space.findViewById(R.id.recycler_view);
        // One picture dynamic gives one grid child; the picture is that child's first view.
        AppTests.waitFor(() -> grid.getChildCount() == 1);
        View picture = ((android.view.ViewGroup) grid.getChildAt(0)).getChildAt(0);
        AppTests.scrollTo(picture);
        AppTests.tap(picture);
        assertEquals(DynamicImageBrowseActivity.class.getName(), shadowOf(space).getNextStartedActivity().getComponent().getClassName());
    }

    /** His visit shows in her visitor list and is kept in table_visitor. */
    @Test
    public void visitorsListWhoLookedAtMe() {
        Backend b = AppTests.backend();
        JSONObject her = AppTests.newUser(1);
        JSONObject man = AppTests.newUser(0);
        // Calling the endpoint as him records his visit without opening any screen.
        AppTests.call("/zone/othersZone", man.getString("token"), "otherUserId", "" + uid(her));
        AppTests.login(her);
        ActivityController<VisitorActivity> c = Robolectric.buildActivity(VisitorActivity.class).setup();
        opened.add(c);
        assertNotNull(seen(c.get(), b.users.get(uid(man)).getString("nickName")));
        // The visitor list also writes its rows into the local visitor table, here one row.
        assertEquals(1, AppDatabase.getmInstance().visitorDao().count());
    }
}
