package com.yy.leopard.business.game.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.AppTests;
import com.yy.leopard.R;
import com.yy.leopard.business.game.fragment.ChoosePokerFragment;
import com.yy.leopard.business.game.utils.DataHelper;
import com.yy.leopard.business.match.MatchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.PokerApi;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** A girl matched with a waiting boy, and the card-flip game up to her rating. */
@RunWith(RobolectricTestRunner.class)
public class PokerGameTest extends AppTests.AppCase {

    static final TestScheduler CLOCK = new TestScheduler();

    @Before
    public void gameClock() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> CLOCK);
    }

    @After
    public void realClock() {
        RxJavaPlugins.reset();
    }

    /** Lets the game's time (the main looper's and the Rx timers') run until done, at most maxSeconds. */
    static void play(int maxSeconds, BooleanSupplier done) {
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i > maxSeconds * 10) {
                throw new AssertionError("not reached in " + maxSeconds + " s of game time");
            }
            CLOCK.advanceTimeBy(100, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(3);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A boy who filled in the whole questionnaire (his voice already uploaded), as his screen sends it; auto match off. */
    static JSONObject boyWithAnswers() {
        JSONObject boy = AppTests.newUser(0);
        AppTests.call("/poker/changeMirrorStatus", boy.getString("token"), "mirrorStatus", "1");
        String voice = "voice" + AppTests.uid(boy) + ".amr";
        AppTests.backend().files.put(voice, "#!AMR\n".getBytes());
        AppTests.call("/poker/answerQA", boy.getString("token"), "from", "2", "jsonStr", "[{queId:101,ansType:4,ansInfo:'1'},"
                + "{queId:102,ansType:4,ansInfo:'0'},{queId:103,ansType:4,ansInfo:'2'},{queId:104,ansType:4,ansInfo:'3'},{queId:105,ansType:2,ansInfo:'" + voice + "'}]");
        return boy;
    }

    /** The girl, logged in, opens her question list and taps the game button. */
    static FragmentActivity girlTapsGame(JSONObject girl) {
        AppTests.login(girl);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GirlCompleteInfoActivity.openActivity(host, GirlCompleteInfoActivity.FROM_MAIN);
        GirlCompleteInfoActivity list = AppTests.next(host);
        // the red bags her passed answers earned pop up first: she closes each
        AppTests.waitFor(() -> list.getSupportFragmentManager().findFragmentByTag("PokerRedBagDialog") != null);
        while (list.getSupportFragmentManager().findFragmentByTag("PokerRedBagDialog") != null) {
            AppTests.tap(((DialogFragment) list.getSupportFragmentManager().findFragmentByTag("PokerRedBagDialog")).getDialog().findViewById(R.id.close));
        }
        AppTests.tap(PokerQuestionsTest.seen(list, "开始游戏"));
        return list;
    }

    /** The player starts matching and waits for the card table. */
    static ChoosePokerFragment table(MatchActivity match) {
        AppTests.tap(match.findViewById(R.id.match_btn_start));
        play(30, () -> match.getSupportFragmentManager().findFragmentById(R.id.layout_fragment_container) != null);
        return (ChoosePokerFragment) match.getSupportFragmentManager().findFragmentById(R.id.layout_fragment_container);
    }

    /** A girl matched with a boy waiting for a match, at the card table. */
    static ChoosePokerFragment girlMatchedWith(JSONObject boy) {
        AppTests.call("/poker/match", boy.getString("token"));
        return table(AppTests.next(girlTapsGame(PokerQuestionsTest.girlWithAnswers(201, 202, 203, 204, 205))));
    }

    /** The girl flips his first card on her first turn, then lets the game run to its end. */
    static GameGradeActivity girlPlays(ChoosePokerFragment table) {
        View page = table.getView();
        play(60, () -> AppTests.findText(page, "请在对方牌子中选择感兴趣的") != null);
        AppTests.tap(page.findViewById(R.id.fl_other_poker1));
        play(20, () -> AppTests.findText(page, "和朋友出去玩") != null);
        assertTrue(((View) AppTests.findText(page, "和朋友出去玩").getParent()).isOpaque()); // the card's panel hides the table's names
        play(400, () -> shadowOf(table.getActivity()).peekNextStartedActivity() != null);
        return AppTests.next(table.getActivity());
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** She is matched with the boy waiting; both get the game, each facing the other's cards. */
    @Test
    public void girlIsMatchedWithTheWaitingBoy() {
        JSONObject boy = boyWithAnswers();
        String hisMatch = AppTests.call("/poker/match", boy.getString("token")).getString("matchId");
        JSONObject girl = PokerQuestionsTest.girlWithAnswers(201, 202, 203, 204, 205);
        View page = table(AppTests.next(girlTapsGame(girl))).getView();

        assertEquals(boy.getJSONObject("userInfo").getString("nickName"), text(page, R.id.tv_other_nickname));
        assertEquals("周末", text(page, R.id.tv_other_poker1));
        assertEquals("关于我", text(page, R.id.tv_my_poker1));
        JSONObject hisGame = PokerApi.MATCHES.get(hisMatch).getJSONObject("gameInfo");
        assertEquals(String.valueOf(AppTests.uid(girl)), hisGame.getJSONObject("targetUserInfo").getString("userId"));
        assertEquals(DataHelper.getGameInfoData().getGameInfo().getGameId(), hisGame.getString("gameId"));
    }

    /** She flips his first card and sees his answer; after three rounds she is asked to rate him. */
    @Test
    public void girlFlipsACardAndTheGameEndsInHerRating() {
        JSONObject boy = boyWithAnswers();
        GameGradeActivity grade = girlPlays(girlMatchedWith(boy));

        assertEquals(boy.getJSONObject("userInfo").getString("nickName"), DataHelper.getTargetUserInfo().getNickName());
        assertEquals("101", DataHelper.getMyMirror().getActions().get(0).getQueId());
        assertEquals(null, DataHelper.getMyMirror().getActions().get(1).getQueId());
        PokerQuestionsTest.seen(grade, "确定");
    }

    /** Fewer than five passed answers: the game button only tells her so, and no match starts. */
    @Test
    public void girlWithFourAnswersCannotPlay() {
        FragmentActivity list = girlTapsGame(PokerQuestionsTest.girlWithAnswers(201, 202, 203, 204));
        AppTests.waitFor(() -> "完善5项资料后，才可以参加翻牌子哦~".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(list).peekNextStartedActivity());
    }
}
