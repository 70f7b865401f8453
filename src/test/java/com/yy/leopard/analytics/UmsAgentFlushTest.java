package com.yy.leopard.analytics;

import static com.yy.leopard.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.AppTests;
import com.yy.leopard.app.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.List;

import backend.Backend;
import backend.LogApi;

/**
 * Tracked events stay in the buffer until the tenth, then the batch goes to the log server in
 * both forms; the first run's activation is sent at once.
 */
@RunWith(RobolectricTestRunner.class)
public class UmsAgentFlushTest extends AppTests.AppCase {

    @Test
    public void eventsAreKeptUntilTheTenthThenPosted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the app's own init (on the pool) is over, so nothing else flushes the buffer meanwhile: its
        // last step starts the heartbeat service (other tests' pool tasks may still run)
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UmsAgent.init(app, Constant.clientBehaviorPath, Constant.appLogPath, "leopard_fly", "1.0", "1", "20200101", false);
        upload(LogApi.CLIENT_BEHAVIOR, "target", "activation");

        for (int i = 1; i <= 10; i++) {
            if (i == 10) {
                Thread.sleep(300);
                assertTrue(LogApi.CLIENT_BEHAVIOR.stream().noneMatch(r -> r.get("events").contains("xqTest1\"")));
            }
            UmsAgentApiManager.onEvent("xqTest" + i);
        }
        // one upload of all ten: the first nine were kept
        JSONArray batch = upload(LogApi.CLIENT_BEHAVIOR, "target", "xqTest10");
        assertEquals(10, batch.size());
        assertEquals("xqTest1", batch.getJSONObject(0).getString("target"));
        assertEquals(10, upload(LogApi.APP_LOG, "actionKey", "xqTest10").size());
    }

    /** The events of the upload to a log path that holds an event whose key is value, once it has arrived. */
    private static JSONArray upload(List<Backend.Request> uploads, String key, String value) {
        JSONArray[] found = new JSONArray[1];
        waitFor(() -> uploads.stream().map(r -> JSON.parseArray(r.get("events")))
                .filter(events -> events.stream().anyMatch(e -> value.equals(((JSONObject) e).getString(key))))
                .peek(events -> found[0] = events).findFirst().isPresent());
        return found[0];
    }
}
