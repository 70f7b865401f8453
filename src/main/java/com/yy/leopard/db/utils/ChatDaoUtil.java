/*
 * Wraps the chat table's DAO calls as static helpers. findChatById runs on the calling thread.
 * Load, insert, update and delete each wrap one DAO call in a ThreadRequest handed to
 * ThreadsUtil.execute, and the call's return value is delivered to the given callback. Every call
 * fetches the database through AppDatabase.getmInstance() at the moment it runs.
 */
package com.yy.leopard.db.utils;

import android.arch.persistence.room.Delete;
import android.support.annotation.Nullable;

import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.ThreadRequest;
import com.yy.leopard.bizutils.ThreadsUtil;
import com.yy.leopard.db.AppDatabase;
import com.yy.leopard.entities.Chat;

import java.util.List;

public class ChatDaoUtil {
    /**
     * Unlike the other methods here, this runs the query on the calling thread and blocks it until
     * getChat returns.
     */
    public static Chat findChatById(String toUserId) {
        return AppDatabase.getmInstance().chatDao().getChat(toUserId);
    }

    public static void loadAllChats(@Nullable ResultCallBack<List<Chat>> back) {
        ThreadsUtil.execute(new ThreadRequest<List<Chat>>() {
            private List<Chat> query() {
                return AppDatabase.getmInstance().chatDao().getAllChat();
            }

            @Override
            public List<Chat> run() {
                return query();
            }
        }, back);
    }

    public static void insertChat(Chat chat, @Nullable ResultCallBack<long[]> back) {
        ThreadsUtil.execute(new ThreadRequest<long[]>() {
            private long[] query() {
                return AppDatabase.getmInstance().chatDao().insert(chat);
            }

            @Override
            public long[] run() {
                return query();
            }
        }, back);
    }

    public static void updateChat(Chat chat, ResultCallBack<Integer> back) {
        ThreadsUtil.execute(new ThreadRequest<Integer>() {
            private Integer query() {
                return AppDatabase.getmInstance().chatDao().update(chat);
            }

            @Override
            public Integer run() {
                return query();
            }
        }, back);
    }

    @Delete
    public static void deleteChat(Chat chat, ResultCallBack<Integer> back) {
        ThreadsUtil.execute(new ThreadRequest<Integer>() {
            private Integer query() {
                return AppDatabase.getmInstance().chatDao().delete(chat);
            }
            @Override
            public Integer run() {
                return query();
            }
        }, new ResultCallBack<Integer>() {
            private void onSuccess(Integer intger) {
                if (back != null) {
                    back.result(intger);
                }
            }

            @Override
            public void result(Integer result) {
                onSuccess(result);
            }
        });
    }
}
