/*
 * Maps User objects to and from rows of table_user through a Room database handle. The constructor
 * builds three adapters, each pairing a fixed SQL string with a bind routine that fills its
 * placeholders from one User. insertAll, delete and update run an adapter over every argument
 * inside a single transaction, so a batch is either committed whole or rolled back whole. The two
 * reads run a query, look up each column's index by name and copy every column into a fresh User
 * through its setters. They then close the cursor and hand the pooled query object back.
 */
package com.yy.leopard.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.yy.leopard.entities.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method works on the database passed to the constructor. The write methods open their own
 * transaction, so calling one inside an outer transaction joins that transaction.
 */
public class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  /**
   * Holds the insert statement and its binder, used only by insertAll.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUser;

  /**
   * Deletes by _id only; no other field of the User passed in decides which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUser;

  /**
   * Rewrites every column of the row whose _id equals the User's own _id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUser;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Column order in the query must match the indexes used in bind: placeholder 1 is _id, 2 is
    // userId, and so on up to 20 for userStatus. Adding a column means changing both together.
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an _id of 0 into NULL, so an unsaved User does not claim key 0; when
        // _id is an INTEGER PRIMARY KEY, SQLite then picks the row id. OR REPLACE removes any row
        // that clashes on a unique key and writes this one in its place, so inserting an existing
        // _id overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `table_user`(`_id`,`userId`,`nickName`,`sex`,`age`,`isCurrentUser`,`regTime`,`loginTime`,`password`,`token`,`userIcon`,`vipLevel`,`createTime`,`updateTime`,`fid`,`iconStatus`,`idCardStatus`,`mobileNo`,`userIdShow`,`userStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.get_id());
        stmt.bindLong(2, value.getUserId());
        // String fields are bound as SQL NULL when absent, because bindString does not accept
        // null. The other fields go through bindLong with no null check.
        if (value.getNickName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNickName());
        }
        stmt.bindLong(4, value.getSex());
        stmt.bindLong(5, value.getAge());
        stmt.bindLong(6, value.getIsCurrentUser());
        stmt.bindLong(7, value.getRegTime());
        stmt.bindLong(8, value.getLoginTime());
        if (value.getPassword() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPassword());
        }
        if (value.getToken() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getToken());
        }
        if (value.getUserIcon() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUserIcon());
        }
        stmt.bindLong(12, value.getVipLevel());
        stmt.bindLong(13, value.getCreateTime());
        stmt.bindLong(14, value.getUpdateTime());
        stmt.bindLong(15, value.getFid());
        stmt.bindLong(16, value.getIconStatus());
        stmt.bindLong(17, value.getIdCardStatus());
        if (value.getMobileNo() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMobileNo());
        }
        if (value.getUserIdShow() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUserIdShow());
        }
        if (value.getUserStatus() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUserStatus());
        }
      }
    };
    // Only the key is bound, so a User whose _id matches no row deletes nothing and adds 0 to the
    // count.
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `table_user` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.get_id());
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE also covers the SET: if the new values clash with another row on a unique
        // key, that other row is deleted so the update can go through.
        return "UPDATE OR REPLACE `table_user` SET `_id` = ?,`userId` = ?,`nickName` = ?,`sex` = ?,`age` = ?,`isCurrentUser` = ?,`regTime` = ?,`loginTime` = ?,`password` = ?,`token` = ?,`userIcon` = ?,`vipLevel` = ?,`createTime` = ?,`updateTime` = ?,`fid` = ?,`iconStatus` = ?,`idCardStatus` = ?,`mobileNo` = ?,`userIdShow` = ?,`userStatus` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.get_id());
        stmt.bindLong(2, value.getUserId());
        if (value.getNickName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNickName());
        }
        stmt.bindLong(4, value.getSex());
        stmt.bindLong(5, value.getAge());
        stmt.bindLong(6, value.getIsCurrentUser());
        stmt.bindLong(7, value.getRegTime());
        stmt.bindLong(8, value.getLoginTime());
        if (value.getPassword() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPassword());
        }
        if (value.getToken() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getToken());
        }
        if (value.getUserIcon() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUserIcon());
        }
        stmt.bindLong(12, value.getVipLevel());
        stmt.bindLong(13, value.getCreateTime());
        stmt.bindLong(14, value.getUpdateTime());
        stmt.bindLong(15, value.getFid());
        stmt.bindLong(16, value.getIconStatus());
        stmt.bindLong(17, value.getIdCardStatus());
        if (value.getMobileNo() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMobileNo());
        }
        if (value.getUserIdShow() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUserIdShow());
        }
        if (value.getUserStatus() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUserStatus());
        }
        // Placeholder 21 is the WHERE key and gets the same _id as placeholder 1, so the row keeps
        // its key. For example, a User with _id 7 rewrites row 7 and leaves every other row
        // untouched.
        stmt.bindLong(21, value.get_id());
      }
    };
  }

  @Override
  public long[] insertAll(User... user) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls back every row of the batch, not just the one that failed.
    __db.beginTransaction();
    try {
      // Returns one row id per User, in the order the Users were passed; a call with no arguments
      // gives an empty array.
      long[] _result = __insertionAdapterOfUser.insertAndReturnIdsArray(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(User... user) {
    // _total is the number of rows removed across all arguments. For example, deleting Users with
    // _id 3, 5 and 99 when only 3 and 5 exist returns 2.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfUser.handleMultiple(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(User... user) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple counts changed rows, so a User whose _id is not in the table is passed over
      // without an error and simply adds nothing to the total.
      _total += __updateAdapterOfUser.handleMultiple(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public User getCurrentUser() {
    // SQLite table names ignore case, so TABLE_USER reaches table_user. If more than one row has
    // isCurrentUser = 1, only the first row the cursor yields is returned, and with no ORDER BY
    // which row that is is not fixed.
    final String _sql = "SELECT * FROM TABLE_USER WHERE isCurrentUser = 1";
    // The second argument is the number of bind arguments; this query has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are found by column name, so the mapping does not depend on the column order of
      // SELECT *. A missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
      final int _cursorIndexOfIsCurrentUser = _cursor.getColumnIndexOrThrow("isCurrentUser");
      final int _cursorIndexOfRegTime = _cursor.getColumnIndexOrThrow("regTime");
      final int _cursorIndexOfLoginTime = _cursor.getColumnIndexOrThrow("loginTime");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
      final int _cursorIndexOfUserIcon = _cursor.getColumnIndexOrThrow("userIcon");
      final int _cursorIndexOfVipLevel = _cursor.getColumnIndexOrThrow("vipLevel");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
      final int _cursorIndexOfFid = _cursor.getColumnIndexOrThrow("fid");
      final int _cursorIndexOfIconStatus = _cursor.getColumnIndexOrThrow("iconStatus");
      final int _cursorIndexOfIdCardStatus = _cursor.getColumnIndexOrThrow("idCardStatus");
      final int _cursorIndexOfMobileNo = _cursor.getColumnIndexOrThrow("mobileNo");
      final int _cursorIndexOfUserIdShow = _cursor.getColumnIndexOrThrow("userIdShow");
      final int _cursorIndexOfUserStatus = _cursor.getColumnIndexOrThrow("userStatus");
      final User _result;
      // moveToFirst is false on an empty result, which yields null rather than an empty User, so
      // callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new User();
        _result.set_id(_cursor.getInt(_cursorIndexOfId));
        _result.setUserId(_cursor.getLong(_cursorIndexOfUserId));
        // getString returns null for a NULL column, matching the null handling on the write side.
        _result.setNickName(_cursor.getString(_cursorIndexOfNickName));
        _result.setSex(_cursor.getInt(_cursorIndexOfSex));
        _result.setAge(_cursor.getInt(_cursorIndexOfAge));
        _result.setIsCurrentUser(_cursor.getInt(_cursorIndexOfIsCurrentUser));
        _result.setRegTime(_cursor.getLong(_cursorIndexOfRegTime));
        _result.setLoginTime(_cursor.getLong(_cursorIndexOfLoginTime));
        _result.setPassword(_cursor.getString(_cursorIndexOfPassword));
        _result.setToken(_cursor.getString(_cursorIndexOfToken));
        _result.setUserIcon(_cursor.getString(_cursorIndexOfUserIcon));
        _result.setVipLevel(_cursor.getInt(_cursorIndexOfVipLevel));
        _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
        _result.setFid(_cursor.getInt(_cursorIndexOfFid));
        _result.setIconStatus(_cursor.getInt(_cursorIndexOfIconStatus));
        _result.setIdCardStatus(_cursor.getInt(_cursorIndexOfIdCardStatus));
        _result.setMobileNo(_cursor.getString(_cursorIndexOfMobileNo));
        _result.setUserIdShow(_cursor.getString(_cursorIndexOfUserIdShow));
        _result.setUserStatus(_cursor.getString(_cursorIndexOfUserStatus));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both the normal path and the exception path. The cursor is closed first, then the
      // query object goes back to Room's pool and must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<User> getAllUser() {
    // Most recent loginTime comes first; rows with equal loginTime come in no fixed order. An
    // empty table gives an empty list, never null.
    final String _sql = "SELECT * FROM TABLE_USER ORDER BY loginTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
      final int _cursorIndexOfIsCurrentUser = _cursor.getColumnIndexOrThrow("isCurrentUser");
      final int _cursorIndexOfRegTime = _cursor.getColumnIndexOrThrow("regTime");
      final int _cursorIndexOfLoginTime = _cursor.getColumnIndexOrThrow("loginTime");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
      final int _cursorIndexOfUserIcon = _cursor.getColumnIndexOrThrow("userIcon");
      final int _cursorIndexOfVipLevel = _cursor.getColumnIndexOrThrow("vipLevel");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
      final int _cursorIndexOfFid = _cursor.getColumnIndexOrThrow("fid");
      final int _cursorIndexOfIconStatus = _cursor.getColumnIndexOrThrow("iconStatus");
      final int _cursorIndexOfIdCardStatus = _cursor.getColumnIndexOrThrow("idCardStatus");
      final int _cursorIndexOfMobileNo = _cursor.getColumnIndexOrThrow("mobileNo");
      final int _cursorIndexOfUserIdShow = _cursor.getColumnIndexOrThrow("userIdShow");
      final int _cursorIndexOfUserStatus = _cursor.getColumnIndexOrThrow("userStatus");
      // Sized from getCount so the list does not need to grow while it fills.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        _item.set_id(_cursor.getInt(_cursorIndexOfId));
        _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
        _item.setNickName(_cursor.getString(_cursorIndexOfNickName));
        _item.setSex(_cursor.getInt(_cursorIndexOfSex));
        _item.setAge(_cursor.getInt(_cursorIndexOfAge));
        _item.setIsCurrentUser(_cursor.getInt(_cursorIndexOfIsCurrentUser));
        _item.setRegTime(_cursor.getLong(_cursorIndexOfRegTime));
        _item.setLoginTime(_cursor.getLong(_cursorIndexOfLoginTime));
        _item.setPassword(_cursor.getString(_cursorIndexOfPassword));
        _item.setToken(_cursor.getString(_cursorIndexOfToken));
        _item.setUserIcon(_cursor.getString(_cursorIndexOfUserIcon));
        _item.setVipLevel(_cursor.getInt(_cursorIndexOfVipLevel));
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setFid(_cursor.getInt(_cursorIndexOfFid));
        _item.setIconStatus(_cursor.getInt(_cursorIndexOfIconStatus));
        _item.setIdCardStatus(_cursor.getInt(_cursorIndexOfIdCardStatus));
        _item.setMobileNo(_cursor.getString(_cursorIndexOfMobileNo));
        _item.setUserIdShow(_cursor.getString(_cursorIndexOfUserIdShow));
        _item.setUserStatus(_cursor.getString(_cursorIndexOfUserStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same cleanup order as getCurrentUser: close the cursor, then return the query object to
      // the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
