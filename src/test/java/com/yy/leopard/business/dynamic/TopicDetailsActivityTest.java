/*
 * Drives a topic's page and the all-topics picture grid under Robolectric against the backend that
 * AppTests shares with the app. The first test seeds two posts under one topic straight through
 * SquareApi and likes only one of them through the API. It then opens the page as a different
 * logged-in user and checks that the newest list holds both posts while the hot list holds only
 * the liked one, and likes the other post from the feed. The second test starts the grid from the
 * application context and checks which topic the tapped tile opens.
 */
package com.yy.leopard.business.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.AppTests;
import com.yy.leopard.R;
import com.yy.leopard.business.square.SquareListFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.SquareApi;

/** A topic's page with its newest and hot posts, all topics as pictures. */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailsActivityTest extends AppTests.AppCase {

    /**
     * Seeded and read back directly: users are looked up in it by uid, and posts are created in it
     * without going through the app.
     */
    private final Backend b = AppTests.backend();

    /** The topic's text, both feeds (hot: the posts with likes or comments), and a like from the feed. */
    @Test
    public void topicPageListsNewAndHotPosts() {
        // SquareApi.newDynamic takes the backend's stored user object, not the login response
        // newUser returns, so the author is fetched from b.users by uid.
        JSONObject author = b.users.get(AppTests.uid(AppTests.newUser(1)));
        // The 3 passed here is the same number as the topicId extra the page is opened with below,
        // so both posts belong to the page under test.
        JSONObject noodles = SquareApi.newDynamic(b, author, "Noodles", 0, null, 3, 0);
        JSONObject dumplings = SquareApi.newDynamic(b, author, "Dumplings", 0, null, 3, 0);
        // Only Noodles is liked, and by a user other than the viewer, so it alone should reach the
        // hot feed; Dumplings keeps zero likes, which the final likeNum == 1 wait relies on.
        AppTests.call("/dynamic/like", AppTests.newUser(0).getString("token"), "dynamicId", noodles.getString("id"));
        AppTests.login(AppTests.newUser(0));
        Intent intent = new Intent().putExtra("topicId", 3).putExtra("topicName", "美食").putExtra("source", TopicDetailsActivity.SOURCE_SQUARE_TITLE);
        TopicDetailsActivity a = Robolectric.buildActivity(TopicDetailsActivity.class, intent).setup().get();
        RecyclerView newest = a.findViewById(R.id.rl_new);
        // The list fills asynchronously, so this waits for the post row and the bare topic text
        // before asserting on the rest of its content.
        AppTests.waitFor(() -> AppTests.findText(newest, "#美食# Dumplings") != null && AppTests.findText(newest, "#美食#") != null);
        assertNotNull(AppTests.findText(newest, "这周吃到的最好吃的东西。"));

        // The hot feed is switched to by a control found inside the newest list, and its rows are
        // then read from a separate RecyclerView.
        AppTests.tap(newest.findViewById(R.id.tv_hot_deploy));
        RecyclerView hot = a.findViewById(R.id.rl_hot);
        AppTests.waitFor(() -> AppTests.findText(hot, "#美食# Noodles") != null);
        // Dumplings has no likes or comments, so it must be absent from the hot feed.
        assertNull(AppTests.findText(hot, "#美食# Dumplings"));

        // Switches back to the newest list, so the Dumplings row can be found again for the like.
        AppTests.tap(hot.findViewById(R.id.tv_new_deploy2));
        View item = newest.findContainingItemView(AppTests.findText(newest, "#美食# Dumplings"));
        SquareListFragmentTest.iconsLoaded(item);
        AppTests.tap(item.findViewById(R.id.rl_square_list_praise));
        // The wait reads likeNum from the object newDynamic returned, so it passes only once the
        // backend has updated that same stored post.
        AppTests.waitFor(() -> dumplings.getIntValue("likeNum") == 1);
    }

    /** The grid shows every topic; a tap opens that topic's page. */
    @Test
    public void allTopicsGridOpensATopic() {
        AppTests.login(AppTests.newUser(0));
        // the square's topic strip opens it with the application context its fragment inflates with
        TopicListAllPicActivity.openActivity(RuntimeEnvironment.getApplication(), 1);
        // An activity launched from the application context is recorded on the application's
        // shadow, so the started intent is taken from there and used to build the grid screen.
        TopicListAllPicActivity a = Robolectric.buildActivity(TopicListAllPicActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView grid = a.findViewById(R.id.rv_all_topic_pic);
        AppTests.waitFor(() -> AppTests.findText(grid, "#萌宠#") != null);
        AppTests.tap(grid.findContainingItemView(AppTests.findText(grid, "#萌宠#")));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TopicDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The tile tapped is #萌宠#, and the backend's topic data gives it id 4, which the details
        // page receives as its extra.
        assertEquals(4, next.getIntExtra("topicId", 0));
    }
}
