/*
 * Configures the HTTP client, stores a token, sid and oh, sends one GET with a page field through
 * OkHttpRetrofitEngine, then finds that request in the backend's log by path and checks all four
 * fields.
 */
package com.renmevo.engine.core.http;

import static org.junit.Assert.assertEquals;

import com.flyup.common.utils.ContextUtil;
import com.yy.http.model.HttpParams;
import com.yy.leopard.AppTests;
import com.yy.util.common.SpUtil;
import com.yy.util.param.OhUtil;
import com.yy.util.prefs.AccountPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;

import backend.Backend;

/** Every request of the engine carries the stored session: token, oh and sid (AuthInfo), after the caller's fields. */
@RunWith(RobolectricTestRunner.class)
public class OkHttpRetrofitEngineTest {

    @Test
    public void requestCarriesStoredSession() {
        Backend backend = AppTests.backend();
        // The client setup and the preference writes below run after ContextUtil has the
        // application.
        ContextUtil.init(RuntimeEnvironment.getApplication());
        HttpClientConfig.initHttpClient("", new HttpParams(), Collections.singletonMap("baseUrl", "http://api.example"));
        AccountPrefs.setToken("token-1");
        AccountPrefs.setSid("sid-1");
        SpUtil.putString(OhUtil.KEY_OH, "oh-1");

        HashMap<String, Object> params = new HashMap<>();
        params.put("page", 2);
        OkHttpRetrofitEngine.getInstance().get("/engine/session", params, null);

        // Polls the backend log until the request is there.
        AppTests.waitFor(() -> sent(backend) != null);
        Backend.Request request = sent(backend);
        // The Integer 2 arrives as the string "2".
        assertEquals("2", request.get("page"));
        assertEquals("token-1", request.get("token"));
        assertEquals("oh-1", request.get("oh"));
        assertEquals("sid-1", request.get("sid"));
    }

    /**
     * First logged request to the test's path, or null while none has arrived.
     */
    private static Backend.Request sent(Backend backend) {
        for (Backend.Request request : backend.log) {
            if (request.path.equals("/engine/session")) {
                return request;
            }
        }
        return null;
    }
}
