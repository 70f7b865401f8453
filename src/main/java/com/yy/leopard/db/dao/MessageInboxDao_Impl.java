/*
 * Implements MessageInboxDao on a RoomDatabase. The constructor builds one insertion adapter and
 * two shared update statements, and the DAO methods reuse them. Each read borrows a pooled
 * RoomSQLiteQuery, binds arguments through bindString so that nulls become SQL NULL, and runs it
 * on __db; read turns each row into a bean, and the cursor and query are freed in finally. Each
 * write runs inside a transaction that is marked successful only after the statement returns, so
 * an exception ends the transaction without committing it. The SQL strings repeat those declared
 * on MessageInboxDao, so a change to one needs the same change in the other.
 */
package com.yy.leopard.db.dao;

import android.arch.persistence.db.SupportSQLiteProgram;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.yy.leopard.business.friends.MessageInboxBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Room access for table_message_inbox, keyed by (ownerId, userId), so inserting a conversation that
 * exists replaces it.
 */
public class MessageInboxDao_Impl implements MessageInboxDao {
  /**
   * The database that every query and update runs on; its transactions wrap the three write
   * methods.
   */
  private final RoomDatabase __db;

  /**
   * Binds a MessageInboxBean into the INSERT OR REPLACE statement; only insert uses it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMessageInboxBean;

  /**
   * acquire hands out a compiled statement that is reused between calls; each acquire is paired
   * with release in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUnReadCount;

  /**
   * Same acquire and release pairing as the unread-count statement, used by updateLastReadTime.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLastReadTime;

  public MessageInboxDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in createQuery fixes placeholder positions 1 to 11, and bind below must
    // follow that order exactly.
    this.__insertionAdapterOfMessageInboxBean = new EntityInsertionAdapter<MessageInboxBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `table_message_inbox`(`ownerId`,`userId`,`nickName`,`receiveIcon`,`typeId`,`content`,`fromUserId`,`sendTime`,`ext`,`ureadCount`,`lastReadedTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageInboxBean value) {
        // Positions match the column list above; a swapped index writes a value into the wrong
        // column without any error.
        bindString(stmt, 1, value.getOwnerId());
        bindString(stmt, 2, value.getUserId());
        bindString(stmt, 3, value.getNickName());
        bindString(stmt, 4, value.getReceiveIcon());
        bindString(stmt, 5, value.getTypeId());
        bindString(stmt, 6, value.getContent());
        bindString(stmt, 7, value.getFromUserId());
        // sendTime, ureadCount and lastReadedTime are bound as longs; the int unread count is
        // widened.
        stmt.bindLong(8, value.getSendTime());
        bindString(stmt, 9, value.getExt());
        stmt.bindLong(10, value.getUreadCount());
        stmt.bindLong(11, value.getLastReadedTime());
      }
    };
    this.__preparedStmtOfUpdateUnReadCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE table_message_inbox SET ureadCount = ? WHERE ownerId = ? AND userId = ?";
      }
    };
    this.__preparedStmtOfUpdateLastReadTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE table_message_inbox SET lastReadedTime = ?, ureadCount = 0 WHERE ownerId = ? AND userId = ?";
      }
    };
  }

  /**
   * Queries and update statements are both SupportSQLitePrograms, so this one helper serves all of
   * them, turning a null string into bindNull.
   */
  private static void bindString(SupportSQLiteProgram stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public long insert(MessageInboxBean inbox) {
    // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction in
    // finally leaves nothing committed.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMessageInboxBean.insertAndReturnId(inbox);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MessageInboxBean getInbox(String ownerId, String userId) {
    // The 2 is the number of placeholders; the pooled query goes back to the pool through release
    // in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_message_inbox WHERE ownerId = ? AND userId = ?", 2);
    bindString(_statement, 1, ownerId);
    bindString(_statement, 2, userId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // No conversation gives null.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      // Only the first matching row is mapped; any further rows are ignored.
      return read(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps the cursor's current row; getColumnIndexOrThrow finds each column by name and throws if
   * the name is missing. Both getInbox and getInboxList use it.
   */
  private static MessageInboxBean read(Cursor _cursor) {
    final MessageInboxBean _item = new MessageInboxBean();
    _item.setOwnerId(_cursor.getString(_cursor.getColumnIndexOrThrow("ownerId")));
    _item.setUserId(_cursor.getString(_cursor.getColumnIndexOrThrow("userId")));
    _item.setNickName(_cursor.getString(_cursor.getColumnIndexOrThrow("nickName")));
    _item.setReceiveIcon(_cursor.getString(_cursor.getColumnIndexOrThrow("receiveIcon")));
    _item.setTypeId(_cursor.getString(_cursor.getColumnIndexOrThrow("typeId")));
    _item.setContent(_cursor.getString(_cursor.getColumnIndexOrThrow("content")));
    _item.setFromUserId(_cursor.getString(_cursor.getColumnIndexOrThrow("fromUserId")));
    _item.setSendTime(_cursor.getLong(_cursor.getColumnIndexOrThrow("sendTime")));
    _item.setExt(_cursor.getString(_cursor.getColumnIndexOrThrow("ext")));
    _item.setUreadCount(_cursor.getInt(_cursor.getColumnIndexOrThrow("ureadCount")));
    _item.setLastReadedTime(_cursor.getLong(_cursor.getColumnIndexOrThrow("lastReadedTime")));
    return _item;
  }

  @Override
  public List<MessageInboxBean> getInboxList(String ownerId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_message_inbox WHERE ownerId = ? ORDER BY sendTime DESC", 1);
    bindString(_statement, 1, ownerId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Sized to the row count; an owner with no conversations gets an empty list, not null.
      final List<MessageInboxBean> _result = new ArrayList<MessageInboxBean>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0; rows
      // arrive newest sendTime first.
      while (_cursor.moveToNext()) {
        _result.add(read(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getUnReadCount(String ownerId, String userId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT ureadCount FROM table_message_inbox WHERE ownerId = ? AND userId = ?", 2);
    bindString(_statement, 1, ownerId);
    bindString(_statement, 2, userId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column 0 is ureadCount, the only selected column; a missing row also gives 0, the same as
      // a conversation with nothing unread.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateUnReadCount(String ownerId, String userId, int count) {
    // The statement is acquired before the transaction starts and released only after the
    // transaction has ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnReadCount.acquire();
    __db.beginTransaction();
    try {
      // Placeholders in SQL order: count, ownerId, userId.
      _stmt.bindLong(1, count);
      bindString(_stmt, 2, ownerId);
      bindString(_stmt, 3, userId);
      // The number of rows changed is 0 when no conversation exists; an update never creates a
      // row.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUnReadCount.release(_stmt);
    }
  }

  @Override
  public int updateLastReadTime(String ownerId, String userId, long time) {
    // The time and the cleared count are written by one statement inside one transaction, so they
    // are committed together or not at all.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastReadTime.acquire();
    __db.beginTransaction();
    try {
      // Placeholders in SQL order: time, ownerId, userId.
      _stmt.bindLong(1, time);
      bindString(_stmt, 2, ownerId);
      bindString(_stmt, 3, userId);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLastReadTime.release(_stmt);
    }
  }
}
