/*
 * Tests the socket connection from IMConnect against the Backend and ChatApi. ChatApi's MESSAGES
 * list holds sent messages in order, and its ACKS map counts acknowledgements by msgId. The first
 * test sends a text and a follow notice, clears ACKS, reconnects, and checks that the redelivered
 * items are acknowledged again but stored once. The second drops the socket and replays the alarm,
 * the polling service and IMService until the user is online again. The third shows that an
 * unknown message type is kept only in the chat table.
 */
package com.yy.leopard.socketio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.AppTests;
import com.yy.leopard.db.AppDatabase;
import com.yy.leopard.db.utils.ChatDaoUtil;
import com.yy.leopard.db.utils.MessageBeanDaoUtil;
import com.yy.leopard.db.utils.NoticeBeanDaoUtil;
import com.yy.leopard.entities.Chat;
import com.yy.leopard.entities.MessageBean;
import com.yy.leopard.socketio.service.IMService;
import com.yy.leopard.socketio.service.InboxPollingService;

import org.junit.After;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.time.Duration;

import backend.Backend;
import backend.ChatApi;

/** The socket connection, acknowledgements and the storing of what arrives over it. */
@RunWith(RobolectricTestRunner.class)
public class IMConnectTest extends AppTests.AppCase {

    @After
    public void close() {
        // Disconnects after each test, so a socket left open cannot receive another test's
        // deliveries.
        IMConnect.disconnect();
    }

    /**
     * Scans the whole list and keeps the last msgId addressed to this user, so it returns the
     * newest one, or null if there is none.
     */
    private static String last(long to) {
        String id = null;
        for (JSONObject m : ChatApi.MESSAGES) {
            id = m.getLongValue("toUser") == to ? m.getString("msgId") : id;
        }
        return id;
    }

    /** A message and a notice land once each, however often they come; each is acknowledged. */
    @Test
    public void whatArrivesIsAcknowledgedAndStoredOnce() {
        Backend b = AppTests.backend();
        JSONObject man = AppTests.newUser(0);
        JSONObject woman = AppTests.newUser(1);
        b.users.get(man.getJSONObject("userInfo").getLong("userId")).put("vipLevel", 1);
        // connect logs her in, opens her socket and returns her user.
        long her = AppTests.connect(woman).getUserId();

        AppTests.call("/send/msg/text", man.getString("token"), "toUserId", "" + her, "content", "Hello");
        String msgId = last(her);
        // Both the stored row and the acknowledgement must appear, and the acknowledgement count
        // must be exactly one.
        AppTests.waitFor(() -> MessageBeanDaoUtil.queryByMsgId(msgId) != null && ChatApi.ACKS.containsKey(msgId));
        assertEquals(Integer.valueOf(1), ChatApi.ACKS.get(msgId));
        assertEquals("Hello", MessageBeanDaoUtil.queryByMsgId(msgId).getContent());

        // his follow comes as a notice
        AppTests.call("/relationship/follow", man.getString("token"), "followUserId", "" + her);
        // The follow also appends to MESSAGES, so last(her) now yields the notice's id.
        String noticeId = last(her);
        AppTests.waitFor(() -> NoticeBeanDaoUtil.getNoticeByMsgId(noticeId) != null);

        // unacknowledged, both come again when the app connects anew
        ChatApi.ACKS.clear();
        IMConnect.connectQuietly();
        // A fresh acknowledgement for each id shows that both were delivered again on the new
        // connection.
        AppTests.waitFor(() -> ChatApi.ACKS.containsKey(noticeId) && ChatApi.ACKS.containsKey(msgId));
        int chats = 0;
        int messages = 0;
        // Counting chat rows and message rows for msgId; a stored duplicate would make either
        // count 2.
        for (Chat c : AppDatabase.getmInstance().chatDao().getAllChat()) {
            chats += c.getMsgId().equals(msgId) ? 1 : 0;
        }
        for (MessageBean m : MessageBeanDaoUtil.getAllMessageBean()) {
            messages += msgId.equals(m.getMsgId()) ? 1 : 0;
        }
        assertEquals(1, chats);
        assertEquals(1, messages);
        // The notice, too, must be stored only once.
        assertEquals(1, AppDatabase.getmInstance().noticeBeanDao().getNotices("" + her, "0").size());
    }

    /** Keep-alive: the polling alarm set after login restarts IMService, which reconnects a dropped socket. */
    @Test
    public void droppedSocketIsReconnectedByThePollingAlarm() {
        Backend b = AppTests.backend();
        long her = AppTests.connect(AppTests.newUser(1)).getUserId();
        // Eleven seconds of looper time let the work after login schedule its alarm before the
        // alarm is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Application app = RuntimeEnvironment.getApplication();
        // The next scheduled alarm is the one whose PendingIntent starts InboxPollingService
        // below.
        ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        IMConnect.disconnect();
        // The Backend drops her from its online map once her socket is gone.
        AppTests.waitFor(() -> !b.online.containsKey(her));

        // Robolectric neither fires alarms nor runs started services, so each step is built by
        // hand. The polling service starts from the alarm's saved intent, then IMService from the
        // service intent that the polling service started.
        Robolectric.buildService(InboxPollingService.class, shadowOf(alarm.operation).getSavedIntent()).create().startCommand(0, 1);
        Robolectric.buildService(IMService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        AppTests.waitFor(() -> b.online.containsKey(her));
    }

    /** A chat of a type the message config does not know is kept in table_chat but not shown in chat. */
    @Test
    public void messageOfUnknownTypeIsNotShown() {
        Backend b = AppTests.backend();
        JSONObject man = AppTests.newUser(0);
        long him = man.getJSONObject("userInfo").getLongValue("userId");
        long her = AppTests.connect(AppTests.newUser(1)).getUserId();

        // A type-10099 message from him to her, delivered over her socket before a known 10001
        // one.
        JSONObject unknown = ChatApi.message(b, him, her, "10099", "???", null);
        ChatApi.deliver(b, unknown);
        JSONObject known = ChatApi.message(b, him, her, "10001", "Hi", null);
        ChatApi.deliver(b, known);
        // The wait covers both messages. Afterwards the unknown one must have a chat row but no
        // message row.
        AppTests.waitFor(() -> MessageBeanDaoUtil.queryByMsgId(known.getString("msgId")) != null
                && ChatDaoUtil.findChatById(unknown.getString("msgId")) != null);
        assertNull(MessageBeanDaoUtil.queryByMsgId(unknown.getString("msgId")));
        assertNotNull(ChatDaoUtil.findChatById(unknown.getString("msgId")));
    }
}
