package com.yy.leopard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUiAutomation;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import backend.Backend;
import backend.UserApi;
import devices.Microphone;
import devices.Speaker;

/**
 * Not a unit test (surefire's default includes skip it): starts the app the way Android would, against
 * the backend stand-in. It creates the manifest's content providers, starts the MAIN/LAUNCHER activity
 * (or -Dapp.activity), follows every activity that the current one starts (a back stack: the covered one
 * is paused and stopped, then restarted, handed the result and resumed when the top one finishes), runs
 * the services the app starts (one instance each) and the alarms it sets when their time comes, allows
 * the permissions it asks for, runs the steps given and prints each screen's windows (top first) with their
 * views and texts, the toasts, notifications, the stand-in's requests and online users, the pages loaded and
 * what the speaker plays and the microphone records, and saves a PNG of each screen into the build folder's
 * screenshots/ (target/screenshots/).
 *
 *   mvn -B test -Dtest=AppLauncher [-Dapp.activity=CLASS] [-Dapp.wait=SECONDS] [-Dapp.steps=STEP,STEP,...]
 *
 * The steps are listed in README.md. click, hold, swipe and type look in every window on screen, top first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    private static final int SINGLE_TOP_CLEAR = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;

    /** The back stack: each activity with the intent that started it and its request code (-1: none). */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity activity;
        final Intent intent;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.activity = controller.get();
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    private final Deque<Entry> stack = new ArrayDeque<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Set<Notification> notified = new HashSet<>();
    private final Set<String> pages = new HashSet<>();
    private Application app;
    /** A system screen (the picker) that the top activity opened for its result, or null. */
    private ShadowActivity.IntentForResult outside;
    private boolean background;
    private int startIds;
    private int toasts;
    private String online;
    private int requests;
    private String sound;
    private File shotDir;
    private int shots;

    /** Before Robolectric creates the Application, whose onCreate asks the stand-in for the app's config. */
    @BeforeClass
    public static void device() {
        Backend.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowAlarmManager.setAutoSchedule(true);
    }

    @Test
    public void launch() throws Exception {
        // test-classes/ lies in the build folder: screenshots go beside it
        File classFile = new File(AppLauncher.class.getResource("AppLauncher.class").toURI());
        shotDir = new File(classFile.getParentFile().getParentFile().getParentFile().getParentFile().getParentFile(), "screenshots");
        app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        ProviderInfo[] providers = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo p : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.buildContentProvider(AppLauncher.<android.content.ContentProvider>cls(p.name)).create(p);
        }
        Intent icon = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = pm.resolveActivity(icon, 0);
        icon.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        String name = System.getProperty("app.activity", "");
        long waitMs = (long) (Double.parseDouble(System.getProperty("app.wait", "3")) * 1000);
        stack.push(start(name.isEmpty() ? icon : new Intent(Intent.ACTION_MAIN).setClassName(app, name), -1));
        follow(waitMs);
        for (String step : System.getProperty("app.steps", "").split(",")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            String arg = step.substring(step.indexOf(':') + 1);
            String[] query = arg.split("\\?", 2);
            Entry top = stack.peek();
            Activity current = top.activity;
            if (step.matches("(click|hold|swipe):.*")) {
                // a finger on the view's middle, through the windows on screen as AppTests.tap goes
                String[] kv = arg.split("=", 2);
                View v = find(kv[0]);
                String note = v == null ? " (not found)" : "";
                try {
                    if (v != null && step.startsWith("click:")) AppTests.tap(v);
                    else if (v != null) touch(v, step.startsWith("hold:"), kv[1]);
                } catch (AssertionError e) {
                    note = " (out of a finger's reach: hidden or off screen)";
                }
                System.out.println(step + note);
            } else if (step.startsWith("type:")) {
                String[] kv = arg.split("=", 2);
                View v = find(kv[0]);
                // @sms:MOBILE: the code the stand-in sent to that phone, as the user reads it off the phone
                String text = kv[1].startsWith("@sms:") ? UserApi.SMS.get(kv[1].substring(5)) : kv[1];
                if (v instanceof TextView) ((TextView) v).setText(text);
                System.out.println("type " + kv[0] + (v instanceof TextView ? ": " + text : " (no text field)"));
            } else if (step.equals("back") && outside != null) {
                System.out.println("back: picker cancelled");
                uncover(top, outside.intent, outside.requestCode, Activity.RESULT_CANCELED, null);
            } else if (step.equals("back")) {
                // the back key, as the device sends it: down then up, to the top window that takes keys
                for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    AppTests.inject(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
                }
                System.out.println("back");
            } else if (step.equals("home")) {
                top.controller.pause().stop();
                background = true;
                System.out.println("home");
            } else if (step.equals("launch")) {
                // the app's icon again: its screens are gone, its data kept; the launcher activity starts anew
                if (!background) top.controller.pause().stop();
                while (!stack.isEmpty()) stack.pop().controller.destroy();
                outside = null;
                System.out.println("launch");
                stack.push(start(icon, -1));
            } else if (step.startsWith("open:")) {
                // a screen whose caller is not in the app, opened from the current one as its openActivity does
                Intent open = new Intent().setClassName(current, query[0]);
                for (Map.Entry<String, String> e : fields(query).entrySet()) {
                    String v = e.getValue();
                    if (v.matches("'.*'")) open.putExtra(e.getKey(), v.substring(1, v.length() - 1));
                    else if (v.matches("true|false")) open.putExtra(e.getKey(), Boolean.parseBoolean(v));
                    else if (v.matches("-?\\d{1,9}")) open.putExtra(e.getKey(), Integer.parseInt(v));
                    else open.putExtra(e.getKey(), v);
                }
                current.startActivity(open);
                System.out.println("open " + arg);
            } else if (step.startsWith("pick:") && outside != null) {
                // the gallery hands back the file chosen
                System.out.println("pick " + arg);
                uncover(top, outside.intent, outside.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(arg))));
            } else if (step.startsWith("post:")) {
                // another user, or the server, acting on the stand-in
                String[] as = query[0].split("@", 2);
                Backend b = Backend.start();
                Backend.Request r = new Backend.Request(as[as.length - 1]);
                for (Map.Entry<String, String> e : fields(query).entrySet()) {
                    // NAME=@PATH: that file as a multipart part
                    String v = e.getValue();
                    if (v.startsWith("@")) r.files.put(e.getKey(), new Backend.Upload(new File(v).getName(), Files.readAllBytes(new File(v.substring(1)).toPath())));
                    else r.form.put(e.getKey(), v);
                }
                if (as.length > 1) r.form.put("token", b.newToken(Long.parseLong(as[0])));
                System.out.println("post " + arg + ": " + JSON.toJSONString(b.handle(r)));
            } else if (step.startsWith("js:")) {
                // a web page's button calling the app's JavaScript bridge NAME on the JavaBridge thread, as a WebView does
                String[] call = arg.split("[.(]", 3);
                String inner = call[2].substring(0, call[2].length() - 1);
                Object[] args = inner.isEmpty() ? new Object[0] : Arrays.stream(inner.split("&")).map(AppLauncher::decode).toArray();
                List<View> pages = all(v -> v instanceof WebView);
                Object bridge = pages.isEmpty() ? null : shadowOf((WebView) pages.get(0)).getJavascriptInterface(call[0]);
                System.out.println("js " + arg + (bridge == null ? " (no such bridge on a page shown)" : ""));
                for (Method m : bridge == null ? new Method[0] : bridge.getClass().getMethods()) {
                    m.setAccessible(true);
                    if (m.getName().equals(call[1]) && m.getParameterCount() == args.length) new Thread(() -> {
                        try {
                            System.out.println("js " + call[1] + " returned " + m.invoke(bridge, args));
                        } catch (ReflectiveOperationException e) {
                            e.printStackTrace();
                        }
                    }, "JavaBridge").start();
                }
            } else if (step.startsWith("wait:")) {
                waitMs = (long) (Double.parseDouble(arg) * 1000);
            } else {
                System.out.println("step not done: " + step);
            }
            follow(waitMs);
        }
    }

    /** The KEY=VALUE&... after a step's '?', the values URL-decoded. */
    private static Map<String, String> fields(String[] query) {
        Map<String, String> fields = new HashMap<>();
        for (String kv : query.length > 1 ? query[1].split("&") : new String[0]) {
            fields.put(kv.substring(0, kv.indexOf('=')), decode(kv.substring(kv.indexOf('=') + 1)));
        }
        return fields;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The N-th (NAME#N, from 1) view on screen whose id or text is NAME, in the windows on screen, top first. */
    private static View find(String name) {
        int at = name.matches(".*#\\d+") ? name.lastIndexOf('#') : name.length();
        String key = name.substring(0, at);
        List<View> found = all(v -> (key.equals(id(v)) || v instanceof TextView && key.equals(((TextView) v).getText().toString())) && v.getGlobalVisibleRect(new Rect()));
        int i = at < name.length() ? Integer.parseInt(name.substring(at + 1)) - 1 : 0;
        return i < found.size() ? found.get(i) : null;
    }

    /** The shown views that match, in the windows on screen, top first. */
    private static List<View> all(Predicate<View> match) {
        List<View> found = new ArrayList<>();
        Deque<View> next = new ArrayDeque<>(windows());
        while (!next.isEmpty()) {
            View v = next.pollFirst();
            if (!v.isShown()) continue;
            if (match.test(v)) found.add(v);
            for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) next.addFirst(((ViewGroup) v).getChildAt(i));
        }
        return found;
    }

    /** The windows on screen, top first, as a finger's events reach them: popup windows, dialogs, the activity. */
    private static List<View> windows() {
        List<View> windows = new ArrayList<>();
        for (Object root : ReflectionHelpers.<List<?>>callStaticMethod(ShadowUiAutomation.class, "getViewRoots")) {
            View w = ReflectionHelpers.callInstanceMethod(root, "getRootView");
            if (w.isShown()) windows.add(w);
        }
        return windows;
    }

    private static String id(View v) {
        try {
            return v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** A finger held on the view's middle for that many seconds while the app runs, or dragged from it: half the view up, down, left or right. */
    private void touch(View v, boolean hold, String how) throws Exception {
        MotionEvent down = AppTests.press(v);
        if (hold) follow((long) (Double.parseDouble(how) * 1000));
        float dx = how.equals("left") ? -v.getWidth() / 2f : how.equals("right") ? v.getWidth() / 2f : 0;
        float dy = how.equals("up") ? -v.getHeight() / 2f : how.equals("down") ? v.getHeight() / 2f : 0;
        for (int i = 1; i <= 10 && !hold; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            AppTests.finger(down, MotionEvent.ACTION_MOVE, down.getX() + dx * i / 10, down.getY() + dy * i / 10);
        }
        AppTests.finger(down, MotionEvent.ACTION_UP, down.getX() + dx, down.getY() + dy);
    }

    @SuppressWarnings("unchecked")
    private static <T> Class<? extends T> cls(String name) throws ClassNotFoundException {
        return (Class<? extends T>) Class.forName(name);
    }

    private Entry start(Intent intent, int requestCode) throws ClassNotFoundException {
        System.out.println("start " + intent.getComponent().getClassName());
        background = false;
        return new Entry(Robolectric.buildActivity(AppLauncher.<Activity>cls(intent.getComponent().getClassName()), intent).setup(), intent, requestCode);
    }

    /** The covered activity comes back (restarted, given the result if it asked for one, resumed). */
    private void uncover(Entry below, Intent request, int requestCode, int resultCode, Intent data) {
        below.controller.restart();
        if (requestCode >= 0) shadowOf(below.activity).receiveResult(request, resultCode, data);
        below.controller.resume();
        outside = null;
    }

    /**
     * Lets the main looper and the app's threads run for waitMs after the last change; runs the services
     * started, answers permission requests, moves on to each activity that gets started, and back to the
     * one below when the top one finishes.
     */
    private void follow(long waitMs) throws Exception {
        long end = System.currentTimeMillis() + waitMs;
        while (true) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // services: created on their first start, each start a start command, destroyed once stopped
            for (Intent s; (s = shadowOf(app).getNextStartedService()) != null; ) {
                String name = s.getComponent().getClassName();
                if (!services.containsKey(name)) {
                    System.out.println("service " + name);
                    services.put(name, Robolectric.buildService(AppLauncher.<Service>cls(name), s).create());
                }
                services.get(name).withIntent(s).startCommand(0, ++startIds);
            }
            for (Intent s; (s = shadowOf(app).getNextStoppedService()) != null; ) {
                ServiceController<? extends Service> stopped = services.remove(s.getComponent().getClassName());
                if (stopped != null) stopped.destroy();
            }
            services.values().removeIf(c -> shadowOf(c.get()).isStoppedBySelf() && c.destroy() != null);
            if (ShadowToast.shownToastCount() > toasts) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            toasts = ShadowToast.shownToastCount();
            for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
                if (notified.add(n)) System.out.println("notification: " + n.extras.get(Notification.EXTRA_TITLE) + ": " + n.extras.get(Notification.EXTRA_TEXT));
            }
            Backend b = Backend.start();
            for (; requests < b.log.size(); requests++) {
                Backend.Request r = b.log.get(requests);
                System.out.println("request " + r.path + (r.get("token") == null ? "" : " (user " + b.tokens.get(r.get("token")) + ")"));
            }
            for (View page : all(v -> v instanceof WebView && ((WebView) v).getUrl() != null)) {
                // a page the app loads loads, as a device's WebView does (no JavaScript runs): its clients hear so
                if (pages.add(page.hashCode() + " " + ((WebView) page).getUrl())) {
                    System.out.println("page " + ((WebView) page).getUrl());
                    shadowOf((WebView) page).performSuccessfulPageLoadClientCallbacks();
                    ReflectionHelpers.callInstanceMethod(shadowOf((WebView) page), "performPageLoadType", ReflectionHelpers.ClassParameter.from(String.class, ((WebView) page).getUrl()));
                }
            }
            String sound = "speaker plays " + Speaker.playing() + ", microphone records " + Microphone.recording();
            if (!sound.equals(this.sound)) System.out.println(this.sound = sound);
            String users = b.online.keySet().toString();
            if (!users.equals(online)) System.out.println("stand-in's socket.io, users online: " + (online = users));
            Entry top = stack.peek();
            Activity current = top.activity;
            ShadowActivity.IntentForResult next = shadowOf(current).getNextStartedActivityForResult();
            if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())) {
                // the user taps Allow on the system's permission dialog over the activity
                String[] asked = next.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                System.out.println("allow " + Arrays.toString(asked));
                shadowOf(app).grantPermissions(asked);
                top.controller.pause();
                shadowOf(current).receiveResult(next.intent, Activity.RESULT_OK, new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[asked.length]));
                top.controller.resume();
            } else if (next != null && next.intent.getComponent() == null) {
                // a system screen (the picker) covers the activity until a step answers it
                show(current);
                System.out.println("system screen " + next.intent + ": a pick:PATH or back step answers it");
                outside = next;
                top.controller.pause().stop();
            } else if (next != null && (next.intent.getFlags() & SINGLE_TOP_CLEAR) == SINGLE_TOP_CLEAR
                    && stack.stream().anyMatch(e -> e.activity.getComponentName().equals(next.intent.getComponent()))) {
                // the screens over the one of that class close, and it takes the intent, on top again
                show(current);
                if (!background) top.controller.pause();
                while (!stack.peek().activity.getComponentName().equals(next.intent.getComponent())) {
                    Entry e = stack.pop();
                    (e == top && !background ? e.controller.stop() : e.controller).destroy();
                }
                if (stack.peek() != top || background) stack.peek().controller.restart();
                stack.peek().controller.newIntent(next.intent).resume();
                background = false;
                System.out.println("back to " + stack.peek().activity.getClass().getName() + ", with " + next.intent);
                end = System.currentTimeMillis() + waitMs;
            } else if (next != null) {
                show(current);
                if (!background) top.controller.pause();
                boolean clear = (next.intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
                Deque<Entry> gone = new ArrayDeque<>();
                while (!stack.isEmpty() && (clear || stack.peek().activity.isFinishing())) gone.push(stack.pop());
                boolean covered = !background;
                stack.push(start(next.intent, next.requestCode));
                if (covered) top.controller.stop();
                for (Entry e : gone) e.controller.destroy();
                end = System.currentTimeMillis() + waitMs;
            } else if (current.isFinishing() && stack.size() > 1) {
                show(current);
                stack.pop();
                System.out.println("back to " + stack.peek().activity.getClass().getName());
                top.controller.pause();
                uncover(stack.peek(), top.intent, top.requestCode, shadowOf(current).getResultCode(), shadowOf(current).getResultIntent());
                top.controller.stop().destroy();
                end = System.currentTimeMillis() + waitMs;
            } else if (System.currentTimeMillis() > end) {
                show(current);
                return;
            }
        }
    }

    /** The screen: each window on it, top first (popup windows, dialogs, the activity), and a PNG of them all. */
    private void show(Activity activity) throws Exception {
        System.out.println("screen " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        Bitmap bitmap = Bitmap.createBitmap(activity.getResources().getDisplayMetrics().widthPixels, activity.getResources().getDisplayMetrics().heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        List<View> windows = windows();
        for (int i = 0; i < windows.size(); i++) {
            View w = windows.get(i);
            int type = ((WindowManager.LayoutParams) w.getLayoutParams()).type;
            System.out.println("  window: " + (type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION ? "activity" : type < WindowManager.LayoutParams.FIRST_SUB_WINDOW ? "dialog" : "popup"));
            dump(w, "    ");
            // drawn bottom window first, each where it lies on the screen
            View below = windows.get(windows.size() - 1 - i);
            int[] at = new int[2];
            below.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            below.draw(canvas);
            canvas.restore();
        }
        File out = new File(shotDir, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        shotDir.mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot: " + out);
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = id(v).isEmpty() ? "" : " #" + id(v);
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
