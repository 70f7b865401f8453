/*
 * Writes a ConfigNotify.props file under the app's files directory and records it in the settings
 * table as version 2 through SettingBeanDaoUtil. It then reinitialises ConfigNotifyUtil and checks
 * that notifyType 20001 carries the values from that file rather than from the packaged asset. The
 * class does not extend AppCase, so it sets up ContextUtil itself.
 */
package com.yy.leopard.config;

import static org.junit.Assert.assertEquals;

import com.flyup.common.utils.ContextUtil;
import com.yy.leopard.config.model.ConfigNotify_notifyType;
import com.yy.leopard.db.utils.SettingBeanDaoUtil;
import com.yy.leopard.entities.SettingBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A config file downloaded by SettingManager (recorded in table_setting) wins over the shipped asset. */
@RunWith(RobolectricTestRunner.class)
public class SettingUtilsTest {

    @Test
    public void downloadedPropsFileIsReadInsteadOfAsset() throws Exception {
        // Needed before the DAO and config utilities reach for the application context.
        ContextUtil.init(RuntimeEnvironment.getApplication());
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "setting/2/ConfigNotify.props");
        file.getParentFile().mkdirs();
        // One [notifyType] section maps key 20001 to a JSON object. Its "downloaded" link and
        // needNotice of 3 are the values the asserts look for.
        Files.write(file.toPath(), "[notifyType]\n20001={\"notice_link\":\"downloaded\",\"needNotice\":3,\"needHeader\":0,\"needReplace\":0}\n"
                .getBytes(StandardCharsets.UTF_8));
        SettingBean bean = new SettingBean();
        bean.setId("ConfigNotify");
        bean.setLocalPath(file.getPath());
        bean.setUrl("ConfigNotify.props");
        bean.setVersion(2);
        // Id, local path, url and version together form the record that ties the written file to
        // ConfigNotify.
        SettingBeanDaoUtil.replaceSetting(bean);

        // Must run after the database write, because this is the call whose later lookups are
        // checked.
        ConfigNotifyUtil.init();

        ConfigNotify_notifyType type = ConfigNotifyUtil.notifyType("20001");
        assertEquals("downloaded", type.getNotice_link());
        assertEquals(3, type.getNeedNotice());
    }
}
