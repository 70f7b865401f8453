/*
 * Exposes the objects table as static helpers over AppDatabase's objects DAO. getObjectById runs
 * on the calling thread. Loading, inserting, updating and deleting each wrap a single DAO call in
 * a ThreadRequest given to ThreadsUtil.execute, and the result goes straight to the supplied
 * callback with no locking or event posting.
 */
package com.yy.leopard.db.utils;

import android.support.annotation.Nullable;

import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.ThreadRequest;
import com.yy.leopard.bizutils.ThreadsUtil;
import com.yy.leopard.db.AppDatabase;
import com.yy.leopard.entities.ObjectBean;

import java.util.List;

public class ObjectsDaoUtil {
    /**
     * Blocks the caller until the DAO lookup by user id returns.
     */
    public static ObjectBean getObjectById(String userId) {
        return AppDatabase.getmInstance().objectsDao().getObjectById(userId);
    }

    public static void loadAllObjects(@Nullable ResultCallBack<List<ObjectBean>> back) {
        ThreadsUtil.execute(new ThreadRequest<List<ObjectBean>>() {
            private List<ObjectBean> query() {
                return AppDatabase.getmInstance().objectsDao().getAllObjects();
            }

            @Override
            public List<ObjectBean> run() {
                return query();
            }
        }, back);
    }

    /**
     * The single object goes to insertAll, and back receives the long[] that DAO call returns.
     */
    public static void insertObject(final ObjectBean object, @Nullable ResultCallBack<long[]> back) {
        ThreadsUtil.execute(new ThreadRequest<long[]>() {
            private long[] query() {
                return AppDatabase.getmInstance().objectsDao().insertAll(object);
            }

            @Override
            public long[] run() {
                return query();
            }
        }, back);
    }

    /**
     * update and delete pass the Integer the DAO returns to back unchanged; back is not
     * null-checked here, so any null handling rests with ThreadsUtil.
     */
    public static void updateObject(final ObjectBean object, ResultCallBack<Integer> back) {
        ThreadsUtil.execute(new ThreadRequest<Integer>() {
            private Integer query() {
                return AppDatabase.getmInstance().objectsDao().update(object);
            }
            @Override
            public Integer run() {
                return query();
            }
        }, back);
    }

    public static void deleteObject(final ObjectBean object, ResultCallBack<Integer> back) {
        ThreadsUtil.execute(new ThreadRequest<Integer>() {
            private Integer query() {
                return AppDatabase.getmInstance().objectsDao().delete(object);
            }
            @Override
            public Integer run() {
                return query();
            }
        }, back);
    }
}
