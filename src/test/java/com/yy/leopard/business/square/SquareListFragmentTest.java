package com.yy.leopard.business.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.request.Request;
import com.yy.leopard.AppTests;
import com.yy.leopard.R;
import com.yy.leopard.business.dynamic.PublishDynamicActivity;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.user.bean.RegisterTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;

import backend.Backend;
import backend.SquareApi;

/** The square tab, the recommended feed, the follow feed, against the stand-in's dynamics. */
@RunWith(RobolectricTestRunner.class)
public class SquareListFragmentTest extends AppTests.AppCase {

    private final Backend b = AppTests.backend();

    private JSONObject stored(JSONObject reply) {
        return b.users.get(reply.getJSONObject("userInfo").getLongValue("userId"));
    }

    private MainActivity openSquare(JSONObject me) {
        AppTests.login(me);
        // as the login opens the shell, with the day's login gift: she takes it, then opens the square
        MainActivity a = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra(MainActivity.TASK, me.getObject("firstLoginTask", RegisterTask.class))
                .putExtra(MainActivity.IS_GETFREE_GIFT, me.getIntValue("isGetFreeGift"))).setup().get();
        AppTests.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("HomePageTaskDialog") != null);
        AppTests.tap(((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("HomePageTaskDialog")).getDialog().findViewById(R.id.btn_task));
        AppTests.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("HomePageTaskDialog") == null);
        AppTests.tap(a.findViewById(R.id.tv_home_tab1));
        return a;
    }

    /** me follows followed, opens the square and its follow tab; returns the tab's list. */
    private RecyclerView followTab(JSONObject me, JSONObject followed) {
        b.follows.computeIfAbsent(stored(me).getLongValue("userId"), k -> new HashSet<>()).add(stored(followed).getLongValue("userId"));
        MainActivity a = openSquare(me);
        AppTests.tap(AppTests.findText(square(a), "关注"));
        return square(a).findViewById(R.id.rv_square_attend);
    }

    private static View square(MainActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof SquareListFragment) {
                return f.getView();
            }
        }
        return null;
    }

    /** Waits until Glide has put the feed row's sex and like icons in. */
    public static void iconsLoaded(View row) {
        for (int id : new int[]{R.id.iv_square_list_sex, R.id.iv_square_list_praise}) {
            AppTests.waitFor(() -> ((Request) row.findViewById(id).getTag()).isComplete());
        }
    }

    /** The recommended feed shows a stored post; a like counts on the stand-in; publish opens the editor. */
    @Test
    public void recommendedFeedShowsPostsAndLikeCounts() {
        JSONObject d = SquareApi.newDynamic(b, stored(AppTests.newUser(1)), "Morning run by the river", 0, null, 0, 0);
        JSONObject me = AppTests.newUser(0);
        MainActivity a = openSquare(me);
        RecyclerView list = square(a).findViewById(R.id.rv_square_recommend);
        AppTests.waitFor(() -> AppTests.findText(list, "Morning run by the river") != null);

        View row = list.findContainingItemView(AppTests.findText(list, "Morning run by the river"));
        iconsLoaded(row);
        AppTests.tap(row.findViewById(R.id.rl_square_list_praise));
        AppTests.waitFor(() -> d.getIntValue("likeNum") == 1);
        assertTrue(d.getJSONArray("likers").contains(stored(me).getLongValue("userId")));

        while (shadowOf(a).getNextStartedActivity() != null) {
            // pages the shell opened at its start
        }
        // one 发布, the square's: the feed page's own publish picture, which no code handles, is not shown over it
        assertFalse(((View) list.getParent().getParent().getParent()).findViewById(R.id.iv_publish_act_dynamic).isShown());
        AppTests.tap(square(a).findViewById(R.id.iv_publish_act_dynamic));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PublishDynamicActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The follow tab lists the posts of followed users only. */
    @Test
    public void followFeedListsFollowedUsersOnly() {
        JSONObject followed = AppTests.newUser(1);
        SquareApi.newDynamic(b, stored(followed), "Sunset from my balcony", 0, null, 0, 0);
        SquareApi.newDynamic(b, stored(AppTests.newUser(1)), "Not followed", 0, null, 0, 0);
        JSONObject me = AppTests.newUser(0);
        RecyclerView list = followTab(me, followed);
        AppTests.waitFor(() -> AppTests.findText(list, "Sunset from my balcony") != null);
        assertNull(AppTests.findText(list, "Not followed"));
    }

    /** The follow tab pages on to the end: a followed user's oldest post, on the third page, shows too. */
    @Test
    public void followFeedLoadsEveryPage() {
        JSONObject followed = AppTests.newUser(1);
        for (int i = 1; i <= 25; i++) {
            SquareApi.newDynamic(b, stored(followed), "Paged post " + i, 0, null, 0, 0);
        }
        JSONObject me = AppTests.newUser(0);
        RecyclerView list = followTab(me, followed);
        AppTests.waitFor(() -> AppTests.findText(list, "Paged post 25") != null);
        AppTests.waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return AppTests.findText(list, "Paged post 1") != null;
        });
    }
}
