/*
 * Seeds a woman's gifts and checks that the gift package screen lists both kinds with counts. A
 * man sends her gift 2 twice through the send endpoint, and her held count of gift 1 is set to 3
 * straight in the backend's gifts map. Logged in as her, the page must show both "x 2" and "x 3".
 */
package com.yy.leopard.business.space;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.AppTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

/** The gift package lists the gifts she received and those she holds unsent. */
@RunWith(RobolectricTestRunner.class)
public class GiftShowActivityTest extends AppTests.AppCase {

    @Test
    public void receivedAndUnsentGifts() {
        Backend b = AppTests.backend();
        JSONObject her = AppTests.newUser(1);
        long uid = her.getJSONObject("userInfo").getLongValue("userId");
        JSONObject man = AppTests.newUser(0);
        // The diamonds are put on his stored record before the two sends below.
        b.users.get(man.getJSONObject("userInfo").getLongValue("userId")).put("diamonds", 60);
        AppTests.call("/gift/sendGift", man.getString("token"), "toUserId", "" + uid, "giftId", "2");
        AppTests.call("/gift/sendGift", man.getString("token"), "toUserId", "" + uid, "giftId", "2");
        // computeIfAbsent makes her gift map when she has none; the entry maps gift id 1 to a held
        // count of 3.
        b.gifts.computeIfAbsent(uid, k -> new java.util.concurrent.ConcurrentHashMap<>()).put(1, 3);
        AppTests.login(her);
        ActivityController<GiftShowActivity> c = Robolectric.buildActivity(GiftShowActivity.class).setup();
        View page = c.get().getWindow().getDecorView();
        // Both counts load asynchronously, so the test waits until each is on the page.
        AppTests.waitFor(() -> AppTests.findText(page, "x 2") != null && AppTests.findText(page, "x 3") != null);
        assertTrue(AppTests.findText(page, "x 2").isShown());
        // Destroying the controller stops the activity before the next test.
        c.destroy();
    }
}
