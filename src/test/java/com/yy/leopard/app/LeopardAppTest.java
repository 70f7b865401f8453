package com.yy.leopard.app;

import static com.yy.leopard.AppTests.waitFor;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.flyup.common.utils.ThreadManager;
import com.yy.leopard.AppTests;
import com.yy.leopard.business.user.repository.SplashRepository;
import com.yy.leopard.http.AppNetHelper;
import com.yy.leopard.shumeng.ShuMengManger;
import com.yy.util.common.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ThreadPoolExecutor;

/** The device id the ShuMeng service gave is stored where the next start reads it for every request. */
@RunWith(RobolectricTestRunner.class)
public class LeopardAppTest extends AppTests.AppCase {

    @Test
    public void deviceIdGoesWithRequests() {
        Application app = RuntimeEnvironment.getApplication();
        ThreadPoolExecutor pool = (ThreadPoolExecutor) ThreadManager.getPool();
        // no pool task of an earlier start is left to store another id; then a first start's lookup
        waitFor(() -> pool.getActiveCount() == 0);
        SpUtil.putString("did", "");
        ShuMengManger.getInstance().init(app);
        String did = ShuMengManger.getInstance().getDeviceId(app, 1);
        waitFor(() -> did.equals(SpUtil.getString("did")));
        AppNetHelper.getInstance().init(); // as the next start reads it
        int seen = AppTests.backend().log.size();
        new SplashRepository().activate();
        waitFor(() -> AppTests.backend().log.stream().skip(seen).anyMatch(r -> r.path.equals("/app/activation")
                && did.equals(JSON.parseObject(r.get("platformInfo")).getString("did"))));
    }
}
