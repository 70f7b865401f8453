/*
 * Manages stored SettingBean rows through AppDatabase's setting DAO. replaceSetting,
 * getSettingById and deleteSettingById work on the calling thread. loadAllSettings, updateSetting
 * and deleteSetting are queued through ThreadsUtil.execute, with the result sent to the callback.
 */
package com.yy.leopard.db.utils;

import android.arch.persistence.room.Delete;
import android.support.annotation.Nullable;

import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.ThreadRequest;
import com.yy.leopard.bizutils.ThreadsUtil;
import com.yy.leopard.db.AppDatabase;
import com.yy.leopard.entities.SettingBean;

import java.util.List;

public class SettingBeanDaoUtil {
    /**
     * Deletes any row with the same id before inserting, so the insert starts with no row for that
     * id. Both steps block the caller as two separate DAO calls, and the insert's long[] is
     * returned.
     */
    public static long[] replaceSetting(SettingBean settingBean) {
        deleteSettingById(settingBean.getId());
        return AppDatabase.getmInstance().settingBeanDao().insertAll(settingBean);
    }

    /**
     * Synchronous lookup; returns whatever getSettingBeanById yields for the id.
     */
    public static SettingBean getSettingById(String id) {
        return AppDatabase.getmInstance().settingBeanDao().getSettingBeanById(id);
    }

    public static void loadAllSettings(@Nullable ResultCallBack<List<SettingBean>> back) {
        ThreadsUtil.execute(new ThreadRequest<List<SettingBean>>() {
            private List<SettingBean> query() {
                return AppDatabase.getmInstance().settingBeanDao().getAllSettingBean();
            }
            @Override
            public List<SettingBean> run() {
                return query();
            }
        }, back);
    }

    public static void updateSetting(final SettingBean setting, ResultCallBack<Integer> back) {
        ThreadsUtil.execute(new ThreadRequest<Integer>() {
            private Integer query() {
                return AppDatabase.getmInstance().settingBeanDao().update(setting);
            }
            @Override
            public Integer run() {
                return query();
            }
        }, back);
    }

    /**
     * Queued counterpart of deleteSettingById: the same deleteById call, with its count passed to
     * back.
     */
    @Delete
    public static void deleteSetting(String id, ResultCallBack<Integer> back) {
        ThreadsUtil.execute(new ThreadRequest<Integer>() {
            private Integer query() {
                return AppDatabase.getmInstance().settingBeanDao().deleteById(id);
            }
            @Override
            public Integer run() {
                return query();
            }
        }, back);
    }

    @Delete
    public static long deleteSettingById(String settingId) {
        return AppDatabase.getmInstance().settingBeanDao().deleteById(settingId);
    }
}
