/*
 * Implements VisitorDao against table_visitor through a Room database handle. Inserts bind each
 * Visitor's six fields into a replacing insert inside one transaction. The two deletes reuse
 * compiled statements held by SharedSQLiteStatement objects, taking one before the transaction
 * starts and handing it back after the transaction ends. The reads bind their argument into a
 * pooled query, copy each row into a new Visitor by column name, and close the cursor and release
 * the query in finally.
 */
package com.yy.leopard.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.yy.leopard.entities.Visitor;

import java.util.ArrayList;
import java.util.List;

public class VisitorDao_Impl implements VisitorDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfVisitor;

  /**
   * Holds the compiled delete-by-cutoff statement. acquire hands out the shared statement, and
   * release must follow each use so the next call can take it.
   */
  private final SharedSQLiteStatement __deletionAdapterOfVisitor;

  /**
   * Same reuse pattern, for the delete that clears the whole table.
   */
  private final SharedSQLiteStatement __deleteAllAdapterOfVisitor;

  public VisitorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVisitor = new EntityInsertionAdapter<Visitor>(__db) {
      @Override
      public String createQuery() {
        // Unlike the user insert, userId is bound as it is with no nullif, so a Visitor whose
        // userId is 0 is stored under 0. OR REPLACE means a visit that clashes with an existing
        // row on a unique key overwrites that row.
        return "INSERT OR REPLACE INTO `table_visitor`(`userId`,`nickname`,`userIconUrl`,`sex`,`age`,`accessTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Visitor value) {
        // Placeholder indexes follow the column list in createQuery: 1 is userId through 6 for
        // accessTime, and the two must change together.
        stmt.bindLong(1, value.getUserId());
        if (value.getNickname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNickname());
        }
        if (value.getUserIconUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserIconUrl());
        }
        stmt.bindLong(4, value.getSex());
        stmt.bindLong(5, value.getAge());
        stmt.bindLong(6, value.getAccessTime());
      }
    };
    this.__deletionAdapterOfVisitor = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM table_visitor WHERE accessTime < ?";
      }
    };
    this.__deleteAllAdapterOfVisitor = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM table_visitor";
      }
    };
  }

  @Override
  public long[] insert(Visitor... visitors) {
    __db.beginTransaction();
    try {
      // Rolls back the whole batch if any insert throws, since setTransactionSuccessful is then
      // never reached.
      long[] _result = __insertionAdapterOfVisitor.insertAndReturnIdsArray(visitors);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteBefore(long weekCycleTime) {
    final SupportSQLiteStatement _stmt = __deletionAdapterOfVisitor.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Rows whose accessTime is strictly below the cutoff are removed. With a cutoff of 1000, a
      // row at 999 is deleted and a row at 1000 stays.
      _stmt.bindLong(_argIndex, weekCycleTime);
      // Returns the number of rows deleted, which is 0 when none are older than the cutoff.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally, so the shared statement goes back even
      // when the delete throws.
      __deletionAdapterOfVisitor.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    final SupportSQLiteStatement _stmt = __deleteAllAdapterOfVisitor.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows were removed; an empty table gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __deleteAllAdapterOfVisitor.release(_stmt);
    }
  }

  @Override
  public List<Visitor> getRecentVisitors(long weekCycleTime) {
    // Keeps rows strictly newer than the cutoff, newest first. Used with deleteBefore on the same
    // cutoff, a row exactly at the cutoff is neither deleted nor returned.
    final String _sql = "SELECT * FROM table_visitor WHERE accessTime > ? ORDER BY accessTime DESC";
    // Reserves one bind argument, for the cutoff.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, weekCycleTime);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfNickname = _cursor.getColumnIndexOrThrow("nickname");
      final int _cursorIndexOfUserIconUrl = _cursor.getColumnIndexOrThrow("userIconUrl");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
      final int _cursorIndexOfAccessTime = _cursor.getColumnIndexOrThrow("accessTime");
      final List<Visitor> _result = new ArrayList<Visitor>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Visitor _item;
        _item = new Visitor();
        _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
        _item.setNickname(_cursor.getString(_cursorIndexOfNickname));
        _item.setUserIconUrl(_cursor.getString(_cursorIndexOfUserIconUrl));
        _item.setSex(_cursor.getInt(_cursorIndexOfSex));
        _item.setAge(_cursor.getInt(_cursorIndexOfAge));
        _item.setAccessTime(_cursor.getLong(_cursorIndexOfAccessTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Visitor> getVisitorsWithLimit(int count) {
    final String _sql = "SELECT * FROM table_visitor LIMIT ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // count is bound as a long. A value of 0 returns no rows, and a negative value makes SQLite
    // return every row.
    _statement.bindLong(_argIndex, count);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfNickname = _cursor.getColumnIndexOrThrow("nickname");
      final int _cursorIndexOfUserIconUrl = _cursor.getColumnIndexOrThrow("userIconUrl");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
      final int _cursorIndexOfAccessTime = _cursor.getColumnIndexOrThrow("accessTime");
      final List<Visitor> _result = new ArrayList<Visitor>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Visitor _item;
        _item = new Visitor();
        _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
        _item.setNickname(_cursor.getString(_cursorIndexOfNickname));
        _item.setUserIconUrl(_cursor.getString(_cursorIndexOfUserIconUrl));
        _item.setSex(_cursor.getInt(_cursorIndexOfSex));
        _item.setAge(_cursor.getInt(_cursorIndexOfAge));
        _item.setAccessTime(_cursor.getLong(_cursorIndexOfAccessTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM table_visitor";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) yields one row even on an empty table, so the 0 branch is taken only if the
      // cursor has no row at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Closes the cursor before the query object returns to the pool, matching the other reads.
      _cursor.close();
      _statement.release();
    }
  }
}
