/*
 * End-to-end upgrade tests in Robolectric. offer puts a version offer and the apk bytes into the
 * shared backend before the main screen starts and asks for it. started drains the started
 * activity intents into seen and waits for one that matches, so the prompt, the download screen,
 * its return to the prompt and the install intent can each be picked in order. The first test
 * follows an optional upgrade up to the install intent and checks the saved bytes; the second
 * checks that a forced offer only lets the user leave.
 */
package com.renmevo.upgrade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.flyup.download.DownloadInfo;
import com.yy.leopard.AppTests;
import com.yy.leopard.business.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import backend.Backend;

/** The main screen asks for a newer version; the apk is downloaded with progress and handed to the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeActivityTest extends AppTests.AppCase {

    /**
     * Its last path segment is the key offer stores the bytes under.
     */
    private static final String APK = "http://app.example/files/leopard-2.0.apk";

    @After
    public void noUpgrade() {
        // Clears the offer so later tests on the shared backend see none.
        AppTests.backend().upgrade = null;
    }

    /** The stand-in offers version 2.0 (r: 1 optional, 2 forced). */
    private static void offer(int r, byte[] apk) {
        Backend b = AppTests.backend();
        b.files.put("leopard-2.0.apk", apk);
        JSONObject v = new JSONObject();
        v.put("desc", "Version 2.0: faster chat");
        v.put("r", r);
        v.put("url", APK);
        // Must be in place before MainActivity is built, since that is when the version is asked
        // for.
        b.upgrade = v;
    }

    /**
     * Started intents already drained but not yet matched, so a later started call can still find
     * them.
     */
    private final List<Intent> seen = new ArrayList<>();

    /** Waits for a start of an activity that matches, among all the app starts (the avatar page and others pass). */
    private Intent started(Predicate<Intent> match) {
        AtomicReference<Intent> found = new AtomicReference<>();
        AppTests.waitFor(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                seen.add(i);
            }
            found.set(seen.stream().filter(match).findFirst().orElse(null));
            // remove returns true only once a match is found and taken out, so each intent is
            // matched at most once.
            return seen.remove(found.get());
        });
        return found.get();
    }

    private static Predicate<Intent> to(Class<?> type) {
        // Implicit intents such as the install request have no component and never match.
        return i -> i.getComponent() != null && i.getComponent().getClassName().equals(type.getName());
    }

    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        byte[] apk = new byte[200000];
        // Seed 7 gives fixed content, compared byte for byte after the download.
        new Random(7).nextBytes(apk);
        offer(1, apk);
        AppTests.login(AppTests.newUser(0));
        Robolectric.buildActivity(MainActivity.class).setup();
        // The prompt is built from the intent the main screen started.
        UpgradeActivity prompt = Robolectric.buildActivity(UpgradeActivity.class, started(to(UpgradeActivity.class))).setup().get();
        assertEquals("Version 2.0: faster chat", ((TextView) prompt.findViewById(R.id.update_dialog_content)).getText().toString());
        AppTests.tap(prompt.findViewById(R.id.btn_confirm));
        DownloadActivity download = Robolectric.buildActivity(DownloadActivity.class, started(to(DownloadActivity.class))).setup().get();
        // After the download the download screen starts the prompt again, now carrying stat and
        // info.
        Intent done = started(to(UpgradeActivity.class));
        assertEquals(100, ((ProgressBar) download.findViewById(R.id.progress)).getProgress());
        assertEquals(UpgradeActivity.STAT_INSTALL, done.getIntExtra("stat", 0));
        Intent install = started(i -> Intent.ACTION_VIEW.equals(i.getAction()));
        assertEquals("application/vnd.android.package-archive", install.getType());
        DownloadInfo info = done.getParcelableExtra("info");
        // The file at the info's path must hold exactly the offered bytes.
        assertArrayEquals(apk, Files.readAllBytes(new File(info.getPath()).toPath()));
    }

    @Test
    public void forcedUpgradeOffersOnlyToLeave() {
        // r = 2 makes the offer forced; the apk content does not matter here.
        offer(2, new byte[10]);
        AppTests.login(AppTests.newUser(1));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UpgradeActivity prompt = Robolectric.buildActivity(UpgradeActivity.class, started(to(UpgradeActivity.class))).setup().get();
        Button cancel = prompt.findViewById(R.id.btn_cancel);
        // A forced prompt gives the cancel button the label for leaving.
        assertEquals("退出", cancel.getText().toString());
        AppTests.tap(cancel);
        // Leaving finishes both the prompt and the main screen.
        assertTrue(prompt.isFinishing() && main.isFinishing());
    }
}
