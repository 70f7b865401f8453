/*
 * Signs new users up from the splash's sign-up screen. Each test checks the user the backend
 * stored last and the current user saved locally; for a man it also checks that the IM config and
 * service come up. The woman's test turns on the backend config that asks women for a phone code
 * and restores it in finally, because UserApi.APP_CONFIG is static and would otherwise carry into
 * later tests.
 */
package com.yy.leopard.business.user.activity;

import static com.yy.leopard.AppTests.next;
import static com.yy.leopard.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.AppTests;
import com.yy.leopard.R;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.db.utils.UserDaoUtil;
import com.yy.leopard.socketio.service.IMService;
import com.yy.util.config.SocketConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;

import backend.UserApi;

/** Sign-up with sex and birthday, and with an SMS code when /app/config asks for the phone. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends AppTests.AppCase {

    private static RegisterActivity register() {
        return next(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    private static JSONObject newest() {
        // The user with the largest id in the backend map, taken as the one just signed up.
        return AppTests.backend().users.get(Collections.max(AppTests.backend().users.keySet()));
    }

    private static void waitForStart(Activity a, Class<?> started) {
        // Waits for a start, then checks that it is the expected class and consumes the intent.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(started.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void manSignsUpWithBirthday() {
        RegisterActivity register = register();
        AppTests.tap(register.findViewById(R.id.rb_man));
        // Registers without touching the birthday picker, so the picker's default is what gets
        // stored.
        AppTests.tap(register.findViewById(R.id.btn_register));
        waitForStart(register, MainActivity.class);

        // the birthday picker starts 22 years back, today
        Calendar day = Calendar.getInstance();
        day.add(Calendar.YEAR, -22);
        JSONObject stored = newest();
        assertEquals(0, stored.getIntValue("sex"));
        // The backend birthday must equal that default in yyyy-MM-dd form.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()), stored.getString("birthday"));
        waitFor(() -> UserDaoUtil.getCurrentUser() != null); // the row is written on a worker thread
        assertEquals(stored.getLongValue("userId"), UserDaoUtil.getCurrentUser().getUserId());
        // the IM connection finds the push servers the sign-up answered
        waitFor(() -> SocketConfig.pushServers != null && String.valueOf(stored.getLongValue("userId")).equals(SocketConfig.uid));
        // The first push server must be the one the backend's sign-up answer lists.
        assertEquals("http://socket.example", SocketConfig.pushServers.get(0));
        Intent service;
        // Services may start in any order, so this consumes started services until it reaches
        // IMService or none is left; null means IMService never started.
        do {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (service != null && !IMService.class.getName().equals(service.getComponent().getClassName()));
        assertNotNull(service);
    }

    @Test
    public void womanNeedsTheSmsCodeWhenAsked() {
        UserApi.APP_CONFIG.put("isWomanNeedPhoneMark", 1);
        try {
            RegisterActivity register = register();
            AppTests.tap(register.findViewById(R.id.rb_woman));
            AppTests.tap(register.findViewById(R.id.btn_register));
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            // The dialog's confirm button leads to the phone screen.
            AppTests.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
            InputPhoneActivity phone = next(register);
            ((TextView) phone.findViewById(R.id.et_phone)).setText("13800000011");
            // With a number typed, the button's current state drawable must be a GradientDrawable
            // of this colour; the cast fails otherwise.
            assertEquals(0xFF6638C2, ((android.graphics.drawable.GradientDrawable) phone.findViewById(R.id.btn_next).getBackground().getCurrent()).getColor().getDefaultColor()); // white 下一步 reads on it
            AppTests.tap(phone.findViewById(R.id.btn_next));
            InputPhoneCodeActivity code = next(phone);
            String sent = UserApi.SMS.get("13800000011");

            ((TextView) code.findViewById(R.id.passwordViewNew)).setText(sent.equals("1111") ? "2222" : "1111");
            AppTests.tap(code.findViewById(R.id.btn_next));
            waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

            ((TextView) code.findViewById(R.id.passwordViewNew)).setText(sent);
            AppTests.tap(code.findViewById(R.id.btn_next));
            waitForStart(code, MainActivity.class);
            // Only the correct code signs her up, as a woman with the typed number.
            assertEquals(1, newest().getIntValue("sex"));
            assertEquals("13800000011", newest().getString("mobileNo"));
        } finally {
            UserApi.APP_CONFIG.put("isWomanNeedPhoneMark", 0);
        }
    }
}
