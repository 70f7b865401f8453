/*
 * Opens ChatActivity as a logged-in man writing to a new woman, then the gift dialog from its
 * button, and checks three outcomes. They are a gift sent from his package, a gift he cannot
 * afford, and a send refused because his gems dropped after the dialog loaded. Results are read
 * from the dialog's views, the Backend's maps and ChatApi.MESSAGES. The chat field is set by
 * tapGift and read by the After hook, which destroys the activity each test created.
 */
package com.yy.leopard.business.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.AppTests;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.friends.MessageInboxBean;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.business.pay.PayInterceptH5Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.ConcurrentHashMap;

import backend.Backend;
import backend.ChatApi;

/** The send-gift dialog, opened from chat. */
@RunWith(RobolectricTestRunner.class)
public class GiftDialogTest extends AppTests.AppCase {

    private ActivityController<ChatActivity> chat;

    @After
    public void close() {
        // chat stays null when a test fails before tapGift runs.
        if (chat != null) {
            chat.destroy();
        }
    }

    private static long uid(JSONObject reply) {
        // Reads the id from the userInfo object nested in a new-user reply.
        return reply.getJSONObject("userInfo").getLongValue("userId");
    }

    private View dialog() {
        GiftDialog d = (GiftDialog) chat.get().getSupportFragmentManager().findFragmentByTag("GiftDialog");
        // Returns null while the fragment is not added or has no dialog yet, so waitFor can poll
        // this without throwing.
        return d == null || d.getDialog() == null ? null : d.getDialog().getWindow().getDecorView();
    }

    /** The man opens his chat with the woman, then the gift dialog, and taps the gift called name. */
    private View tapGift(JSONObject man, JSONObject woman, String name) {
        AppTests.login(man);
        MessageInboxBean inbox = new MessageInboxBean("" + uid(woman), "Peer", "");
        chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra(ChatActivity.MSG, inbox)).setup();
        AppTests.tap(chat.get().findViewById(R.id.send_gift));
        AppTests.waitFor(() -> dialog() != null && AppTests.findText(dialog(), name) != null);
        View cell = AppTests.findText(dialog(), name);
        // Climbs from the gift's label to the first ancestor with a click listener, which is the
        // gift cell.
        while (!cell.hasOnClickListeners()) {
            cell = (View) cell.getParent();
        }
        AppTests.tap(cell);
        return dialog();
    }

    /** A gift held in the package costs no gems; it goes with its message and shows in the chat. */
    @Test
    public void giftFromThePackageIsSentWithItsMessage() {
        Backend b = AppTests.backend();
        JSONObject man = AppTests.newUser(0);
        JSONObject woman = AppTests.newUser(1);
        // Puts one of gift 3 in his package before the dialog loads, which the dialog shows as
        // 剩余1个.
        b.gifts.computeIfAbsent(uid(man), k -> new ConcurrentHashMap<>()).put(3, 1);
        View gifts = tapGift(man, woman, "泰迪熊");
        assertNotNull(AppTests.findText(gifts, "剩余1个"));
        ((EditText) gifts.findViewById(R.id.et_input_gift_content)).setText("For you");
        AppTests.tap(gifts.findViewById(R.id.tv_input_send));
        AppTests.waitFor(() -> dialog() == null
                && AppTests.findText(chat.get().getWindow().getDecorView(), "你送出了泰迪熊") != null);
        assertNotNull(AppTests.findText(chat.get().getWindow().getDecorView(), "For you"));
        // The package count for gift 3 drops from 1 to 0 after the send.
        assertEquals(0, (int) b.gifts.get(uid(man)).get(3));
        JSONObject sent = ChatApi.MESSAGES.get(ChatApi.MESSAGES.size() - 1);
        // The last message written is the gift message, with type 10009, addressed to her and
        // carrying the typed text.
        assertEquals("10009", sent.getString("type"));
        assertEquals(uid(woman), sent.getLongValue("toUser"));
        assertEquals("For you", sent.getString("msg"));
    }

    /** Too few gems for the gift: the buy bar shows instead of the send bar and opens the gem page. */
    @Test
    public void tooFewGemsShowTheBuyBar() {
        JSONObject man = AppTests.newUser(0);
        // 20 gems fall short of the gift's price, so the buy bar replaces the input bar.
        AppTests.backend().users.get(uid(man)).put("diamonds", 20);
        View gifts = tapGift(man, AppTests.newUser(1), "巧克力");
        // Checks that the first page dot has its 6dp width.
        assertEquals(UIUtils.dip2px(6), ((ViewGroup) gifts.findViewById(R.id.ll_indicator)).getChildAt(0).getWidth()); // the page dots show
        assertTrue(gifts.findViewById(R.id.ll_no_diamonds).isShown());
        assertEquals(View.GONE, gifts.findViewById(R.id.ll_input_layout).getVisibility());
        AppTests.tap(gifts.findViewById(R.id.tv_buy_diamonds_dialog));
        Intent next = shadowOf(chat.get()).getNextStartedActivity();
        assertEquals(PayInterceptH5Activity.class.getName(), next.getComponent().getClassName());
        // The gem page opens with CHECK_TAB set to 1, not the default 0.
        assertEquals(1, next.getIntExtra(PayInterceptH5Activity.CHECK_TAB, 0));
    }

    /** Gems spent elsewhere after the list came: the stand-in answers -90025, the dialog tells it and stays. */
    @Test
    public void gemsGoneMeanwhileAreTold() {
        Backend b = AppTests.backend();
        JSONObject man = AppTests.newUser(0);
        JSONObject woman = AppTests.newUser(1);
        // 30 gems make the gift affordable when the list loads.
        b.users.get(uid(man)).put("diamonds", 30);
        View gifts = tapGift(man, woman, "巧克力");
        // His gems are cut only after the dialog has shown, so the dialog still offers the send.
        b.users.get(uid(man)).put("diamonds", 0);
        AppTests.tap(gifts.findViewById(R.id.tv_input_send));
        AppTests.waitFor(() -> "账户宝石不够，请充值".equals(ShadowToast.getTextOfLatestToast()));
        // The dialog remains open, and no message reached her.
        assertNotNull(dialog());
        assertTrue(ChatApi.MESSAGES.stream().noneMatch(m -> m.getLongValue("toUser") == uid(woman)));
    }
}
