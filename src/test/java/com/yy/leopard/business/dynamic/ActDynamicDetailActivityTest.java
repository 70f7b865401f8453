/*
 * Opens a show entry's detail page for a logged-in viewer and covers three cases: a vote that
 * succeeds and is followed by a comment, a VIP prompt when the day's votes are spent, and a
 * refusal to vote for one's own entry. Results are read back both from the page and from the
 * backend: from the entry's own JSON, which the tests expect voteNum and commentsNum to change on,
 * and from the backend's list of votes. The 400dp-wide screen qualifier sets the width the
 * header's vote count is measured at.
 */
package com.yy.leopard.business.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.AppTests;
import com.yy.leopard.R;
import com.yy.leopard.business.dynamic.model.DynamicModel;
import com.yy.leopard.business.dynamic.repository.DynamicRespository;
import com.yy.leopard.business.pay.PayInterceptH5Activity;
import com.yy.leopard.business.show.NewShowActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.SquareApi;

/** A show entry's detail and voting for it, within the daily allowance. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class ActDynamicDetailActivityTest extends AppTests.AppCase {

    private final Backend b = AppTests.backend();

    /** Opens the entry and waits for its header and the viewer's remaining votes. */
    private ActDynamicDetailActivity open(JSONObject entry) {
        // DynamicRespository is reached through getInstance, so each open clears whatever earlier
        // tests or pages left in it.
        DynamicRespository.getInstance().clear();
        ActDynamicDetailActivity a = Robolectric.buildActivity(ActDynamicDetailActivity.class,
                new Intent().putExtra("dynamicId", entry.getString("id"))).setup().get();
        // Both must be in place before a test taps vote: the header showing the entry's zero
        // count, and the viewer's remaining votes loaded into the model.
        AppTests.waitFor(() -> AppTests.findText(a.findViewById(R.id.rv_dynamic_detail), "0 票") != null
                && ViewModelProviders.of(a).get(DynamicModel.class).getVoteRemainLiveData().getValue() != null);
        return a;
    }

    /**
     * Dialogs are added to the fragment manager asynchronously, so this waits for the tag before
     * casting; the tests use "VoteDialogFragment" and "VotePromptDialog".
     */
    private static DialogFragment dialog(ActDynamicDetailActivity a, String tag) {
        AppTests.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** She gives his entry one of her three daily votes (the header counts it), then comments on it. */
    @Test
    public void sheVotesForHisEntry() {
        JSONObject entry = NewShowActivityTest.entry(0, 7, 1);
        JSONObject her = AppTests.newUser(1);
        AppTests.login(her);
        ActDynamicDetailActivity a = open(entry);
        View list = a.findViewById(R.id.rv_dynamic_detail);
        assertTrue(((TextView) list.findViewById(R.id.tv_topic_dynamic_detail)).getText().toString().endsWith(" Me"));
        assertTrue(a.findViewById(R.id.ll_can_comment_hide).isShown());
        AppTests.tap(list.findViewById(R.id.tv_vote));
        View d = dialog(a, "VoteDialogFragment").getDialog().findViewById(R.id.ll_vote);
        AppTests.waitFor(() -> d.getVisibility() == View.VISIBLE);
        // She has voted nothing yet today, so the dialog offers all three of her daily votes.
        assertEquals("3", ((TextView) d.findViewById(R.id.tv_vote_count)).getText().toString());
        AppTests.tap(d.findViewById(R.id.tv_vote_send));
        AppTests.waitFor(() -> AppTests.findText(list, "1 票") != null);
        // The label must be at least three text sizes wide, so the count is not cut off on the
        // narrow screen.
        assertTrue(AppTests.findText(list, "1 票").getWidth() >= 3 * AppTests.findText(list, "1 票").getTextSize()); // the count reads whole
        AppTests.waitFor(() -> "恭喜投票成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, entry.getIntValue("voteNum"));
        // The vote just sent is the last one appended to the backend's list.
        JSONObject vote = b.votes.get(b.votes.size() - 1);
        assertEquals(AppTests.uid(her), vote.getLongValue("voterId"));
        assertEquals(entry.getString("id"), vote.getString("dynamicId"));
        assertEquals(1, vote.getIntValue("count"));

        // the raised input lies over the dimmed layer: her tap on send reaches it
        AppTests.tap(a.findViewById(R.id.et_content_dynamic_detail_hide));
        ((TextView) a.findViewById(R.id.et_content_dynamic_detail)).setText("Lovely");
        AppTests.tap(a.findViewById(R.id.tv_send_dynamic));
        // The comment counts once the entry's commentsNum reaches 1.
        AppTests.waitFor(() -> entry.getIntValue("commentsNum") == 1);
    }

    /** A man without VIP who spent his votes today is offered VIP instead of the vote dialog. */
    @Test
    public void noVotesLeftOffersVip() {
        JSONObject him = AppTests.newUser(0);
        // He spends three votes through the API before logging in, so the page sees none remaining
        // for him.
        AppTests.call("/dynamic/vote", him.getString("token"), "dynamicId", NewShowActivityTest.entry(1, 7, 1).getString("id"), "count", "3");
        AppTests.login(him);
        ActDynamicDetailActivity a = open(NewShowActivityTest.entry(1, 7, 1));
        AppTests.tap(a.findViewById(R.id.rv_dynamic_detail).findViewById(R.id.tv_vote));
        // Confirming the prompt leads to the pay page instead of a vote.
        AppTests.tap(dialog(a, "VotePromptDialog").getDialog().findViewById(R.id.btn_confirm));
        assertEquals(PayInterceptH5Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // His total stays at the three spent beforehand, so the tap added no vote.
        assertEquals(3, b.votes.stream().filter(v -> v.getLongValue("voterId") == AppTests.uid(him)).mapToInt(v -> v.getIntValue("count")).sum());
    }

    /** Voting for one's own entry is refused on the spot. */
    @Test
    public void ownEntryCannotBeVotedFor() {
        JSONObject me = AppTests.newUser(1);
        // The entry is created with her own stored record as its author.
        JSONObject entry = SquareApi.newDynamic(b, b.users.get(AppTests.uid(me)), "Me", 0, null, 7, 1);
        AppTests.login(me);
        ActDynamicDetailActivity a = open(entry);
        AppTests.tap(a.findViewById(R.id.rv_dynamic_detail).findViewById(R.id.tv_vote));
        AppTests.waitFor(() -> "不能对自己投票".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal comes from the page itself, and the entry's count stays at zero.
        assertEquals(0, entry.getIntValue("voteNum"));
    }
}
