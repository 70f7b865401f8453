/*
 * Creates the SQLite schema for the nine entity tables plus Room's room_master_table. It supplies
 * an open helper that runs that schema when the file is new and checks the stored identity hash on
 * later opens, and it builds each DAO lazily on first request. RoomDatabase calls createOpenHelper
 * and createInvalidationTracker while it is set up; DAO calls then run over that helper's
 * connection. The table names must stay in step across four places: createAllTables,
 * dropAllTables, the invalidation tracker and clearAllTables.
 */
package com.yy.leopard.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;

import com.yy.leopard.db.dao.ChatDao;
import com.yy.leopard.db.dao.ChatDao_Impl;
import com.yy.leopard.db.dao.MessageBeanDao;
import com.yy.leopard.db.dao.MessageBeanDao_Impl;
import com.yy.leopard.db.dao.MessageInboxDao;
import com.yy.leopard.db.dao.MessageInboxDao_Impl;
import com.yy.leopard.db.dao.NoticeBeanDao;
import com.yy.leopard.db.dao.NoticeBeanDao_Impl;
import com.yy.leopard.db.dao.ObjectBeanDao;
import com.yy.leopard.db.dao.ObjectBeanDao_Impl;
import com.yy.leopard.db.dao.SettingBeanDao;
import com.yy.leopard.db.dao.SettingBeanDao_Impl;
import com.yy.leopard.db.dao.UserDao;
import com.yy.leopard.db.dao.UserDao_Impl;
import com.yy.leopard.db.dao.VisitorDao;
import com.yy.leopard.db.dao.VisitorDao_Impl;

/**
 * Room implementation of AppDatabase in the form Room's compiler writes it: the schema of every
 * entity, the invalidation tracker over all tables and the DAO accessors, each built once.
 */
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field is volatile and filled at most once by its accessor, so a thread reading a
   * non-null value without the lock sees a fully constructed DAO.
   */
  private volatile UserDao _userDao;

  private volatile VisitorDao _visitorDao;

  private volatile ChatDao _chatDao;

  private volatile MessageBeanDao _messageBeanDao;

  private volatile NoticeBeanDao _noticeBeanDao;

  private volatile ObjectBeanDao _objectsDao;

  private volatile SettingBeanDao _settingBeanDao;

  private volatile MessageInboxDao _messageInboxDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) carries schema version 1, matching @Database(version = 1). The two trailing
    // strings are the identity hash and its legacy form, here the same value. RoomOpenHelper
    // refuses to open a file whose room_master_table holds a different hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs when the database file is first created, before onCreate forwards to any callbacks.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns follow the entity fields in declaration order: int, long and boolean fields are
        // INTEGER NOT NULL, String fields nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_user` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `nickName` TEXT, `sex` INTEGER NOT NULL, `age` INTEGER NOT NULL, `isCurrentUser` INTEGER NOT NULL, `regTime` INTEGER NOT NULL, `loginTime` INTEGER NOT NULL, `password` TEXT, `token` TEXT, `userIcon` TEXT, `vipLevel` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `fid` INTEGER NOT NULL, `iconStatus` INTEGER NOT NULL, `idCardStatus` INTEGER NOT NULL, `mobileNo` TEXT, `userIdShow` TEXT, `userStatus` TEXT)");
        // userId is unique in table_user. A plain insert of a second row with the same userId
        // fails with a constraint error, while an insert with REPLACE conflict handling deletes
        // the old row first.
        _db.execSQL("CREATE UNIQUE INDEX `index_table_user_userId` ON `table_user` (`userId`)");
        // Visitors are keyed by userId alone, so each user appears in at most one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_visitor` (`userId` INTEGER NOT NULL, `nickname` TEXT, `sex` INTEGER NOT NULL, `age` INTEGER NOT NULL, `userIconUrl` TEXT, `accessTime` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_chat` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `from` TEXT, `icon` TEXT, `nickname` TEXT, `toUser` TEXT, `type` TEXT, `targetId` TEXT, `msg` TEXT, `regTime` TEXT, `cTime` INTEGER NOT NULL, `sex` INTEGER NOT NULL, `msgId` TEXT, `pic` TEXT, `ext` TEXT)");
        // clientMsgId is the autoincrement key, which is why MessageBeanDao.insert returns it as
        // the row id. The server's msgId is an ordinary nullable column with no index or unique
        // constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_message` (`mediaId` TEXT, `boxText` TEXT, `photoUrl` TEXT, `answerType` INTEGER NOT NULL, `answerTypeStr` TEXT, `clientMsgId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msgId` TEXT, `sendId` TEXT, `receiveId` TEXT, `nickName` TEXT, `avatar` TEXT, `content` TEXT, `sendTime` INTEGER NOT NULL, `typeId` TEXT, `msgStatus` INTEGER NOT NULL, `sendState` INTEGER NOT NULL, `sex` INTEGER NOT NULL, `pic` TEXT, `ext` TEXT, `isCreateByMyself` INTEGER NOT NULL, `isShow` INTEGER NOT NULL, `sourceTypeId` TEXT, `sourceMsgid` TEXT, `otherReadState` INTEGER NOT NULL, `isNeedSendDiamond` INTEGER NOT NULL, `isShowPinkDiamonndNotify` INTEGER NOT NULL, `from` TEXT, `bigAdventureAnswerId` INTEGER NOT NULL, `bigAdventureId` TEXT, `truthQuestionMsgId` TEXT, `truthQuestionSendId` INTEGER NOT NULL, `truthAnswerId` INTEGER NOT NULL, `receiveGift` INTEGER NOT NULL)");
        // Only the local _msgId is unique here; id and msgId are plain nullable text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_notice` (`id` TEXT, `title` TEXT, `hasContent` INTEGER NOT NULL, `group` INTEGER NOT NULL, `noticeLink` TEXT, `contentLink` TEXT, `content` TEXT, `contentType` TEXT, `contentUrl` TEXT, `sendId` TEXT, `isRead` INTEGER NOT NULL, `sendTime` TEXT, `lifeTime` TEXT, `sendUserIcon` TEXT, `sendUserNickName` TEXT, `toUserId` TEXT, `msgId` TEXT, `ext` TEXT, `_msgId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // id is NOT NULL and the primary key, so every stored object bean needs a non-null id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_object_bean` (`id` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `json` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_setting` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `localPath` TEXT, `url` TEXT, `version` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_cache` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cacheBeanName` TEXT, `cacheBeanInfo` TEXT)");
        // The composite key allows one row per (ownerId, userId) pair. For example, owner "100"
        // and user "200" share a single inbox row however many messages arrive.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_message_inbox` (`ownerId` TEXT NOT NULL, `userId` TEXT NOT NULL, `nickName` TEXT, `receiveIcon` TEXT, `typeId` TEXT, `content` TEXT, `fromUserId` TEXT, `sendTime` INTEGER NOT NULL, `ext` TEXT, `ureadCount` INTEGER NOT NULL, `lastReadedTime` INTEGER NOT NULL, PRIMARY KEY(`ownerId`, `userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash under the fixed row id. RoomOpenHelper reads it back on every
        // later open and compares it with the hash passed above.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"325487359f7a5e74f2acd2b3990abf3f\")");
      }

      // Drops all nine entity tables but leaves room_master_table, so createAllTables can rebuild
      // the schema afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `table_user`");
        _db.execSQL("DROP TABLE IF EXISTS `table_visitor`");
        _db.execSQL("DROP TABLE IF EXISTS `table_chat`");
        _db.execSQL("DROP TABLE IF EXISTS `table_message`");
        _db.execSQL("DROP TABLE IF EXISTS `table_notice`");
        _db.execSQL("DROP TABLE IF EXISTS `table_object_bean`");
        _db.execSQL("DROP TABLE IF EXISTS `table_setting`");
        _db.execSQL("DROP TABLE IF EXISTS `table_cache`");
        _db.execSQL("DROP TABLE IF EXISTS `table_message_inbox`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks may be null when no callback was added to the builder, as in getmInstance;
        // the check skips the loop then.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the tracker is set up and callbacks run, so both see a
        // usable mDatabase.
        mDatabase = _db;
        // Change tracking is prepared on this connection before any onOpen callback can write
        // through it.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Room calls this only after running a migration, and version 1 has none.
      }
    }, "325487359f7a5e74f2acd2b3990abf3f", "325487359f7a5e74f2acd2b3990abf3f");
    // The name comes from the builder, here AppDatabase.DB_NAME.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory is the builder's default because getmInstance sets none. The helper opens the
    // file only on the first getWritableDatabase or getReadableDatabase call.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only writes to the tables listed here notify Room observers. A new entity table has to be
    // added here as well as to the create, drop and clear methods.
    return new InvalidationTracker(this, "table_user", "table_visitor", "table_chat", "table_message", "table_notice", "table_object_bean", "table_setting", "table_cache", "table_message_inbox");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries are allowed. getmInstance allows them,
    // so the check passes here.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All nine deletes commit together. If one throws, endTransaction in finally rolls them all
      // back and the exception propagates.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `table_user`");
      _db.execSQL("DELETE FROM `table_visitor`");
      _db.execSQL("DELETE FROM `table_chat`");
      _db.execSQL("DELETE FROM `table_message`");
      _db.execSQL("DELETE FROM `table_notice`");
      _db.execSQL("DELETE FROM `table_object_bean`");
      _db.execSQL("DELETE FROM `table_setting`");
      _db.execSQL("DELETE FROM `table_cache`");
      _db.execSQL("DELETE FROM `table_message_inbox`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a failed delete, because it sits in finally. It checkpoints the
      // write-ahead log into the main file and then reclaims space with VACUUM, which SQLite
      // rejects inside a transaction. If the caller had an outer transaction open, inTransaction
      // is still true and VACUUM is skipped.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked: the unlocked read serves every later call, and the recheck under the lock
   * makes two first callers share one UserDao_Impl. Each accessor below follows the same shape.
   */
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public VisitorDao visitorDao() {
    if (_visitorDao != null) {
      return _visitorDao;
    } else {
      synchronized(this) {
        if(_visitorDao == null) {
          _visitorDao = new VisitorDao_Impl(this);
        }
        return _visitorDao;
      }
    }
  }

  @Override
  public ChatDao chatDao() {
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new ChatDao_Impl(this);
        }
        return _chatDao;
      }
    }
  }

  @Override
  public MessageBeanDao messageBeanDao() {
    if (_messageBeanDao != null) {
      return _messageBeanDao;
    } else {
      synchronized(this) {
        if(_messageBeanDao == null) {
          _messageBeanDao = new MessageBeanDao_Impl(this);
        }
        return _messageBeanDao;
      }
    }
  }

  @Override
  public NoticeBeanDao noticeBeanDao() {
    if (_noticeBeanDao != null) {
      return _noticeBeanDao;
    } else {
      synchronized(this) {
        if(_noticeBeanDao == null) {
          _noticeBeanDao = new NoticeBeanDao_Impl(this);
        }
        return _noticeBeanDao;
      }
    }
  }

  /**
   * Returns an ObjectBeanDao_Impl under the name objectsDao, cached the same way as the other
   * DAOs.
   */
  @Override
  public ObjectBeanDao objectsDao() {
    if (_objectsDao != null) {
      return _objectsDao;
    } else {
      synchronized(this) {
        if(_objectsDao == null) {
          _objectsDao = new ObjectBeanDao_Impl(this);
        }
        return _objectsDao;
      }
    }
  }

  @Override
  public SettingBeanDao settingBeanDao() {
    if (_settingBeanDao != null) {
      return _settingBeanDao;
    } else {
      synchronized(this) {
        if(_settingBeanDao == null) {
          _settingBeanDao = new SettingBeanDao_Impl(this);
        }
        return _settingBeanDao;
      }
    }
  }

  /**
   * Last of the eight accessors. Like the others, its DAO belongs to this database instance and is
   * never rebuilt.
   */
  @Override
  public MessageInboxDao messageInboxDao() {
    if (_messageInboxDao != null) {
      return _messageInboxDao;
    } else {
      synchronized(this) {
        if(_messageInboxDao == null) {
          _messageInboxDao = new MessageInboxDao_Impl(this);
        }
        return _messageInboxDao;
      }
    }
  }
}
