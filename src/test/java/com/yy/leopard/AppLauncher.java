package com.yy.leopard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import backend.Backend;

/**
 * Not a unit test (surefire's default includes skip it): starts the app the way Android would, against
 * the backend stand-in. It creates the manifest's content providers, lets Robolectric create the
 * manifest's Application, starts the MAIN/LAUNCHER activity (or -Dapp.activity), follows every activity
 * that the current one starts (a back stack: a finished activity hands its result to the one below it),
 * runs the steps given and prints each screen's views and texts, and the dialog over it, and saves a PNG
 * of each into the build folder's screenshots/ (target/screenshots/).
 *
 *   mvn -B test -Dtest=AppLauncher [-Dapp.activity=CLASS] [-Dapp.wait=SECONDS]
 *       [-Dapp.steps=click:ID,type:ID=TEXT,back,open:CLASS,wait:SECONDS,...]
 *
 * click and type look in the dialog on screen first, then in the activity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    /** The back stack: each activity with the intent that started it and its request code (-1: none). */
    private static final class Entry {
        final Activity activity;
        final Intent intent;
        final int requestCode;

        Entry(Activity activity, Intent intent, int requestCode) {
            this.activity = activity;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    private final Deque<Entry> stack = new ArrayDeque<>();
    private File shotDir;
    private int shots;

    @Test
    public void launch() throws Exception {
        // test-classes/ lies in the build folder: screenshots go beside it
        File classFile = new File(AppLauncher.class.getResource("AppLauncher.class").toURI());
        shotDir = new File(classFile.getParentFile().getParentFile().getParentFile().getParentFile().getParentFile(), "screenshots");
        Backend.start();
        android.app.Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        ProviderInfo[] providers = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo p : providers == null ? new ProviderInfo[0] : providers) {
            @SuppressWarnings("unchecked")
            Class<? extends android.content.ContentProvider> c = (Class<? extends android.content.ContentProvider>) Class.forName(p.name);
            Robolectric.buildContentProvider(c).create(p);
        }
        String name = System.getProperty("app.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo info = pm.resolveActivity(intent, 0);
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        } else {
            intent = new Intent(Intent.ACTION_MAIN).setClassName(app, name);
        }
        long waitMs = (long) (Double.parseDouble(System.getProperty("app.wait", "3")) * 1000);
        stack.push(new Entry(start(intent), intent, -1));
        follow(waitMs);
        for (String step : System.getProperty("app.steps", "").split(",")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            String arg = step.substring(step.indexOf(':') + 1);
            Activity current = stack.peek().activity;
            if (step.startsWith("click:")) {
                View v = find(current, arg);
                System.out.println("click " + arg + (v == null ? " (not found)" : ": " + v.performClick()));
            } else if (step.startsWith("type:")) {
                String[] kv = arg.split("=", 2);
                View v = find(current, kv[0]);
                if (v instanceof TextView) ((TextView) v).setText(kv[1]);
                System.out.println("type " + kv[0] + (v instanceof TextView ? ": " + kv[1] : " (no text field)"));
            } else if (step.equals("back")) {
                // the back key, as the device sends it: down then up
                Dialog d = dialog();
                for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
                    if (d != null) d.dispatchKeyEvent(key);
                    else current.dispatchKeyEvent(key);
                }
                System.out.println("back");
            } else if (step.startsWith("open:")) {
                // a screen whose caller is not in the app, opened from the current one as its openActivity does
                current.startActivity(new Intent().setClassName(current, arg));
                System.out.println("open " + arg);
            } else if (step.startsWith("wait:")) {
                waitMs = (long) (Double.parseDouble(arg) * 1000);
            }
            follow(waitMs);
        }
    }

    /** The view with that id name, in the dialog on screen if it has one, else in the activity. */
    private static View find(Activity a, String name) {
        int id = a.getResources().getIdentifier(name, "id", a.getPackageName());
        Dialog d = dialog();
        View v = d == null ? null : d.findViewById(id);
        return v != null ? v : a.findViewById(id);
    }

    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("start " + cls.getName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Lets the main looper and the app's threads run for waitMs after the last change; moves on to
     * each activity that gets started, and back to the one below when the top one finishes.
     */
    private void follow(long waitMs) throws Exception {
        long end = System.currentTimeMillis() + waitMs;
        while (true) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Entry top = stack.peek();
            Activity current = top.activity;
            ShadowActivity.IntentForResult next = shadowOf(current).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null) {
                show(current);
                if ((next.intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    stack.clear();
                } else if (current.isFinishing()) {
                    stack.pop();
                }
                stack.push(new Entry(start(next.intent), next.intent, next.requestCode));
                end = System.currentTimeMillis() + waitMs;
            } else if (current.isFinishing() && stack.size() > 1) {
                show(current);
                stack.pop();
                Activity below = stack.peek().activity;
                System.out.println("back to " + below.getClass().getName());
                if (top.requestCode >= 0) {
                    shadowOf(below).receiveResult(top.intent, shadowOf(current).getResultCode(), shadowOf(current).getResultIntent());
                }
                end = System.currentTimeMillis() + waitMs;
            } else if (System.currentTimeMillis() > end) {
                show(current);
                return;
            }
        }
    }

    private void show(Activity activity) throws Exception {
        System.out.println("screen " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        shoot(activity.getWindow().getDecorView(), activity, activity.getClass().getSimpleName());
        Dialog d = dialog();
        if (d != null) {
            System.out.println("dialog over " + activity.getClass().getSimpleName());
            shoot(d.getWindow().getDecorView(), activity, activity.getClass().getSimpleName() + "-dialog");
        }
    }

    private void shoot(View root, Activity activity, String name) throws Exception {
        int w = activity.getResources().getDisplayMetrics().widthPixels;
        int h = activity.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        dump(root, "  ");
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(shotDir, String.format("%02d-%s.png", ++shots, name));
        shotDir.mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot: " + out);
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        try {
            if (v.getId() != View.NO_ID) id = " #" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException ignored) {
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
