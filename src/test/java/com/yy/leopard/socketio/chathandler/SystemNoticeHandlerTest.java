/*
 * Sends a text message to a connected user while no activity is open. It checks that Robolectric's
 * NotificationManager then holds a notification under the sender's id, with the text "nickname:
 * content". It then switches NOTICER_SWITCH off through ShareUtil and sends again. Once that
 * message is stored, the notification under that id must still be the first one.
 */
package com.yy.leopard.socketio.chathandler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.AppTests;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.db.utils.MessageBeanDaoUtil;
import com.yy.leopard.socketio.IMConnect;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import backend.ChatApi;

/** With no screen open a message becomes a system notification, unless the user switched them off. */
@RunWith(RobolectricTestRunner.class)
public class SystemNoticeHandlerTest extends AppTests.AppCase {

    @After
    public void close() {
        // Closes the socket so later tests start without a connection.
        IMConnect.disconnect();
    }

    @Test
    public void messageInTheBackgroundIsNotifiedUnlessSwitchedOff() {
        JSONObject man = AppTests.newUser(0);
        // Read as an int because notifications are looked up by an int id. The same value, widened
        // to long, keys the Backend's user map.
        int him = man.getJSONObject("userInfo").getIntValue("userId");
        AppTests.backend().users.get((long) him).put("vipLevel", 1);
        long her = AppTests.connect(AppTests.newUser(1)).getUserId();
        ShadowNotificationManager notices = shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));

        AppTests.call("/send/msg/text", man.getString("token"), "toUserId", "" + her, "content", "Good morning");
        // Polls until a notification has been posted under the sender's id.
        AppTests.waitFor(() -> notices.getNotification(him) != null);
        Notification shown = notices.getNotification(him);
        assertEquals(man.getJSONObject("userInfo").getString("nickName") + ": Good morning",
                shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The switch is stored before the second send, so it is in place when that message
        // arrives.
        ShareUtil.saveBoolean("NOTICER_SWITCH", false);
        AppTests.call("/send/msg/text", man.getString("token"), "toUserId", "" + her, "content", "Still there?");
        // The newest entry in MESSAGES is the message just sent.
        String second = ChatApi.MESSAGES.get(ChatApi.MESSAGES.size() - 1).getString("msgId");
        // Waiting until the message is stored means it has been handled before the notification is
        // checked.
        AppTests.waitFor(() -> MessageBeanDaoUtil.queryByMsgId(second) != null);
        // The same Notification object means nothing new was posted under that id for the second
        // message.
        assertEquals(shown, notices.getNotification(him));
    }
}
