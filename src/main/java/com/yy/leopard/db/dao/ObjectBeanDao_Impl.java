/*
 * Maps ObjectBean objects to rows of table_object_bean (id, createdAt, updatedAt, json) through
 * the Room database passed to the constructor. Three statement adapters are built once in the
 * constructor and shared by the write methods. Each write method runs its whole batch inside one
 * transaction, so a failure part way through rolls back every row of that call. The read methods
 * acquire a pooled query, walk the cursor and copy each column into a new bean through its
 * setters. They then close the cursor and release the query in a finally block.
 */
package com.yy.leopard.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.yy.leopard.entities.ObjectBean;

import java.util.ArrayList;
import java.util.List;

public class ObjectBeanDao_Impl implements ObjectBeanDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter deletionAdapter;

  private final EntityDeletionOrUpdateAdapter updateAdapter;

  public ObjectBeanDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<ObjectBean>(db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a bean that collides with an existing row on a uniqueness constraint
        // overwrites that row instead of making the insert fail.
        return "INSERT OR REPLACE INTO `table_object_bean`(`id`,`createdAt`,`updatedAt`,`json`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ObjectBean value) {
        // Placeholders are numbered from 1 in column order, and each nullable String goes through
        // bindNull when it is null; the two timestamps are primitive longs and are bound directly.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getCreatedAt());
        stmt.bindLong(3, value.getUpdatedAt());
        if (value.getJson() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getJson());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ObjectBean>(db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone, so the other fields of the passed bean play no part in a
        // delete.
        return "DELETE FROM `table_object_bean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ObjectBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ObjectBean>(db) {
      @Override
      public String createQuery() {
        // Every column of the row whose id equals the bean's id is rewritten; the id is bound both
        // as the new value (slot 1) and in the WHERE clause (slot 5), so the key itself stays the
        // same.
        return "UPDATE OR REPLACE `table_object_bean` SET `id` = ?,`createdAt` = ?,`updatedAt` = ?,`json` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ObjectBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getCreatedAt());
        stmt.bindLong(3, value.getUpdatedAt());
        if (value.getJson() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getJson());
        }
        // Slot 5 must repeat slot 1; an unbound parameter is NULL in SQLite, and `id = NULL`
        // matches nothing, so leaving it out would turn every update into a no-op.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
  }

  @Override
  public long[] insertAll(ObjectBean... list) {
    // If insertAndReturnIdsArray throws, setTransactionSuccessful is never reached and
    // endTransaction rolls back the whole batch; on success the array holds one rowid per bean, in
    // argument order.
    db.beginTransaction();
    try {
      long[] result = insertionAdapter.insertAndReturnIdsArray(list);
      db.setTransactionSuccessful();
      return result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int delete(ObjectBean... list) {
    int total = 0;
    db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per bean and adds up the affected rows; deleting three
      // beans of which only two exist returns 2.
      total += deletionAdapter.handleMultiple(list);
      db.setTransactionSuccessful();
      return total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int update(ObjectBean... list) {
    int total = 0;
    db.beginTransaction();
    try {
      // Same counting as delete: a bean whose id matches no row adds 0 to the total.
      total += updateAdapter.handleMultiple(list);
      db.setTransactionSuccessful();
      return total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<ObjectBean> getAllObjects() {
    final String _sql = "SELECT * FROM table_object_bean";
    // The query takes no arguments; it comes from a shared pool, which is why the finally block
    // releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      // Column positions are resolved once before the loop, and getColumnIndexOrThrow throws if
      // the result set lacks one of these columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final int _cursorIndexOfJson = _cursor.getColumnIndexOrThrow("json");
      // The list is sized to the row count up front; an empty table yields an empty list, not
      // null.
      final List<ObjectBean> _result = new ArrayList<ObjectBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ObjectBean _item;
        _item = new ObjectBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.setCreatedAt(_tmpCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpJson;
        _tmpJson = _cursor.getString(_cursorIndexOfJson);
        _item.setJson(_tmpJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ObjectBean getObjectById(String id) {
    final String _sql = "SELECT * FROM table_object_bean WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL, and since `id = NULL` is never true the method then returns
    // null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final int _cursorIndexOfJson = _cursor.getColumnIndexOrThrow("json");
      final ObjectBean _result;
      // Only the first row is mapped; when the query finds nothing, moveToFirst is false and null
      // is returned.
      if(_cursor.moveToFirst()) {
        _result = new ObjectBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _result.setCreatedAt(_tmpCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpJson;
        _tmpJson = _cursor.getString(_cursorIndexOfJson);
        _result.setJson(_tmpJson);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ObjectBean getEarliestObjectById(String id) {
    // `limit 0,1` means offset 0, count 1, so with the ascending sort the row kept is the matching
    // one with the smallest createdAt; rows created at 500 and 200 yield the 200 one.
    final String _sql = "SELECT * FROM table_object_bean WHERE id = ? ORDER BY createdAt ASC limit 0,1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final int _cursorIndexOfJson = _cursor.getColumnIndexOrThrow("json");
      final ObjectBean _result;
      if(_cursor.moveToFirst()) {
        _result = new ObjectBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _result.setCreatedAt(_tmpCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpJson;
        _tmpJson = _cursor.getString(_cursorIndexOfJson);
        _result.setJson(_tmpJson);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
