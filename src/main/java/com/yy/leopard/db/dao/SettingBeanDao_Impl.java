/*
 * Stores SettingBean objects in table_setting, whose rows carry an integer _id used as the update
 * key and a separate text id used for lookup and deletion. Inserts and updates go through entity
 * adapters, with one transaction per batch. deleteById runs a single shared DELETE statement
 * inside its own transaction. The two readers copy cursor columns into new beans and release the
 * cursor and the query in finally blocks.
 */
package com.yy.leopard.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.yy.leopard.entities.SettingBean;

import java.util.ArrayList;
import java.util.List;

public class SettingBeanDao_Impl implements SettingBeanDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter updateAdapter;

  private final SharedSQLiteStatement deletionAdapter;

  public SettingBeanDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<SettingBean>(db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an _id of 0 into NULL, so an unset bean is never stored with key 0;
        // when _id is an INTEGER PRIMARY KEY, SQLite then picks a fresh value. For example, _id 0
        // gets a new key, while _id 7 replaces row 7 if it exists.
        return "INSERT OR REPLACE INTO `table_setting`(`_id`,`id`,`localPath`,`url`,`version`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingBean value) {
        // _id is a primitive number, so it is bound without a null check; this slot is the one fed
        // into nullif above.
        stmt.bindLong(1, value.get_id());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocalPath());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        stmt.bindLong(5, value.getVersion());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<SettingBean>(db) {
      @Override
      public String createQuery() {
        // The row is located by _id, not by the text id, and _id is bound twice (slots 1 and 6); a
        // bean still carrying _id 0 updates nothing unless a row keyed 0 exists.
        return "UPDATE OR REPLACE `table_setting` SET `_id` = ?,`id` = ?,`localPath` = ?,`url` = ?,`version` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingBean value) {
        stmt.bindLong(1, value.get_id());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocalPath());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        stmt.bindLong(5, value.getVersion());
        stmt.bindLong(6, value.get_id());
      }
    };
    // The DELETE is compiled once and handed out through acquire, and each caller must release it.
    // SQL identifiers ignore case, so TABLE_SETTING and ID refer to table_setting and its text id
    // column, not _id; every row with that id is removed.
    this.deletionAdapter = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM TABLE_SETTING WHERE ID = ?";
      }
    };
  }

  @Override
  public long[] insertAll(SettingBean... list) {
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
  public int update(SettingBean... list) {
    int total = 0;
    db.beginTransaction();
    try {
      total += updateAdapter.handleMultiple(list);
      db.setTransactionSuccessful();
      return total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int deleteById(String id) {
    // The statement is acquired before the transaction starts and is returned for reuse only after
    // endTransaction, in the finally block.
    final SupportSQLiteStatement _stmt = deletionAdapter.acquire();
    db.beginTransaction();
    try {
      int _argIndex = 1;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      // executeUpdateDelete returns the number of rows removed, which is 0 when nothing matches,
      // including when id is null.
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      deletionAdapter.release(_stmt);
    }
  }

  @Override
  public List<SettingBean> getAllSettingBean() {
    final String _sql = "SELECT * FROM TABLE_SETTING";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      // Column positions are resolved once before the loop; _id and version are read with getInt
      // to fit the bean's int setters.
      final int _cursorIndexOf_id = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLocalPath = _cursor.getColumnIndexOrThrow("localPath");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      // An empty table gives an empty list rather than null.
      final List<SettingBean> _result = new ArrayList<SettingBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SettingBean _item;
        _item = new SettingBean();
        final int _tmp_id;
        _tmp_id = _cursor.getInt(_cursorIndexOf_id);
        _item.set_id(_tmp_id);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpLocalPath;
        _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        _item.setLocalPath(_tmpLocalPath);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SettingBean getSettingBeanById(String id) {
    // If more than one row shares this id, only the first row the cursor yields is mapped; no
    // match or a null id returns null.
    final String _sql = "SELECT * FROM TABLE_SETTING WHERE ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOf_id = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLocalPath = _cursor.getColumnIndexOrThrow("localPath");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final SettingBean _result;
      if(_cursor.moveToFirst()) {
        _result = new SettingBean();
        final int _tmp_id;
        _tmp_id = _cursor.getInt(_cursorIndexOf_id);
        _result.set_id(_tmp_id);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpLocalPath;
        _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        _result.setLocalPath(_tmpLocalPath);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result.setUrl(_tmpUrl);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        _result.setVersion(_tmpVersion);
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
