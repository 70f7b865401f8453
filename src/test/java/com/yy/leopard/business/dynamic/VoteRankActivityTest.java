/*
 * Checks the two ranking screens: one lists who voted for a user's entry and the other who sent
 * him gifts. Each test seeds state through the backend's API with fresh users, then opens the
 * screen as the owner through open. It reads one row per user through row from the screen's first
 * fragment (this week) and second fragment (all time). Rows come back as "rank:amount", so
 * ordering and totals are compared as single strings.
 */
package com.yy.leopard.business.dynamic;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.AppTests;
import com.yy.leopard.R;
import com.yy.leopard.business.dynamic.repository.RankRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;
import backend.SquareApi;

/** Who voted for a user's show entries and who sent him gifts, this week and ever, most first. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class VoteRankActivityTest extends AppTests.AppCase {

    private final Backend b = AppTests.backend();

    /**
     * RankRepository is a process-wide singleton, so it is cleared before each screen is built;
     * otherwise ranks cached by an earlier test could show. The owner's uid goes in as a string
     * extra.
     */
    private static <T extends FragmentActivity> T open(Class<T> screen, JSONObject owner) {
        AppTests.login(owner);
        RankRepository.getInstance().clear();
        return Robolectric.buildActivity(screen, new Intent().putExtra("lookUserId", "" + AppTests.uid(owner))).setup().get();
    }

    /** The rank and amount shown in the page's row of the user named name. */
    private String row(Fragment page, String name) {
        // Rows load asynchronously, so the lookup waits until a row with the name exists. It
        // returns rank and amount joined by a colon, for example "1:3" for first place with three
        // votes.
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        AppTests.waitFor(() -> AppTests.findText(list, name) != null);
        View row = list.findContainingItemView(AppTests.findText(list, name));
        return ((TextView) row.findViewById(R.id.tv_rank_number)).getText() + ":" + ((TextView) row.findViewById(R.id.tv_rank_vote)).getText();
    }

    /**
     * Nicknames are read from the backend's stored user, as the rank rows display them.
     */
    private String name(JSONObject user) {
        return b.users.get(AppTests.uid(user)).getString("nickName");
    }

    @Test
    public void votersRankedByVotes() {
        JSONObject him = AppTests.newUser(0);
        // The entry belongs to him, so votes cast for it count toward his ranking.
        JSONObject entry = SquareApi.newDynamic(b, b.users.get(AppTests.uid(him)), "Me", 0, null, 7, 1);
        JSONObject one = AppTests.newUser(1);
        JSONObject three = AppTests.newUser(1);
        // One voter casts 1 vote and the other casts 3, so sorting by count gives "1:3" for three
        // and "2:1" for one in the weekly list.
        AppTests.call("/dynamic/vote", one.getString("token"), "dynamicId", entry.getString("id"), "count", "1");
        AppTests.call("/dynamic/vote", three.getString("token"), "dynamicId", entry.getString("id"), "count", "3");
        VoteRankActivity a = open(VoteRankActivity.class, him);
        Fragment week = a.getSupportFragmentManager().getFragments().get(0);
        Fragment ever = a.getSupportFragmentManager().getFragments().get(1);
        assertEquals("1:3", row(week, name(three)));
        assertEquals("2:1", row(week, name(one)));
        // Only the top row is checked in the all-time list; with these same two votes it matches
        // the weekly leader.
        assertEquals("1:3", row(ever, name(three)));
        assertEquals("记录本周为你投过票的人", ((TextView) week.getView().findViewById(R.id.time_rank_text)).getText().toString());
    }

    @Test
    public void giftSendersRankedByWorth() {
        JSONObject him = AppTests.newUser(0);
        JSONObject her = AppTests.newUser(1);
        // She is given 100 diamonds before sending gift 2; both lists then show her first with 30,
        // since this single gift is her whole total.
        b.users.get(AppTests.uid(her)).put("diamonds", 100);
        AppTests.call("/gift/sendGift", her.getString("token"), "toUserId", "" + AppTests.uid(him), "giftId", "2");
        GiftRankActivity a = open(GiftRankActivity.class, him);
        assertEquals("1:30", row(a.getSupportFragmentManager().getFragments().get(0), name(her)));
        assertEquals("1:30", row(a.getSupportFragmentManager().getFragments().get(1), name(her)));
    }
}
