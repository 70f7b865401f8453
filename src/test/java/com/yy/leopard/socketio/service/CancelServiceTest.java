/*
 * Checks that two services, once created and given a single start command through Robolectric,
 * both leave the foreground state and stop themselves while handling it.
 */
package com.yy.leopard.socketio.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowService;

/** The helper services that clear the IM service's foreground notice stop themselves at once. */
@RunWith(RobolectricTestRunner.class)
public class CancelServiceTest {

    @Test
    public void bothServicesDropForegroundAndStop() {
        for (Class<? extends Service> c : java.util.Arrays.asList(CancelService.class, CancelServiceToImService.class)) {
            // startCommand(0, 1) delivers onStartCommand with flags 0 and start id 1, and the
            // shadow records what the service did during it.
            ShadowService shadow = shadowOf(Robolectric.buildService(c).create().startCommand(0, 1).get());
            // The class name is the assertion message, so a failure tells which of the two
            // services did not comply.
            assertTrue(c.getSimpleName(), shadow.isForegroundStopped());
            assertTrue(c.getSimpleName(), shadow.isStoppedBySelf());
        }
    }
}
