package com.yy.leopard;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** What the app's tests share: the backend stand-in, a user on it, and waiting for replies. */
public final class AppTests {

    private AppTests() {
    }

    /** Starts the stand-in (once) and returns it. */
    public static Backend backend() {
        return Backend.start();
    }

    /** Registers a new user of the given sex (0 man, 1 woman) on the stand-in, as the app's sign-up does. */
    public static JSONObject newUser(int sex) {
        Backend b = backend();
        Backend.Request r = new Backend.Request("/register/signUp");
        r.form.put("sex", String.valueOf(sex));
        r.form.put("birthday", "1995-05-20");
        try {
            return (JSONObject) b.handle(r);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Makes the user of a stand-in sign-up or login reply the app's logged-in current user, as
     * LoginRepository.updateCache does (saved in table_user, token for the requests, push servers),
     * without starting the IM service. Returns the app's current user.
     */
    /** Lets the main looper and the app's threads run until done is true; fails after ten seconds. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The shown TextView under root whose text is text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
