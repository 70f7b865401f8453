/*
 * Declares the Room database over nine entity tables at schema version 1 and hands out a single
 * static instance. Callers take a DAO from that instance, and Room's implementation class creates
 * the tables and builds the DAOs behind it.
 */
package com.yy.leopard.db;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;

import com.flyup.common.utils.ContextUtil;
import com.yy.leopard.business.friends.MessageInboxBean;
import com.yy.leopard.db.dao.ChatDao;
import com.yy.leopard.db.dao.MessageBeanDao;
import com.yy.leopard.db.dao.MessageInboxDao;
import com.yy.leopard.db.dao.NoticeBeanDao;
import com.yy.leopard.db.dao.ObjectBeanDao;
import com.yy.leopard.db.dao.SettingBeanDao;
import com.yy.leopard.db.dao.UserDao;
import com.yy.leopard.db.dao.VisitorDao;
import com.yy.leopard.entities.CacheBean;
import com.yy.leopard.entities.Chat;
import com.yy.leopard.entities.MessageBean;
import com.yy.leopard.entities.NoticeBean;
import com.yy.leopard.entities.ObjectBean;
import com.yy.leopard.entities.SettingBean;
import com.yy.leopard.entities.User;
import com.yy.leopard.entities.Visitor;

/**
 * 应用数据库。AppDatabase_Impl 是它的实现，由 Room 按类名找到。
 */
@Database(entities = {User.class, Visitor.class, Chat.class, MessageBean.class, NoticeBean.class, ObjectBean.class,
        SettingBean.class, CacheBean.class, MessageInboxBean.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // File name in the app's database directory. A different name would open a separate, empty
    // database.
    private static final String DB_NAME = "leopard.db";
    // volatile so that a thread seeing a non-null value outside the lock also sees the fully built
    // database.
    private static volatile AppDatabase mInstance;

    /**
     * Opens the database on first use with the application context, so ContextUtil must be
     * initialised by then. Several DaoUtil helpers query on the caller's thread, so main-thread
     * queries are allowed.
     */
    public static AppDatabase getmInstance() {
        if (mInstance == null) {
            synchronized (AppDatabase.class) {
                // Rechecked under the class lock so two threads that both passed the first check
                // build only one database.
                if (mInstance == null) {
                    mInstance = Room.databaseBuilder(ContextUtil.getContext(), AppDatabase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return mInstance;
    }

    // Each accessor is implemented in AppDatabase_Impl, which builds its DAO on the first call and
    // returns the same object afterwards.
    public abstract UserDao userDao();

    public abstract VisitorDao visitorDao();

    public abstract ChatDao chatDao();

    public abstract MessageBeanDao messageBeanDao();

    public abstract NoticeBeanDao noticeBeanDao();

    // The accessor name does not follow the ObjectBeanDao type name; the implementation overrides
    // it as objectsDao.
    public abstract ObjectBeanDao objectsDao();

    public abstract SettingBeanDao settingBeanDao();

    public abstract MessageInboxDao messageInboxDao();
}
