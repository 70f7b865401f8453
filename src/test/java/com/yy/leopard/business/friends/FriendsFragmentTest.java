/*
 * Checks the messages tab of the main shell end to end. A chat message is written straight into
 * the local message database as if received from another user, and the tab is then opened. The
 * test checks the conversation row, its unread count and the tab badge, and a count that it
 * fetches directly from the backend for comparison. Tapping the row must start ChatActivity and
 * hide the badge.
 */
package com.yy.leopard.business.friends;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.AppTests;
import com.yy.leopard.R;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.db.utils.MessageBeanDaoUtil;
import com.yy.leopard.entities.Chat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The messages tab, tab 2 of the main shell. */
@RunWith(RobolectricTestRunner.class)
public class FriendsFragmentTest extends AppTests.AppCase {

    /** A received message shows as a conversation with its unread count; opening it starts the chat and clears the count. */
    @Test
    public void receivedMessageShowsAndOpensChat() throws Exception {
        Backend b = AppTests.backend();
        // Only her userInfo is needed, since she never logs in; her id and nickname become the
        // message's sender fields.
        JSONObject her = AppTests.newUser(1).getJSONObject("userInfo");
        JSONObject me = AppTests.newUser(0);
        AppTests.login(me);
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        Chat chat = new Chat();
        // nanoTime gives each run its own msgId, so the insert is not treated as a message that
        // already exists.
        chat.setMsgId("m" + System.nanoTime());
        chat.setFrom(her.getString("userId"));
        chat.setToUser(me.getJSONObject("userInfo").getString("userId"));
        chat.setNickname(her.getString("nickName"));
        chat.setMsg("Are you free tonight?");
        chat.setType("10001");
        chat.setCTime(System.currentTimeMillis());
        // The insert bypasses the network, so the tab can only learn of the message from the local
        // database.
        MessageBeanDaoUtil.insertMessageFromChat(chat, null);

        AppTests.tap(a.findViewById(R.id.tv_home_tab2));
        RecyclerView list = a.findViewById(R.id.rv_friends);
        TextView badge = a.findViewById(R.id.v_dot_tab2);
        // The row and the badge update asynchronously and separately, so the wait needs both: the
        // message text in the list and the badge reading "1".
        AppTests.waitFor(() -> AppTests.findText(list, "Are you free tonight?") != null && "1".equals(badge.getText().toString()));
        View row = list.findContainingItemView(AppTests.findText(list, "Are you free tonight?"));
        assertEquals(her.getString("nickName"), ((TextView) row.findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_read_count)).getText().toString());

        // The expected count is computed from the backend at run time through handle rather than
        // hard-coded, so the assertion holds whatever the new user's pending count is.
        Backend.Request r = new Backend.Request("/grade/count");
        r.form.put("token", me.getString("token"));
        String toRate = String.valueOf(((JSONObject) b.handle(r)).getIntValue("count"));
        TextView favor = a.findViewById(R.id.tv_favor_count);
        AppTests.waitFor(() -> toRate.equals(favor.getText().toString()));

        // Drains the activities the shell queued while starting, so the next started activity read
        // after the tap is the one the row opened.
        while (shadowOf(a).getNextStartedActivity() != null) {
            // pages the shell opened at its start
        }
        AppTests.tap(row);
        assertEquals(ChatActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Opening the chat clears the unread count, so the badge is expected to become GONE rather
        // than show 0.
        AppTests.waitFor(() -> badge.getVisibility() == View.GONE);
    }
}
