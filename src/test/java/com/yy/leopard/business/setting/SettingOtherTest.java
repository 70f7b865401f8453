/*
 * Drives the settings screens through Robolectric against the in-process backend that AppTests
 * exposes. Each test logs in a freshly created user, builds or reaches an activity, taps views and
 * follows started activities with next, then checks screen text, the user's stored JSON or shared
 * preferences. One test walks from the main screen's third tab through the settings menu to its
 * help, notice and about pages. The others cover feedback with its character counter, the
 * notification switch kept under NOTICER_SWITCH, and the about page's call to customer service,
 * which needs the splash screen to load the app config first.
 */
package com.yy.leopard.business.setting;

import static com.yy.leopard.AppTests.findText;
import static com.yy.leopard.AppTests.next;
import static com.yy.leopard.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.leopard.AppTests;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.entities.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.UserApi;

/** The settings menu from the me tab, feedback, the notification switch, about us. */
@RunWith(RobolectricTestRunner.class)
public class SettingOtherTest extends AppTests.AppCase {

    @Test
    public void menuOpensFromMeTabAndLeadsToItsPages() {
        AppTests.login(AppTests.newUser(0));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        AppTests.tap(main.findViewById(R.id.tv_home_tab3));
        View page = main.getWindow().getDecorView();
        // The tab fills its list asynchronously, so the test polls until a row with this label
        // exists before looking it up.
        waitFor(() -> findText(page, "设置") != null);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // past the avatar request the main screen makes of a user without one
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        // findContainingItemView climbs from the label to its RecyclerView item, and R.id.root
        // inside that item is the view given the tap.
        View row = list.findContainingItemView(findText(page, "设置")).findViewById(R.id.root);
        AppTests.scrollTo(row); // the menu's last row lies below a small screen's fold
        AppTests.tap(row);
        // next returns the activity that main started, typed here by the assignment, so a
        // different screen fails with a ClassCastException.
        SettingActivity settings = next(main);
        assertNotNull(findText(settings.getWindow().getDecorView(), "设置")); // the bar's title
        AppTests.tap(settings.findViewById(R.id.rl_setting_help));
        Activity opened = next(settings);
        assertEquals(SettingHelpActivity.class, opened.getClass());
        assertNotNull(findText(opened.getWindow().getDecorView(), "帮助与反馈"));
        // Closing the help page returns to settings, so the next call to next(settings) sees only
        // the activity the following tap starts.
        AppTests.back(opened);
        AppTests.tap(settings.findViewById(R.id.rl_setting_notice));
        opened = next(settings);
        assertEquals(SettingNoticeActivity.class, opened.getClass());
        AppTests.back(opened);
        AppTests.tap(settings.findViewById(R.id.rl_setting_ours));
        assertEquals(SettingAboutUsActivity.class, next(settings).getClass());
    }

    @Test
    public void sendsFeedback() {
        User me = AppTests.login(AppTests.newUser(0));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AppTests.tap(settings.findViewById(R.id.rl_setting_help));
        SettingHelpActivity help = next(settings);
        assertEquals("0/140", ((TextView) help.findViewById(R.id.tv_setting_help_count)).getText().toString()); // the cap it keeps
        ((TextView) help.findViewById(R.id.et_setting_help_content)).setText("The map does not load");
        // The text "The map does not load" has 21 characters, so the counter reads 21/140 as soon
        // as the field changes.
        assertEquals("21/140", ((TextView) help.findViewById(R.id.tv_setting_help_count)).getText().toString());
        // The page finishes only after the submission returns, which is why the test waits for
        // isFinishing rather than checking at once.
        AppTests.tap(help.findViewById(R.id.navi_right_btn));
        waitFor(help::isFinishing);
        // Feedback is kept as a JSON array on the user's backend record; a new user has none
        // before, so index 0 is this entry.
        assertEquals("The map does not load", AppTests.backend().users.get(me.getUserId())
                .getJSONArray("feedback").getJSONObject(0).getString("content"));
    }

    @Test
    public void switchesNotificationsOff() {
        AppTests.login(AppTests.newUser(1));
        SettingNoticeActivity notice = Robolectric.buildActivity(SettingNoticeActivity.class).setup().get();
        View toggle = notice.findViewById(R.id.switch_btn);
        // Selected means on; with nothing stored yet this matches the default of true that the
        // check below passes to ShareUtil.
        assertTrue(toggle.isSelected());
        Drawable on = ((ImageView) toggle).getDrawable().getCurrent();
        AppTests.tap(toggle);
        assertFalse(toggle.isSelected());
        assertNotSame(on, ((ImageView) toggle).getDrawable().getCurrent()); // off looks other than on
        // With a default of true, a false result can only come from the value the tap wrote.
        assertFalse(ShareUtil.getBoolean("NOTICER_SWITCH", true));
        // shown off when opened again
        assertFalse(Robolectric.buildActivity(SettingNoticeActivity.class).setup().get().findViewById(R.id.switch_btn).isSelected());
    }

    @Test
    public void aboutUsCallsCustomerService() {
        // the splash screen reads the number from /app/config
        next(Robolectric.buildActivity(com.yy.leopard.business.user.activity.SplashActivity.class).setup().get());
        // Built only after the splash screen, so UserApi.APP_CONFIG already holds the number the
        // page shows.
        SettingAboutUsActivity about = Robolectric.buildActivity(SettingAboutUsActivity.class).setup().get();
        String phone = UserApi.APP_CONFIG.getString("customerServicePhone");
        TextView number = about.findViewById(R.id.tv_setting_us_phone);
        assertEquals(phone, number.getText().toString());
        assertEquals("V 1.0.0", ((TextView) about.findViewById(R.id.tv_setting_us_version)).getText().toString());
        // ACTION_CALL intents need CALL_PHONE, so it is granted before the number is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        AppTests.tap(number);
        // The confirm dialog shows asynchronously; the test waits until the latest dialog is both
        // present and showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(phone, ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        AppTests.tap(dialog.findViewById(R.id.btn_confirm));
        // Confirming starts an ACTION_CALL intent whose data is the tel: URI built from the same
        // configured number.
        Intent call = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + phone, call.getDataString());
    }
}
