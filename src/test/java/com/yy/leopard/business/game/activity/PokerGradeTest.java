/*
 * Covers the rating step after the card game, reusing PokerGameTest's helpers to get both players
 * through a game. Before and After point RxJava's computation scheduler at the shared
 * TestScheduler CLOCK, so PokerGameTest.play can advance countdowns in game time, and reset
 * restores it afterwards. The girl's tests check her star choice, the automatic three stars when
 * time runs out, and the saved record and result card. The boy's test seeds her earlier rating,
 * plays his game, waits on his score screen, then sends a gift to reach chat. Assertions read
 * PokerApi.RECORDS and ChatApi.MESSAGES, taking the last entry as the newest.
 */
package com.yy.leopard.business.game.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.AppTests;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.game.response.GetAllStatusResponse;
import com.yy.leopard.business.match.MatchActivity;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.db.utils.MessageBeanDaoUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ConcurrentHashMap;

import backend.ChatApi;
import backend.PokerApi;
import io.reactivex.plugins.RxJavaPlugins;

/** The girl rates the boy after the game; the boy waits for her stars, then chats or sends a gift first. */
@RunWith(RobolectricTestRunner.class)
public class PokerGradeTest extends AppTests.AppCase {

    /**
     * Must be the same scheduler that PokerGameTest.play advances; with any other one, the Rx
     * timers would not move when play ticks.
     */
    @Before
    public void gameClock() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> PokerGameTest.CLOCK);
    }

    @After
    public void realClock() {
        // Resets the handler so the test scheduler does not carry over into other test classes.
        RxJavaPlugins.reset();
    }

    /**
     * Takes the last saved record as the newest; with an empty list the index is -1 and get
     * throws.
     */
    private static JSONObject lastRecord() {
        return PokerApi.RECORDS.get(PokerApi.RECORDS.size() - 1);
    }

    /** Five stars go to him with her game; she may chat with him now, and he gets the result card. */
    @Test
    public void girlGivesFiveStarsAndMayChat() {
        JSONObject boy = PokerGameTest.boyWithAnswers();
        GameGradeActivity grade = PokerGameTest.girlPlays(PokerGameTest.girlMatchedWith(boy));
        // Confirm stays disabled until a star is chosen.
        assertFalse(grade.findViewById(R.id.tv_confirm).isEnabled());
        PokerQuestionsTest.seen(grade, "给Ta评个星吧");
        // Captures the star's current drawable before the tap; assertNotSame then compares by
        // identity, so any state change swaps the instance.
        Drawable off = ((ImageView) grade.findViewById(R.id.iv_star_5)).getDrawable().getCurrent();
        AppTests.tap(grade.findViewById(R.id.iv_star_5));
        assertNotSame(off, ((ImageView) grade.findViewById(R.id.iv_star_5)).getDrawable().getCurrent()); // the chosen star lights
        AppTests.tap(grade.findViewById(R.id.tv_confirm));

        GradeSuccessActivity done = AppTests.next(grade);
        PokerQuestionsTest.seen(done, "你给了他5星");
        PokerQuestionsTest.seen(done, "评分成功");
        assertTrue(done.findViewById(R.id.tv_confirm).isShown());
        JSONObject record = lastRecord();
        // The record's from field is the logged-in girl, and its to field the boy.
        assertEquals(UserUtil.getUid(), record.getLongValue("from"));
        assertEquals(AppTests.uid(boy), record.getLongValue("to"));
        assertEquals(5, record.getIntValue("star"));
        // 101 is the id of his first card, the one girlPlays flips, so the record carries her flip
        // in its mirror actions.
        assertEquals("101", record.getJSONObject("mirror").getJSONArray("actions").getJSONObject(0).getString("queId"));
        // The last message sent is the result card addressed to him.
        JSONObject card = ChatApi.MESSAGES.get(ChatApi.MESSAGES.size() - 1);
        assertEquals("10008", card.getString("type"));
        assertEquals(AppTests.uid(boy), card.getLongValue("toUser"));
        // her copy of the card, as her chat shows it: his cards under 对方的牌 (the app puts myPokers there)
        AppTests.waitFor(() -> MessageBeanDaoUtil.queryByMsgId(card.getString("msgId")) != null);
        // Her own copy reaches the local database asynchronously, hence the wait above before it
        // is read back by msgId.
        assertEquals("周末", JSON.parseObject(MessageBeanDaoUtil.queryByMsgId(card.getString("msgId")).getExt())
                .getJSONObject("turnOver").getJSONArray("myPokers").getJSONObject(0).getString("queName"));
    }

    /** No star chosen when the countdown ends: three stars are given, and no chat is offered. */
    @Test
    public void countdownEndGivesThreeStars() {
        GameGradeActivity grade = PokerGameTest.girlPlays(PokerGameTest.girlMatchedWith(PokerGameTest.boyWithAnswers()));
        // No star is tapped; up to 60 s of game time lets the rating countdown expire and the next
        // screen start on its own.
        PokerGameTest.play(60, () -> shadowOf(grade).peekNextStartedActivity() != null);

        GradeSuccessActivity done = AppTests.next(grade);
        PokerQuestionsTest.seen(done, "你给了他3星");
        // A GONE confirm button means no chat is offered after three stars.
        assertEquals(View.GONE, done.findViewById(R.id.tv_confirm).getVisibility());
        assertEquals(3, lastRecord().getIntValue("star"));
    }

    /** She gave him three stars; after his game he waits for them, and must send a gift to chat. */
    @Test
    public void boyWithThreeStarsSendsAGiftToChat() {
        JSONObject boy = PokerGameTest.boyWithAnswers();
        // Seeds the boy's entry in the backend's gifts map, creating his inner map if absent, with
        // 1 mapped to 1.
        AppTests.backend().gifts.computeIfAbsent(AppTests.uid(boy), k -> new ConcurrentHashMap<>()).put(1, 1);
        String her = PokerQuestionsTest.girlWithAnswers(201, 202, 203, 204, 205).getString("token");
        // her earlier game with him, as her rating screen saves it: his first card flipped, three stars after 2 s
        AppTests.call("/poker/saveRecord", her, "targetUserId", String.valueOf(AppTests.uid(boy)), "targetActions", "{}",
                "myActions", "{actions:[{queId:'101',delayTime:2,showTime:3},{},{}],star:3,starDelayTime:2}");
        // She queues for a match, so his match request below finds her waiting.
        AppTests.call("/poker/match", her);
        AppTests.login(boy);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The status is fetched from the backend and round-tripped through JSON into the response
        // type that MatchActivity.startActivity takes.
        MatchActivity.startActivity(host, JSON.parseObject(AppTests.call("/poker/getAllStatus", boy.getString("token")).toJSONString(), GetAllStatusResponse.class));
        MatchActivity match = AppTests.next(host);
        View page = PokerGameTest.table(match).getView();
        PokerGameTest.play(90, () -> AppTests.findText(page, "请在对方牌子中选择感兴趣的") != null);
        // He flips her second card, and the wait then looks for that card's answer text.
        AppTests.tap(page.findViewById(R.id.fl_other_poker2));
        PokerGameTest.play(20, () -> AppTests.findText(page, "I like the sea") != null);
        PokerGameTest.play(400, () -> shadowOf(match).peekNextStartedActivity() != null);
        WaitScoreActivity wait = AppTests.next(match);
        // The waiting screen moves on by itself once her stored rating is delivered, within 30 s
        // of game time.
        PokerGameTest.play(30, () -> shadowOf(wait).peekNextStartedActivity() != null);

        ReceiveScoreActivity score = AppTests.next(wait);
        PokerQuestionsTest.seen(score, "她给了你3星");
        assertNotSame(((ImageView) score.findViewById(R.id.iv_star3)).getDrawable().getCurrent().getConstantState(),
                ((ImageView) score.findViewById(R.id.iv_star4)).getDrawable().getCurrent().getConstantState()); // three lit, two grey
        AppTests.tap(PokerQuestionsTest.seen(score, "送礼私聊"));
        AppTests.waitFor(() -> score.getSupportFragmentManager().findFragmentByTag("GiftDialog") != null);
        View gifts = ((DialogFragment) score.getSupportFragmentManager().findFragmentByTag("GiftDialog")).getDialog().getWindow().getDecorView();
        AppTests.waitFor(() -> AppTests.findText(gifts, "玫瑰") != null);
        View rose = AppTests.findText(gifts, "玫瑰");
        // The gift's name label is not clickable itself, so the walk climbs to the nearest
        // ancestor with a click listener and taps that.
        while (!rose.hasOnClickListeners()) {
            rose = (View) rose.getParent();
        }
        AppTests.tap(rose);
        AppTests.tap(gifts.findViewById(R.id.tv_input_send));

        assertEquals(ChatActivity.class.getName(), AppTests.next(score).getClass().getName());
        // After his game the newest record is his own, from the boy, and still carries 3 stars.
        assertEquals(3, lastRecord().getIntValue("star"));
        assertEquals(AppTests.uid(boy), lastRecord().getLongValue("from"));
        // The last chat message now has type 10009, which is not the 10008 of the result card
        // checked in the five-star test.
        assertEquals("10009", ChatApi.MESSAGES.get(ChatApi.MESSAGES.size() - 1).getString("type"));
    }
}
