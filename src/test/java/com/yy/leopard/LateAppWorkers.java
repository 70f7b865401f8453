package com.yy.leopard;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Before each test's main looper is reset, waits until the app start of an earlier test has
 * finished on its worker thread: what that worker posts to the main thread after the reset runs
 * while the next test's instrumentation is built, and the service it starts finds no
 * ActivityThread yet (a short test can end before LeopardApp's worker does).
 */
public class LateAppWorkers implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        long end = System.currentTimeMillis() + 10000;
        while (appStarting() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static boolean appStarting() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith("com.yy.leopard.app.LeopardApp$")) {
                    return true;
                }
            }
        }
        return false;
    }
}
