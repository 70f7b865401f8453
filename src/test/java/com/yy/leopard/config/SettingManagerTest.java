package com.yy.leopard.config;

import static com.yy.leopard.AppTests.waitFor;
import static org.junit.Assert.assertEquals;

import com.yy.leopard.AppTests;
import com.yy.leopard.db.utils.SettingBeanDaoUtil;
import com.yy.leopard.entities.SettingBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/** The remote config files named by /system/setting are downloaded, recorded and read back. */
@RunWith(RobolectricTestRunner.class)
public class SettingManagerTest extends AppTests.AppCase {

    @Test
    public void remoteConfigFilesAreDownloadedAndRead() throws Exception {
        SettingManager.getInstance().loadData();
        // the app's own start stores the same rows at the same time (each row removed, then inserted)
        SettingBean[] notify = new SettingBean[1];
        waitFor(() -> SettingBeanDaoUtil.getSettingById("ConfigMessage") != null
                && (notify[0] = SettingBeanDaoUtil.getSettingById("ConfigNotify")) != null
                && SettingBeanDaoUtil.getSettingById("ConfigMsgLoop") != null);
        assertEquals(1, notify[0].getVersion());
        byte[] asset = Files.readAllBytes(Paths.get("src/main/assets/props/ConfigNotify.props"));
        // the app's own start downloads the same files, into the same place
        waitFor(() -> {
            try {
                return Arrays.equals(asset, Files.readAllBytes(Paths.get(notify[0].getLocalPath())));
            } catch (IOException e) {
                return false;
            }
        });
        // what the message code reads, once reloaded: display style of a gift, where a notice leads, the inbox loop
        waitFor(() -> "uploadPic".equals(ConfigNotifyUtil.notifyType("20018").getNotice_link())
                && ConfigMsgLoopUtil.setting("1") != null && "600".equals(ConfigMessageUtil.MessageType("10009").getViewStyle()));
        assertEquals(1, (int) ConfigMessageUtil.MessageType("10009").getBottomState());
        assertEquals(60, (int) ConfigMsgLoopUtil.setting("1").getLoopTime());
    }
}
