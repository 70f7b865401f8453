/*
 * Keeps one process-wide in-memory copy of the current user, backed by the local user table. Reads
 * load the user from the database on first use and fall back to an empty User. Saves replace the
 * copy, write it through UserDaoUtil and copy back the generated row id. getUserInfo and both
 * saveUserInfo overloads lock on the single instance, so they do not interleave.
 */
package com.yy.leopard.cache;

import com.orhanobut.logger.Logger;
import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.db.utils.UserDaoUtil;
import com.yy.leopard.entities.User;
import com.yy.util.common.CommonUtil;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 生命周期很长，中间所有与User对象相关的操作，都需要进行同步， 内存中永远只有一份
 */
public class UserInfoCache {
    private static AtomicReference<UserInfoCache> instance = new AtomicReference<>();
    private User userInfo;

    public static UserInfoCache getInstance() {
        // Lock-free lazy singleton: if two threads race, each builds an instance, but only the one
        // whose compareAndSet from null succeeds is published, and the other thread loops round
        // and returns it.
        for (; ; ) {
            UserInfoCache current = instance.get();
            if (current != null) {
                return current;
            }
            current = new UserInfoCache();
            if (instance.compareAndSet(null, current)) {
                return current;
            }
        }
    }


    /**
     * Never returns null: a failed or empty database read leaves an empty User cached, and later
     * calls return that object without querying again.
     */
    public synchronized User getUserInfo() {
        if (userInfo == null) {
            try {
                userInfo = UserDaoUtil.getCurrentUser();
            } catch (Exception e) {
               e.printStackTrace();
            }
            if (userInfo == null) {
                userInfo = new User();
            }
            return userInfo;
        }
        return userInfo;
    }

    public synchronized void saveUserInfo(User user) {
        saveUserInfo(user, null);
    }

    /**
     * user must be non-null because its toString is logged. When the insert reports row ids and
     * the user still has _id 0, longs[0] becomes its id, so a new row 42 sets _id to 42. Each
     * callback is then forwarded to resultCallBack when one was given.
     */
    public synchronized void saveUserInfo(User user, ResultCallBack<long[]> resultCallBack) {
        this.userInfo = user;
        Logger.i(userInfo.toString());
        //存本地
        UserDaoUtil.insertUser(userInfo, new ResultCallBack<long[]>() {
            @Override
            public void result(long[] longs) {
                if (user.get_id() == 0) {
                    user.set_id((int) (longs[0]));
                }
                if (resultCallBack != null) {
                    resultCallBack.result(longs);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (resultCallBack != null) {
                    resultCallBack.onSubscribe(d);
                }
            }

            @Override
            public void error(Throwable e) {
                if (resultCallBack != null) {
                    resultCallBack.error(e);
                }
            }

            @Override
            public void complete() {
                if (resultCallBack != null) {
                    resultCallBack.complete();
                }
            }
        });
    }

    public void clear() {
        UserUtil.updateUserDatabase(null);
        // Leaves a non-null empty User in memory, so getUserInfo returns it afterwards instead of
        // reading the database again.
        userInfo = new User();
        CommonUtil.reset();
    }

    /**
     * Unlike getUserInfo, this neither locks nor loads from the database; a null cache yields a
     * new User that is not stored.
     */
    public User getmUser() {
        if(userInfo==null){
            return new User();
        }
        return userInfo;
    }


}
