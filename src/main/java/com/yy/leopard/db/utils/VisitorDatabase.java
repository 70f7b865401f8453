/*
 * Maintains the visitors table through AppDatabase's visitor DAO. Each method queues one DAO call
 * through ThreadsUtil.execute and passes its result to an optional callback. deleteExpiredVisitors
 * and loadRecentVisitors both use a seven-day window: the first deletes visitors older than it,
 * the second loads those inside it.
 */
package com.yy.leopard.db.utils;

import android.support.annotation.Nullable;

import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.ThreadRequest;
import com.yy.leopard.bizutils.ThreadsUtil;
import com.yy.leopard.comutils.TimeSyncUtil;
import com.yy.leopard.db.AppDatabase;
import com.yy.leopard.entities.Visitor;

import java.util.List;

public class VisitorDatabase {
    public static void deleteExpiredVisitors(@Nullable ResultCallBack<Integer> back) {
        // The cutoff is seven days back on the device clock. 7*60*60*24*1000 = 604,800,000 ms,
        // which fits in an int before it widens to long. So at a clock of 1,000,000,000,000 the
        // cutoff is 999,395,200,000.
        final long expireTime = System.currentTimeMillis() - 7 * 60 * 60 * 24 * 1000;
        ThreadsUtil.execute(new ThreadRequest<Integer>() {
            private Integer query() {
                return AppDatabase.getmInstance().visitorDao().deleteBefore(expireTime);
            }
            @Override
            public Integer run() {
                return query();
            }
        }, back);
    }

    public static void  loadRecentVisitors(@Nullable ResultCallBack<List<Visitor>> back) {
        // Same seven-day window, but measured from TimeSyncUtil.currentServerTime() rather than
        // the device clock used by deleteExpiredVisitors.
        final long expireTime = TimeSyncUtil.currentServerTime() - 7 * 60 * 60 * 24 * 1000;
        ThreadsUtil.execute(new ThreadRequest<List<Visitor>>() {
            private List<Visitor> query() {
                return AppDatabase.getmInstance().visitorDao().getRecentVisitors(expireTime);
            }
            @Override
            public List<Visitor> run() {
                return query();
            }
        }, back);
    }

    /**
     * The type value is passed unchanged to getVisitorsWithLimit.
     */
    public static void  loadVisitorsByType(final int type, @Nullable ResultCallBack<List<Visitor>> back) {
        ThreadsUtil.execute(new ThreadRequest<List<Visitor>>() {
            private List<Visitor> query() {
                return AppDatabase.getmInstance().visitorDao().getVisitorsWithLimit(type);
            }
            @Override
            public List<Visitor> run() {
                return query();
            }
        }, back);
    }

    /**
     * The whole array goes to one DAO insert, and back receives the long[] that call returns.
     */
    public static void  insertVisitors(final Visitor[] visitors, @Nullable ResultCallBack<long[]> back) {
        ThreadsUtil.execute(new ThreadRequest<long[]>() {
            private long[] query() {
                return AppDatabase.getmInstance().visitorDao().insert(visitors);
            }
            @Override
            public long[] run() {
                return query();
            }
        }, back);
    }

    public static void countVisitors(@Nullable ResultCallBack<Integer> back) {
        ThreadsUtil.execute(new ThreadRequest<Integer>() {
            private Integer query() {
                return AppDatabase.getmInstance().visitorDao().count();
            }

            @Override
            public Integer run() {
                return query();
            }
        }, back);
    }
}
