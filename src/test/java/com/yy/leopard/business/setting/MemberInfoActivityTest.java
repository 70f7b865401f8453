/*
 * Gives a new man 30 diamonds on the Backend, logs him in, and checks that the member centre shows
 * "30颗", offers VIP, and that the offer starts the pay page.
 */
package com.yy.leopard.business.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.AppTests;
import com.yy.leopard.R;
import com.yy.leopard.business.pay.PayInterceptH5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A man without VIP sees his gems and the offer to open VIP, which leads to the pay page. */
@RunWith(RobolectricTestRunner.class)
public class MemberInfoActivityTest extends AppTests.AppCase {

    @Test
    public void memberCentreShowsGemsAndOffersVip() {
        JSONObject man = AppTests.newUser(0);
        // Set before login so the page loads 30.
        AppTests.backend().users.get(man.getJSONObject("userInfo").getLongValue("userId")).put("diamonds", 30);
        AppTests.login(man);
        ActivityController<MemberInfoActivity> c = Robolectric.buildActivity(MemberInfoActivity.class).setup();
        View page = c.get().getWindow().getDecorView();
        AppTests.waitFor(() -> AppTests.findText(page, "30颗") != null);
        assertEquals(View.VISIBLE, c.get().findViewById(R.id.tv_open_vip).getVisibility());
        AppTests.tap(c.get().findViewById(R.id.tv_open_vip));
        assertEquals(PayInterceptH5Activity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        // Destroying the controller runs the screen's teardown before the test ends.
        c.destroy();
    }
}
