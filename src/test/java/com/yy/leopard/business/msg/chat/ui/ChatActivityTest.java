/*
 * Robolectric tests drive ChatActivity against the Backend held by AppTests. Each test creates
 * users, seeds their state in b.users or through AppTests.call, opens the chat with the peer, then
 * waits on the view tree, dialogs, toasts or the Backend's records. Every chat is built through
 * open, which records its controller so that close can destroy it and drop the app's socket after
 * each test. uid reads a user id out of a user reply, and dialog finds a DialogFragment by its tag
 * once it exists. deliverPokerResult pushes a poker result message so the two poker tests start
 * from the same kind of card.
 */
package com.yy.leopard.business.msg.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.AppTests;
import com.yy.leopard.R;
import com.yy.leopard.business.friends.MessageInboxBean;
import com.yy.leopard.business.gift.activity.GetIntegralActivity;
import com.yy.leopard.business.pay.PayInterceptH5Activity;
import com.yy.leopard.socketio.IMConnect;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.Backend;
import backend.ChatApi;
import io.socket.client.IO;
import io.socket.client.Socket;

/** Private chat, gifts in it and poker result cards. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest extends AppTests.AppCase {

    /**
     * Reads the numeric id nested under userInfo in a user reply such as the one AppTests.newUser
     * returns.
     */
    private static long uid(JSONObject reply) {
        return reply.getJSONObject("userInfo").getLongValue("userId");
    }

    /**
     * Holds the controllers of the chats opened by the current test, so that close can destroy
     * each one.
     */
    private final List<ActivityController<ChatActivity>> opened = new CopyOnWriteArrayList<>();

    /**
     * Builds the chat the way the inbox does: a MessageInboxBean carrying the peer's id is put
     * under ChatActivity.MSG. setup then takes the activity through creation and resume before the
     * test touches it.
     */
    private ChatActivity open(JSONObject other) {
        MessageInboxBean inbox = new MessageInboxBean("" + uid(other), "Peer", "");
        opened.add(Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra(ChatActivity.MSG, inbox)).setup());
        // Returns the controller at index 0; each test here opens a single chat, so that is the
        // one just built.
        return opened.get(0).get();
    }

    /** What a test left running (polls, the socket) must not reach the next test. */
    @After
    public void close() {
        // Runs after every test, including a failing one, so a chat left open by a failed wait is
        // still destroyed before the socket is dropped.
        opened.forEach(ActivityController::destroy);
        IMConnect.disconnect();
    }

    /**
     * The decor view covers the whole window, so a text search from it sees the input area and
     * bars as well as the message list.
     */
    private static View root(ChatActivity chat) {
        return chat.getWindow().getDecorView();
    }

    /**
     * A dialog draws in its own window, so the search root has to be that window's decor view and
     * not the activity's. The wait covers the delay before the fragment manager holds the tagged
     * fragment.
     */
    private static View dialog(ChatActivity chat, String tag) {
        AppTests.waitFor(() -> chat.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) chat.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    /** A VIP man's text goes to the stand-in, reaches her socket and shows in his chat. */
    @Test
    public void vipMansTextReachesHerOverTheSocket() throws Exception {
        Backend b = AppTests.backend();
        JSONObject man = AppTests.newUser(0);
        JSONObject woman = AppTests.newUser(1);
        // vipLevel 1 lets him chat; the wait after opening the chat checks that the pay bar has
        // gone.
        b.users.get(uid(man)).put("vipLevel", 1);
        AppTests.login(man);
        List<Object> got = new CopyOnWriteArrayList<>();
        // Her side is a plain socket.io client logged in with her token; the first argument of
        // every message event is collected in got.
        Socket her = IO.socket("http://socket.example?token=" + woman.getString("token"));
        her.on("message", args -> got.add(args[0]));
        her.connect();
        // Waits until the Backend lists her as online, so the message sent next is pushed to this
        // socket.
        AppTests.waitFor(() -> b.online.containsKey(uid(woman)));

        ChatActivity chat = open(woman);
        AppTests.waitFor(() -> chat.findViewById(R.id.pay_intercept).getVisibility() == View.GONE);
        ((EditText) chat.findViewById(R.id.et_input)).setText("Hello there");
        AppTests.tap(chat.findViewById(R.id.send));
        // Both results are awaited together: the push to her socket and the bubble in his own
        // chat.
        AppTests.waitFor(() -> !got.isEmpty() && AppTests.findText(root(chat), "Hello there") != null);
        // The pushed payload is parsed again from its string form, and its msg field must equal
        // the typed text.
        assertEquals("Hello there", new org.json.JSONObject(got.get(0).toString()).getString("msg"));
        // Her client is closed here because close only disconnects the app's own IMConnect.
        her.close();
    }

    /** A man without VIP gets the pay bar; a gift still opens the chat, and he waits for her to claim it. */
    @Test
    public void manWithoutVipGetsThePayBarAndMaySendAGift() {
        Backend b = AppTests.backend();
        JSONObject man = AppTests.newUser(0);
        JSONObject woman = AppTests.newUser(1);
        // Gives him 100 diamonds; after the gift the balance must read 90, so the chosen gift
        // costs 10.
        b.users.get(uid(man)).put("diamonds", 100);
        AppTests.login(man);
        ChatActivity chat = open(woman);
        // Waits for the chat's /pay/vipLevel request to appear in the Backend's log, so the pay
        // bar is checked only after the chat has asked about his VIP level.
        AppTests.waitFor(() -> b.log.stream().anyMatch(r -> r.path.equals("/pay/vipLevel")));
        View pay = chat.findViewById(R.id.pay_intercept);
        assertEquals(View.VISIBLE, pay.getVisibility());
        AppTests.tap(pay);
        // Tapping the bar must start PayInterceptH5Activity; Robolectric records the intent
        // instead of launching it.
        assertEquals(PayInterceptH5Activity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());

        AppTests.tap(chat.findViewById(R.id.send_gift));
        View gifts = dialog(chat, "GiftDialog");
        AppTests.waitFor(() -> AppTests.findText(gifts, "玫瑰") != null);
        View cell = AppTests.findText(gifts, "玫瑰");
        // The label that was found sits inside the gift cell; climbing its parents to the first
        // view with a click listener reaches the cell that selects the gift.
        while (!cell.hasOnClickListeners()) {
            cell = (View) cell.getParent();
        }
        AppTests.tap(cell);
        // Sends the selected gift with the dialog's own send button.
        AppTests.tap(gifts.findViewById(R.id.tv_input_send));
        TextView waiting = chat.findViewById(R.id.tv_intercept);
        // After the gift is sent, the intercept bar must be visible and show the waiting text.
        AppTests.waitFor(() -> waiting.isShown() && "等待对方领取礼物".contentEquals(waiting.getText()));
        // 100 diamonds minus 10 for the gift leaves 90.
        assertEquals(90, b.users.get(uid(man)).getIntValue("diamonds"));
        // his copy of the gift keeps the chat under her name
        String hers = woman.getJSONObject("userInfo").getString("nickName");
        // Only the navigation bar is searched, so the match is the title and not a message bubble.
        AppTests.waitFor(() -> AppTests.findText(chat.findViewById(R.id.navigation_bar), hers) != null);
    }

    /** She claims his gift by replying; an empty reply is refused first; a dearer gift asks for her voice. */
    @Test
    public void sheClaimsHisGiftByReplying() throws Exception {
        Backend b = AppTests.backend();
        JSONObject man = AppTests.newUser(0);
        JSONObject woman = AppTests.newUser(1);
        b.users.get(uid(man)).put("diamonds", 100);
        // Gift 1, with the message For you, is sent through the API before her app connects, so
        // the chat must show it once it loads.
        AppTests.call("/gift/sendGift", man.getString("token"), "toUserId", "" + uid(woman), "giftId", "1", "msg", "For you", "source", "3");
        // From here the app runs as her, and the chat is opened with him.
        AppTests.connect(woman);
        ChatActivity chat = open(man);
        AppTests.waitFor(() -> AppTests.findText(root(chat), "For you") != null);

        AppTests.tap(chat.findViewById(R.id.receive_gift));
        View reply = dialog(chat, "ReceiveGiftDialog");
        // Confirming with an empty content field must be refused with a toast.
        AppTests.tap(reply.findViewById(R.id.btn_confirm));
        AppTests.waitFor(() -> "不能输入空内容".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) reply.findViewById(R.id.et_content)).setText("Thank you!");
        AppTests.tap(reply.findViewById(R.id.btn_confirm));
        // A non-empty reply claims the gift: the row shows the claimed label, and
        // GetIntegralActivity is started.
        AppTests.waitFor(() -> AppTests.findText(root(chat), "已领取") != null);
        assertEquals(GetIntegralActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        // The reply is the latest entry in ChatApi.MESSAGES and is addressed to him.
        JSONObject thanks = ChatApi.MESSAGES.get(ChatApi.MESSAGES.size() - 1);
        assertEquals("Thank you!", thanks.getString("msg"));
        assertEquals(uid(man), thanks.getLongValue("toUser"));

        // A second gift, id 3, arrives while the chat is open.
        AppTests.call("/gift/sendGift", man.getString("token"), "toUserId", "" + uid(woman), "giftId", "3", "msg", "Smell this", "source", "3");
        AppTests.waitFor(() -> AppTests.findText(root(chat), "Smell this") != null);
        View row = AppTests.findText(root(chat), "Smell this");
        // Climbs from the message text to the row that holds its own receive_gift button; a search
        // from the root could return the first gift's button instead.
        while (row.findViewById(R.id.receive_gift) == null) {
            row = (View) row.getParent();
        }
        Thread.sleep(1000); // taps within a second count once
        AppTests.tap(row.findViewById(R.id.receive_gift));
        // For this gift the reply dialog must show its voice section; dialog itself waits for the
        // fragment inside this outer wait.
        AppTests.waitFor(() -> dialog(chat, "ReceiveGiftDialog").findViewById(R.id.voice_layout).isShown());
    }

    /** A poker result shows both sides' cards, and a card opens over the chat; his rating of her shows as its card. */
    @Test
    public void ratingAndPokerResultCardsShowInTheChat() {
        JSONObject man = AppTests.newUser(0);
        // She is connected, so the app runs as her and the chat is opened with him.
        long her = AppTests.connect(AppTests.newUser(1)).getUserId();
        JSONObject card = new JSONObject();
        card.put("queName", "Hobby");
        card.put("ansType", 4);
        card.put("ansInfo", "Hiking");
        JSONObject turnOver = new JSONObject();
        turnOver.put("title", "Cards turned");
        turnOver.put("star", 4);
        turnOver.put("starTitle", "Good match");
        // The same card is dealt to both sides.
        deliverPokerResult(man, her, turnOver, card);

        ChatActivity chat = open(man);
        AppTests.waitFor(() -> AppTests.findText(root(chat), "Good match") != null);
        // Tapping his first card slot opens layout_poker_info over the chat, showing the card's
        // question name.
        AppTests.tap(chat.findViewById(R.id.fl_my_poker1));
        AppTests.waitFor(() -> chat.findViewById(R.id.layout_poker_info).isShown()
                && AppTests.findText(chat.findViewById(R.id.layout_poker_info), "Hobby") != null);

        // His score of 5 for her arrives while the chat is open and shows as a rating card headed
        // by his nickname.
        AppTests.call("/grade/setScore", man.getString("token"), "toUserId", "" + her, "score", "5");
        AppTests.waitFor(() -> AppTests.findText(root(chat), man.getJSONObject("userInfo").getString("nickName") + "给你打了5星") != null);
    }

    /** A poker result with one card a side shows one slot a row; the empty slots are not there to tap. */
    @Test
    public void pokerResultShowsOnlyItsCards() {
        JSONObject man = AppTests.newUser(0);
        long her = AppTests.connect(AppTests.newUser(1)).getUserId();
        JSONObject card = new JSONObject();
        card.put("queName", "Hobby");
        JSONObject turnOver = new JSONObject();
        turnOver.put("starTitle", "Fair match");
        deliverPokerResult(man, her, turnOver, card);

        ChatActivity chat = open(man);
        AppTests.waitFor(() -> AppTests.findText(root(chat), "Fair match") != null);
        // With one card per side, his first slot shows, while his second slot and her third slot
        // do not.
        assertTrue(chat.findViewById(R.id.fl_my_poker1).isShown());
        assertFalse(chat.findViewById(R.id.fl_my_poker2).isShown());
        assertFalse(chat.findViewById(R.id.fl_other_poker3).isShown());
    }

    /** Delivers to man the poker result card of his game with her, the given card on each side. */
    private static void deliverPokerResult(JSONObject man, long her, JSONObject turnOver, JSONObject card) {
        Backend b = AppTests.backend();
        turnOver.put("myPokers", java.util.Collections.singletonList(card));
        turnOver.put("otherPokers", java.util.Collections.singletonList(card));
        ChatApi.deliver(b, ChatApi.message(b, uid(man), her, "10008", "", new JSONObject().fluentPut("turnOver", turnOver)));
    }
}
