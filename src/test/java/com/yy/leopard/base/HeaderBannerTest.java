/*
 * Sends a chat message from one user to another while a notice screen is open, and checks that the
 * app's latest popup window shows the message text. The receiver is connected to the message
 * socket for the test, and the After method disconnects it so the connection does not carry into
 * the next test.
 */
package com.yy.leopard.base;

import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.AppTests;
import com.yy.leopard.business.msg.notice.InteractionNoticeActivity;
import com.yy.leopard.socketio.IMConnect;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A message arriving while the app is open shows as a banner over the screen in front. */
@RunWith(RobolectricTestRunner.class)
public class HeaderBannerTest extends AppTests.AppCase {

    @After
    public void close() {
        IMConnect.disconnect();
    }

    @Test
    public void messageShowsAsABannerOverTheOpenScreen() {
        JSONObject man = AppTests.newUser(0);
        // The change goes into the record the backend keeps for the sender, not into the login
        // reply held in man.
        AppTests.backend().users.get(man.getJSONObject("userInfo").getLong("userId")).put("vipLevel", 1);
        long her = AppTests.connect(AppTests.newUser(1)).getUserId();
        // The screen is set up before the message is sent, so the popup has an open screen to
        // appear over.
        Robolectric.buildActivity(InteractionNoticeActivity.class).setup();

        AppTests.call("/send/msg/text", man.getString("token"), "toUserId", "" + her, "content", "Are you free tonight?");
        banner("Are you free tonight?");
    }

    private static void banner(String text) {
        // The popup appears only after the socket delivers the message, so this polls;
        // getLatestPopupWindow is null until some popup has been shown.
        AppTests.waitFor(() -> {
            PopupWindow banner = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return banner != null && banner.isShowing() && AppTests.findText(banner.getContentView(), text) != null;
        });
    }
}
