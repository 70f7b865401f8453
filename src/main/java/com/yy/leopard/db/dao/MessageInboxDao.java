package com.yy.leopard.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.yy.leopard.business.friends.MessageInboxBean;

import java.util.List;

/**
 * Conversations of table_message_inbox, one row per owner (the logged-in user) and other user.
 */
@Dao
public interface MessageInboxDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(MessageInboxBean inbox);

    @Query("SELECT * FROM table_message_inbox WHERE ownerId = :ownerId AND userId = :userId")
    MessageInboxBean getInbox(String ownerId, String userId);

    /**
     * The owner's conversations, newest message first (the messages tab).
     */
    @Query("SELECT * FROM table_message_inbox WHERE ownerId = :ownerId ORDER BY sendTime DESC")
    List<MessageInboxBean> getInboxList(String ownerId);

    /**
     * 0 when there is no conversation with this user.
     */
    @Query("SELECT ureadCount FROM table_message_inbox WHERE ownerId = :ownerId AND userId = :userId")
    int getUnReadCount(String ownerId, String userId);

    @Query("UPDATE table_message_inbox SET ureadCount = :count WHERE ownerId = :ownerId AND userId = :userId")
    int updateUnReadCount(String ownerId, String userId, int count);

    /**
     * Reading up to this time leaves nothing unread, so the unread count goes back to 0.
     */
    @Query("UPDATE table_message_inbox SET lastReadedTime = :time, ureadCount = 0 WHERE ownerId = :ownerId AND userId = :userId")
    int updateLastReadTime(String ownerId, String userId, long time);
}
