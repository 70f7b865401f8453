/*
 * Logs in a user and follows the splash to the main activity. It then waits for the fragment
 * tagged HomePageTaskDialog and checks that the dialog's task text names the daily gift. Pressing
 * the dialog's button must leave a count of 1 under key 1 in that user's gifts on the Backend.
 */
package com.yy.leopard.business.user.dialog;

import static com.yy.leopard.AppTests.next;
import static com.yy.leopard.AppTests.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.yy.leopard.AppTests;
import com.yy.leopard.R;
import com.yy.leopard.business.user.activity.SplashActivity;
import com.yy.leopard.entities.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

/** The daily login gift offered on the main screen goes into the user's gift package. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTaskDialogTest extends AppTests.AppCase {

    @Test
    public void dailyGiftIsReceived() {
        User me = AppTests.login(AppTests.newUser(1));
        FragmentActivity main = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // The dialog fragment is added some time after the main screen appears, so its tag is
        // polled.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("HomePageTaskDialog") != null);
        Dialog dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("HomePageTaskDialog")).getDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_task)).getText().toString().contains("玫瑰"));
        AppTests.tap(dialog.findViewById(R.id.btn_task));
        // Read once before the dialog closes, and falls back to an empty map when the user has no
        // gift entry.
        Map<Integer, Integer> gifts = AppTests.backend().gifts.getOrDefault(me.getUserId(), Collections.emptyMap());
        waitFor(() -> !dialog.isShowing());
        // Key 1 must reach exactly one, with a missing key counted as 0.
        assertTrue(gifts.getOrDefault(1, 0) == 1);
    }
}
