/*
 * Keeps the User table and the account preferences in step. insertUser and updateUser copy a
 * non-empty token and the user id into AccountPrefs on the calling thread before queuing the DAO
 * write through ThreadsUtil.execute. deleteUser blanks both values. Loads are also queued, while
 * getCurrentUser reads on the calling thread.
 */
package com.yy.leopard.db.utils;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.ThreadRequest;
import com.yy.leopard.bizutils.ThreadsUtil;
import com.yy.leopard.db.AppDatabase;
import com.yy.leopard.entities.User;
import com.yy.util.prefs.AccountPrefs;

import java.util.List;

/**
 * 对 User 表的 Dao 操作
 */
public class UserDaoUtil {
    public static void insertUser(final User user, @Nullable ResultCallBack<long[]> back) {
        // TextUtils.isEmpty is true for null or empty, so a user without a token leaves the stored
        // token and user id unchanged. The preferences are written before the row is queued, so
        // they already hold the new values even if the insert later fails.
        if (!TextUtils.isEmpty(user.getToken())) {
            AccountPrefs.setToken(user.getToken());
            AccountPrefs.setUserId(user.getUserId() + "");
        }
        ThreadsUtil.execute(new ThreadRequest<long[]>() {
            private long[] query() {
                return AppDatabase.getmInstance().userDao().insertAll(user);
            }
            @Override
            public long[] run() {
                return query();
            }
        }, back);
    }

    public static void deleteUser(final User user, ResultCallBack<Integer> back) {
        // The token is blanked at once on the calling thread, but the user id is blanked only when
        // the queued request runs, just before the row is deleted.
        AccountPrefs.setToken("");
        ThreadsUtil.execute(new ThreadRequest<Integer>() {
            private Integer query() {
                AccountPrefs.setUserId("");
                return AppDatabase.getmInstance().userDao().delete(user);
            }
            @Override
            public Integer run() {
                return query();
            }
        }, back);
    }

    public static void updateUser(final User user, ResultCallBack<Integer> back) {
        // Same preference rule as insertUser, applied before the update is queued.
        if (!TextUtils.isEmpty(user.getToken())) {
            AccountPrefs.setToken(user.getToken());
            AccountPrefs.setUserId(user.getUserId() + "");
        }
        ThreadsUtil.execute(new ThreadRequest<Integer>() {
            private Integer query() {
                return AppDatabase.getmInstance().userDao().update(user);
            }
            @Override
            public Integer run() {
                return query();
            }
        }, back);
    }

    public static void loadAllUsers(@Nullable ResultCallBack<List<User>> back) {
        ThreadsUtil.execute(new ThreadRequest<List<User>>() {
            private List<User> query() {
                return AppDatabase.getmInstance().userDao().getAllUser();
            }
            @Override
            public List<User> run() {
                return query();
            }
        }, back);
    }

    public static void loadCurrentUser(@Nullable ResultCallBack<User> back) {
        ThreadsUtil.execute(new ThreadRequest<User>() {
            private User query() {
                return AppDatabase.getmInstance().userDao().getCurrentUser();
            }
            @Override
            public User run() {
                return query();
            }
        }, back);
    }

    /**
     * Synchronous twin of loadCurrentUser, blocking the caller until the DAO's getCurrentUser
     * query returns.
     */
    public static User getCurrentUser() {
        return AppDatabase.getmInstance().userDao().getCurrentUser();
    }
}
