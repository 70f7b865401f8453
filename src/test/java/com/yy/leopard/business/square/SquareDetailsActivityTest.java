/*
 * Tests the dynamic detail screen against the shared backend. The helper open() clears the detail
 * repository, starts the screen for a dynamic id and source, and waits until the backend has
 * logged the page's info request for that id. Each test creates users and dynamics on the backend
 * first, logs in, drives the screen with taps and typed text, and then checks both the list on
 * screen and the backend's likes, comments and dynamics.
 */
package com.yy.leopard.business.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.AppTests;
import com.yy.leopard.R;
import com.yy.leopard.business.space.activity.DynamicListActivity;
import com.yy.leopard.business.square.repository.SquareRecommendDetailsRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.SquareApi;

/** The detail of a dynamic, its likes, comments, the publisher's replies and deleting one's own. */
@RunWith(RobolectricTestRunner.class)
public class SquareDetailsActivityTest extends AppTests.AppCase {

    /**
     * The same backend AppTests serves to the app; tests read its users, comments, dynamics and
     * request log.
     */
    private final Backend b = AppTests.backend();

    private SquareDetailsActivity open(String dynamicId, int source) {
        // the repository is a process-wide singleton; the app's own process starts without one
        SquareRecommendDetailsRepository.getInstance().clear();
        Intent intent = new Intent().putExtra("dynamicId", dynamicId).putExtra("source", source);
        SquareDetailsActivity a = Robolectric.buildActivity(SquareDetailsActivity.class, intent).setup().get();
        // Returns only once the page has asked for this dynamic, so later waits start after its
        // load has begun.
        AppTests.waitFor(() -> b.log.stream().anyMatch(r -> r.path.equals("/dynamic/getDynamicInfo") && dynamicId.equals(r.get("dynamicId"))));
        return a;
    }

    /**
     * Types into the comment box and taps send; tests also call it with empty text to reach the
     * empty-comment check.
     */
    private static void send(SquareDetailsActivity a, String text) {
        ((EditText) a.findViewById(R.id.et_square_details_up)).setText(text);
        AppTests.tap(a.findViewById(R.id.tv_square_details_send));
    }

    /** She likes and comments on his post once; an empty comment is not sent. */
    @Test
    public void sheLikesAndCommentsOnce() {
        // newUser(0) makes the author, and the newUser(1) below is the viewer who logs in.
        JSONObject d = SquareApi.newDynamic(b, b.users.get(AppTests.uid(AppTests.newUser(0))), "Climbing day", 0, null, 0, 0);
        JSONObject her = AppTests.newUser(1);
        AppTests.login(her);
        SquareDetailsActivity a = open(d.getString("id"), 0);
        AppTests.waitFor(() -> AppTests.findText(a.findViewById(R.id.rv_square_details), "Climbing day") != null);

        AppTests.tap(a.findViewById(R.id.rl_square_list_praise));
        // The like shows as likeNum 1 on the backend's own dynamic JSON.
        AppTests.waitFor(() -> d.getIntValue("likeNum") == 1);

        AppTests.tap(a.findViewById(R.id.et_square_details_normal));
        send(a, "");
        // An empty send only raises this toast.
        AppTests.waitFor(() -> "你还没有填写撩Ta的内容哦~".equals(ShadowToast.getTextOfLatestToast()));
        send(a, "Greatview");
        RecyclerView list = a.findViewById(R.id.rv_square_details);
        AppTests.waitFor(() -> AppTests.findText(list, "Greatview") != null);
        // The first stored comment is the non-empty one, so the empty send stored nothing.
        assertEquals("Greatview", b.comments.get(d.getString("id")).get(0).getString("content"));
        assertEquals(1, d.getIntValue("commentsNum"));
        // After her one comment, the test expects the tv_cannt_comment view to be visible.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_cannt_comment).getVisibility());
    }

    /** He answers her comment on his post, then deletes the post: his list drops it. */
    @Test
    public void publisherRepliesThenDeletes() {
        JSONObject him = AppTests.newUser(0);
        JSONObject d = SquareApi.newDynamic(b, b.users.get(AppTests.uid(him)), "Lake trip", 0, null, 0, 0);
        // Her comment is posted over the API with the commenter's token before he logs in, so the
        // page has a comment to answer.
        AppTests.call("/comment/publish", AppTests.newUser(1).getString("token"), "showId", d.getString("id"), "content", "Lovely lake");
        AppTests.login(him);
        // from the list of his own dynamics, as his space opens it
        DynamicListActivity mine = Robolectric.buildActivity(DynamicListActivity.class, new Intent().putExtra("userid", AppTests.uid(him))).setup().get();
        AppTests.waitFor(() -> AppTests.findText(mine.getWindow().getDecorView(), "Lake trip") != null);
        AppTests.tap(mine.findViewById(R.id.rl_mytab_show));
        // Uses the source extra that the list put on the detail intent it started, with 0 as the
        // default.
        SquareDetailsActivity a = open(d.getString("id"), shadowOf(mine).getNextStartedActivity().getIntExtra("source", 0));
        RecyclerView list = a.findViewById(R.id.rv_square_details);
        AppTests.waitFor(() -> AppTests.findText(list, "Lovely lake") != null);

        // Tapping the comment area of her comment's row makes the next send a reply to it.
        AppTests.tap(list.findContainingItemView(AppTests.findText(list, "Lovely lake")).findViewById(R.id.ll_details_comment));
        send(a, "Thanks");
        AppTests.waitFor(() -> AppTests.findText(list, "Thanks") != null);
        // The answer is stored under the comment's reply field, not as a new comment.
        assertEquals("Thanks", b.comments.get(d.getString("id")).get(0).getJSONObject("reply").getString("content"));

        // the keyboard went with the reply, and the dim layer with it: his tap reaches the delete
        AppTests.tap(a.findViewById(R.id.iv_square_details_delete));
        AppTests.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("DeleteDynamicDialog") != null);
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("DeleteDynamicDialog");
        AppTests.tap(dialog.getDialog().findViewById(R.id.btn_confirm));
        AppTests.waitFor(a::isFinishing);
        assertFalse(b.dynamics.containsKey(d.getString("id")));
        // The list page, still alive underneath, has dropped the deleted post too.
        assertNull(AppTests.findText(mine.getWindow().getDecorView(), "Lake trip"));
    }
}
