/*
 * Checks the show hub against data seeded through SquareApi and the /dynamic endpoints. entry
 * makes a new user and gives him a picture dynamic in a given topic and theme. The test leaves
 * theme 1 holding only its own voted entry, adds a past theme with an entry, then opens the hub.
 * It taps that entry's row to reach its detail and publishes a new entry through the picture
 * picker and PublishDynamicActivity. @Config sets a 400 by 900 dp screen for every test in the
 * class.
 */
package com.yy.leopard.business.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.AppTests;
import com.yy.leopard.R;
import com.yy.leopard.business.dynamic.ActDynamicDetailActivity;
import com.yy.leopard.business.dynamic.PublishDynamicActivity;
import com.yy.leopard.business.dynamic.PublishDynamicActivityTest;
import com.yy.leopard.business.dynamic.repository.DynamicRespository;
import com.yy.leopard.business.show.repository.ShowRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;
import backend.SquareApi;

/** The show hub, its running and past shows, and publishing an entry from it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class NewShowActivityTest extends AppTests.AppCase {

    /**
     * The same backend object that entry fetches through AppTests.backend().
     */
    private final Backend b = AppTests.backend();

    /** A show entry of a new user of the given sex, with a picture, in the given show and topic. */
    public static JSONObject entry(int sex, int topicId, int themeId) {
        Backend b = AppTests.backend();
        // The file is stored under the name the picture URL ends with, so loading that URL finds
        // bytes.
        b.files.put("smile.png", new byte[]{1});
        JSONArray files = JSONArray.parseArray("[{\"type\":1,\"fileUrl\":\"http://image.static.example/files/smile.png\"}]");
        // Builds the dynamic for a newly created user of the given sex and returns the stored
        // JSON, including its id.
        return SquareApi.newDynamic(b, b.users.get(AppTests.uid(AppTests.newUser(sex))), "Me", 1, files, topicId, themeId);
    }

    @Test
    public void hubShowsTheShowsAndPublishesAnEntry() throws Exception {
        // the running show holds only this test's entries: those of earlier tests may have more votes
        b.dynamics.values().removeIf(d -> d.getIntValue("themeId") == 1);
        JSONObject voted = entry(1, 7, 1);
        // A new man casts a vote with count 2 for the entry through the vote endpoint, using his
        // own token.
        AppTests.call("/dynamic/vote", AppTests.newUser(0).getString("token"), "dynamicId", voted.getString("id"), "count", "2");
        JSONObject past = new JSONObject();
        past.put("themeId", 99);
        // An endTime of 1 ms after the epoch means theme 99 has already ended, so it is a past
        // show.
        past.put("endTime", 1L);
        b.showThemes.add(past);
        entry(1, 5, 99);
        JSONObject me = AppTests.newUser(1);
        AppTests.login(me);
        // The repository is a singleton; clearing it drops data cached by earlier tests so the hub
        // loads what was just seeded.
        ShowRepository.getInstance().clear();
        NewShowActivity hub = Robolectric.buildActivity(NewShowActivity.class).setup().get();
        View root = hub.getWindow().getDecorView();
        AppTests.waitFor(() -> AppTests.findText(root, "晒出你的笑容") != null && AppTests.findText(root, "#音乐") != null);
        AppTests.waitFor(() -> AppTests.findText(root, "1") != null);
        // The text view reading 1 sits in the voted entry's row; tapping its parent opens that
        // entry's detail.
        AppTests.tap(((View) AppTests.findText(root, "1").getParent()));
        Intent detail = shadowOf(hub).getNextStartedActivity();
        assertEquals(ActDynamicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(voted.getString("id"), detail.getStringExtra("dynamicId"));

        AppTests.tap(AppTests.findText(root, "发布"));
        // Publishing starts a picker for a result; the test answers it directly instead of running
        // the picker.
        Intent pick = shadowOf(hub).getNextStartedActivityForResult().intent;
        DynamicRespository.getInstance().clear();
        // PublishDynamicActivityTest.picture() supplies the ImageBeans list a picker would return.
        shadowOf(hub).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ImageBeans", PublishDynamicActivityTest.picture()));
        PublishDynamicActivity publish = AppTests.next(hub);
        JSONObject mine = PublishDynamicActivityTest.publish(publish, "My smile");
        // An entry published from the hub joins the running theme 1.
        assertEquals(1, mine.getIntValue("themeId"));
        assertTrue(AppTests.call("/dynamic/showCurrentAll", me.getString("token")).toJSONString().contains(mine.getString("id")));
    }
}
